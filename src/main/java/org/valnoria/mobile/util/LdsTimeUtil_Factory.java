/*
 * Dagger factory that creates a new LdsTimeUtil on every get() call, taking the logger from the
 * stored provider at that moment.
 */
package org.valnoria.mobile.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class LdsTimeUtil_Factory implements Factory<LdsTimeUtil> {
  private final Provider<LdsLogger> logProvider;

  public LdsTimeUtil_Factory(Provider<LdsLogger> logProvider) {
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public LdsTimeUtil get() {
    return new LdsTimeUtil(logProvider.get());
  }

  public static Factory<LdsTimeUtil> create(Provider<LdsLogger> logProvider) {
    return new LdsTimeUtil_Factory(logProvider);
  }
}
