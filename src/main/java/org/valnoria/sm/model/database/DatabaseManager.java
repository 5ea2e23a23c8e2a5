/*
 * Database manager that Dagger builds from the injected DatabaseConfig and that record managers
 * such as CategoryBaseManager use for every database handle.
 */
package org.valnoria.sm.model.database;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dbtools.android.domain.AndroidDatabase;
import org.dbtools.android.domain.AndroidDatabaseManager;
import org.dbtools.android.domain.config.DatabaseConfig;
import org.valnoria.sm.model.database.userdata.content.ContentConst;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeStateConst;
import org.valnoria.sm.model.database.userdata.score.ScoreConst;

/**
 * Opens the bundled, read-only "content" database and the user's "userdata" database, creating the
 * userdata tables on first use.
 */
@Singleton
public class DatabaseManager extends AndroidDatabaseManager {
    public static final String USERDATA = "userdata";

    @Inject
    public DatabaseManager(DatabaseConfig databaseConfig) {
        super(databaseConfig);
    }

    @Override
    protected void onOpen(AndroidDatabase database) {
        // Only a database named userdata gets these statements; a database with any other name
        // opens untouched.
        if (USERDATA.equals(database.getName())) {
            // Runs the ContentConst, MemorizeStateConst and ScoreConst create statements in that
            // order on each open of userdata, through the raw SQLite handle.
            for (String sql : new String[]{ContentConst.CREATE_TABLE, MemorizeStateConst.CREATE_TABLE, ScoreConst.CREATE_TABLE}) {
                database.getDatabaseWrapper().getSQLiteDatabase().execSQL(sql);
            }
        }
    }
}
