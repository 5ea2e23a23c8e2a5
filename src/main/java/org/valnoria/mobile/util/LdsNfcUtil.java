/*
 * Has no state; the empty @Inject constructor lets Dagger create it.
 */
package org.valnoria.mobile.util;

import javax.inject.Inject;

public class LdsNfcUtil {
    @Inject
    public LdsNfcUtil() {
    }
}
