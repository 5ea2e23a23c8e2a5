/*
 * Injected single-instance manager that adds lookups on the language table: a whole row by the
 * iso639_3 column, and the name or code of a row by its id.
 */
package org.valnoria.sm.model.database.content.language;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.dbtools.query.sql.SQLQueryBuilder;
import org.valnoria.sm.model.database.DatabaseManager;

@Singleton
public class LanguageManager extends LanguageBaseManager {

    @Inject
    public LanguageManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nullable
    public Language findByISO6393(@Nullable String iso6393) {
        // A null code returns null without querying; otherwise the code is passed as a bound
        // selection argument rather than joined into the SQL text.
        if (iso6393 != null) {
            return findBySelection(LanguageConst.C_ISO6393 + "=?", SQLQueryBuilder.toSelectionArgs(iso6393), null);
        }

        return null;
    }

    @Nonnull
    public String findNameById(long id) {
        // Falls back to "" when no value is found for the id, so the result is never null.
        return findValueBySelection(String.class, LanguageConst.C_NAME, id, "");
    }

    @Nonnull
    public String findISO6393ById(long id) {
        return findValueBySelection(String.class, LanguageConst.C_ISO6393, id, "");
    }
}
