/*
 * Dagger factory for CategoryManager. create only wraps the members injector and the
 * DatabaseManager provider. get then calls the @Inject constructor and runs the members injector
 * over the result. The factory keeps no instance, so it does not itself make CategoryManager a
 * singleton.
 */
package org.valnoria.sm.model.database.content.category;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.sm.model.database.DatabaseManager;

/**
 * Each get builds a new CategoryManager with a freshly provided DatabaseManager, then runs member
 * injection on it.
 */
public final class CategoryManager_Factory implements Factory<CategoryManager> {
  private final MembersInjector<CategoryManager> categoryManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public CategoryManager_Factory(
      MembersInjector<CategoryManager> categoryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Java asserts run only with -ea, so without it a null input is accepted here and fails later,
    // in get.
    assert categoryManagerMembersInjector != null;
    this.categoryManagerMembersInjector = categoryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CategoryManager get() {
    // The constructor runs first, so the DatabaseManager is set before member injection, and
    // injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        categoryManagerMembersInjector, new CategoryManager(databaseManagerProvider.get()));
  }

  public static Factory<CategoryManager> create(
      MembersInjector<CategoryManager> categoryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CategoryManager_Factory(categoryManagerMembersInjector, databaseManagerProvider);
  }
}
