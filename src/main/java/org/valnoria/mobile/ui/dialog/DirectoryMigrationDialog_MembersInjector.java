/*
 * Dagger members injector that fills the @Inject migrationTask field of a DirectoryMigrationDialog
 * from a provider. The field is package-private, so only code in this package can set it.
 */
package org.valnoria.mobile.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.task.DirectoryMigrationTask;

public final class DirectoryMigrationDialog_MembersInjector implements MembersInjector<DirectoryMigrationDialog> {
  private final Provider<DirectoryMigrationTask> migrationTaskProvider;

  public DirectoryMigrationDialog_MembersInjector(Provider<DirectoryMigrationTask> migrationTaskProvider) {
    assert migrationTaskProvider != null;
    this.migrationTaskProvider = migrationTaskProvider;
  }

  public static MembersInjector<DirectoryMigrationDialog> create(Provider<DirectoryMigrationTask> migrationTaskProvider) {
    return new DirectoryMigrationDialog_MembersInjector(migrationTaskProvider);
  }

  @Override
  public void injectMembers(DirectoryMigrationDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection. The dialog's show() calls migrationTask, so this
    // must run before the dialog is shown.
    instance.migrationTask = migrationTaskProvider.get();
  }
}
