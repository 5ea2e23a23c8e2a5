/*
 * Describes the content table of the userdata database as string constants: plain and
 * table-qualified column names, column arrays, and the create, drop, insert and update SQL. The
 * static getters read one column of the row a Cursor is on, finding the column by name so the
 * query's column order does not matter. INSERT_STATEMENT and UPDATE_STATEMENT list columns in a
 * fixed order, and any code that binds their parameters by position must follow that order.
 */
package org.valnoria.sm.model.database.userdata.content;

import android.database.Cursor;

public class ContentConst {
    public static final String DATABASE  = "userdata";
    public static final String TABLE     = "content";
    /**
     * Joins database and table name, giving "userdata.content", for SQL that names the table
     * together with its database.
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;


    // primary key constants
    public static final String PRIMARY_KEY_COLUMN = "_id";


    // column name constants
    public static final String C_ID               = "_id";               // INTEGER
    /**
     * CREATE_TABLE makes guid NOT NULL and UNIQUE, so inserting a second row with an existing guid
     * fails.
     */
    public static final String C_GUID             = "guid";              // TEXT
    public static final String C_CATEGORY_ID      = "category_id";       // INTEGER
    public static final String C_TITLE            = "title";             // TEXT
    public static final String C_PHRASE           = "phrase";            // TEXT
    public static final String C_TEXT             = "text";              // TEXT
    public static final String C_SORT             = "sort";              // INTEGER
    /**
     * Stored as an integer flag with a table default of 0; isTrash treats any nonzero value as
     * trashed.
     */
    public static final String C_TRASH            = "trash";             // INTEGER
    
    // full column name constants (table name included)
    public static final String FULL_C_ID  = TABLE + '.' + C_ID  ;
    /**
     * Qualified names such as "content.guid" tell apart same-named columns, like _id or
     * category_id, when another table is joined.
     */
    public static final String FULL_C_GUID  = TABLE + '.' + C_GUID  ;
    public static final String FULL_C_CATEGORY_ID  = TABLE + '.' + C_CATEGORY_ID  ;
    public static final String FULL_C_TITLE  = TABLE + '.' + C_TITLE  ;
    public static final String FULL_C_PHRASE  = TABLE + '.' + C_PHRASE  ;
    public static final String FULL_C_TEXT  = TABLE + '.' + C_TEXT  ;
    public static final String FULL_C_SORT  = TABLE + '.' + C_SORT  ;
    public static final String FULL_C_TRASH  = TABLE + '.' + C_TRASH  ;
    
    // all columns
    public static final String[] ALL_COLUMNS = new String[] {
            C_ID
            ,C_GUID
            ,C_CATEGORY_ID
            ,C_TITLE
            ,C_PHRASE
            ,C_TEXT
            ,C_SORT
            ,C_TRASH
    };
    // all full columns (table name applied)
    public static final String[] ALL_COLUMNS_FULL = new String[] {
            FULL_C_ID
            ,FULL_C_GUID
            ,FULL_C_CATEGORY_ID
            ,FULL_C_TITLE
            ,FULL_C_PHRASE
            ,FULL_C_TEXT
            ,FULL_C_SORT
            ,FULL_C_TRASH
    };
    
    
    // SQL constants
    public static final String CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS " + TABLE
        +" ("+C_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT"
        +","+C_GUID+" TEXT NOT NULL"
        +","+C_CATEGORY_ID+" INTEGER NOT NULL"
        +","+C_TITLE+" TEXT NOT NULL"
        +","+C_PHRASE+" TEXT NOT NULL"
        +","+C_TEXT+" TEXT NOT NULL"
        +","+C_SORT+" INTEGER NOT NULL"
        +","+C_TRASH+" INTEGER DEFAULT 0 NOT NULL"
        +",UNIQUE("+C_GUID+")"
            +",FOREIGN KEY (category_id) REFERENCES category (_id)"
        +");";
    
    public static final String DROP_TABLE =
        "DROP TABLE IF EXISTS " + TABLE + ";";
    
    /**
     * Leaves out _id so that AUTOINCREMENT assigns it; the seven placeholders take guid,
     * category_id, title, phrase, text, sort and trash as parameters 1 to 7.
     */
    public static final String INSERT_STATEMENT =
        "INSERT INTO " + TABLE
        + " (" +C_GUID+","+C_CATEGORY_ID+","+C_TITLE+","+C_PHRASE+","+C_TEXT+","+C_SORT+","+C_TRASH+")"
        + " VALUES (?,?,?,?,?,?,?)";
    
    /**
     * Binds the same seven columns as parameters 1 to 7, and the row's _id as parameter 8 in the
     * WHERE clause.
     */
    public static final String UPDATE_STATEMENT =
        "UPDATE " + TABLE
        + " SET "
                +C_GUID+"=?, "+C_CATEGORY_ID+"=?, "+C_TITLE+"=?, "+C_PHRASE+"=?, "+C_TEXT+"=?, "+C_SORT+"=?, "+C_TRASH+"=?"
        + " WHERE " + C_ID + " = ?";



    /**
     * Each getter finds its column with getColumnIndexOrThrow, which throws
     * IllegalArgumentException when the cursor's projection lacks that column; the cursor must
     * already be on a row.
     */
    public static long getId(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static String getGuid(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_GUID));
    }

    public static long getCategoryId(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CATEGORY_ID));
    }

    public static String getTitle(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE));
    }

    public static String getPhrase(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PHRASE));
    }

    public static String getText(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_TEXT));
    }

    public static long getSort(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
    }

    /**
     * Any nonzero stored value, for example 1 or -1, returns true; only 0 returns false.
     */
    public static boolean isTrash(final Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_TRASH)) != 0;
    }

}
