/*
 * Names and SQL for the category table in the content database; the managers build their
 * selections and sort orders from these constants, so a renamed column changes in one place.
 */
package org.valnoria.sm.model.database.content.category;

/**
 * Holds the names and SQL for the category table. Column order must match across ALL_COLUMNS, the
 * statements and the record's bind indexes.
 */
public class CategoryConst {

    public static final String TABLE = "category";

    public static final String DATABASE = "content";

    public static final String PRIMARY_KEY_COLUMN = "_id";

    public static final String C_ID = PRIMARY_KEY_COLUMN;
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_NAME = "name";
    public static final String C_SORT = "sort";
    public static final String C_IS_DEFAULT = "is_default";

    public static final String[] ALL_COLUMNS = {
        C_ID,
        C_LANGUAGE_ID,
        C_NAME,
        C_SORT,
        C_IS_DEFAULT,
    };

    /**
     * Drops without error when the table is absent, so it can run before CREATE_TABLE on a fresh
     * store.
     */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
        + PRIMARY_KEY_COLUMN + " INTEGER PRIMARY KEY  AUTOINCREMENT" + ","
        + C_LANGUAGE_ID + " INTEGER NOT NULL" + ","
        + C_NAME + " TEXT NOT NULL" + ","
        + C_SORT + " INTEGER NOT NULL" + ","
        + C_IS_DEFAULT + " INTEGER DEFAULT 0 NOT NULL"
        + ");";
    /**
     * Leaves out _id so the AUTOINCREMENT key assigns it; the four placeholders bind language,
     * name, sort and is_default in that order.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" + C_LANGUAGE_ID + "," + C_NAME + "," + C_SORT + "," + C_IS_DEFAULT + ") VALUES (?,?,?,?)";
    /**
     * The id comes last, as the fifth bind, after the four values being set.
     */
    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " + C_LANGUAGE_ID + "=?, " + C_NAME + "=?, " + C_SORT + "=?, " + C_IS_DEFAULT + "=? WHERE " + C_ID + " = ?";
}
