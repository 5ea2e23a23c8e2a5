/*
 * Gathers the names and SQL text for the language table in the content database, plus static
 * readers that pull single columns from a cursor. The record and the manager both take their
 * column names, column order and statements from here. A column change must therefore be made to
 * ALL_COLUMNS, the SQL strings and the record's binders together.
 */
package org.valnoria.sm.model.database.content.language;

import android.database.Cursor;

public class LanguageConst {

    public static final String TABLE = "language";

    public static final String DATABASE = "content";

    /**
     * Yields "content.language", the table name qualified by its database.
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    public static final String PRIMARY_KEY_COLUMN = "_id";

    public static final String C_ID = PRIMARY_KEY_COLUMN;
    public static final String C_NAME = "name";
    public static final String C_ISO6393 = "iso639_3";
    public static final String C_BCP47 = "bcp_47";
    public static final String C_SORT = "sort";

    /**
     * This order is the order of the record's getValues array: _id, name, iso639_3, bcp_47, sort.
     */
    public static final String[] ALL_COLUMNS = {
        C_ID,
        C_NAME,
        C_ISO6393,
        C_BCP47,
        C_SORT,
    };

    /**
     * Each entry is prefixed only with the table, e.g. "language._id", not with the database name
     * as in FULL_TABLE.
     */
    public static final String[] ALL_COLUMNS_FULL = {
        TABLE + "." + C_ID,
        TABLE + "." + C_NAME,
        TABLE + "." + C_ISO6393,
        TABLE + "." + C_BCP47,
        TABLE + "." + C_SORT,
    };

    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_NAME = TABLE + "." + C_NAME;
    public static final String FULL_C_ISO6393 = TABLE + "." + C_ISO6393;
    public static final String FULL_C_BCP47 = TABLE + "." + C_BCP47;
    public static final String FULL_C_SORT = TABLE + "." + C_SORT;

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";
    /**
     * IF NOT EXISTS lets this run again on an existing table without error; every data column is
     * NOT NULL.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
        + PRIMARY_KEY_COLUMN + " INTEGER PRIMARY KEY  AUTOINCREMENT" + ","
        + C_NAME + " TEXT NOT NULL" + ","
        + C_ISO6393 + " TEXT NOT NULL" + ","
        + C_BCP47 + " TEXT NOT NULL" + ","
        + C_SORT + " INTEGER NOT NULL"
        + ");";
    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" + C_NAME + "," + C_ISO6393 + "," + C_BCP47 + "," + C_SORT + ") VALUES (?,?,?,?)";
    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " + C_NAME + "=?, " + C_ISO6393 + "=?, " + C_BCP47 + "=?, " + C_SORT + "=? WHERE " + C_ID + " = ?";


    /**
     * Each reader looks its column up by name, so it works with any projection that includes that
     * column and throws with one that does not.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static String getName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_NAME));
    }

    public static String getIso6393(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_ISO6393));
    }

    public static String getBcp47(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_BCP47));
    }

    public static long getSort(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
    }
}
