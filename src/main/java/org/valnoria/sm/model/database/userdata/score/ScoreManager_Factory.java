/*
 * Dagger factory that builds `ScoreManager` instances. It takes the `DatabaseManager` from its
 * provider, passes it to the constructor, then runs member injection on the new object.
 */
package org.valnoria.sm.model.database.userdata.score;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.sm.model.database.DatabaseManager;

public final class ScoreManager_Factory implements Factory<ScoreManager> {
  private final MembersInjector<ScoreManager> scoreManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ScoreManager_Factory(
      MembersInjector<ScoreManager> scoreManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts only run when assertions are enabled, so null arguments are not otherwise
    // rejected here.
    assert scoreManagerMembersInjector != null;
    this.scoreManagerMembersInjector = scoreManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ScoreManager get() {
    // Each call creates a new manager and fetches the `DatabaseManager` from the provider again,
    // then applies member injection to the constructed object.
    return MembersInjectors.injectMembers(
        scoreManagerMembersInjector, new ScoreManager(databaseManagerProvider.get()));
  }

  /**
   * Static entry point that gives the same result as calling the constructor directly.
   */
  public static Factory<ScoreManager> create(
      MembersInjector<ScoreManager> scoreManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ScoreManager_Factory(scoreManagerMembersInjector, databaseManagerProvider);
  }
}
