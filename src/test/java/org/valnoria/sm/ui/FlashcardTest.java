/*
 * Exercises the flashcard screen: choosing a deck size per category, working through a deck, and
 * what happens at a deck's end and across recreation. The counts helper forces the count list to
 * lay out and reads its rows as text. open starts the app and then launches the activity with the
 * given intent. Deck tests pass EXTRA_COUNT, press the card buttons, let time pass with run, and
 * read the "cards left" label and the score and choice dialogs through latestDialog. The card on
 * screen is not counted in "cards left", so a deck of n starts at n - 1.
 */
package org.valnoria.sm.ui;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.R;
import org.valnoria.sm.ui.activity.FlashcardActivity;
import org.valnoria.sm.ui.fragment.FlashcardFragment;
import org.valnoria.sm.ui.widget.DismissableSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest extends AppTestSupport {

    /**
     * Waits until the adapter has at least one item, then measures and lays out the list at 1080
     * by 1920 so the RecyclerView creates child views. Only children that fit in that area are
     * read, and each one is cast to TextView.
     */
    static List<String> counts(RecyclerView list) throws Exception {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs with size 0; the fixed layout bounds that follow
        // decide what gets shown.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            counts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return counts;
    }

    private FlashcardActivity open(Intent intent) throws Exception {
        startApp();
        // The intent's target is overwritten with FlashcardActivity, so callers only need to set
        // extras.
        return launch(FlashcardActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), FlashcardActivity.class));
    }

    @Test
    public void countsStepByFiveAndFollowTheCategory() throws Exception {
        FlashcardActivity activity = open(new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Counts rise in steps of five and end with the category's total: 12 items give 5, 10, 12,
        // and the category at position 1, with 13 items, gives 5, 10, 13.
        assertEquals(List.of("5 cards", "10 cards", "12 cards"), counts(list));
        assertEquals("Flashcards", ((TextView) activity.findViewById(R.id.spinner_title)).getText().toString());

        DismissableSpinner spinner = activity.findViewById(R.id.category_spinner);
        // counts is retried inside idleUntil, and it waits and lays the list out again on each
        // try, until the new category's totals appear.
        spinner.setSelection(1);
        // the count is queried in the background
        idleUntil(() -> counts(list).equals(List.of("5 cards", "10 cards", "13 cards")));

        // "My Scriptures" has no cards: the empty state shows
        spinner.setSelection(spinner.getAdapter().getCount() - 1);
        idleUntil(() -> activity.findViewById(R.id.noContentLayout).getVisibility() == View.VISIBLE);

        spinner.setSelection(0);
        // Called only to wait for and lay out the rows so that getChildAt(1) exists; the returned
        // list is discarded.
        counts(list).size();
        // Child 1 is "10 cards". One card is on screen, which leaves the 9 the assertion below
        // expects.
        list.getChildAt(1).performClick();
        run(10);
        FlashcardFragment deck = (FlashcardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        run(1000);
        assertEquals("9 cards left", ((TextView) deck.getView().findViewById(R.id.cards_left)).getText().toString());
    }

    @Test
    public void deckFlipsSwitchesModeCountsAndEndsWithItsChoices() throws Exception {
        // EXTRA_COUNT 3 deals three cards directly, so the first label reads "2 cards left".
        FlashcardActivity activity = open(new Intent().putExtra(FlashcardActivity.EXTRA_COUNT, 3));
        run(500);
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        TextView cardsLeft = view.findViewById(R.id.cards_left);
        assertEquals("2 cards left", cardsLeft.getText().toString());

        // tapping the front flips the card
        view.findViewById(R.id.card_front).performClick();
        run(2000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.card_back).getVisibility());
        String title = ((TextView) view.findViewById(R.id.card_back_title)).getText().toString();
        TextView back = view.findViewById(R.id.card_back_phrase);
        String phrase = back.getText().toString();

        // verse mode shows the text on the back, and is remembered
        shadowOf(activity).clickMenuItem(R.id.menu_display_mode_verse);
        // Switching to verse mode at once replaces the back text with a longer one, and stores the
        // mode in preferences.
        assertFalse(phrase.equals(back.getText().toString()));
        assertEquals(FlashcardFragment.DisplayMode.VERSE, prefs().getFlashcardDisplayMode());
        assertTrue(back.getText().length() > phrase.length());
        assertFalse(title.isEmpty());

        // one right, two wrong
        view.findViewById(R.id.correct).performClick();
        run(2000);
        // Marking a card counts it and moves on: 3 cards, minus 1 on screen, minus 1 done, leaves
        // "1 card left".
        assertEquals("1 card left", cardsLeft.getText().toString());
        view.findViewById(R.id.incorrect).performClick();
        run(2000);
        view.findViewById(R.id.incorrect).performClick();
        run(2000);

        AlertDialog score = latestDialog();
        // One correct of three gives this score line; its positive button then brings up the list
        // of next steps.
        assertEquals("You knew 1 of 3 cards.", ((TextView) score.findViewById(android.R.id.message)).getText().toString());
        score.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(10);
        AlertDialog choices = latestDialog();
        // After a round with misses the list has three choices. Position 1 retries only the two
        // missed cards, so the new deck of 2 shows "1 card left".
        assertEquals(3, choices.getListView().getCount());
        // retry missed: a deck of the two missed cards
        choices.getListView().performItemClick(null, 1, 1);
        run(500);
        assertEquals("1 card left", cardsLeft.getText().toString());
        view.findViewById(R.id.correct).performClick();
        run(2000);
        view.findViewById(R.id.correct).performClick();
        run(2000);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(10);
        // a perfect round offers retry and go home only; retry deals the full count again
        choices = latestDialog();
        // With nothing missed there are only two choices. Position 0 deals the full count of 3
        // again, hence "2 cards left".
        assertEquals(2, choices.getListView().getCount());
        choices.getListView().performItemClick(null, 0, 0);
        run(500);
        assertEquals("2 cards left", cardsLeft.getText().toString());
        for (int i = 0; i < 3; i++) {
            view.findViewById(R.id.correct).performClick();
            run(2000);
        }
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(10);
        // In the choices after the last perfect round, position 1 finishes the activity.
        latestDialog().getListView().performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotatingOnTheLastCardKeepsTheDeckAndBackOnItsEndReturnsToTheCounts() throws Exception {
        startApp();
        ActivityController<FlashcardActivity> controller = Robolectric.buildActivity(FlashcardActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), FlashcardActivity.class).putExtra(FlashcardActivity.EXTRA_COUNT, 3)).setup();
        run(500);
        for (int i = 0; i < 2; i++) {
            controller.get().findViewById(R.id.correct).performClick();
            run(2000);
        }
        // recreate rebuilds the activity as a rotation would. The deck position must survive, so
        // the last card shows "0 cards left" and the third correct answer completes 3 of 3.
        FlashcardActivity activity = controller.recreate().get();
        run(500);
        assertEquals("0 cards left", ((TextView) activity.findViewById(R.id.cards_left)).getText().toString());
        activity.findViewById(R.id.correct).performClick();
        run(2000);
        assertEquals("You knew 3 of 3 cards.", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(10);

        // Back on the choices dialog starts a new FlashcardActivity and finishes this one, going
        // back to the count list.
        latestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(FlashcardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
