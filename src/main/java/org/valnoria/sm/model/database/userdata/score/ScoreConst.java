/*
 * Gathers the score table's identifiers and SQL. It holds the table and database names, bare and
 * table-qualified column names, the column arrays whose order the record's value array follows,
 * and the create, drop, insert and update statements. Static helpers read a single column from a
 * cursor row without building a record.
 */
package org.valnoria.sm.model.database.userdata.score;

import android.database.Cursor;

import org.dbtools.android.domain.date.DBToolsThreeTenFormatter;

public class ScoreConst {

    public static final String TABLE ="score";
    /**
     * Table name prefixed with the database name.
     */
    public static final String FULL_TABLE ="userdata.score";

    public static final String DATABASE = "userdata";

    public static final String C_ID ="_id";
    /**
     * Each `FULL_` constant prefixes the column with `score.`; for example, `score._id`.
     */
    public static final String FULL_C_ID ="score._id";
    /**
     * Same column as `C_ID`; the record and manager use this constant when they need the primary
     * key.
     */
    public static final String PRIMARY_KEY_COLUMN ="_id";
    public static final String C_LANGUAGE_ID ="language_id";
    public static final String FULL_C_LANGUAGE_ID ="score.language_id";
    public static final String C_CATEGORY_NAME ="category_name";
    public static final String FULL_C_CATEGORY_NAME ="score.category_name";
    public static final String C_CATEGORY_ID ="category_id";
    public static final String FULL_C_CATEGORY_ID ="score.category_id";
    public static final String C_NAME ="name";
    public static final String FULL_C_NAME ="score.name";
    public static final String C_SCORE ="score";
    public static final String FULL_C_SCORE ="score.score";
    public static final String C_POSSIBLE ="possible";
    public static final String FULL_C_POSSIBLE ="score.possible";
    public static final String C_DATE ="date";
    public static final String FULL_C_DATE ="score.date";

    /**
     * Order is id, language, category name, category id, name, score, possible, date; `getValues`
     * builds its array in this same order.
     */
    public static final String[] ALL_COLUMNS = {C_ID, C_LANGUAGE_ID, C_CATEGORY_NAME, C_CATEGORY_ID, C_NAME, C_SCORE, C_POSSIBLE, C_DATE};
    public static final String[] ALL_COLUMNS_FULL = {FULL_C_ID, FULL_C_LANGUAGE_ID, FULL_C_CATEGORY_NAME, FULL_C_CATEGORY_ID, FULL_C_NAME, FULL_C_SCORE, FULL_C_POSSIBLE, FULL_C_DATE};

    /* BEGIN SQL */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS score;";

    /**
     * The id autoincrements; every other column is NOT NULL, with score and possible defaulting to
     * 0, and category_id references `category._id`.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS score (_id INTEGER PRIMARY KEY  AUTOINCREMENT,language_id INTEGER NOT NULL,category_name TEXT NOT NULL,category_id INTEGER NOT NULL,name TEXT NOT NULL,score INTEGER DEFAULT 0 NOT NULL,possible INTEGER DEFAULT 0 NOT NULL,date INTEGER NOT NULL,FOREIGN KEY (category_id) REFERENCES category (_id));";

    /**
     * Leaves out `_id` so the database assigns it.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO score (language_id,category_name,category_id,name,score,possible,date) VALUES (?,?,?,?,?,?,?)";

    /**
     * The id placeholder comes last, after the seven column values.
     */
    public static final String UPDATE_STATEMENT = "UPDATE score SET language_id=?, category_name=?, category_id=?, name=?, score=?, possible=?, date=? WHERE _id = ?";
    /* END SQL */

    /* BEGIN ORM HELPERS */
    public static long getId(Cursor cursor) {
        // Each helper reads the cursor's current row and throws if its column is absent from the
        // projection.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    public static String getCategoryName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_CATEGORY_NAME));
    }

    public static long getCategoryId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CATEGORY_ID));
    }

    public static String getName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_NAME));
    }

    public static long getScore(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SCORE));
    }

    public static long getPossible(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_POSSIBLE));
    }

    public static org.threeten.bp.LocalDateTime getDate(Cursor cursor) {
        // A NULL date yields null instead of a converted value.
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_DATE)) ? DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DATE))) : null;
    }
    /* END ORM HELPERS */
}
