/*
 * A stateless Dagger factory held as a single enum constant. Each get() builds a new LdsNfcUtil.
 */
package org.valnoria.mobile.util;

import dagger.internal.Factory;

public enum LdsNfcUtil_Factory implements Factory<LdsNfcUtil> {
  INSTANCE;

  @Override
  public LdsNfcUtil get() {
    return new LdsNfcUtil();
  }

  public static Factory<LdsNfcUtil> create() {
    return INSTANCE;
  }
}
