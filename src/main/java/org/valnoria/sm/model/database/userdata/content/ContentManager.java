/*
 * Reads and changes content rows through the inherited base manager operations and adds a category
 * lookup and a two-step trash flow. markTrash flags rows, undoTrash clears every flag, and
 * deleteTrash removes the flagged rows for good. The category query skips flagged rows.
 */
package org.valnoria.sm.model.database.userdata.content;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.query.sql.SQLQueryBuilder;
import org.valnoria.sm.model.database.DatabaseManager;

@Singleton
public class ContentManager extends ContentBaseManager {
    /**
     * Passed as the ORDER BY text, so SQLite returns the rows in a new random order on each query.
     */
    private static final String RANDOM = "RANDOM()";

    public static final long USER_DEFINED_CATEGORY = -1L;
    /**
     * Takes two selection arguments: the category id first, then the trash flag.
     */
    public static final String DEFAULT_WHERE_CLAUSE = ContentConst.C_CATEGORY_ID + "=? AND " + ContentConst.C_TRASH + "=?";


    @Inject
    public ContentManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * Passes 0 as the trash argument so trashed rows are skipped; for example, category 3 gives
     * arguments for 3 and 0. Without shuffle, rows come in sort order.
     */
    public List<Content> findAllContentByCategory(long categoryId, boolean isShuffle) {
        return findAllBySelection(DEFAULT_WHERE_CLAUSE, SQLQueryBuilder.toSelectionArgs(categoryId, 0), (isShuffle ? RANDOM : ContentConst.C_SORT));
    }

    public void deleteTrash() {
        delete(ContentConst.C_TRASH+" = 1", (String[]) null);
    }

    /**
     * The per-id updates run between beginTransaction and endTransaction(true), so they are
     * written as one transaction; an empty list still opens and ends a transaction.
     */
    public void markTrash(List<Long> idList) {
        DBToolsContentValues values = createNewDBToolsContentValues();
        values.put(ContentConst.C_TRASH, 1);

        beginTransaction();
        for (Long id : idList) {
            update(values, id.longValue());
        }
        endTransaction(true);
    }

    /**
     * Clears the flag on every trashed row in one statement, not only on the rows of the last
     * markTrash call.
     */
    public void undoTrash() {
        DBToolsContentValues values = createNewDBToolsContentValues();
        values.put(ContentConst.C_TRASH, 0);

        update(values, ContentConst.C_TRASH+" = 1", null);
    }
}
