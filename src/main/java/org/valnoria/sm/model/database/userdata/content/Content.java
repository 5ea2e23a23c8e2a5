/*
 * Userdata content record that fills itself from a cursor or from content values, and can be
 * turned into the Content type of the content database.
 */
package org.valnoria.sm.model.database.userdata.content;

import android.database.Cursor;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;

public class Content extends ContentBaseRecord {

	public Content(Cursor cursor) {
    	setContent(cursor);
	}

	public Content(DBToolsContentValues contentValues) {
    	setContent(contentValues);
	}

    public Content() {
    }

    /**
     * Copies phrase, title, category, text, id and sort; guid and trash are not carried over, so
     * they keep whatever the new object starts with.
     */
    public org.valnoria.sm.model.database.content.content.Content convertToNormalContent() {
        org.valnoria.sm.model.database.content.content.Content item = new org.valnoria.sm.model.database.content.content.Content();
        item.setPhrase(this.getPhrase());
        item.setTitle(this.getTitle());
        item.setCategoryId(this.getCategoryId());
        item.setText(this.getText());
        item.setId(this.getId());
        item.setPrimaryKeyId(this.getPrimaryKeyId());
        item.setSort(this.getSort());
        return item;
    }
}
