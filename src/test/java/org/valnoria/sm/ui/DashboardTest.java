/*
 * Drives the dashboard screen under Robolectric and checks where its controls lead. Each test
 * opens the activity through openDashboard and acts on a view found by id. It then reads the next
 * started intent from the activity's shadow, the stored preferences, or the captured log. Clicks
 * and selections are followed by idle() before results are read, so work the click posts has a
 * chance to run first.
 */
package org.valnoria.sm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.R;
import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.EditContentListActivity;
import org.valnoria.sm.ui.activity.FlashcardActivity;
import org.valnoria.sm.ui.activity.HighScoresActivity;
import org.valnoria.sm.ui.activity.MemorizeActivity;
import org.valnoria.sm.ui.activity.QuizActivity;
import org.valnoria.sm.ui.widget.DismissableSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestSupport {

    private DashboardActivity openDashboard() throws Exception {
        return launch(DashboardActivity.class, startApp());
    }

    @Test
    public void eachCardOpensItsMode() throws Exception {
        DashboardActivity activity = openDashboard();
        // The two arrays are parallel: card i must open modes[i], so both arrays must keep the
        // same order and length.
        int[] cards = {R.id.memorize_card, R.id.flashcard_card, R.id.quiz_card, R.id.score_card};
        Class<?>[] modes = {MemorizeActivity.class, FlashcardActivity.class, QuizActivity.class, HighScoresActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            idle();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own click produced.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(modes[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void spinnerListsLanguageCategoriesAndSwitchesTheSelection() throws Exception {
        DashboardActivity activity = openDashboard();
        DismissableSpinner spinner = activity.findViewById(R.id.category_spinner);
        SpinnerAdapter adapter = spinner.getAdapter();
        // Four categories are listed. Position 3, the last, carries item id -1, the same category
        // id that user-made content is saved under in MyScripturesTest.
        assertEquals(4, adapter.getCount());
        assertEquals(-1L, adapter.getItemId(3));

        spinner.setSelection(0);
        idle();
        // Choosing position 0 stores that entry's id, 1001, as the selected category.
        assertEquals(1001L, prefs().getSelectedCategoryId());

        // the edit icon of "My Scriptures" opens the edit list
        View myScriptures = adapter.getDropDownView(3, null, spinner);
        ((ImageView) myScriptures.findViewById(R.id.action_icon)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditContentListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void activityLifecycleReachesAnalytics() throws Exception {
        // Clearing the captured log first means only entries written by this launch are scanned.
        ShadowLog.clear();
        openDashboard();
        boolean opened = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Localytics")) {
            // One matching entry under the tag is enough; the OR keeps opened true once it has
            // been set.
            opened |= item.msg.equals("openSession");
        }
        assertTrue(opened);
    }
}
