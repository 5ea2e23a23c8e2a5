/*
 * Binds the generic writable dbtools manager to the language table. It supplies the database name,
 * table, columns, key and SQL text from LanguageConst, creates blank Language records, and hands
 * every database lookup to the injected DatabaseManager. The library base class calls these hooks
 * when it reads, inserts or updates rows, so the SQL returned here must agree with the record's
 * bind order.
 */
package org.valnoria.sm.model.database.content.language;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidDatabase;
import org.dbtools.android.domain.RxAndroidBaseManagerWritable;
import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.valnoria.sm.model.database.DatabaseManager;

public abstract class LanguageBaseManager extends RxAndroidBaseManagerWritable<Language> {
    /**
     * Shared source of connections; the constructor sets it once and every database getter below
     * goes through it.
     */
    private DatabaseManager databaseManager = null;

    public LanguageBaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return LanguageConst.DATABASE;
    }

    @Override
    @Nonnull
    public Language newRecord() {
        return new Language();
    }

    @Override
    @Nonnull
    public String getTableName() {
        return LanguageConst.TABLE;
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        // Returns the shared constant array itself, not a clone as the record does, so callers
        // must not change its entries.
        return LanguageConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public DatabaseWrapper getReadableDatabase(@Nonnull String databaseName) {
        return databaseManager.getReadableDatabase(databaseName);
    }

    @Nonnull
    public DatabaseWrapper getReadableDatabase() {
        // Convenience overload that always targets the database named by getDatabaseName, which is
        // the content database.
        return databaseManager.getReadableDatabase(getDatabaseName());
    }

    @Override
    @Nonnull
    public DatabaseWrapper getWritableDatabase(@Nonnull String databaseName) {
        return databaseManager.getWritableDatabase(databaseName);
    }

    @Nonnull
    public DatabaseWrapper getWritableDatabase() {
        return databaseManager.getWritableDatabase(getDatabaseName());
    }

    @Override
    @Nonnull
    public AndroidDatabase getAndroidDatabase(@Nonnull String databaseName) {
        return databaseManager.getDatabase(databaseName);
    }

    @Override
    public DatabaseConfig getDatabaseConfig() {
        return databaseManager.getDatabaseConfig();
    }

    @Override
    @Nonnull
    public String getPrimaryKey() {
        return LanguageConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    @Nonnull
    public String getDropSql() {
        return LanguageConst.DROP_TABLE;
    }

    @Override
    @Nonnull
    public String getCreateSql() {
        return LanguageConst.CREATE_TABLE;
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        return LanguageConst.INSERT_STATEMENT;
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        return LanguageConst.UPDATE_STATEMENT;
    }
}
