/*
 * Holds one row of the category table and converts it to and from each form the database library
 * uses: content values for writes, positional statement bindings for insert and update, an Object
 * array, and a Cursor or content values for reads. The written columns keep one fixed order
 * (language id, name, sort, is default), and the id stays apart as the primary key. Booleans are
 * stored as 1 or 0 and read back from integers.
 */
package org.valnoria.sm.model.database.content.category;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidBaseRecord;
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

/**
 * Defaults are 0 and empty strings, so a fresh record counts as new (id 0).
 */
public abstract class CategoryBaseRecord extends AndroidBaseRecord {

    private long id = 0;

    private long languageId = 0;

    private String name = "";

    private long sort = 0;

    private boolean isDefault = false;

    @Override
    public String getIdColumnName() {
        return CategoryConst.C_ID;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long primaryKeyId) {
        id = primaryKeyId;
    }

    @Override
    public String[] getAllColumns() {
        // A fresh copy on each call, so a caller that edits the array leaves the shared column
        // list intact.
        return CategoryConst.ALL_COLUMNS.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues values) {
        // The id is left out; only the four other columns go in, with isDefault written as 1 or 0.
        values.put(CategoryConst.C_LANGUAGE_ID, languageId);
        values.put(CategoryConst.C_NAME, name);
        values.put(CategoryConst.C_SORT, sort);
        values.put(CategoryConst.C_IS_DEFAULT, isDefault ? 1 : 0);
    }

    /**
     * Returns array in the same order as {@link #getAllColumns()}.
     */
    @Override
    public Object[] getValues() {
        return new Object[]{id, languageId, name, sort, isDefault ? 1 : 0};
    }

    @Override
    public void bindInsertStatement(StatementWrapper sw) {
        // Indexes 1 to 4 follow the insert statement's placeholder order; for example, languageId
        // 2, name "Intro", sort 3 and isDefault true bind as 2, "Intro", 3, 1.
        sw.bindLong( 1, this.languageId );
        sw.bindString( 2, this.name );
        sw.bindLong( 3, this.sort );
        sw.bindLong( 4, this.isDefault ? 1 : 0 );
    }

    @Override
    public void bindUpdateStatement(StatementWrapper sw) {
        // Reuses the insert bindings for indexes 1 to 4, so the insert and update statements must
        // list the four columns in the same order.
        bindInsertStatement(sw);
        // Index 5 fills the WHERE _id = ? placeholder, which comes last in UPDATE_STATEMENT.
        sw.bindLong( 5, this.id );
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // Reads no id, so the record keeps its current primary key.
        languageId = values.getAsLong( CategoryConst.C_LANGUAGE_ID );
        name = values.getAsString( CategoryConst.C_NAME );
        sort = values.getAsLong( CategoryConst.C_SORT );
        isDefault = values.getAsBoolean( CategoryConst.C_IS_DEFAULT );
    }

    @Override
    public void setContent(Cursor cursor) {
        // Unlike the content-values overload, this also loads the id; getColumnIndexOrThrow throws
        // IllegalArgumentException when the cursor lacks a column.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(CategoryConst.C_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(CategoryConst.C_LANGUAGE_ID));
        name = cursor.getString(cursor.getColumnIndexOrThrow(CategoryConst.C_NAME));
        sort = cursor.getLong(cursor.getColumnIndexOrThrow(CategoryConst.C_SORT));
        // Any nonzero stored value counts as true; for example, 2 reads as default.
        isDefault = cursor.getInt(cursor.getColumnIndexOrThrow(CategoryConst.C_IS_DEFAULT)) != 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    public void setName(@Nonnull String name) {
        this.name = name;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
