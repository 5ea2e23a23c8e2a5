/*
 * Shows the dashboard layout and turns taps on its four tiles into OnDashboardItemSelectedEvent
 * posts on the bus, each carrying which tile was tapped and where it sits. On resume it posts the
 * app name as the toolbar title. Inside a SingleFragmentActivity it also hides the up indicator
 * that BaseListFragment turns on.
 */
package org.valnoria.sm.ui.fragment;

import android.support.v7.app.ActionBar;
import android.widget.FrameLayout;

import butterknife.OnClick;

import java.util.Arrays;

import org.valnoria.sm.R;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.ui.activity.SingleFragmentActivity;

public class DashboardFragment extends BaseFragment {

    /**
     * The event's selectedItem is one of the four constants below. Its bounds are the tile's left,
     * top, width and height.
     */
    public static class OnDashboardItemSelectedEvent {
        public static final int MEMORIZE = 0;
        public static final int FLASHCARD = 1;
        public static final int QUIZ = 2;
        public static final int HIGH_SCORE = 3;

        private int selectedItem;
        private int[] bounds;

        public OnDashboardItemSelectedEvent(int selectedItem, int[] bounds) {
            this.selectedItem = selectedItem;
            // The caller's array is copied, so later changes to it do not reach the event. A null
            // bounds throws NullPointerException at bounds.length.
            this.bounds = new int[bounds.length];
            System.arraycopy(bounds, 0, this.bounds, 0, bounds.length);
        }

        public int getSelectedItem() {
            return selectedItem;
        }

        public int[] getBounds() {
            // Returns a fresh copy on each call, so a subscriber cannot alter the event's stored
            // array.
            return Arrays.copyOf(bounds, bounds.length);
        }
    }

    public DashboardFragment() {
        Injector.get().inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the root title displays the application
        bus.post(new ToolbarTitleUpdateEvent(getString(R.string.app_name), true));

        // disable the up indicator, only when managed by the `SingleFragmentActivity`
        if (getActivity() instanceof SingleFragmentActivity) {
            ActionBar actionBar = ((SingleFragmentActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    @OnClick(R.id.memorize_card)
    void onMemorizeClicked(FrameLayout tile) {
        // Every tile handler builds bounds the same way and differs only in the constant it posts.
        int[] bounds = getBoundsForTile(tile);
        bus.post(new OnDashboardItemSelectedEvent(OnDashboardItemSelectedEvent.MEMORIZE, bounds));
    }

    @OnClick(R.id.flashcard_card)
    void onFlashcardClicked(FrameLayout tile) {
        int[] bounds = getBoundsForTile(tile);
        bus.post(new OnDashboardItemSelectedEvent(OnDashboardItemSelectedEvent.FLASHCARD, bounds));
    }

    @OnClick(R.id.quiz_card)
    void onQuizClicked(FrameLayout tile) {
        int[] bounds = getBoundsForTile(tile);
        bus.post(new OnDashboardItemSelectedEvent(OnDashboardItemSelectedEvent.QUIZ, bounds));
    }

    @OnClick(R.id.score_card)
    void onScoresClicked(FrameLayout tile) {
        int[] bounds = getBoundsForTile(tile);
        bus.post(new OnDashboardItemSelectedEvent(OnDashboardItemSelectedEvent.HIGH_SCORE, bounds));
    }

    private int[] getBoundsForTile(FrameLayout tile) {
        // Left and top are in pixels relative to the tile's parent. For example, a 300 by 150 tile
        // placed 16 from the left and 200 from the top gives {16, 200, 300, 150}.
        return new int[] {
                tile.getLeft(),
                tile.getTop(),
                tile.getWidth(),
                tile.getHeight()
        };
    }
}
