/*
 * Checks the high score list: grouping by category, best score first, and clearing every score.
 * Rows are written straight through ScoreManager before the activity is launched. They are then
 * read back through the sticky-header adapter, whose header views hold each group's category name.
 * Clearing goes through the options menu and a confirmation dialog. Afterwards the list is empty,
 * the empty view shows and the clear item is hidden.
 */
package org.valnoria.sm.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.R;
import org.valnoria.sm.model.database.AppDatabaseConfig;
import org.valnoria.sm.model.database.DatabaseManager;
import org.valnoria.sm.model.database.userdata.score.Score;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;
import org.valnoria.sm.ui.activity.HighScoresActivity;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest extends AppTestSupport {

    /**
     * Saves one score row with language 1, a fixed 5 possible points and a fixed date, so only
     * category, name and score differ between rows.
     */
    private static void save(ScoreManager scores, long categoryId, String categoryName, String name, int score) {
        Score row = new Score();
        row.setLanguageId(1);
        row.setCategoryId(categoryId);
        row.setCategoryName(categoryName);
        row.setName(name);
        row.setScore(score);
        row.setPossible(5);
        row.setDate(LocalDateTime.of(2026, 3, 4, 5, 6));
        scores.save(row);
    }

    @Test
    public void scoresAreGroupedBestFirstAndCanBeCleared() throws Exception {
        startApp();
        // A separate manager over the app database, built after startApp, so the activity launched
        // next reads these rows.
        ScoreManager scores = new ScoreManager(new DatabaseManager(new AppDatabaseConfig(RuntimeEnvironment.getApplication())));
        // Rows are saved out of order, with New Testament first and the lower Old Testament score
        // before the higher one, so the assertions test the list's own sorting.
        save(scores, 1002, "New Testament", "Cy", 2);
        save(scores, 1001, "Old Testament", "Al", 3);
        save(scores, 1001, "Old Testament", "Bo", 5);

        HighScoresActivity activity = launch(HighScoresActivity.class, new Intent(RuntimeEnvironment.getApplication(), HighScoresActivity.class));
        StickyListHeadersListView list = activity.findViewById(R.id.stickyHeadersListView);
        idleUntil(() -> list.getAdapter() != null);
        StickyListHeadersAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Position 0 must be the 5 of 5 row, the best score in the Old Testament group, which
        // comes before New Testament.
        View best = adapter.getView(0, null, list.getWrappedList());
        assertEquals("Bo", ((TextView) best.findViewById(R.id.name)).getText().toString());
        assertEquals("5 of 5", ((TextView) best.findViewById(R.id.score)).getText().toString());
        assertFalse(((TextView) best.findViewById(R.id.date)).getText().toString().isEmpty());
        assertEquals("Old Testament", ((TextView) adapter.getHeaderView(1, null, list.getWrappedList()).findViewById(R.id.title)).getText().toString());
        // Equal header ids place positions 0 and 1 under one header; position 2 opens the New
        // Testament group.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertEquals("New Testament", ((TextView) adapter.getHeaderView(2, null, list.getWrappedList()).findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_clear_high_scores).isVisible());

        shadowOf(activity).clickMenuItem(R.id.menu_item_clear_high_scores);
        // The test waits for the confirmation dialog to exist before pressing its positive button.
        idleUntil(() -> latestDialog() != null);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The count is polled until it reaches zero rather than read once right after the click.
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_clear_high_scores).isVisible());
    }
}
