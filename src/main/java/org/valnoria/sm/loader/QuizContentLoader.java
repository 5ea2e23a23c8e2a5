/*
 * Loads every Content item in one category as a list on a background thread, using ContentManager.
 */
package org.valnoria.sm.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.mobile.loader.AsyncLoader;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.model.database.content.content.ContentManager;

/**
 * Quiz Content Loader loads all of the content for a given category.
 */
public class QuizContentLoader extends AsyncLoader<List<Content>> {

    @Inject
    ContentManager contentManager;

    private final long categoryId;

    public QuizContentLoader(Context context, long categoryId) {
        super(context);
        // Fields are injected first, then the final categoryId is set; both are ready before any
        // background load.
        Injector.get().inject(this);
        this.categoryId = categoryId;
    }

    @Override
    public List<Content> loadInBackground() {
        // Passes the same fixed categoryId and a constant true flag on every load.
        return contentManager.findAllContentByCategory(this.categoryId, true);
    }
}
