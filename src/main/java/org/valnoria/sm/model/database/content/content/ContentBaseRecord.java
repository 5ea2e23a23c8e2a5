package org.valnoria.sm.model.database.content.content;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidBaseRecord;
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

/**
 * @generated
 */
public abstract class ContentBaseRecord extends AndroidBaseRecord {

    /**
    * @generated
    */
    private long id = 0;
    
    /**
    * @generated
    */
    private long categoryId = 0;
    
    /**
    * @generated
    */
    private String title = "";
    
    /**
    * @generated
    */
    private String phrase = "";
    
    /**
    * @generated
    */
    private String text = "";
    
    /**
    * @generated
    */
    private long sort = 0;
    

    /**
    * @generated
    */
    public ContentBaseRecord() {
    }

    /**
    * @generated
    */
    public ContentBaseRecord(Content content) {
        categoryId = content.getCategoryId();
        title = content.getTitle();
        phrase = content.getPhrase();
        text = content.getText();
        sort = content.getSort();
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String getIdColumnName() {
        return ContentConst.PRIMARY_KEY_COLUMN;
    }

    /**
    * @generated
    */
    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    /**
    * @generated
    */
    @Override
    public void setPrimaryKeyId(long primaryKeyId) {
        this.id = primaryKeyId;
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public String[] getAllColumns() {
        return ContentConst.ALL_COLUMNS.clone();
    }

    /**
    * @generated
    */
    @Nonnull
    public String[] getAllColumnsFull() {
        return ContentConst.ALL_COLUMNS_FULL.clone();
    }

    /**
    * @generated
    */
    @Override
    public void getContentValues(@Nonnull DBToolsContentValues contentValues) {
        contentValues.put(ContentConst.C_CATEGORY_ID, categoryId);
        contentValues.put(ContentConst.C_TITLE, title);
        contentValues.put(ContentConst.C_PHRASE, phrase);
        contentValues.put(ContentConst.C_TEXT, text);
        contentValues.put(ContentConst.C_SORT, sort);
    }

    /**
    * @generated
    */
    @Nonnull
    @Override
    public Object[] getValues() {
        return new Object[]{id
        , categoryId
        , title
        , phrase
        , text
        , sort
    };
    }

    /**
    * @generated
    */
    public Content copy() {
        Content content = new Content();
        content.setId(id);
        content.setCategoryId(categoryId);
        content.setTitle(title);
        content.setPhrase(phrase);
        content.setText(text);
        content.setSort(sort);
        return content;
    }

    /**
    * @generated
    */
    @Override
    public void bindInsertStatement(@Nonnull StatementWrapper insertStatement) {
        insertStatement.bindLong(1, categoryId);
        insertStatement.bindString(2, title);
        insertStatement.bindString(3, phrase);
        insertStatement.bindString(4, text);
        insertStatement.bindLong(5, sort);
    }

    /**
    * @generated
    */
    @Override
    public void bindUpdateStatement(@Nonnull StatementWrapper updateStatement) {
        updateStatement.bindLong(1, categoryId);
        updateStatement.bindString(2, title);
        updateStatement.bindString(3, phrase);
        updateStatement.bindString(4, text);
        updateStatement.bindLong(5, sort);
        updateStatement.bindLong(6, id);
    }

    /**
    * @generated
    */
    @Override
    public void setContent(@Nonnull DBToolsContentValues contentValues) {
        categoryId = contentValues.getAsLong(ContentConst.C_CATEGORY_ID);
        title = contentValues.getAsString(ContentConst.C_TITLE);
        phrase = contentValues.getAsString(ContentConst.C_PHRASE);
        text = contentValues.getAsString(ContentConst.C_TEXT);
        sort = contentValues.getAsLong(ContentConst.C_SORT);
    }

    /**
    * @generated
    */
    @Override
    public void setContent(@Nonnull Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow(ContentConst.C_ID)); // not-null = true
        categoryId = c.getLong(c.getColumnIndexOrThrow(ContentConst.C_CATEGORY_ID)); // not-null = true
        title = c.getString(c.getColumnIndexOrThrow(ContentConst.C_TITLE)); // not-null = true
        phrase = c.getString(c.getColumnIndexOrThrow(ContentConst.C_PHRASE)); // not-null = true
        text = c.getString(c.getColumnIndexOrThrow(ContentConst.C_TEXT)); // not-null = true
        sort = c.getLong(c.getColumnIndexOrThrow(ContentConst.C_SORT)); // not-null = true
    }

    /**
    * @generated
    */
    @Override
    public boolean isNewRecord() {
        return getPrimaryKeyId() <= 0;
    }

    /**
    * @generated
    */
    public long getId() {
        return id;
    }

    /**
    * @generated
    */
    public void setId(long id) {
        this.id = id;
    }

    /**
    * @generated
    */
    public long getCategoryId() {
        return categoryId;
    }

    /**
    * @generated
    */
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
    * @generated
    */
    @Nonnull
    public String getTitle() {
        return title;
    }

    /**
    * @generated
    */
    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    /**
    * @generated
    */
    @Nonnull
    public String getPhrase() {
        return phrase;
    }

    /**
    * @generated
    */
    public void setPhrase(@Nonnull String phrase) {
        this.phrase = phrase;
    }

    /**
    * @generated
    */
    @Nonnull
    public String getText() {
        return text;
    }

    /**
    * @generated
    */
    public void setText(@Nonnull String text) {
        this.text = text;
    }

    /**
    * @generated
    */
    public long getSort() {
        return sort;
    }

    /**
    * @generated
    */
    public void setSort(long sort) {
        this.sort = sort;
    }
}
