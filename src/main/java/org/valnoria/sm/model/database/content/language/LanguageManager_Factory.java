/*
 * Dagger factory that builds a new LanguageManager on each get() call. It takes a DatabaseManager
 * from the provider, constructs the manager, then runs the members injector over it before
 * returning it.
 */
package org.valnoria.sm.model.database.content.language;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.sm.model.database.DatabaseManager;

public final class LanguageManager_Factory implements Factory<LanguageManager> {
  private final MembersInjector<LanguageManager> languageManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public LanguageManager_Factory(
      MembersInjector<LanguageManager> languageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored and fail later, at get().
    assert languageManagerMembersInjector != null;
    this.languageManagerMembersInjector = languageManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public LanguageManager get() {
    return MembersInjectors.injectMembers(
        languageManagerMembersInjector, new LanguageManager(databaseManagerProvider.get()));
  }

  /**
   * Static entry point that returns the same object a direct constructor call would.
   */
  public static Factory<LanguageManager> create(
      MembersInjector<LanguageManager> languageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new LanguageManager_Factory(languageManagerMembersInjector, databaseManagerProvider);
  }
}
