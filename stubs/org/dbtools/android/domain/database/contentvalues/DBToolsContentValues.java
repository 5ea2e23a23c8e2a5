// Stand-in for dbtools-android's DBToolsContentValues: column values over android ContentValues.
package org.dbtools.android.domain.database.contentvalues;

import android.content.ContentValues;

/**
 * Wraps a single ContentValues that every put and getAs call reads or writes directly.
 */
public class DBToolsContentValues {
    private final ContentValues values = new ContentValues();

    public ContentValues getContentValues() {
        return values;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, Long value) {
        values.put(key, value);
    }

    public void put(String key, Integer value) {
        values.put(key, value);
    }

    public String getAsString(String key) {
        return values.getAsString(key);
    }

    public Long getAsLong(String key) {
        return values.getAsLong(key);
    }

    public Integer getAsInteger(String key) {
        return values.getAsInteger(key);
    }

    public Boolean getAsBoolean(String key) {
        return values.getAsBoolean(key);
    }
}
