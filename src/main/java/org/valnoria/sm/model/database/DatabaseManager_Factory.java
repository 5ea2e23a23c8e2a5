/*
 * Dagger factory that builds a DatabaseManager from a DatabaseConfig provider and then runs a
 * members injector on it, so any injected fields are set before the manager is returned.
 */
package org.valnoria.sm.model.database;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.dbtools.android.domain.config.DatabaseConfig;

/**
 * A {@link Factory} implementation for {@link DatabaseManager}.
 */
public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  private final MembersInjector<DatabaseManager> databaseManagerMembersInjector;
  private final Provider<DatabaseConfig> databaseConfigProvider;

  public DatabaseManager_Factory(
      MembersInjector<DatabaseManager> databaseManagerMembersInjector,
      Provider<DatabaseConfig> databaseConfigProvider) {
    assert databaseManagerMembersInjector != null;
    this.databaseManagerMembersInjector = databaseManagerMembersInjector;
    assert databaseConfigProvider != null;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  @Override
  public DatabaseManager get() {
    // The constructor runs first, with the config fetched now, and injectMembers then fills the
    // fields; get() keeps no instance, so each call builds a fresh manager.
    return MembersInjectors.injectMembers(
        databaseManagerMembersInjector, new DatabaseManager(databaseConfigProvider.get()));
  }

  /**
   * Static entry point with the same two dependencies as the constructor; both must be non-null
   * for get() to work.
   */
  public static Factory<DatabaseManager> create(
      MembersInjector<DatabaseManager> databaseManagerMembersInjector,
      Provider<DatabaseConfig> databaseConfigProvider) {
    return new DatabaseManager_Factory(databaseManagerMembersInjector, databaseConfigProvider);
  }
}
