// Stand-in for dbtools-android's StatementWrapper: binds a record's values to a compiled statement.
package org.dbtools.android.domain.database.statement;

import android.database.sqlite.SQLiteStatement;

/**
 * Forwards binds to one SQLiteStatement; a null string binds SQL NULL.
 */
public class StatementWrapper {
    private final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }
}
