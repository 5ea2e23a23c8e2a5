/*
 * Reads and writes content rows in one of two stores, chosen by category. The sentinel category -1
 * goes to the database named "userdata", using that store's own where clause and two bound
 * arguments (the category and 0). Every other category uses the default database with a single
 * category_id filter. List and cursor queries order by the sort column, or by RANDOM() when
 * shuffling is requested. save and delete pick the store from the record's own category id.
 */
package org.valnoria.sm.model.database.content.content;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dbtools.query.sql.SQLQueryBuilder;
import org.valnoria.sm.model.database.DatabaseManager;

import rx.Observable;

@Singleton
public class ContentManager extends ContentBaseManager {
    /**
     * Single placeholder bound to the category id; used only for the default database.
     */
    private static final String DEFAULT_WHERE_CLAUSE = ContentConst.C_CATEGORY_ID + "=?";
    /**
     * Passed as the ORDER BY value so SQLite returns the rows in a fresh random order on each
     * query.
     */
    private static final String RANDOM = "RANDOM()";

    /**
     * Sentinel category id that sends queries, counts, saves and deletes to the "userdata"
     * database.
     */
    public static final long USER_DEFINED_CATEGORY = -1L;

    @Inject
    public ContentManager(final DatabaseManager databaseManager) {
        super(databaseManager);
    }


    public List<Content> findAllContentByCategory(long categoryId) {
        return findAllContentByCategory(categoryId, false);
    }

    public List<Content> findAllContentByCategory(long categoryNumber, boolean shuffleContent) {
        // For category 5 this runs category_id=? with one argument built from 5 in the default
        // database; for -1 it runs the userdata clause with arguments built from (-1, 0).
        return categoryNumber == USER_DEFINED_CATEGORY ?
                findAllBySelection("userdata", org.valnoria.sm.model.database.userdata.content.ContentManager.DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber, 0), shuffleContent ? RANDOM : ContentConst.C_SORT) :
                findAllBySelection(DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber), shuffleContent ? RANDOM : ContentConst.C_SORT);
    }

    public Cursor findCursorByCategory(long categoryId) {
        return findCursorByCategory(categoryId, false);
    }

    public Cursor findCursorByCategory(long categoryNumber, boolean shuffleContent) {
        return categoryNumber == USER_DEFINED_CATEGORY ?
                findCursorBySelection("userdata", org.valnoria.sm.model.database.userdata.content.ContentManager.DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber, 0), shuffleContent ? RANDOM : ContentConst.C_SORT) :
                findCursorBySelection(DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber), shuffleContent ? RANDOM : ContentConst.C_SORT);
    }

    public long findCountForCategory(long categoryNumber) {
        return categoryNumber == USER_DEFINED_CATEGORY ?
                findCountBySelection("userdata", org.valnoria.sm.model.database.userdata.content.ContentManager.DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber, 0)) :
                findCountBySelection(DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber));
    }

    /**
     * Delete object from database
     *
     * @param record
     * @return number of records deleted
     */
    @Override
    public int delete(Content record) {
        // The store is chosen from the record's current category, so a record whose category was
        // changed to or from -1 is deleted from the other database.
        return record.getCategoryId() == USER_DEFINED_CATEGORY ? delete("userdata", record) : super.delete(record);
    }

    @Override
    public boolean save(Content record) {
        return record.getCategoryId() == USER_DEFINED_CATEGORY ? save("userdata", record) : super.save(record);
    }

    /**
     * Reactive call to find count by category
     *
     * @param categoryNumber
     * @return
     */
    @NonNull
    public Observable<Long> findCountForCategoryRx(long categoryNumber) {
        return categoryNumber == USER_DEFINED_CATEGORY ?
                findCountBySelectionRx("userdata", org.valnoria.sm.model.database.userdata.content.ContentManager.DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber, 0)) :
                findCountBySelectionRx(DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryNumber));
    }

    /**
     * Find content by category and sort.
     *
     * @param categoryId category id
     * @param sort       sort
     * @return Content or null if not found
     */
    @Nullable
    public Content findByCategoryIdAndSort(long categoryId, long sort) {
        // No order is passed, so if several rows share this category and sort value, the database
        // decides which one comes back; this query never consults the userdata store, even for -1.
        return findBySelection(ContentConst.C_CATEGORY_ID + "=? AND " + ContentConst.C_SORT + "=?", SQLQueryBuilder.toSelectionArgs(categoryId, sort), null);
    }

}
