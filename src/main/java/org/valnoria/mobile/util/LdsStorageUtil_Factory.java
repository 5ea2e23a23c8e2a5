/*
 * Dagger factory for LdsStorageUtil that keeps only an Application provider, with no scope or
 * caching of its own.
 */
package org.valnoria.mobile.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LdsStorageUtil with the provided Application.
 */
public final class LdsStorageUtil_Factory implements Factory<LdsStorageUtil> {
  private final Provider<Application> applicationProvider;

  public LdsStorageUtil_Factory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LdsStorageUtil get() {
    // The provider is asked only here, at each get(), so creating the factory or calling create()
    // touches no Application.
    return new LdsStorageUtil(applicationProvider.get());
  }

  public static Factory<LdsStorageUtil> create(Provider<Application> applicationProvider) {
    return new LdsStorageUtil_Factory(applicationProvider);
  }
}
