/*
 * Holds one memorize_state row in memory and converts it to and from the forms dbtools uses:
 * content values, cursor rows, an Object array, and bound insert and update statements. The id
 * field is the primary key. It is set from a cursor, by setPrimaryKeyId or by setId, and it is
 * bound only in the WHERE part of the update, never in the insert or in the content values. A
 * record whose id is 0 or less counts as new.
 */
package org.valnoria.sm.model.database.userdata.memorizestate;

import android.database.Cursor;

import org.dbtools.android.domain.AndroidBaseRecord;
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

public abstract class MemorizeStateBaseRecord extends AndroidBaseRecord {
    private long     id                = 0L;
    private long     contentId         = 0L;
    private long     categoryId        = 0L;
    /**
     * A new record starts with position 100, the same value as the DEFAULT 100 in the table's
     * CREATE_TABLE.
     */
    private int      position          = 100;

    public MemorizeStateBaseRecord() {}

    /**
     * Copies every field except id, so the new record keeps id 0 and isNewRecord returns true.
     */
    public MemorizeStateBaseRecord(MemorizeState record) {
        this.contentId    = record.getContentId();
        this.categoryId   = record.getCategoryId();
        this.position     = record.getPosition();
    }


    // database methods
    @Override
    public String getIdColumnName() {
        return MemorizeStateConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long id) {
        this.id = id;
    }

    @Override
    public String[] getAllColumns() {
        // Returns a clone so that callers cannot change the shared constant array.
        return MemorizeStateConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return MemorizeStateConst.ALL_COLUMNS_FULL.clone();
    }

    /**
     * Only the three non-key columns are put; id is left out.
     */
    @Override
    public void getContentValues(DBToolsContentValues v) {
        v.put(MemorizeStateConst.C_CONTENT_ID,            contentId);
        v.put(MemorizeStateConst.C_CATEGORY_ID,           categoryId);
        v.put(MemorizeStateConst.C_POSITION,              position);
    }

    @Override
    public Object[] getValues() {
        // The order id, contentId, categoryId, position matches ALL_COLUMNS.
        Object[] o = new Object[] {
                id,
                contentId,
                categoryId,
                position
        };
        return o;
    }

    /**
     * Unlike the copy constructor, this also copies id, so the copy refers to the same row.
     */
    public MemorizeState copy() {
        MemorizeState copy = new MemorizeState();
        copy.setId(id);
        copy.setContentId(contentId);
        copy.setCategoryId(categoryId);
        copy.setPosition(position);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        // Parameters 1 to 3 follow the column order of INSERT_STATEMENT; the int position is
        // widened to long for binding.
        statement.bindLong(1, contentId);
        statement.bindLong(2, categoryId);
        statement.bindLong(3, position);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        statement.bindLong(1, contentId);
        statement.bindLong(2, categoryId);
        statement.bindLong(3, position);
        // Parameter 4 fills the WHERE _id = ? of UPDATE_STATEMENT, so the update needs an id that
        // is already set.
        statement.bindLong(4, id);
    }


    @Override
    public void setContent(DBToolsContentValues v) {
        // id is not read from the values, so it keeps whatever value the record already held.
        contentId        = v.getAsLong(MemorizeStateConst.C_CONTENT_ID);
        categoryId       = v.getAsLong(MemorizeStateConst.C_CATEGORY_ID);
        position         = v.getAsInteger(MemorizeStateConst.C_POSITION);
    }

    @Override
    public void setContent(Cursor c) {
        // Columns are found by name, so the cursor must include all four columns, in any order.
        id               = c.getLong   (c.getColumnIndexOrThrow(MemorizeStateConst.C_ID              ));
        contentId        = c.getLong   (c.getColumnIndexOrThrow(MemorizeStateConst.C_CONTENT_ID       ));
        categoryId       = c.getLong   (c.getColumnIndexOrThrow(MemorizeStateConst.C_CATEGORY_ID     ));
        position         = c.getInt    (c.getColumnIndexOrThrow(MemorizeStateConst.C_POSITION        ));
    }

    @Override
    public boolean isNewRecord() {
        // For example, the default id 0 gives true; after setPrimaryKeyId(5) it gives false.
        return getPrimaryKeyId() <= 0;
    }

    // accessor methods
    public long getId() {
        return id;
    }

    public void setId(long v) {
        id = v;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long v) {
        contentId = v;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long v) {
        categoryId = v;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int v) {
        position = v;
    }

}
