package org.valnoria.sm.model.database.content.content;

import android.database.Cursor;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;

/**
 * @generated
 */
public class Content extends ContentBaseRecord {

    /**
    * @generated
    */
    public Content() {
    }

    /**
    * @generated
    */
    public Content(Content content) {
        super(content);
    }

    /**
    * @generated
    */
    public Content(Cursor c) {
        super();
        setContent(c);
    }

    /**
    * @generated
    */
    public Content(DBToolsContentValues contentValues) {
        super();
        setContent(contentValues);
    }
}
