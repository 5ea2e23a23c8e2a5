// Stand-in for dbtools-android's DatabaseWrapper: an open android.database.sqlite database.
package org.dbtools.android.domain.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getSQLiteDatabase() {
        return database;
    }
}
