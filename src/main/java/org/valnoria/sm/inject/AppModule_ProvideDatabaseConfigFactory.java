/*
 * Dagger factory that combines AppModule and an Application provider into the DatabaseConfig
 * binding, which provideDatabaseConfig fills with an AppDatabaseConfig.
 */
package org.valnoria.sm.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dbtools.android.domain.config.DatabaseConfig;

/**
 * A {@link Factory} for the DatabaseConfig that {@link AppModule#provideDatabaseConfig} returns.
 */
public final class AppModule_ProvideDatabaseConfigFactory implements Factory<DatabaseConfig> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDatabaseConfigFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseConfig get() {
    // provideDatabaseConfig is unscoped and this factory caches nothing, so each get() makes a new
    // AppDatabaseConfig around the Application fetched at that moment; a null would throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDatabaseConfig(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseConfig> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideDatabaseConfigFactory(module, applicationProvider);
  }
}
