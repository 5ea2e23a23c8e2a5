/*
 * Sets the logger field that DirectoryMigrationTask inherits from RxTask, taking it from the
 * provider. A null instance raises NullPointerException.
 */
package org.valnoria.mobile.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class DirectoryMigrationTask_MembersInjector implements MembersInjector<DirectoryMigrationTask> {
  private final Provider<LdsLogger> loggerProvider;

  public DirectoryMigrationTask_MembersInjector(Provider<LdsLogger> loggerProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DirectoryMigrationTask> create(Provider<LdsLogger> loggerProvider) {
      return new DirectoryMigrationTask_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(DirectoryMigrationTask instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This fills RxTask's package-visible logger, which onSubscribeError uses. It is separate from
    // the task's own constructor-supplied log field.
    instance.logger = loggerProvider.get();
  }
}
