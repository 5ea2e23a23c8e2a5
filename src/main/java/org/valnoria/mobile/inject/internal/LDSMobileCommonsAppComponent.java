/*
 * Dagger component of the commons library, built from its internal and public modules. It fills
 * the @Inject fields of an Application or a DirectoryMigrationDialog and exposes the Application.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

import dagger.Component;

import javax.inject.Singleton;

import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog;

@Singleton
@Component(modules = {LDSMobileCommonsInternalModule.class, LDSMobileCommonsModule.class})
public interface LDSMobileCommonsAppComponent {
    void inject(Application application);

    void inject(DirectoryMigrationDialog dialog);

    Application application();
}
