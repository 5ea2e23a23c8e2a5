/*
 * Holds one score row in memory and maps it between the database forms used by the base record
 * class: content values, bound statement parameters, a positional value array and cursor rows. The
 * date is stored as a `LocalDateTime` and converted to and from a long by
 * `DBToolsThreeTenFormatter` on every path. Insert and content-value paths leave out the id, while
 * the update path binds it last for the WHERE clause. Cursor reads restore the id, which is what
 * lets `isNewRecord` tell stored rows from unsaved ones.
 */
package org.valnoria.sm.model.database.userdata.score;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dbtools.android.domain.AndroidBaseRecord;
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;
import org.dbtools.android.domain.date.DBToolsThreeTenFormatter;

public abstract class ScoreBaseRecord extends AndroidBaseRecord {
    /**
     * Zero marks an unsaved record; the table's AUTOINCREMENT key is the source of real ids.
     */
    private long id = 0;
    private long languageId = 0L ;
    private String categoryName = "";
    private long categoryId = 0L ;
    private String name = "";
    private long score = 0L ;
    private long possible = 0L ;
    /**
     * Starts as null, so `getDate` returns null until a date is set or read; the table declares
     * date NOT NULL, so set a date before inserting.
     */
    private org.threeten.bp.LocalDateTime date = null;

    public ScoreBaseRecord(){
    }
    
    /**
     * Copies every column except the id, so the result keeps id 0 and `isNewRecord` reports it as
     * new.
     */
    public ScoreBaseRecord(org.valnoria.sm.model.database.userdata.score.Score record) {
        languageId = record.getLanguageId();
        categoryName = record.getCategoryName();
        categoryId = record.getCategoryId();
        name = record.getName();
        score = record.getScore();
        possible = record.getPossible();
        date = record.getDate();
    }

    @Override
    public String getIdColumnName() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.PRIMARY_KEY_COLUMN;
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
        // Returns a clone so callers cannot alter the shared constant array.
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return org.valnoria.sm.model.database.userdata.score.ScoreConst.ALL_COLUMNS_FULL.clone();
    }

    /* BEGIN ORM */
    @Override
    public void getContentValues(DBToolsContentValues values) {
        values.put(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_LANGUAGE_ID, languageId);
        values.put(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_CATEGORY_NAME, categoryName);
        values.put(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_CATEGORY_ID, categoryId);
        values.put(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_NAME, name);
        values.put(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_SCORE, score);
        values.put(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_POSSIBLE, possible);
        values.put(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_DATE, DBToolsThreeTenFormatter.localDateTimeToLong(date));
    }

    @Override
    public Object[] getValues() {
        // Element order follows `ScoreConst.ALL_COLUMNS`, with the id first and the date as its
        // long form.
        Object[] values = {
            id,
            languageId,
            categoryName,
            categoryId,
            name,
            score,
            possible,
            DBToolsThreeTenFormatter.localDateTimeToLong(date)
        };


        return values;
    }

    /**
     * Unlike the copy constructor, this keeps the id, so the copy still refers to the same row;
     * the date object is shared, which is harmless because threeten `LocalDateTime` is immutable.
     */
    public org.valnoria.sm.model.database.userdata.score.Score copy() {
        org.valnoria.sm.model.database.userdata.score.Score copy = new org.valnoria.sm.model.database.userdata.score.Score();
        copy.setId(id);
        copy.setLanguageId(languageId);
        copy.setCategoryName(categoryName);
        copy.setCategoryId(categoryId);
        copy.setName(name);
        copy.setScore(score);
        copy.setPossible(possible);
        copy.setDate(date);
        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        // Indexes 1 to 7 follow the column order in `INSERT_STATEMENT`; reordering either one
        // without the other stores values in the wrong columns.
        statement.bindLong(1, languageId);
        statement.bindString(2, categoryName);
        statement.bindLong(3, categoryId);
        statement.bindString(4, name);
        statement.bindLong(5, score);
        statement.bindLong(6, possible);
        statement.bindLong(7, DBToolsThreeTenFormatter.localDateTimeToLong(date));
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        statement.bindLong(1, languageId);
        statement.bindString(2, categoryName);
        statement.bindLong(3, categoryId);
        statement.bindString(4, name);
        statement.bindLong(5, score);
        statement.bindLong(6, possible);
        statement.bindLong(7, DBToolsThreeTenFormatter.localDateTimeToLong(date));
        // Index 8 is the `WHERE _id = ?` placeholder, so the id must come after the seven column
        // values.
        statement.bindLong(8, id);
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // The id is not read here, so it keeps whatever value the record already had.
        languageId = values.getAsLong(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_LANGUAGE_ID);
        categoryName = values.getAsString(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_CATEGORY_NAME);
        categoryId = values.getAsLong(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_CATEGORY_ID);
        name = values.getAsString(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_NAME);
        score = values.getAsLong(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_SCORE);
        possible = values.getAsLong(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_POSSIBLE);
        date = DBToolsThreeTenFormatter.longToLocalDateTime(values.getAsLong(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_DATE));
    }

    @Override
    public void setContent(Cursor cursor) {
        // `getColumnIndexOrThrow` throws `IllegalArgumentException` if a column is missing from
        // the cursor's projection.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_LANGUAGE_ID));
        categoryName = cursor.getString(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_CATEGORY_NAME));
        categoryId = cursor.getLong(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_CATEGORY_ID));
        name = cursor.getString(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_NAME));
        score = cursor.getLong(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_SCORE));
        possible = cursor.getLong(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_POSSIBLE));
        // Checks for SQL NULL first, so a missing date becomes null rather than a date converted
        // from the cursor's long value.
        date = !cursor.isNull(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_DATE)) ? DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(org.valnoria.sm.model.database.userdata.score.ScoreConst.C_DATE))) : null;
    }
    /* END ORM */

    @Override
    public boolean isNewRecord() {
        // Ids of 0 or below count as new. For example, a fresh record with id 0 is new, while one
        // read with `_id` 5 is not.
        return getPrimaryKeyId() <= 0L;
    }

    /* BEGIN COLUMN GETTERS/SETTERS */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    @Nonnull
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(@Nonnull String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    public void setName(@Nonnull String name) {
        this.name = name;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getPossible() {
        return possible;
    }

    public void setPossible(long possible) {
        this.possible = possible;
    }

    @Nonnull
    public org.threeten.bp.LocalDateTime getDate() {
        return date;
    }

    public void setDate(@Nonnull org.threeten.bp.LocalDateTime date) {
        this.date = date;
    }

    /* END COLUMN GETTERS/SETTERS */
}
