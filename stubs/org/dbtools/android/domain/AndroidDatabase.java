// Stand-in for dbtools-android's AndroidDatabase: one named database file and its open handle.
package org.dbtools.android.domain;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.dbtools.android.domain.database.DatabaseWrapper;

public class AndroidDatabase {
    private final String name;
    private final File file;
    private DatabaseWrapper databaseWrapper;

    public AndroidDatabase(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public synchronized DatabaseWrapper getDatabaseWrapper() {
        if (databaseWrapper == null || !databaseWrapper.getSQLiteDatabase().isOpen()) {
            file.getParentFile().mkdirs();
            databaseWrapper = new DatabaseWrapper(SQLiteDatabase.openOrCreateDatabase(file, null));
        }
        return databaseWrapper;
    }

    public synchronized boolean isOpen() {
        return databaseWrapper != null && databaseWrapper.getSQLiteDatabase().isOpen();
    }

    public synchronized void close() {
        if (databaseWrapper != null) {
            databaseWrapper.getSQLiteDatabase().close();
            databaseWrapper = null;
        }
    }
}
