/*
 * Runs a multiple-choice quiz over content from one category. The loader supplies content, and
 * onLoadFinished builds one QuizScriptureState per question with shuffled answer buttons. A
 * ViewPager that cannot be swiped shows the questions one at a time. Answers arrive as
 * QuestionAnsweredEvent on the bus and update answeredCount, correctCount and missedScriptures,
 * which decide whether the next button is enabled. After the last answer a high-score dialog
 * opens. When it reports the score saved, a navigation dialog offers a new quiz, a retry of missed
 * questions, high scores or the dashboard.
 */
package org.valnoria.sm.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.nineoldandroids.animation.ObjectAnimator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.valnoria.sm.R;
import org.valnoria.sm.event.QuestionAnsweredEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.loader.QuizContentLoader;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.ui.QuizScriptureState;
import org.valnoria.sm.ui.ReferenceButton;
import org.valnoria.sm.ui.activity.HighScoresActivity;
import org.valnoria.sm.ui.activity.QuizActivity;
import org.valnoria.sm.ui.adapter.QuizPageAdapter;
import org.valnoria.sm.ui.dialog.HighScoreDialogFragment;
import org.valnoria.sm.ui.dialog.NavigationDialog;

import pocketbus.Subscribe;

import pocketknife.BindArgument;
import pocketknife.SaveState;

public class QuizFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<List<Content>> {

    private static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";
    private static final String ARG_COUNT = "ARG_COUNT";
    private static final float DEFAULT_ALPHA = 1f;
    private static final float FADE_ALPHA = 0.26f;
    private static final long FADE_DURATION = 150;
    private static final int LOADER_ID = 0;
    /**
     * This is the limit on choices per question, counting the correct one, so each question gets
     * at most three wrong answers.
     */
    private static final int MAX_ANSWERS_PER_PAGE = 4;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.questions_remaining_text_view)
    TextView questionsRemainingTextView;
    @BindView(R.id.next_button)
    TextView nextButton;

    /**
     * Both values come from the arguments and are also saved with the state. On a retry, cardCount
     * is overwritten with the number of missed questions.
     */
    @BindArgument(ARG_CATEGORY_ID) @SaveState long categoryId;
    @BindArgument(ARG_COUNT) @SaveState int cardCount;
    /**
     * Holds one state per question, in page order. The pager adapter and updateNextButton index
     * into it by the pager's current item.
     */
    @SaveState ArrayList<QuizScriptureState> scriptureStates;
    @SaveState int answeredCount;
    @SaveState int correctCount;
    /**
     * Collects the content of wrong answers. If this list is non-empty when the loader finishes,
     * onLoadFinished switches into retry mode.
     */
    @SaveState ArrayList<Content> missedScriptures;

    private NumberFormat numberFormat;

    /**
     * Injecting in the constructor sets bus, prefs and internalIntents before any lifecycle
     * callback uses them.
     */
    public QuizFragment() { Injector.get().inject(this); }

    /**
     * The arguments are stored under the keys that bindArguments requires, and it throws if either
     * key is absent.
     */
    public static Fragment newInstance(long categoryId, int count) {
        QuizFragment fragment = new QuizFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_CATEGORY_ID, categoryId);
        args.putInt(ARG_COUNT, count);
        fragment.setArguments(args);

        return fragment;
    }

    @Override protected int getLayoutResourceId() { return R.layout.fragment_quiz; }

    @Override protected boolean registerEventBus() { return true; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        // Starting with an empty list lets handle and onLoadFinished use missedScriptures before
        // any answer is recorded.
        missedScriptures = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title reads as the question count formatted for the default locale followed by the
        // questions string, with an empty second value.
        bus.post(new ToolbarTitleUpdateEvent(
                numberFormat.format(cardCount) + " " + getString(R.string.questions), ""));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a fresh start runs the loader. With saved state, the restored scriptureStates are
        // shown as they were, so the questions and the answer order stay the same.
        if (savedInstanceState == null) {
            getLoaderManager().initLoader(LOADER_ID, null, this);
        }
        else {
            setup();
        }
    }

    /**
     * Requires a non-empty scriptureStates, because updateNextButton looks up the state at the
     * pager's current item.
     */
    private void setup() {
        updateQuestionsRemainingTextView();
        setupViewPager();
        updateNextButton();
    }

    /**
     * Clears progress but keeps missedScriptures. When restartLoader delivers data, onLoadFinished
     * builds the new quiz from the missed questions only. The adapter is detached first so the
     * pager stops showing the cleared list.
     */
    public void retryMissed() {
        scriptureStates.clear();
        answeredCount = 0;
        correctCount = 0;
        viewPager.setAdapter(null);

        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @OnClick(R.id.next_button)
    public void onNext() {
        // Moving to the next page triggers the page change listener for the next question
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

        // The high-score dialog opens only once answeredCount equals the number of questions. Next
        // is enabled only on answered pages, so this happens after the last question is answered.
        if (answeredCount == scriptureStates.size()) {
            showHighScoreFragment();
        }
    }

    /**
     * Consuming every touch blocks swiping, so pages change only through onNext.
     */
    @OnTouch(R.id.pager)
    public boolean onPagerTouch(MotionEvent e) {
        // Prevent scrolling of the viewpager
        return true;
    }

    /**
     * Recomputes the counter and the next button for each newly selected page.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateQuestionsRemainingTextView();
                    updateNextButton();
                }
            };

    @Subscribe
    public void handle(QuestionAnsweredEvent answeredEvent) {
        // Every answer counts once. A wrong answer also queues its content for a possible retry.
        // For example, 10 questions with 3 wrong answers give answeredCount 10, correctCount 7 and
        // three missed entries.
        answeredCount++;
        if (answeredEvent.isCorrect()) {
            correctCount++;
        }
        else {
            missedScriptures.add(answeredEvent.getContent());
        }

        // Refreshing here enables the next button for the page that was just answered.
        updateNextButton();
    }

    @Subscribe
    public void handle(HighScoreDialogFragment.OnSaveScoreFinished event) {
        showNavigationDialog();
    }

    private void showHighScoreFragment() {
        HighScoreDialogFragment highScoreDialogFragment =
                HighScoreDialogFragment.createInstance(correctCount, cardCount);
        highScoreDialogFragment.show(getActivity().getSupportFragmentManager(), null);
    }

    private void updateQuestionsRemainingTextView() {
        // Shows a 1-based position, so pager index 2 of 10 questions is shown as 3 and 10.
        questionsRemainingTextView.setText(getString(R.string.questions_remaining, numberFormat
                .format(viewPager.getCurrentItem() + 1), numberFormat.format(cardCount)));
    }

    private void updateNextButton() {
        // If this is not the last question, show the button.
        if (viewPager.getCurrentItem() < scriptureStates.size() - 1) {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(R.string.next);
        }
        else {
            // On the last page the label changes to done, and visibility is left as it was.
            nextButton.setText(R.string.done);
        }

        // The button is enabled only once the current question is answered, and it fades its alpha
        // in either case.
        if (scriptureStates.get(viewPager.getCurrentItem()).isAnswered()) {
            enableNextButton();
        }
        else {
            disableNext();
        }
    }

    @Override
    public Loader<List<Content>> onCreateLoader(int id, Bundle args) {
        // The loaded list serves both as the source of questions and as the pool of wrong answers.
        return new QuizContentLoader(getActivity(), categoryId);
    }

    @Override
    public void onLoadFinished(Loader<List<Content>> loader, List<Content> data) {
        scriptureStates = new ArrayList<>();
        if (missedScriptures.isEmpty()) {
            // First time through the quiz.
            for (int i = 0, count = cardCount; i < count; i++) {
                // Takes the first cardCount items, so the loaded list must hold at least that
                // many, or get throws IndexOutOfBoundsException.
                scriptureStates.add(new QuizScriptureState(data.get(i)));
            }
        }
        else {
            // They previously answered questions wrong. Let's try again.
            cardCount = missedScriptures.size();

            // Shuffling the missed questions changes their order for the retry.
            Collections.shuffle(missedScriptures);
            for (Content missedScripture : missedScriptures) {
                scriptureStates.add(new QuizScriptureState(missedScripture));
            }

            // Clearing the list makes the retry collect only the questions that are missed again.
            missedScriptures.clear();
        }

        // Wrong answers are drawn from the whole loaded list, not only from the questions being
        // asked.
        randomizeScriptureStateAnswers(data);

        // answeredCount is not reset here. On a retry, retryMissed has already set it to 0.
        correctCount = 0;

        setup();
    }

    /**
     * For each question, builds one correct button plus wrong buttons from the shuffled pool, then
     * shuffles the buttons. With 5 pool items a question gets 3 wrong answers. With 2 pool items
     * it gets 1 wrong answer, so two choices in total.
     */
    private void randomizeScriptureStateAnswers(List<Content> allScriptures) {
        for (QuizScriptureState currentScriptureState : scriptureStates) {
            ArrayList<ReferenceButton> referenceButtons = new ArrayList<>();

            // Add in the correct answer first
            referenceButtons.add(
                    new ReferenceButton(currentScriptureState.getContent().getTitle(), true));

            // Randomize all scriptures so the first few are different each time
            Collections.shuffle(allScriptures);

            // Number of incorrect answers to add, based on how many choices fit on a page
            final int answersPerPage;
            if (allScriptures.size() >= MAX_ANSWERS_PER_PAGE) {
                answersPerPage = MAX_ANSWERS_PER_PAGE - 1;
            }
            else {
                answersPerPage = allScriptures.size() - 1;
            }

            // Add the incorrect answers to the list, checking to make sure it's not the correct
            // answer
            int i = 0;
            // i walks the shuffled pool and skips only the entry whose id matches the question.
            // count grows only when a button is added, so the loop ends once answersPerPage wrong
            // answers are in the list.
            for (int count = 0; count < answersPerPage; i++) {
                if (allScriptures.get(i).getId() != currentScriptureState.getContent().getId()) {
                    referenceButtons.add(
                            new ReferenceButton(allScriptures.get(i).getTitle(), false));
                    count++;
                }
            }

            // Randomize the reference buttons so the correct answer isn't always in the same place
            Collections.shuffle(referenceButtons);

            // Save the reference buttons into the scripture state
            currentScriptureState.setReferenceButtons(referenceButtons);
        }
    }

    /**
     * Nothing is released here, and the states already built stay in use.
     */
    @Override public void onLoaderReset(Loader<List<Content>> loader) {}

    private void setupViewPager() {
        // A new adapter is set on every setup. Clearing the listeners first keeps
        // pageChangeListener from being attached twice when setup runs again after a retry.
        viewPager.setAdapter(new QuizPageAdapter(scriptureStates));
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void enableNextButton() {
        nextButton.setEnabled(true);
        // DEFAULT_ALPHA shows the button fully, and FADE_ALPHA in disableNext dims it, each over
        // 150 ms.
        ObjectAnimator.ofFloat(nextButton, "alpha", DEFAULT_ALPHA)
                .setDuration(FADE_DURATION)
                .start();
    }

    private void disableNext() {
        nextButton.setEnabled(false);
        ObjectAnimator.ofFloat(nextButton, "alpha", FADE_ALPHA)
                .setDuration(FADE_DURATION)
                .start();
    }

    private void showNavigationDialog() {
        NavigationDialog dialog =
                NavigationDialog.newInstance(!missedScriptures.isEmpty());
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleDialogClick(which);
            }
        });
        dialog.show(getFragmentManager());
    }

    private void handleDialogClick(int which) {
        Intent intent;

        // If nothing was missed, the retry option isn't shown, so adjust the 'which'
        // accordingly
        if (missedScriptures.isEmpty() && which > 0) {
            // This shifts the index to skip the missing retry slot. For example, with nothing
            // missed, tapping the second option gives which 1, which becomes 2 and opens high
            // scores.
            which++;
        }

        // The mapping is 0 for a new quiz, 1 for retrying missed questions, 2 for high scores, and
        // any higher value for the dashboard.
        switch (which) {
            case 0:
                intent = new Intent(getActivity(), QuizActivity.class);
                break;
            case 1:
                // A retry stays in this fragment and returns before any activity is started or
                // finished.
                retryMissed();
                return;
            case 2:
                intent = new Intent(getActivity(), HighScoresActivity.class);
                break;
            default:
                // The dashboard route uses internalIntents and returns early, so it skips the
                // CLEAR_TOP intent.
                internalIntents.startDashboardActivity(getContext());
                getActivity().finish();
                return;
        }

        // FLAG_ACTIVITY_CLEAR_TOP removes activities above a matching one already in the task, and
        // this activity is then finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

}
