/*
 * Concrete language record that fills itself from a cursor row or from content values, or starts
 * empty with its base defaults.
 */
package org.valnoria.sm.model.database.content.language;

import android.database.Cursor;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;

public class Language extends LanguageBaseRecord {

	public Language(Cursor cursor) {
    	setContent(cursor);
	}

	public Language(DBToolsContentValues contentValues) {
    	setContent(contentValues);
	}

    public Language() {
    }
}
