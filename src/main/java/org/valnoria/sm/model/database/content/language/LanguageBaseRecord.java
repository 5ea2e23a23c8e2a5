/*
 * Holds one language row in memory and converts it between cursor rows, content values, bound
 * statements and plain arrays. Fields default to 0 and empty strings, so a fresh record has id 0
 * and counts as new until a primary key is assigned. The insert binder fills the four non-key
 * parameters in INSERT_STATEMENT order, while the update binder adds the id as the fifth
 * parameter, the one in the WHERE clause.
 */
package org.valnoria.sm.model.database.content.language;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidBaseRecord;
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

public abstract class LanguageBaseRecord extends AndroidBaseRecord {

    private long id = 0;

    private String name = "";

    private String iso6393 = "";

    private String bcp47 = "";

    private long sort = 0;

    public LanguageBaseRecord() {
    }

    /**
     * Copies the four data fields but not the id, so the result keeps id 0 and isNewRecord reports
     * true; copy() keeps the key instead.
     */
    public LanguageBaseRecord(Language record) {
        name = record.getName();
        iso6393 = record.getIso6393();
        bcp47 = record.getBcp47();
        sort = record.getSort();
    }

    @Override
    public String getIdColumnName() {
        return LanguageConst.C_ID;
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
        // Cloned so callers can alter the returned array without touching the shared constant.
        return LanguageConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return LanguageConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues values) {
        // Only the four data columns go in and _id is left out, so an insert built from these
        // values leaves the key to the table's AUTOINCREMENT.
        values.put(LanguageConst.C_NAME, name);
        values.put(LanguageConst.C_ISO6393, iso6393);
        values.put(LanguageConst.C_BCP47, bcp47);
        values.put(LanguageConst.C_SORT, sort);
    }

    /**
     * Returns array in the same order as {@link #getAllColumns()}.
     *
     * @return array in the same order as {@link #getAllColumns()}.
     */
    @Override
    public Object[] getValues() {
        Object[] values = new Object[5];

        values[0] = id;
        values[1] = name;
        values[2] = iso6393;
        values[3] = bcp47;
        values[4] = sort;

        return values;
    }

    public Language copy() {
        Language copy = new Language();
        copy.setId(this.id);
        copy.setName(this.name);
        copy.setIso6393(this.iso6393);
        copy.setBcp47(this.bcp47);
        copy.setSort(this.sort);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper sw) {
        // Indexes 1 to 4 follow the column list of INSERT_STATEMENT (name, iso639_3, bcp_47,
        // sort); reordering either side stores values in the wrong columns.
        sw.bindString( 1, this.name );
        sw.bindString( 2, this.iso6393 );
        sw.bindString( 3, this.bcp47 );
        sw.bindLong( 4, this.sort );
    }

    @Override
    public void bindUpdateStatement(StatementWrapper sw) {
        sw.bindString( 1, this.name );
        sw.bindString( 2, this.iso6393 );
        sw.bindString( 3, this.bcp47 );
        sw.bindLong( 4, this.sort );
        // The id binds to the fifth placeholder, the WHERE _id = ? of UPDATE_STATEMENT, so only
        // the row whose key equals this record's id is changed.
        sw.bindLong( 5, this.id );
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // Reads only the four data columns, so the current id stays as it was.
        name = values.getAsString( LanguageConst.C_NAME );
        iso6393 = values.getAsString( LanguageConst.C_ISO6393 );
        bcp47 = values.getAsString( LanguageConst.C_BCP47 );
        sort = values.getAsLong( LanguageConst.C_SORT );
    }

    @Override
    public void setContent(Cursor cursor) {
        // getColumnIndexOrThrow throws when the cursor lacks a column, so the query must project
        // all five columns.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(LanguageConst.C_ID));

        name = cursor.getString(cursor.getColumnIndexOrThrow(LanguageConst.C_NAME));

        iso6393 = cursor.getString(cursor.getColumnIndexOrThrow(LanguageConst.C_ISO6393));

        bcp47 = cursor.getString(cursor.getColumnIndexOrThrow(LanguageConst.C_BCP47));

        sort = cursor.getLong(cursor.getColumnIndexOrThrow(LanguageConst.C_SORT));
    }

    @Override
    public boolean isNewRecord() {
        // Any id of 0 or below, including the default, counts as not yet stored.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    public void setName(@Nonnull String name) {
        this.name = name;
    }

    @Nonnull
    public String getIso6393() {
        return iso6393;
    }

    public void setIso6393(@Nonnull String iso6393) {
        this.iso6393 = iso6393;
    }

    @Nonnull
    public String getBcp47() {
        return bcp47;
    }

    public void setBcp47(@Nonnull String bcp47) {
        this.bcp47 = bcp47;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
