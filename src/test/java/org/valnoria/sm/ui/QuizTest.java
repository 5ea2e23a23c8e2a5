/*
 * Robolectric tests that drive the quiz screen from start to finish. openQuiz starts the app,
 * launches QuizActivity with a question count and waits until the pager has an adapter. answer
 * then picks the page now shown, checks its four answer buttons and taps one, and next presses the
 * next button. answerAllAndDontSave strings these together for a whole quiz, declines the save
 * prompt and returns the navigation dialog that follows. The tests then read saved scores back
 * through ScoreLoader and check which screen each navigation item starts.
 */
package org.valnoria.sm.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.R;
import org.valnoria.sm.loader.ScoreLoader;
import org.valnoria.sm.model.database.userdata.score.Score;
import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.HighScoresActivity;
import org.valnoria.sm.ui.activity.QuizActivity;
import org.valnoria.sm.ui.widget.QuizAnswerButton;
import org.valnoria.sm.ui.widget.QuizPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends AppTestSupport {

    /**
     * Every quiz page is expected to hold exactly these four answer buttons; answer reads all of
     * them and requires four distinct titles.
     */
    private static final int[] BUTTONS = {R.id.reference1, R.id.reference2, R.id.reference3, R.id.reference4};

    private QuizActivity openQuiz(int count) throws Exception {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra(QuizActivity.EXTRA_COUNT, count);
        QuizActivity activity = launch(QuizActivity.class, intent);
        idleUntil(() -> ((ViewPager) activity.findViewById(R.id.pager)).getAdapter() != null);
        return activity;
    }

    /**
     * Finds the shown page by its left edge: with a pager 480 wide at item 2, the page whose left
     * is 960 is returned.
     */
    private static QuizPage currentPage(ViewPager pager) {
        run(10);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // pages sit side by side; smooth scrolling needs drawing, so the position says which is current
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (QuizPage) pager.getChildAt(i);
            }
        }
        // Reached when no laid-out child sits at the current position, for example when the pager
        // has not laid that page out.
        throw new AssertionError("no current page");
    }

    /** Answers the current question, right or wrong, and checks what the page shows. */
    private static void answer(ViewPager pager, boolean correctly) {
        QuizPage page = currentPage(pager);
        assertFalse(((TextView) page.findViewById(R.id.phrase)).getText().toString().isEmpty());
        // A set drops duplicate titles, so a size of four proves no two buttons share a reference.
        Set<String> references = new HashSet<>();
        QuizAnswerButton right = null;
        QuizAnswerButton wrong = null;
        for (int id : BUTTONS) {
            QuizAnswerButton button = page.findViewById(id);
            references.add(((TextView) button.findViewById(R.id.buttonTitle)).getText().toString());
            if (button.isCorrect()) {
                // Fails when a second button claims to be correct, so each page has exactly one
                // right answer.
                assertTrue("one right answer", right == null);
                right = button;
            } else {
                // Keeps the last wrong button seen; with one right among four there are always
                // three to pick from.
                wrong = button;
            }
        }
        assertEquals(4, references.size());
        assertNotNull(right);
        (correctly ? right : wrong).performClick();
        run(10);
        // answering colours the buttons: the right one always, a wrong choice too
        View icon = right.findViewById(R.id.statusIcon);
        assertNotNull(((android.widget.ImageView) icon).getDrawable());
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The right button is disabled after any answer, so the page cannot be answered twice.
        assertFalse(right.isEnabled());
    }

    private static void next(QuizActivity activity) {
        activity.findViewById(R.id.next_button).performClick();
        run(1000);
    }

    /** Answers every question the same way, declines to save and returns the navigation dialog. */
    private static AlertDialog answerAllAndDontSave(QuizActivity activity, boolean correctly) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // The count comes from the adapter, so the loop covers every question; the next press
        // after the last question brings up the save prompt.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            answer(pager, correctly);
            next(activity);
        }
        // The negative button declines saving, and the dialog shown after it is the navigation
        // one.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(10);
        return latestDialog();
    }

    @Test
    public void quizAsksTheChosenQuestionsAndSavesTheScore() throws Exception {
        // The save prompt is expected to prefill its name field with this stored user name.
        prefs().setUserName("Ann");
        QuizActivity activity = openQuiz(3);
        ViewPager pager = activity.findViewById(R.id.pager);
        TextView nextButton = activity.findViewById(R.id.next_button);
        TextView remaining = activity.findViewById(R.id.questions_remaining_text_view);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Question 1 of 3", remaining.getText().toString());
        // Next stays disabled until the current question has been answered.
        assertFalse(nextButton.isEnabled());

        answer(pager, true);
        assertTrue(nextButton.isEnabled());
        next(activity);
        assertEquals("Question 2 of 3", remaining.getText().toString());
        answer(pager, true);
        next(activity);
        // Two right answers and one wrong give the "2 of 3" in the save prompt.
        answer(pager, false);
        assertEquals("Done", nextButton.getText().toString());
        next(activity);

        AlertDialog save = latestDialog();
        assertEquals("You scored 2 of 3. Save your score?", ((TextView) save.findViewById(R.id.message)).getText().toString());
        EditText name = save.findViewById(R.id.name);
        assertEquals("Ann", name.getText().toString());
        name.setText("Bea");
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(10);

        // loadInBackground is called directly on the test thread, so the saved scores are read
        // synchronously.
        List<Score> scores = new ScoreLoader(activity).loadInBackground();
        assertEquals(1, scores.size());
        Score score = scores.get(0);
        assertEquals("Bea", score.getName());
        assertEquals(2, score.getScore());
        assertEquals(3, score.getPossible());
        // The score records the category the quiz drew from: id 1003, named "Psalms".
        assertEquals(1003, score.getCategoryId());
        assertEquals("Psalms", score.getCategoryName());
        assertNotNull(score.getDate());

        // something was missed: new quiz, retry missed, high scores, home
        AlertDialog navigation = latestDialog();
        assertEquals(4, navigation.getListView().getCount());
        // Item 1 retries the missed questions in the same activity, so the old pager is reused;
        // one wrong answer out of three gives a quiz of one question.
        navigation.getListView().performItemClick(null, 1, 1);
        idleUntil(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Question 1 of 1", remaining.getText().toString());
    }

    @Test
    public void dontSaveStoresNothingAndTheNavigationGoesWhereItSays() throws Exception {
        QuizActivity activity = openQuiz(4);
        AlertDialog navigation = answerAllAndDontSave(activity, true);
        // Declining the save prompt leaves the score list empty.
        assertTrue(new ScoreLoader(activity).loadInBackground().isEmpty());

        // nothing missed: new quiz, high scores, home
        assertEquals(3, navigation.getListView().getCount());
        // With no misses the retry entry is absent, so item 1 is high scores rather than retry.
        navigation.getListView().performItemClick(null, 1, 1);
        Intent highScores = shadowOf(activity).getNextStartedActivity();
        assertEquals(HighScoresActivity.class.getName(), highScores.getComponent().getClassName());
        // Leaving for high scores also finishes the quiz.
        assertTrue(activity.isFinishing());

        QuizActivity second = openQuiz(4);
        answerAllAndDontSave(second, false).getListView().performItemClick(null, 0, 0);
        Intent newQuiz = shadowOf(second).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), newQuiz.getComponent().getClassName());
        // The flags must equal CLEAR_TOP alone, and the new quiz carries no count extra.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, newQuiz.getFlags());
        assertFalse(newQuiz.hasExtra(QuizActivity.EXTRA_COUNT));
    }

    @Test
    public void homeLeavesForTheDashboard() throws Exception {
        // Item 2 of the three-item list is home; the dashboard start is read from the
        // application's shadow rather than the quiz activity's.
        answerAllAndDontSave(openQuiz(4), true).getListView().performItemClick(null, 2, 2);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
    }
}
