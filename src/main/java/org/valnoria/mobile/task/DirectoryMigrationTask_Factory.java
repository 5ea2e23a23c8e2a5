/*
 * Builds DirectoryMigrationTask instances for dependency injection. Each get() asks the providers
 * for a storage util and a logger, passes them to the constructor, and then sends the new task
 * through the members injector. That injector sets the logger field inherited from RxTask. Each
 * call returns a new task.
 */
package org.valnoria.mobile.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.LdsStorageUtil;

public final class DirectoryMigrationTask_Factory implements Factory<DirectoryMigrationTask> {
  private final MembersInjector<DirectoryMigrationTask> directoryMigrationTaskMembersInjector;

  private final Provider<LdsStorageUtil> storageUtilProvider;

  private final Provider<LdsLogger> logProvider;

  public DirectoryMigrationTask_Factory(
      MembersInjector<DirectoryMigrationTask> directoryMigrationTaskMembersInjector,
      Provider<LdsStorageUtil> storageUtilProvider,
      Provider<LdsLogger> logProvider) {
    // These asserts reject null arguments only when assertions are enabled.
    assert directoryMigrationTaskMembersInjector != null;
    this.directoryMigrationTaskMembersInjector = directoryMigrationTaskMembersInjector;
    assert storageUtilProvider != null;
    this.storageUtilProvider = storageUtilProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public DirectoryMigrationTask get() {
    // The members injector runs after construction, so the inherited logger field is set before
    // the task is returned.
    return MembersInjectors.injectMembers(
        directoryMigrationTaskMembersInjector,
        new DirectoryMigrationTask(
            storageUtilProvider.get(),
            logProvider.get()));
  }

  public static Factory<DirectoryMigrationTask> create(
      MembersInjector<DirectoryMigrationTask> directoryMigrationTaskMembersInjector,
      Provider<LdsStorageUtil> storageUtilProvider,
      Provider<LdsLogger> logProvider) {
    return new DirectoryMigrationTask_Factory(
        directoryMigrationTaskMembersInjector,
        storageUtilProvider,
        logProvider);
  }
}
