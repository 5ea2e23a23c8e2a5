/*
 * Wires the dependency graph for the mobile commons library: the builder takes the internal
 * module, and the constructor builds a chain of providers and injectors from it. The logger, the
 * Application and the storage utility are each cached so that one instance is shared per
 * component, while a new migration task is made on each request, has its logger injected, and is
 * handed to the migration dialog. The component can only be obtained through builder(), and
 * build() refuses to run until the internal module is set.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger_Factory;
import org.valnoria.mobile.task.DirectoryMigrationTask;
import org.valnoria.mobile.task.DirectoryMigrationTask_Factory;
import org.valnoria.mobile.task.DirectoryMigrationTask_MembersInjector;
import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog;
import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog_MembersInjector;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsStorageUtil_Factory;

public final class DaggerLDSMobileCommonsAppComponent implements LDSMobileCommonsAppComponent {

  private Provider<LdsLogger> provideLdsLoggerProvider;

  private MembersInjector<DirectoryMigrationTask> directoryMigrationTaskMembersInjector;

  private Provider<Application> provideApplicationProvider;

  private Provider<LdsStorageUtil> ldsStorageUtilProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new DirectoryMigrationTask rather than
   * reusing one.
   */
  private Provider<DirectoryMigrationTask> directoryMigrationTaskProvider;

  private MembersInjector<DirectoryMigrationDialog> directoryMigrationDialogMembersInjector;

  private DaggerLDSMobileCommonsAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unused")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so the task injector and the task factory below share
    // one logger. Fields are assigned in dependency order because each create call captures the
    // field's current value; moving a line above the provider it uses would pass null.
    this.provideLdsLoggerProvider =
        DoubleCheck.provider(
            LDSMobileCommonsInternalModule_ProvideLdsLoggerFactory.create(
                builder.lDSMobileCommonsInternalModule, LdsMobileLogger_Factory.create()));

    this.directoryMigrationTaskMembersInjector =
        DirectoryMigrationTask_MembersInjector.create(provideLdsLoggerProvider);

    this.provideApplicationProvider =
        DoubleCheck.provider(
            LDSMobileCommonsInternalModule_ProvideApplicationFactory.create(
                builder.lDSMobileCommonsInternalModule));

    // Depends on provideApplicationProvider, so it must come after that assignment; the resulting
    // storage util is cached per component.
    this.ldsStorageUtilProvider =
        DoubleCheck.provider(LdsStorageUtil_Factory.create(provideApplicationProvider));

    this.directoryMigrationTaskProvider =
        DirectoryMigrationTask_Factory.create(
            directoryMigrationTaskMembersInjector, ldsStorageUtilProvider, provideLdsLoggerProvider);

    // Each dialog injection pulls a new task from directoryMigrationTaskProvider.
    this.directoryMigrationDialogMembersInjector =
        DirectoryMigrationDialog_MembersInjector.create(directoryMigrationTaskProvider);
  }

  @Override
  public void inject(Application application) {
    // Application has no members to inject, so a no-op injector is used.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public void inject(DirectoryMigrationDialog dialog) {
    directoryMigrationDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public Application application() {
    // Returns the same cached Application on every call, as supplied by the internal module.
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private LDSMobileCommonsInternalModule lDSMobileCommonsInternalModule;

    private Builder() {}

    public LDSMobileCommonsAppComponent build() {
      // For example, builder().build() with no module set throws IllegalStateException naming the
      // module class.
      if (lDSMobileCommonsInternalModule == null) {
        throw new IllegalStateException(
            LDSMobileCommonsInternalModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLDSMobileCommonsAppComponent(this);
    }

    public Builder lDSMobileCommonsInternalModule(
        LDSMobileCommonsInternalModule lDSMobileCommonsInternalModule) {
      // A null argument fails here with a NullPointerException instead of later in build().
      this.lDSMobileCommonsInternalModule =
          Preconditions.checkNotNull(lDSMobileCommonsInternalModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder lDSMobileCommonsModule(LDSMobileCommonsModule lDSMobileCommonsModule) {
      // The argument is only null-checked and then discarded; the component never reads this
      // module.
      Preconditions.checkNotNull(lDSMobileCommonsModule);
      return this;
    }
  }
}
