/*
 * Links the memorize_state table to the dbtools writable manager. The library's generic operations
 * ask this class for the table name, columns, primary key and SQL text, all taken from
 * MemorizeStateConst, and for database handles, which it gets from the injected DatabaseManager.
 * newRecord supplies empty MemorizeState objects for the library to fill, and subclasses add their
 * own queries.
 */
package org.valnoria.sm.model.database.userdata.memorizestate;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidDatabase;
import org.dbtools.android.domain.RxAndroidBaseManagerWritable;
import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.valnoria.sm.model.database.DatabaseManager;

public abstract class MemorizeStateBaseManager extends RxAndroidBaseManagerWritable<MemorizeState> {
    /**
     * Maps database names to readable, writable and Android database handles; every handle
     * accessor here delegates to it.
     */
    private DatabaseManager databaseManager;

    public MemorizeStateBaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return MemorizeStateConst.DATABASE;
    }

    @Nonnull
    @Override
    public MemorizeState newRecord() {
        return new MemorizeState();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return MemorizeStateConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return MemorizeStateConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public DatabaseWrapper getReadableDatabase(@Nonnull String databaseName) {
        return databaseManager.getReadableDatabase(databaseName);
    }

    /**
     * This overload takes no name and uses getDatabaseName, so it always opens "userdata".
     */
    @Nonnull
    public DatabaseWrapper getReadableDatabase() {
        return databaseManager.getReadableDatabase(getDatabaseName());
    }

    @Nonnull
    @Override
    public DatabaseWrapper getWritableDatabase(@Nonnull String databaseName) {
        return databaseManager.getWritableDatabase(databaseName);
    }

    /**
     * Like the readable overload, it always uses the name from getDatabaseName, which is
     * "userdata".
     */
    @Nonnull
    public DatabaseWrapper getWritableDatabase() {
        return databaseManager.getWritableDatabase(getDatabaseName());
    }

    @Nonnull
    @Override
    public AndroidDatabase getAndroidDatabase(@Nonnull String databaseName) {
        // Returns the database object that DatabaseManager keeps under the given name.
        return databaseManager.getDatabase(databaseName);
    }

    @Override
    public DatabaseConfig getDatabaseConfig() {
        return databaseManager.getDatabaseConfig();
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return MemorizeStateConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return MemorizeStateConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return MemorizeStateConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return MemorizeStateConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return MemorizeStateConst.UPDATE_STATEMENT;
    }


}
