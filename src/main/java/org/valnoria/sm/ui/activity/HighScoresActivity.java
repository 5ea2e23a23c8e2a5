/*
 * Shows a HighScoresFragment in the single-fragment shell, with high-score toolbar and status-bar
 * colors and the quiz scores title.
 */
package org.valnoria.sm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.valnoria.sm.R;
import org.valnoria.sm.ui.fragment.HighScoresFragment;

public class HighScoresActivity extends SingleFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolColors(R.color.highscore_main, R.color.highscore_status_bar);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(R.string.quiz_scores);
    }

    @Override
    public Fragment getFragment() {
        // Builds a fresh fragment on each call; nothing is cached.
        return new HighScoresFragment();
    }

}
