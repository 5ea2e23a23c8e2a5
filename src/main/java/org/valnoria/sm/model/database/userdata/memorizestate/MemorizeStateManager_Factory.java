/*
 * Dagger factory for MemorizeStateManager. get asks the provider for a DatabaseManager, builds the
 * manager with it, and passes the new object to the members injector before returning it. create
 * is a static shortcut to the constructor, taking the same two arguments.
 */
package org.valnoria.sm.model.database.userdata.memorizestate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.sm.model.database.DatabaseManager;

public final class MemorizeStateManager_Factory implements Factory<MemorizeStateManager> {
  private final MembersInjector<MemorizeStateManager> memorizeStateManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MemorizeStateManager_Factory(
      MembersInjector<MemorizeStateManager> memorizeStateManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and only fails later, when get uses it.
    assert memorizeStateManagerMembersInjector != null;
    this.memorizeStateManagerMembersInjector = memorizeStateManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MemorizeStateManager get() {
    // Builds a new MemorizeStateManager on every call; this factory keeps no instance itself.
    return MembersInjectors.injectMembers(
        memorizeStateManagerMembersInjector,
        new MemorizeStateManager(databaseManagerProvider.get()));
  }

  public static Factory<MemorizeStateManager> create(
      MembersInjector<MemorizeStateManager> memorizeStateManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MemorizeStateManager_Factory(
        memorizeStateManagerMembersInjector, databaseManagerProvider);
  }
}
