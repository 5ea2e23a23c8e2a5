package org.valnoria.sm.model.database.content.content;

import android.database.Cursor;

/**
 * @generated
 */
public class ContentConst {
    
/** @generated */
public final static String DATABASE = "content";

/** @generated */ 
public final static String TABLE = "content";

/** @generated */ 
public final static String FULL_TABLE = TABLE + "." + DATABASE;
    
/** @generated */ 
public final static String PRIMARY_KEY_COLUMN = "_id";

/** @generated */ 
public static final String[] ALL_COLUMNS =
            new String[] {
                "_id"
                ,"category_id"
                ,"title"
                ,"phrase"
                ,"text"
                ,"sort"
};

/** @generated */ 
public static final String[] ALL_COLUMNS_FULL =
            new String[] {
                TABLE + "." + "_id"
                ,TABLE + "." + "category_id"
                ,TABLE + "." + "title"
                ,TABLE + "." + "phrase"
                ,TABLE + "." + "text"
                ,TABLE + "." + "sort"
};

/** @generated */
public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE + " (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT" +
                "," +
                "category_id INTEGER NOT NULL" +
                "," +
                "title TEXT NOT NULL" +
                "," +
                "phrase TEXT NOT NULL" +
                "," +
                "text TEXT NOT NULL" +
                "," +
                "sort INTEGER NOT NULL" +
            "," + "FOREIGN KEY (category_id) REFERENCES " + "category" + " (_id)" +
");";

/**  @generated */ 
public static final String DROP_TABLE =
            "DROP TABLE IF EXISTS " + TABLE + ";";
            
/** @generated */ 
public final static String INSERT_STATEMENT =
            "INSERT INTO " + TABLE  + " (category_id,title,phrase,text,sort) " +
            "VALUES (?,?,?,?,?)";

/** @generated */ 
public final static String UPDATE_STATEMENT =
            "UPDATE " + TABLE +
            " SET category_id=?, title=?, phrase=?, text=?, sort=?" +
                " WHERE _id = ?";
   
    /**
    * _id
    *
    * @generated
    */
    public final static String FULL_C_ID = TABLE + "." + "_id";
    
    /** @generated */
    public final static String C_ID = "_id";
    
    /**
    * category_id
    *
    * @generated
    */
    public final static String FULL_C_CATEGORY_ID = TABLE + "." + "category_id";
    
    /** @generated */
    public final static String C_CATEGORY_ID = "category_id";
    
    /**
    * title
    *
    * @generated
    */
    public final static String FULL_C_TITLE = TABLE + "." + "title";
    
    /** @generated */
    public final static String C_TITLE = "title";
    
    /**
    * phrase
    *
    * @generated
    */
    public final static String FULL_C_PHRASE = TABLE + "." + "phrase";
    
    /** @generated */
    public final static String C_PHRASE = "phrase";
    
    /**
    * text
    *
    * @generated
    */
    public final static String FULL_C_TEXT = TABLE + "." + "text";
    
    /** @generated */
    public final static String C_TEXT = "text";
    
    /**
    * sort
    *
    * @generated
    */
    public final static String FULL_C_SORT = TABLE + "." + "sort";
    
    /** @generated */
    public final static String C_SORT = "sort";
    
    
    /**
    * _id
    *
    * @generated
    */
    public static long getId(Cursor cursor)
    { return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID)); }
    
    /**
    * category_id
    *
    * @generated
    */
    public static long getCategoryId(Cursor cursor)
    { return cursor.getLong(cursor.getColumnIndexOrThrow(C_CATEGORY_ID)); }
    
    /**
    * title
    *
    * @generated
    */
    public static String getTitle(Cursor cursor)
    { return cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE)); }
    
    /**
    * phrase
    *
    * @generated
    */
    public static String getPhrase(Cursor cursor)
    { return cursor.getString(cursor.getColumnIndexOrThrow(C_PHRASE)); }
    
    /**
    * text
    *
    * @generated
    */
    public static String getText(Cursor cursor)
    { return cursor.getString(cursor.getColumnIndexOrThrow(C_TEXT)); }
    
    /**
    * sort
    *
    * @generated
    */
    public static long getSort(Cursor cursor)
    { return cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT)); }
    
}
