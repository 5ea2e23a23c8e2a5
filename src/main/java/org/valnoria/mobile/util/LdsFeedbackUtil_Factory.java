/*
 * A Dagger factory that builds a new LdsFeedbackUtil on each get(), fetching the Application and
 * LdsStorageUtil from their providers at call time.
 */
package org.valnoria.mobile.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsFeedbackUtil_Factory implements Factory<LdsFeedbackUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<LdsStorageUtil> ldsStorageUtilProvider;

  public LdsFeedbackUtil_Factory(
      Provider<Application> applicationProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider) {
    // These checks apply only with assertions enabled. Otherwise a null provider surfaces as an
    // exception in get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert ldsStorageUtilProvider != null;
    this.ldsStorageUtilProvider = ldsStorageUtilProvider;
  }

  @Override
  public LdsFeedbackUtil get() {
    return new LdsFeedbackUtil(
        applicationProvider.get(), ldsStorageUtilProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<LdsFeedbackUtil> create(
      Provider<Application> applicationProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider) {
    return new LdsFeedbackUtil_Factory(applicationProvider, ldsStorageUtilProvider);
  }
}
