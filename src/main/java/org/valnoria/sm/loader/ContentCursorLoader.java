/*
 * CursorLoader that asks ContentManager for a cursor over one category, optionally in random
 * order. The category and the ordering are fixed when the loader is built.
 */
package org.valnoria.sm.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.content.ContentManager;

public class ContentCursorLoader extends CursorLoader {

    @Inject
    ContentManager contentManager;

    private final boolean randomizeContent;
    private final long categoryId;

    public ContentCursorLoader(Context context, long categoryId) {
        // Uses randomizeContent false.
        this(context, categoryId, false);
    }

    public ContentCursorLoader(Context context, long categoryId, boolean randomizeContent) {
        super(context);
        // Injection runs before the final fields are assigned; both are in place before the
        // constructor returns and before any load.
        Injector.get().inject(this);
        this.randomizeContent = randomizeContent;
        this.categoryId = categoryId;
    }

    @Override
    protected Cursor onLoadInBackground() {
        // Overriding this replaces the ContentResolver query that CursorLoader would otherwise run
        // with a direct ContentManager lookup.
        return contentManager.findCursorByCategory(categoryId, randomizeContent);
    }
}
