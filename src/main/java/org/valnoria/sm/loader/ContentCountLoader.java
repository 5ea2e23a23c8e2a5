/*
 * Background loader that counts the content in the category currently stored in Prefs, using
 * ContentManager.
 */
package org.valnoria.sm.loader;

import android.content.Context;

import javax.inject.Inject;

import org.valnoria.mobile.loader.AsyncLoader;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

public class ContentCountLoader extends AsyncLoader<Long> {

    @Inject
    ContentManager contentManager;

    @Inject
    Prefs prefs;

    public ContentCountLoader(Context context) {
        super(context);
        // Fills contentManager and prefs here, before any load can start.
        Injector.get().inject(this);
    }

    @Override
    public Long loadInBackground() {
        return contentManager.findCountForCategory(prefs.getSelectedCategoryId());
    }

    @Override
    protected void onStartLoading() {
        // Calls forceLoad on every start, so the count is recomputed from the current preference
        // each time the loader starts.
        forceLoad();
    }
}
