/*
 * Shows a scripture list and, when a ContentSelectedEvent arrives on the bus, replaces it with the
 * pager for that scripture; title updates go to the toolbar handler and edit requests open the
 * content list editor.
 */
package org.valnoria.sm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.valnoria.sm.R;
import org.valnoria.sm.event.ContentSelectedEvent;
import org.valnoria.sm.event.EditScripturesRequestEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.ui.fragment.ContentListFragment;
import org.valnoria.sm.ui.fragment.MemorizePagerFragment;

import pocketbus.Subscribe;

/**
 * Lists the selected category's scriptures and opens the chosen one for memorizing. Started with
 * EXTRA_CONTENT it opens that scripture at once.
 */
public class MemorizeActivity extends SingleFragmentActivity {

    public static final String EXTRA_CONTENT = "EXTRA_CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the intent carries no content, which keeps the list as the first screen.
        Content content = (Content) getIntent().getSerializableExtra(EXTRA_CONTENT);
        // Skipped on recreation, since the saved state already holds whichever fragment was
        // showing; without this check a rotation would reopen the intent's scripture.
        if (savedInstanceState == null && content != null) {
            replaceFragment(MemorizePagerFragment.newInstance(content), false, false);
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public Fragment getFragment() {
        return ContentListFragment.newInstance(getString(R.string.memorize), R.drawable.ic_empty_list, R.string.no_content_title);
    }

    @Subscribe
    public void handle(ContentSelectedEvent event) {
        // Replaces the list with a pager for the content the event carries.
        replaceFragment(MemorizePagerFragment.newInstance(event.content), true, true);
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
