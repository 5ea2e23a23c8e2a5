/*
 * Builds ContentManager instances for Dagger: each get() takes a DatabaseManager from the
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package org.valnoria.sm.model.database.content.content;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.sm.model.database.DatabaseManager;

/**
 * A {@link Factory} implementation for {@link ContentManager}.
 *
 */
public final class ContentManager_Factory implements Factory<ContentManager> {
  private final MembersInjector<ContentManager> contentManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ContentManager_Factory(
      MembersInjector<ContentManager> contentManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null is stored and
    // surfaces at the first get().
    assert contentManagerMembersInjector != null;
    this.contentManagerMembersInjector = contentManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ContentManager get() {
    // A new manager is built on every call; single-instance reuse depends on the component that
    // wraps this factory.
    return MembersInjectors.injectMembers(
        contentManagerMembersInjector, new ContentManager(databaseManagerProvider.get()));
  }

  public static Factory<ContentManager> create(
      MembersInjector<ContentManager> contentManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ContentManager_Factory(contentManagerMembersInjector, databaseManagerProvider);
  }
}
