/*
 * Defines the concrete record type for one score table row; it adds no behaviour beyond
 * constructors that fill the record.
 */
package org.valnoria.sm.model.database.userdata.score;

import android.database.Cursor;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;

public class Score extends org.valnoria.sm.model.database.userdata.score.ScoreBaseRecord {
    public static final String C_CATEGORY_ID_1_0_X = "category";

    public Score() {
    }

    /**
     * The cursor must be positioned on a row containing every score column.
     */
    public Score(Cursor cursor) {
        setContent(cursor);
    }

    public Score(DBToolsContentValues values) {
        setContent(values);
    }
}
