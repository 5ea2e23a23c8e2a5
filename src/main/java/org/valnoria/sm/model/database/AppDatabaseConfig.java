/*
 * Gives the database library the Application passed in; getApplication returns that same instance,
 * which AppModule supplies when it builds this config.
 */
package org.valnoria.sm.model.database;

import android.app.Application;

import org.dbtools.android.domain.config.DatabaseConfig;

/**
 * Places the app's databases in the application's databases folder.
 */
public class AppDatabaseConfig implements DatabaseConfig {
    private final Application application;

    public AppDatabaseConfig(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        return application;
    }
}
