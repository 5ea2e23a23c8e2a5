/*
 * Builds LdsAppIntents for dependency injection from a provider of the Application and a provider
 * of the logger. Each get call asks both providers for a value and constructs a new instance from
 * them.
 */
package org.valnoria.mobile;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class LdsAppIntents_Factory implements Factory<LdsAppIntents> {
  private final Provider<Application> applicationProvider;
  private final Provider<LdsLogger> logProvider;

  public LdsAppIntents_Factory(
      Provider<Application> applicationProvider, Provider<LdsLogger> logProvider) {
    // These null checks run only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public LdsAppIntents get() {
    return new LdsAppIntents(applicationProvider.get(), logProvider.get());
  }

  public static Factory<LdsAppIntents> create(
      Provider<Application> applicationProvider, Provider<LdsLogger> logProvider) {
    return new LdsAppIntents_Factory(applicationProvider, logProvider);
  }
}
