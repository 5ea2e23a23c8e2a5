/*
 * Picks the first screen from the intent's count, then reacts to bus events: a chosen count swaps
 * in a deck of that size, a title update goes to the shared toolbar handler, and an edit request
 * opens the content list editor.
 */
package org.valnoria.sm.ui.activity;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

import org.valnoria.sm.R;
import org.valnoria.sm.event.EditScripturesRequestEvent;
import org.valnoria.sm.event.OnCountSelectedEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.ui.fragment.FlashcardFragment;
import org.valnoria.sm.ui.fragment.SelectCountFragment;

import pocketbus.Subscribe;

/**
 * Asks how many cards to study, then shows the deck. Started with EXTRA_COUNT above 0 it opens the
 * deck at once.
 */
public class FlashcardActivity extends SingleFragmentActivity {

    public static final String EXTRA_COUNT = "EXTRA_COUNT";
    /**
     * Smallest count the picker offers for flashcards.
     */
    private static final int MIN_ITEM_COUNT = 1;

    @Inject
    CategoryManager categoryManager;

    {
        // Runs in an instance initializer, so the injected fields are set before any lifecycle
        // method runs.
        Injector.get().inject(this);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public Fragment getFragment() {
        // A missing extra reads as 0 and, like any count below 1, falls through to the picker.
        int count = getIntent().getIntExtra(EXTRA_COUNT, 0);
        if (count > 0) {
            return FlashcardFragment.createInstance(count);
        }
        return SelectCountFragment.newInstance(R.string.flashcards, R.plurals.cards_count, MIN_ITEM_COUNT, R.drawable.ic_empty_list, R.string.no_content_title);
    }

    @Subscribe
    public void handle(OnCountSelectedEvent event) {
        replaceFragment(FlashcardFragment.createInstance(event.getCount()), true, true);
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
