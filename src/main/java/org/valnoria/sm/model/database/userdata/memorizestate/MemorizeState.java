/*
 * A concrete MemorizeState record whose constructors fill its fields from a cursor row or from
 * content values, or keep the base defaults.
 */
package org.valnoria.sm.model.database.userdata.memorizestate;

import android.database.Cursor;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;

public class MemorizeState extends MemorizeStateBaseRecord {

    public MemorizeState(Cursor c) {
        setContent(c);
    }

    public MemorizeState(DBToolsContentValues v) {
        setContent(v);
    }

    public MemorizeState() {
    }
}
