/*
 * Holds an injected LdsLogger; Dagger builds it through the @Inject constructor.
 */
package org.valnoria.mobile.util;

import javax.inject.Inject;

import org.valnoria.mobile.log.LdsLogger;

public class EncryptUtil {
    private final LdsLogger log;

    @Inject
    public EncryptUtil(LdsLogger log) {
        this.log = log;
    }
}
