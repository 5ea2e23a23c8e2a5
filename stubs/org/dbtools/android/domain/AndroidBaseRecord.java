// Stand-in for dbtools-android's AndroidBaseRecord (the served 2.x-3.x lack the 7.x API the
// generated records use): the contract between a record and its manager.
package org.dbtools.android.domain;

import android.database.Cursor;

import java.io.Serializable;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

public abstract class AndroidBaseRecord implements Serializable {
    public abstract String getIdColumnName();

    public abstract long getPrimaryKeyId();

    public abstract void setPrimaryKeyId(long id);

    public abstract String[] getAllColumns();

    public abstract void getContentValues(DBToolsContentValues values);

    public abstract Object[] getValues();

    public abstract void bindInsertStatement(StatementWrapper statement);

    public abstract void bindUpdateStatement(StatementWrapper statement);

    public abstract void setContent(DBToolsContentValues values);

    public abstract void setContent(Cursor cursor);

    public boolean isNewRecord() {
        return getPrimaryKeyId() <= 0;
    }
}
