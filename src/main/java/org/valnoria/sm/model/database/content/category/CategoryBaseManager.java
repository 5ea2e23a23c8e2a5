/*
 * Gives the generic writable manager everything it needs to work on the category table. The
 * database name, table, columns, primary key and the drop, create, insert and update SQL are all
 * read from CategoryConst. newRecord supplies a fresh Category for each row. Every request for a
 * handle, an AndroidDatabase or the config is passed on to the DatabaseManager given to the
 * constructor, so this class opens or caches nothing itself.
 */
package org.valnoria.sm.model.database.content.category;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidDatabase;
import org.dbtools.android.domain.RxAndroidBaseManagerWritable;
import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.valnoria.sm.model.database.DatabaseManager;

/**
 * Maps the category table of the content database onto DatabaseManager. Every database handle
 * comes from the injected manager.
 */
public abstract class CategoryBaseManager extends RxAndroidBaseManagerWritable<Category> {
    /**
     * This is the only state, set once by the constructor and read by every database accessor
     * below. A null passed in is not caught there; it throws NullPointerException only when a
     * handle is first requested.
     */
    private DatabaseManager databaseManager = null;

    public CategoryBaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return CategoryConst.DATABASE;
    }

    @Override
    @Nonnull
    public Category newRecord() {
        // Returns a new, empty Category on each call and never shares an instance.
        return new Category();
    }

    @Override
    @Nonnull
    public String getTableName() {
        return CategoryConst.TABLE;
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        return CategoryConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public DatabaseWrapper getReadableDatabase(@Nonnull String databaseName) {
        // The name is passed on as given, so this override can reach any database DatabaseManager
        // knows, not only the category one.
        return databaseManager.getReadableDatabase(databaseName);
    }

    @Nonnull
    public DatabaseWrapper getReadableDatabase() {
        // This is not an override but a shorthand that pins the name to CategoryConst.DATABASE
        // through getDatabaseName().
        return databaseManager.getReadableDatabase(getDatabaseName());
    }

    @Override
    @Nonnull
    public DatabaseWrapper getWritableDatabase(@Nonnull String databaseName) {
        return databaseManager.getWritableDatabase(databaseName);
    }

    @Nonnull
    public DatabaseWrapper getWritableDatabase() {
        // This is the same shorthand as the readable one; both end up asking DatabaseManager for
        // the category database by name.
        return databaseManager.getWritableDatabase(getDatabaseName());
    }

    @Override
    @Nonnull
    public AndroidDatabase getAndroidDatabase(@Nonnull String databaseName) {
        return databaseManager.getDatabase(databaseName);
    }

    @Override
    public DatabaseConfig getDatabaseConfig() {
        // The config belongs to DatabaseManager as a whole, so every manager built on it sees the
        // same one.
        return databaseManager.getDatabaseConfig();
    }

    @Override
    @Nonnull
    public String getPrimaryKey() {
        return CategoryConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    @Nonnull
    public String getDropSql() {
        return CategoryConst.DROP_TABLE;
    }

    @Override
    @Nonnull
    public String getCreateSql() {
        return CategoryConst.CREATE_TABLE;
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        return CategoryConst.INSERT_STATEMENT;
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        return CategoryConst.UPDATE_STATEMENT;
    }
}
