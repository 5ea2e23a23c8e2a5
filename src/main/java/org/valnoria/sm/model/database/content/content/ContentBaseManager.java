package org.valnoria.sm.model.database.content.content;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidDatabase;
import org.dbtools.android.domain.RxAndroidBaseManagerWritable;
import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.valnoria.sm.model.database.DatabaseManager;

/**
 * @generated
 */
public abstract class ContentBaseManager extends RxAndroidBaseManagerWritable<Content> {

    private DatabaseManager databaseManager;

    /**
    * @generated
    */
    public ContentBaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }
    
    
    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getDatabaseName() {
        return ContentConst.DATABASE;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public Content newRecord() {
        return new Content();
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getTableName() {
        return ContentConst.TABLE;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String[] getAllColumns() {
        return ContentConst.ALL_COLUMNS;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public DatabaseWrapper getReadableDatabase(@Nonnull String databaseName) {
        return databaseManager.getReadableDatabase(databaseName);
    }

    /**
    * @generated
    */
    @Nonnull
    public DatabaseWrapper getReadableDatabase() {
        return databaseManager.getReadableDatabase(getDatabaseName());
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public DatabaseWrapper getWritableDatabase(@Nonnull String databaseName) {
        return databaseManager.getWritableDatabase(databaseName);
    }

    /**
    * @generated
    */
    @Nonnull
    public DatabaseWrapper getWritableDatabase() {
        return databaseManager.getWritableDatabase(getDatabaseName());
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public AndroidDatabase getAndroidDatabase(@Nonnull String databaseName) {
        return databaseManager.getDatabase(databaseName);
    }

    /**
    * @generated
    */
    @Override
    public DatabaseConfig getDatabaseConfig() {
        return databaseManager.getDatabaseConfig();
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getPrimaryKey() {
        return ContentConst.PRIMARY_KEY_COLUMN;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getDropSql() {
        return ContentConst.DROP_TABLE;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getCreateSql() {
        return ContentConst.CREATE_TABLE;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getInsertSql() {
        return ContentConst.INSERT_STATEMENT;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getUpdateSql() {
        return ContentConst.UPDATE_STATEMENT;
    }
}
