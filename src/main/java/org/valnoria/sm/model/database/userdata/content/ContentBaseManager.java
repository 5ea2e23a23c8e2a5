/*
 * Binds the generic writable dbtools manager to the content table of the userdata database. It
 * writes the table name, key and SQL as literals, while the column list comes from ContentConst.
 * Database access is delegated to the injected DatabaseManager, and newRecord hands the library
 * base class blank records to fill.
 */
package org.valnoria.sm.model.database.userdata.content;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidDatabase;
import org.dbtools.android.domain.RxAndroidBaseManagerWritable;
import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.valnoria.sm.model.database.DatabaseManager;

public abstract class ContentBaseManager extends RxAndroidBaseManagerWritable<Content> {
    /**
     * Set once by the constructor; every database getter below goes through it.
     */
    private DatabaseManager databaseManager = null;

    public ContentBaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return "userdata";
    }

    @Override
    @Nonnull
    public Content newRecord() {
        return new Content();
    }

    @Override
    @Nonnull
    public String getTableName() {
        return "content";
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        // The shared array itself is returned, not a copy, so callers must not change it.
        return ContentConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public DatabaseWrapper getReadableDatabase(@Nonnull String databaseName) {
        return databaseManager.getReadableDatabase(databaseName);
    }

    @Nonnull
    public DatabaseWrapper getReadableDatabase() {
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
        return "_id";
    }

    @Override
    @Nonnull
    public String getDropSql() {
        return "DROP TABLE IF EXISTS content;";
    }

    @Override
    @Nonnull
    public String getCreateSql() {
        // guid is UNIQUE, so inserting a second row with an existing guid fails; category_id
        // references category._id; trash defaults to 0 when an insert omits it.
        return "CREATE TABLE IF NOT EXISTS content (_id INTEGER PRIMARY KEY  AUTOINCREMENT,guid TEXT NOT NULL,category_id INTEGER NOT NULL,title TEXT NOT NULL,phrase TEXT NOT NULL,text TEXT NOT NULL,sort INTEGER NOT NULL,trash INTEGER DEFAULT 0 NOT NULL,UNIQUE(guid),FOREIGN KEY (category_id) REFERENCES category (_id));";
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        // Seven placeholders in the order guid, category_id, title, phrase, text, sort, trash,
        // which bindInsertStatement fills as indexes 1 to 7.
        return "INSERT INTO content (guid,category_id,title,phrase,text,sort,trash) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        // Sets the same seven columns, then takes _id as the eighth placeholder in the WHERE
        // clause.
        return "UPDATE content SET guid=?, category_id=?, title=?, phrase=?, text=?, sort=?, trash=? WHERE _id = ?";
    }
}
