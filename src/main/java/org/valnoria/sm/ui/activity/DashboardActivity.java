/*
 * Hosts the dashboard fragment and turns its events into navigation. A selected dashboard item
 * starts the matching memorize, flashcard, quiz or high-score activity, with a scale-up animation
 * from the item's bounds. The settings menu item opens settings and closes the dashboard, and edit
 * requests open the content list editor. DashboardActivitySubscriptionRegistration calls the
 * @Subscribe handlers once the activity is on the bus, which registerEventBus opts into.
 */
package org.valnoria.sm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import org.valnoria.sm.R;
import org.valnoria.sm.event.EditScripturesRequestEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.ui.fragment.DashboardFragment;

import pocketbus.Subscribe;

/**
 * Dashboard for Scripture Mastery
 */
public class DashboardActivity extends SingleFragmentActivity {

    /**
     * Indices into the bounds array of OnDashboardItemSelectedEvent, so that array must hold at
     * least four values in x, y, width, height order.
     */
    private static final int X = 0;
    private static final int Y = 1;
    private static final int WIDTH = 2;
    private static final int HEIGHT = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Typing on the keyboard with no focused field starts a local search.
        setDefaultKeyMode(Activity.DEFAULT_KEYS_SEARCH_LOCAL);
    }

    @Override
    protected boolean isHomeActivity() {
        return true;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public Fragment getFragment() {
        return new DashboardFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                // Finishing removes the dashboard from the back stack, so leaving settings does
                // not return to it.
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Subscribe
    public void handle(DashboardFragment.OnDashboardItemSelectedEvent event) {
        int which = event.getSelectedItem();
        int[] bounds = event.getBounds();
        View view = findViewById(android.R.id.content);
        // Scales the new activity up from the tapped item's rectangle, with the start point
        // relative to the content view. For example, bounds {10, 200, 300, 150} start from a 300
        // by 150 rectangle at (10, 200).
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeScaleUpAnimation(
                        view,
                        bounds[X],
                        bounds[Y],
                        bounds[WIDTH],
                        bounds[HEIGHT]);

        Intent intent = null;

        switch (which) {
            case DashboardFragment.OnDashboardItemSelectedEvent.MEMORIZE:
                intent = new Intent(this, MemorizeActivity.class);
                break;
            case DashboardFragment.OnDashboardItemSelectedEvent.FLASHCARD:
                intent = new Intent(this, FlashcardActivity.class);
                break;
            case DashboardFragment.OnDashboardItemSelectedEvent.QUIZ:
                intent = new Intent(this, QuizActivity.class);
                break;
            case DashboardFragment.OnDashboardItemSelectedEvent.HIGH_SCORE:
                intent = new Intent(this, HighScoresActivity.class);
                break;
        }

        // The options bundle is passed only from Jelly Bean on. Older versions start the activity
        // without the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Subscribe
    public void handle(ToolbarTitleUpdateEvent event) {
        handleToolbarTitleUpdateEvent(event);
    }

    @Subscribe
    public void handle(EditScripturesRequestEvent event) {
        // DashboardActivity_MembersInjector sets internalIntents.
        internalIntents.startEditContentListActivity(this);
    }
}
