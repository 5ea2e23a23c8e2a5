/*
 * Loads every stored score on a background thread through ScoreManager, with no filter and a fixed
 * ordering.
 */
package org.valnoria.sm.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.mobile.loader.AsyncLoader;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.userdata.score.Score;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;

public class ScoreLoader extends AsyncLoader<List<Score>> {

    @Inject
    ScoreManager scoreManager;

    public ScoreLoader(Context context) {
        super(context);
        Injector.get().inject(this);
    }

    @Override
    public List<Score> loadInBackground() {
        // Null selection and null arguments match every row. The order text sorts by category_id,
        // then by possible, score and date, each descending.
        return scoreManager.findAllBySelection(null, null, "category_id, possible DESC, score DESC, date DESC");
    }
}
