/*
 * Dagger factory for ContentManager. get asks the provider for a DatabaseManager, builds the
 * manager with it, and then passes the new object to the members injector before returning it.
 * create is a static shortcut to the constructor.
 */
package org.valnoria.sm.model.database.userdata.content;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.sm.model.database.DatabaseManager;

public final class ContentManager_Factory implements Factory<ContentManager> {
  private final MembersInjector<ContentManager> contentManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ContentManager_Factory(
      MembersInjector<ContentManager> contentManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get.
    assert contentManagerMembersInjector != null;
    this.contentManagerMembersInjector = contentManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ContentManager get() {
    // Builds a new ContentManager on every call; this factory keeps no instance.
    return MembersInjectors.injectMembers(
        contentManagerMembersInjector, new ContentManager(databaseManagerProvider.get()));
  }

  public static Factory<ContentManager> create(
      MembersInjector<ContentManager> contentManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ContentManager_Factory(contentManagerMembersInjector, databaseManagerProvider);
  }
}
