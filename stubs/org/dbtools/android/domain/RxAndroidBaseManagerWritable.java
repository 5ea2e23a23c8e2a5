// Stand-in for dbtools-android's RxAndroidBaseManagerWritable (the served 2.x-3.x lack it): finds,
// counts, saves, updates and deletes records of one table through android.database.sqlite, with
// overloads that run the same table's SQL in another named database.
package org.dbtools.android.domain;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

import rx.Observable;

/**
 * Maps one table's record operations onto android.database.sqlite calls, with each overload that
 * takes no database name using getDatabaseName(). Finds build a record per cursor row through
 * newRecord() and setContent(), and close the cursor in a finally block. findValueBySelection
 * reads a Long, an Integer or otherwise a String, and gives defaultValue when the row is missing
 * or the column is NULL. save picks the insert or update SQL from isNewRecord(), lets the record
 * bind its values, and after an insert stores the returned row id. Updates, the single-selection
 * find, findValueBySelection and transactions use only the default database.
 */
public abstract class RxAndroidBaseManagerWritable<T extends AndroidBaseRecord> {

    public abstract String getDatabaseName();

    public abstract T newRecord();

    public abstract String getTableName();

    public abstract String[] getAllColumns();

    public abstract String getPrimaryKey();

    public abstract String getDropSql();

    public abstract String getCreateSql();

    public abstract String getInsertSql();

    public abstract String getUpdateSql();

    public abstract DatabaseWrapper getReadableDatabase(String databaseName);

    public abstract DatabaseWrapper getWritableDatabase(String databaseName);

    public abstract AndroidDatabase getAndroidDatabase(String databaseName);

    public abstract DatabaseConfig getDatabaseConfig();

    private SQLiteDatabase readable(String databaseName) {
        return getReadableDatabase(databaseName).getSQLiteDatabase();
    }

    private SQLiteDatabase writable(String databaseName) {
        return getWritableDatabase(databaseName).getSQLiteDatabase();
    }

    public Cursor findCursorBySelection(String selection, String[] selectionArgs, String orderBy) {
        return findCursorBySelection(getDatabaseName(), selection, selectionArgs, orderBy);
    }

    public Cursor findCursorBySelection(String databaseName, String selection, String[] selectionArgs, String orderBy) {
        return readable(databaseName).query(getTableName(), getAllColumns(), selection, selectionArgs, null, null, orderBy);
    }

    public List<T> findAllBySelection(String selection, String[] selectionArgs, String orderBy) {
        return findAllBySelection(getDatabaseName(), selection, selectionArgs, orderBy);
    }

    public List<T> findAllBySelection(String databaseName, String selection, String[] selectionArgs, String orderBy) {
        List<T> records = new ArrayList<>();
        Cursor cursor = findCursorBySelection(databaseName, selection, selectionArgs, orderBy);
        try {
            while (cursor.moveToNext()) {
                T record = newRecord();
                record.setContent(cursor);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public List<T> findAll() {
        return findAllBySelection(null, null, null);
    }

    public T findBySelection(String selection, String[] selectionArgs, String orderBy) {
        Cursor cursor = findCursorBySelection(selection, selectionArgs, orderBy);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T record = newRecord();
            record.setContent(cursor);
            return record;
        } finally {
            cursor.close();
        }
    }

    public T findByRowId(long rowId) {
        return findBySelection(getPrimaryKey() + "=?", new String[]{String.valueOf(rowId)}, null);
    }

    /**
     * The value of one column of the row with the given id, or defaultValue when there is no such row.
     */
    public <V> V findValueBySelection(Class<V> valueType, String column, long rowId, V defaultValue) {
        Cursor cursor = readable(getDatabaseName()).query(getTableName(), new String[]{column}, getPrimaryKey() + "=?",
                new String[]{String.valueOf(rowId)}, null, null, null);
        try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return defaultValue;
            }
            Object value = valueType == Long.class ? (Object) cursor.getLong(0)
                    : valueType == Integer.class ? (Object) cursor.getInt(0) : cursor.getString(0);
            return valueType.cast(value);
        } finally {
            cursor.close();
        }
    }

    public long findCountBySelection(String selection, String[] selectionArgs) {
        return findCountBySelection(getDatabaseName(), selection, selectionArgs);
    }

    public long findCountBySelection(String databaseName, String selection, String[] selectionArgs) {
        return DatabaseUtils.queryNumEntries(readable(databaseName), getTableName(), selection, selectionArgs);
    }

    public Observable<Long> findCountBySelectionRx(String selection, String[] selectionArgs) {
        return findCountBySelectionRx(getDatabaseName(), selection, selectionArgs);
    }

    public Observable<Long> findCountBySelectionRx(final String databaseName, final String selection, final String[] selectionArgs) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return findCountBySelection(databaseName, selection, selectionArgs);
            }
        });
    }

    public DBToolsContentValues createNewDBToolsContentValues() {
        return new DBToolsContentValues();
    }

    public boolean save(T record) {
        return save(getDatabaseName(), record);
    }

    /**
     * Inserts a new record (and sets its id) or updates an existing one.
     */
    public boolean save(String databaseName, T record) {
        boolean insert = record.isNewRecord();
        SQLiteStatement statement = writable(databaseName).compileStatement(insert ? getInsertSql() : getUpdateSql());
        try {
            if (insert) {
                record.bindInsertStatement(new StatementWrapper(statement));
                long id = statement.executeInsert();
                record.setPrimaryKeyId(id);
                return id > 0;
            }
            record.bindUpdateStatement(new StatementWrapper(statement));
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    public int update(DBToolsContentValues values, long rowId) {
        return update(values, getPrimaryKey() + "=?", new String[]{String.valueOf(rowId)});
    }

    public int update(DBToolsContentValues values, String where, String[] whereArgs) {
        return writable(getDatabaseName()).update(getTableName(), values.getContentValues(), where, whereArgs);
    }

    public int delete(T record) {
        return delete(getDatabaseName(), record);
    }

    public int delete(String databaseName, T record) {
        return writable(databaseName).delete(getTableName(), getPrimaryKey() + "=?",
                new String[]{String.valueOf(record.getPrimaryKeyId())});
    }

    public int delete(String where, String[] whereArgs) {
        return writable(getDatabaseName()).delete(getTableName(), where, whereArgs);
    }

    public int deleteAll() {
        return delete(null, (String[]) null);
    }

    public void beginTransaction() {
        writable(getDatabaseName()).beginTransaction();
    }

    public void endTransaction(boolean success) {
        SQLiteDatabase database = writable(getDatabaseName());
        if (success) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
