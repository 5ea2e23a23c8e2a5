package org.valnoria.sm.ui;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.FlashcardActivity;
import org.valnoria.sm.ui.activity.HighScoresActivity;
import org.valnoria.sm.ui.activity.MemorizeActivity;
import org.valnoria.sm.ui.activity.QuizActivity;
import org.valnoria.sm.ui.activity.RouterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterTest extends AppTestSupport {

    /** Sends the link the way a browser does and returns what the router started. */
    private static Intent follow(String link) {
        // A null link gives an intent with no data; the last routing test depends on this.
        Intent view = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        view.setClass(RuntimeEnvironment.getApplication(), RouterActivity.class);
        RouterActivity router = launch(RouterActivity.class, view);
        assertTrue(router.isFinishing());
        // The router finishes after starting one activity, which its shadow records.
        return shadowOf(router).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void memorizeLinkOpensThatScriptureAndSelectsItsCategory() throws Exception {
        startApp();
        // memorize/1/2 is expected to give the content with category 1001 and sort 2, and to store
        // 1001 as the selected category.
        Intent memorize = follow("sm://memorize/1/2");
        assertOpens(MemorizeActivity.class, memorize);
        Content content = (Content) memorize.getSerializableExtra(MemorizeActivity.EXTRA_CONTENT);
        assertEquals(1001, content.getCategoryId());
        assertEquals(2, content.getSort());
        assertEquals(1001L, prefs().getSelectedCategoryId());

        // the scripture's page opens at once
        MemorizeActivity activity = launch(MemorizeActivity.class, memorize);
        // Waits until the memorize screen's action bar shows the content's title, so the page
        // opens without further navigation.
        idleUntil(() -> content.getTitle().equals(String.valueOf(activity.getSupportActionBar().getTitle())));

        // No content has sort 99, so the link falls back to the dashboard.
        assertOpens(DashboardActivity.class, follow("sm://memorize/1/99"));
    }

    @Test
    public void flashcardAndQuizLinksRoundTheCountToTheCategory() throws Exception {
        startApp();
        // The requested count is replaced by one the category allows: 12 becomes 10 in category 1,
        // and 40 becomes 13 in category 2.
        Intent flashcards = follow("sm://flashcard/1/12");
        assertOpens(FlashcardActivity.class, flashcards);
        assertEquals(10, flashcards.getIntExtra(FlashcardActivity.EXTRA_COUNT, -1));
        Intent quiz = follow("sm://quiz/2/40");
        assertOpens(QuizActivity.class, quiz);
        assertEquals(13, quiz.getIntExtra(QuizActivity.EXTRA_COUNT, -1));
        // The most recently followed link sets the selected category, so 1002 wins over the
        // earlier 1001.
        assertEquals(1002L, prefs().getSelectedCategoryId());
    }

    @Test
    public void highScoresUnknownLinksAndNoDataGoWhereTheySay() throws Exception {
        startApp();
        assertOpens(HighScoresActivity.class, follow("sm://highscores"));
        // An unknown host falls back to the dashboard.
        assertOpens(DashboardActivity.class, follow("sm://nowhere/1/1"));
        // a number that is not a whole one finds no category
        assertOpens(DashboardActivity.class, follow("sm://memorize/1.5/2"));
        assertOpens(DashboardActivity.class, follow(null));
    }

    @Test
    public void languageParameterSwitchesTheLanguageFirst() throws Exception {
        startApp();
        // lang=spa switches to language 2 before the lookup, so category 2 resolves to 2003, both
        // in preferences and in the content passed on.
        Intent memorize = follow("sm://memorize/2/1?lang=spa");
        assertEquals(2L, prefs().getLanguageId());
        assertEquals(2003L, prefs().getSelectedCategoryId());
        assertEquals(2003, ((Content) memorize.getSerializableExtra(MemorizeActivity.EXTRA_CONTENT)).getCategoryId());
    }
}
