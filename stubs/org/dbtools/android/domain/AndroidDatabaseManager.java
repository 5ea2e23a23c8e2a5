// Stand-in for dbtools-android's database manager base: opens each named database file under the
// app's databases folder on first use and hands out its handle until closeAllAndReset().
package org.dbtools.android.domain;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;

public abstract class AndroidDatabaseManager {
    private final DatabaseConfig databaseConfig;
    private final Map<String, AndroidDatabase> databases = new HashMap<>();

    public AndroidDatabaseManager(DatabaseConfig databaseConfig) {
        this.databaseConfig = databaseConfig;
    }

    /**
     * Called once each time a database is opened, before any manager uses it.
     */
    protected abstract void onOpen(AndroidDatabase database);

    public DatabaseConfig getDatabaseConfig() {
        return databaseConfig;
    }

    public File getDatabaseFile(Context context, String databaseName) {
        return context.getDatabasePath(databaseName);
    }

    public synchronized AndroidDatabase getDatabase(String databaseName) {
        AndroidDatabase database = databases.get(databaseName);
        if (database == null) {
            database = new AndroidDatabase(databaseName, getDatabaseFile(databaseConfig.getApplication(), databaseName));
            databases.put(databaseName, database);
        }
        if (!database.isOpen()) {
            database.getDatabaseWrapper();
            onOpen(database);
        }
        return database;
    }

    public DatabaseWrapper getReadableDatabase(String databaseName) {
        return getDatabase(databaseName).getDatabaseWrapper();
    }

    public DatabaseWrapper getWritableDatabase(String databaseName) {
        return getDatabase(databaseName).getDatabaseWrapper();
    }

    public synchronized void closeAllAndReset() {
        for (AndroidDatabase database : databases.values()) {
            database.close();
        }
        databases.clear();
    }
}
