package org.valnoria.sm.model.database.content.category;

import android.database.Cursor;

/**
 * Constructors delegate to setContent, so the field mapping lives only in the base record.
 */
public class Category extends CategoryBaseRecord {

	public Category(Cursor cursor) {
    	setContent(cursor);
	}

    public Category() {
    }
}
