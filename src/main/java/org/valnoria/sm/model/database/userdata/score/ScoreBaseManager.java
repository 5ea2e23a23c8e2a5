/*
 * Ties the score record type to its database through the shared `DatabaseManager` injected at
 * construction. The inherited writable manager asks this class for the database name, table,
 * columns, primary key and SQL text, all taken from `ScoreConst`. It also asks for database
 * handles, which are delegated to the `DatabaseManager`. `newRecord` supplies blank `Score`
 * objects that the base class fills from query results.
 */
package org.valnoria.sm.model.database.userdata.score;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidDatabase;
import org.dbtools.android.domain.RxAndroidBaseManagerWritable;
import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.valnoria.sm.model.database.DatabaseManager;

public abstract class ScoreBaseManager extends RxAndroidBaseManagerWritable<org.valnoria.sm.model.database.userdata.score.Score> {
    /**
     * The only state; every database handle and the shared configuration are obtained through it,
     * so it must be set before any query runs.
     */
    private DatabaseManager databaseManager;

    public ScoreBaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.DATABASE;
    }

    @Nonnull
    @Override
    public Score newRecord() {
        return new Score();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public DatabaseWrapper getReadableDatabase(@Nonnull String databaseName) {
        return databaseManager.getReadableDatabase(databaseName);
    }

    /**
     * Convenience overload that always targets the score database, equivalent to passing
     * `getDatabaseName()` to the overriding variant.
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
     * Like the readable overload, this resolves the handle for the score database by name on each
     * call rather than caching it.
     */
    @Nonnull
    public DatabaseWrapper getWritableDatabase() {
        return databaseManager.getWritableDatabase(getDatabaseName());
    }

    @Nonnull
    @Override
    public AndroidDatabase getAndroidDatabase(@Nonnull String databaseName) {
        return databaseManager.getDatabase(databaseName);
    }

    @Override
    public DatabaseConfig getDatabaseConfig() {
        return databaseManager.getDatabaseConfig();
    }

    /**
     * Matches the id column name `_id`, which the update statement's WHERE clause also uses.
     */
    @Nonnull
    @Override
    public String getPrimaryKey() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.PRIMARY_KEY_COLUMN;
    }

    /* BEGIN SQL */
    @Nonnull
    @Override
    public String getDropSql() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.CREATE_TABLE;
    }

    /**
     * Its seven placeholders are filled by `ScoreBaseRecord.bindInsertStatement` in column order;
     * the id is left out so AUTOINCREMENT assigns it.
     */
    @Nonnull
    @Override
    public String getInsertSql() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.INSERT_STATEMENT;
     }

    /**
     * The eighth placeholder is the row id, bound last by `bindUpdateStatement` to select the row.
     */
    @Nonnull
    @Override
    public String getUpdateSql() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.UPDATE_STATEMENT;
    }
    /* END SQL */
}
