/*
 * Describes the memorize_state table of the userdata database as string constants: column names,
 * table-qualified names, column arrays and SQL text. Each row links a content row and a category
 * row through foreign keys and stores a position. The static getters read one column from the row
 * a Cursor is on, finding it by name. The placeholder order of INSERT_STATEMENT and
 * UPDATE_STATEMENT is the order that bindInsertStatement and bindUpdateStatement in the base
 * record follow.
 */
package org.valnoria.sm.model.database.userdata.memorizestate;

import android.database.Cursor;

public class MemorizeStateConst {
    public static final String DATABASE  = "userdata";
    public static final String TABLE     = "memorize_state";
    /**
     * Gives "userdata.memorize_state" for SQL that names the table together with its database.
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;


    // primary key constants
    public static final String PRIMARY_KEY_COLUMN = "_id";


    // column name constants
    public static final String C_ID               = "_id";               // INTEGER
    /**
     * CREATE_TABLE declares content_id as a foreign key to content._id and category_id as a
     * foreign key to category._id.
     */
    public static final String C_CONTENT_ID       = "content_id";        // INTEGER
    public static final String C_CATEGORY_ID      = "category_id";       // INTEGER
    /**
     * The SQL default of 100 equals the default of the position field in MemorizeStateBaseRecord.
     */
    public static final String C_POSITION         = "position";          // INTEGER
    
    // full column name constants (table name included)
    public static final String FULL_C_ID  = TABLE + '.' + C_ID  ;
    /**
     * Table-qualified forms such as "memorize_state.content_id" tell apart same-named columns,
     * like _id and category_id, when content or category is joined.
     */
    public static final String FULL_C_CONTENT_ID  = TABLE + '.' + C_CONTENT_ID  ;
    public static final String FULL_C_CATEGORY_ID  = TABLE + '.' + C_CATEGORY_ID  ;
    public static final String FULL_C_POSITION  = TABLE + '.' + C_POSITION  ;
    
    // all columns
    public static final String[] ALL_COLUMNS = new String[] {
            C_ID
            ,C_CONTENT_ID
            ,C_CATEGORY_ID
            ,C_POSITION
    };
    // all full columns (table name applied)
    public static final String[] ALL_COLUMNS_FULL = new String[] {
            FULL_C_ID
            ,FULL_C_CONTENT_ID
            ,FULL_C_CATEGORY_ID
            ,FULL_C_POSITION
    };
    
    
    // SQL constants
    public static final String CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS " + TABLE
        +" ("+C_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT"
        +","+C_CONTENT_ID+" INTEGER NOT NULL"
        +","+C_CATEGORY_ID+" INTEGER NOT NULL"
        +","+C_POSITION+" INTEGER DEFAULT 100 NOT NULL"
            +",FOREIGN KEY (content_id) REFERENCES content (_id)"
            +",FOREIGN KEY (category_id) REFERENCES category (_id)"
        +");";
    
    public static final String DROP_TABLE =
        "DROP TABLE IF EXISTS " + TABLE + ";";
    
    /**
     * Leaves out _id so that AUTOINCREMENT assigns it; the placeholders are content_id,
     * category_id and position, as parameters 1 to 3.
     */
    public static final String INSERT_STATEMENT =
        "INSERT INTO " + TABLE
        + " (" +C_CONTENT_ID+","+C_CATEGORY_ID+","+C_POSITION+")"
        + " VALUES (?,?,?)";
    
    /**
     * Binds the same three columns as parameters 1 to 3 and the row's _id as parameter 4.
     */
    public static final String UPDATE_STATEMENT =
        "UPDATE " + TABLE
        + " SET "
                +C_CONTENT_ID+"=?, "+C_CATEGORY_ID+"=?, "+C_POSITION+"=?"
        + " WHERE " + C_ID + " = ?";



    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks the
     * named column.
     */
    public static long getId(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getContentId(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTENT_ID));
    }

    public static long getCategoryId(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CATEGORY_ID));
    }

    /**
     * Reads the value as an int, the same type as the record's position field.
     */
    public static int getPosition(final Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_POSITION));
    }

}
