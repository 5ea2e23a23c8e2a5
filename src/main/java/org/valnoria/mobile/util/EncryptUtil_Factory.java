/*
 * A Dagger factory that builds a new EncryptUtil on each get(), passing a logger fetched from the
 * provider at that moment.
 */
package org.valnoria.mobile.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class EncryptUtil_Factory implements Factory<EncryptUtil> {
  private final Provider<LdsLogger> logProvider;

  public EncryptUtil_Factory(Provider<LdsLogger> logProvider) {
    // This runs only when assertions are enabled. Otherwise a null provider fails later, inside
    // get().
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public EncryptUtil get() {
    return new EncryptUtil(logProvider.get());
  }

  public static Factory<EncryptUtil> create(Provider<LdsLogger> logProvider) {
    return new EncryptUtil_Factory(logProvider);
  }
}
