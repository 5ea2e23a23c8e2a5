/*
 * A singleton manager for memorize_state rows that finds the row for a given Content by matching
 * both its id and its category id.
 */
package org.valnoria.sm.model.database.userdata.memorizestate;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dbtools.query.sql.SQLQueryBuilder;
import org.valnoria.sm.model.database.DatabaseManager;
import org.valnoria.sm.model.database.content.content.Content;

@Singleton
public class MemorizeStateManager extends MemorizeStateBaseManager {

    @Inject
    public MemorizeStateManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * Both columns must match, so a row with the same content id under a different category is not
     * returned; the null argument means no ORDER BY is given.
     */
    public MemorizeState findStateForContent(Content content) {
        return findBySelection(MemorizeStateConst.C_CONTENT_ID+"=? AND "+MemorizeStateConst.C_CATEGORY_ID+"=?"
                                , SQLQueryBuilder.toSelectionArgs(content.getId(), content.getCategoryId())
                                , null);
    }
}
