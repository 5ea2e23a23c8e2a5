package org.valnoria.sm.model.database.content.category;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.dbtools.query.sql.SQLQueryBuilder;
import org.valnoria.sm.model.database.DatabaseManager;

@Singleton
public class CategoryManager extends CategoryBaseManager {

    @Inject
    public CategoryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * The language's categories in their sort order; the list may be added to.
     */
    @Nonnull
    public List<Category> findAllByLanguageId(long languageId) {
        return findAllBySelection(CategoryConst.C_LANGUAGE_ID + "=?", SQLQueryBuilder.toSelectionArgs(languageId), CategoryConst.C_SORT);
    }

    /**
     * The id of the language's default category, or 0 when it has none.
     */
    public long findDefaultIdForLanguage(long languageId) {
        Category category = findBySelection(CategoryConst.C_LANGUAGE_ID + "=? AND " + CategoryConst.C_IS_DEFAULT + "=1",
                SQLQueryBuilder.toSelectionArgs(languageId), CategoryConst.C_SORT);
        return category != null ? category.getId() : 0;
    }

    /**
     * The id of the language's category at the given sort position, or -1 when there is none.
     */
    public long findCategoryIdByLanguageAndSort(long languageId, long sort) {
        Category category = findBySelection(CategoryConst.C_LANGUAGE_ID + "=? AND " + CategoryConst.C_SORT + "=?",
                SQLQueryBuilder.toSelectionArgs(languageId, sort), null);
        return category != null ? category.getId() : -1;
    }

    @Nonnull
    public String findNameById(long id) {
        return findValueBySelection(String.class, CategoryConst.C_NAME, id, "");
    }
}
