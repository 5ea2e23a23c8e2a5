/*
 * Picks the first screen from the intent's count, then on a chosen count replaces the picker with
 * a quiz of that many questions, passes title updates to the toolbar handler and opens the editor
 * on an edit request.
 */
package org.valnoria.sm.ui.activity;

import android.support.v4.app.Fragment;

import org.valnoria.sm.R;
import org.valnoria.sm.event.EditScripturesRequestEvent;
import org.valnoria.sm.event.OnCountSelectedEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.ui.fragment.QuizFragment;
import org.valnoria.sm.ui.fragment.SelectCountFragment;

import pocketbus.Subscribe;

/**
 * Asks how many questions to answer, then runs the quiz on the selected category. Started with
 * EXTRA_COUNT above 0 it starts the quiz at once.
 */
public class QuizActivity extends SingleFragmentActivity {

    public static final String EXTRA_COUNT = "EXTRA_COUNT";
    /**
     * The picker offers no fewer than four questions.
     */
    private static final int MIN_ITEM_COUNT = 4;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public Fragment getFragment() {
        int count = getIntent().getIntExtra(EXTRA_COUNT, 0);
        if (count > 0) {
            // The category is read from the preferences when the fragment is made, so the quiz
            // uses whatever category is selected at that moment.
            return QuizFragment.newInstance(prefs.getSelectedCategoryId(), count);
        }
        return SelectCountFragment.newInstance(R.string.quiz, R.plurals.questions_count, MIN_ITEM_COUNT, R.drawable.ic_empty_list, R.string.no_content_title);
    }

    @Subscribe
    public void handle(OnCountSelectedEvent event) {
        replaceFragment(QuizFragment.newInstance(prefs.getSelectedCategoryId(), event.getCount()), true, true);
    }

    @Subscribe
    public void handle(ToolbarTitleUpdateEvent event) {
        handleToolbarTitleUpdateEvent(event);
    }

    @Subscribe
    public void handle(EditScripturesRequestEvent event) {
        internalIntents.startEditContentListActivity(this);
    }
}
