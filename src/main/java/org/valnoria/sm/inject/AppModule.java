/*
 * Binds the app's objects for Dagger and includes LDSMobileCommonsModule, so the AsyncUtil
 * bindings come along. The Application given to the constructor is the root: provideApplication
 * hands it out, and the other providers take preferences, assets, the notification service and the
 * database config from it. Only the Application, LDSAnalytics and Bus providers carry @Singleton;
 * the others are unscoped, so Dagger calls them for each injection.
 */
package org.valnoria.sm.inject;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;
import org.valnoria.sm.BusRegistry;
import org.valnoria.sm.model.database.AppDatabaseConfig;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.util.AAU;

import pocketbus.Bus;

@Module(includes = LDSMobileCommonsModule.class)
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    /**
     * The one preferences file of the app, shared with the Settings screen.
     */
    @Provides
    SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app; being unscoped, each injection
        // asks the Application for it again.
        return application.getSharedPreferences(Prefs.SM_PREFS, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    LDSAnalytics provideLDSAnalytics(Application application, AAU aau) {
        LDSAnalytics ldsAnalytics = new LDSAnalytics(application);
        // setupKeys runs before the instance is returned, so every injection of LDSAnalytics gets
        // it after AAU has run.
        aau.setupKeys(ldsAnalytics);
        return ldsAnalytics;
    }

    /**
     * The app's one bus; it finds each target's subscriptions through the BusRegistry.
     */
    @Provides
    @Singleton
    Bus provideBus() {
        Bus bus = new Bus();
        bus.setRegistry(new BusRegistry());
        return bus;
    }

    @Provides
    LdsLogger provideLdsLogger(LdsMobileLogger log) {
        return log;
    }

    @Provides
    DatabaseConfig provideDatabaseConfig(Application application) {
        return new AppDatabaseConfig(application);
    }

    @Provides
    AssetManager provideAssetManager(Application application) {
        return application.getAssets();
    }

    @Provides
    NotificationManager provideNotificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
