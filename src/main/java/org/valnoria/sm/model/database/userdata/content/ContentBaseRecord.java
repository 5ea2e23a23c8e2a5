/*
 * Holds one userdata content row and moves it between cursor rows, content values, bound
 * statements, plain arrays and copies. The trash flag is a boolean in memory but is written as 1
 * or 0 in every outgoing form. It is read back from a cursor as true for any non-zero value. A new
 * record starts with id 0, category 0 and empty strings, and counts as new until its primary key
 * is set.
 */
package org.valnoria.sm.model.database.userdata.content;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidBaseRecord;
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

public abstract class ContentBaseRecord extends AndroidBaseRecord {

    /**
     * Row key; it stays 0 until a primary key is assigned, which keeps isNewRecord true.
     */
    private long id = 0;
    private String guid = "";
    private long categoryId = 0;
    private String title = "";
    private String phrase = "";
    private String text = "";
    private long sort = 0;
    private boolean trash = false;

    public ContentBaseRecord() {
    }

    /**
     * Copies every field except id, so the new record stays new; copy() keeps the id.
     */
    public ContentBaseRecord(Content record) {
        guid = record.getGuid();
        categoryId = record.getCategoryId();
        title = record.getTitle();
        phrase = record.getPhrase();
        text = record.getText();
        sort = record.getSort();
        trash = record.isTrash();
    }

    @Override
    public String getIdColumnName() {
        return "_id";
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
        return ContentConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return ContentConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues values) {
        // The id is not put, so these values carry only the seven data columns; trash goes in as 1
        // or 0.
        values.put("guid", guid);
        values.put("category_id", categoryId);
        values.put("title", title);
        values.put("phrase", phrase);
        values.put("text", text);
        values.put("sort", sort);
        values.put("trash", trash ? 1 : 0);
    }

    /**
     * Returns array in the same order as {@link #getAllColumns()}.
     *
     * @return array in the same order as {@link #getAllColumns()}.
     */
    @Override
    public Object[] getValues() {
        // Eight slots: the id first, then the seven data fields; trash becomes 1 or 0 here too,
        // e.g. true gives 1.
        Object[] values = new Object[8];

        values[0] = id;
        values[1] = guid;
        values[2] = categoryId;
        values[3] = title;
        values[4] = phrase;
        values[5] = text;
        values[6] = sort;
        values[7] = trash ? 1 : 0;

        return values;
    }

    public Content copy() {
        // Unlike the copy constructor, this carries the id, so the copy refers to the same row.
        Content copy = new Content();
        copy.setId(this.id);
        copy.setGuid(this.guid);
        copy.setCategoryId(this.categoryId);
        copy.setTitle(this.title);
        copy.setPhrase(this.phrase);
        copy.setText(this.text);
        copy.setSort(this.sort);
        copy.setTrash(this.trash);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper sw) {
        // Bind indexes 1 to 7 must match the column order of the insert SQL in ContentBaseManager,
        // or values land in the wrong columns.
        sw.bindString( 1, this.guid );
        sw.bindLong( 2, this.categoryId );
        sw.bindString( 3, this.title );
        sw.bindString( 4, this.phrase );
        sw.bindString( 5, this.text );
        sw.bindLong( 6, this.sort );
        sw.bindLong( 7, this.trash ? 1 : 0 );
    }

    @Override
    public void bindUpdateStatement(StatementWrapper sw) {
        sw.bindString( 1, this.guid );
        sw.bindLong( 2, this.categoryId );
        sw.bindString( 3, this.title );
        sw.bindString( 4, this.phrase );
        sw.bindString( 5, this.text );
        sw.bindLong( 6, this.sort );
        sw.bindLong( 7, this.trash ? 1 : 0 );
        // The id fills the eighth placeholder, the WHERE _id = ? of the update SQL, so only that
        // row is changed.
        sw.bindLong( 8, this.id );
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // Reads the seven data columns and leaves the id unchanged.
        guid = values.getAsString( "guid" );
        categoryId = values.getAsLong( "category_id" );
        title = values.getAsString( "title" );
        phrase = values.getAsString( "phrase" );
        text = values.getAsString( "text" );
        sort = values.getAsLong( "sort" );
        trash = values.getAsBoolean( "trash" );
    }

    @Override
    public void setContent(Cursor cursor) {
        // Each column is found by name, so the cursor must include all eight; a missing one makes
        // getColumnIndexOrThrow throw.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

        guid = cursor.getString(cursor.getColumnIndexOrThrow("guid"));

        categoryId = cursor.getLong(cursor.getColumnIndexOrThrow("category_id"));

        title = cursor.getString(cursor.getColumnIndexOrThrow("title"));

        phrase = cursor.getString(cursor.getColumnIndexOrThrow("phrase"));

        text = cursor.getString(cursor.getColumnIndexOrThrow("text"));

        sort = cursor.getLong(cursor.getColumnIndexOrThrow("sort"));

        // Any non-zero integer reads as true, so both 1 and 2 give true, and 0 gives false.
        trash = cursor.getInt(cursor.getColumnIndexOrThrow("trash")) != 0 ;
    }

    @Override
    public boolean isNewRecord() {
        // Ids of 0 or below, including the default, count as not yet saved.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Nonnull
    public String getGuid() {
        return guid;
    }

    public void setGuid(@Nonnull String guid) {
        this.guid = guid;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Nonnull
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    @Nonnull
    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(@Nonnull String phrase) {
        this.phrase = phrase;
    }

    @Nonnull
    public String getText() {
        return text;
    }

    public void setText(@Nonnull String text) {
        this.text = text;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public boolean isTrash() {
        return trash;
    }

    public void setTrash(boolean trash) {
        this.trash = trash;
    }
}
