/*
 * Shows a text passage for memorizing and hides words behind underscores as the seek bar is
 * lowered. Tokenizing gives each word a clickable span and a weight in [0, 100). A word is hidden
 * while its weight is at or above the threshold, and tapping a hidden word toggles it between
 * revealed and hidden. The seek bar sets the threshold, and its position is persisted in a
 * MemorizeState. Word weights survive recreation through saved state. Text scale is stored in
 * prefs and posted on the bus.
 */
package org.valnoria.sm.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.valnoria.sm.App;
import org.valnoria.sm.R;
import org.valnoria.sm.event.OnScaleFactorChanged;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeState;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeStateManager;
import org.valnoria.sm.ui.widget.LockableScrollView;
import org.valnoria.sm.ui.widget.ScalableFontTextView;

import pocketbus.Subscribe;

import pocketknife.BindArgument;
import pocketknife.SaveState;

public class MemorizeContentFragment extends BaseFragment implements ScalableFontTextView.OnScaleListener {

    /**
     * Serves as both the seek bar maximum and the exclusive upper bound of weights, so a threshold
     * of 100 shows every word.
     */
    public static final int ONE_HUNDRED = 100;
    /**
     * Progress at or above this snaps to 100, so the top end of the bar reliably shows everything.
     */
    private static final int NINETY_FIVE = 95;
    private static final String TAG = App.createTag(MemorizeContentFragment.class);
    private static final String ARG_CONTENT = "ARG_CONTENT";
    /**
     * Matches only ASCII letters, underscore and hyphen, so "don't" becomes the two words "don"
     * and "t", and digits are never hidden.
     */
    private static final Pattern WORD_PATTERN = Pattern.compile("[a-zA-Z_-]+");

    /**
     * NONE hides every letter of a word; FIRST keeps the first letter visible, through
     * visibleCharacterOffset.
     */
    public enum DisplayMode {
        NONE, FIRST
    }

    @Inject
    MemorizeStateManager memorizeStateManager;

    /**
     * Non-null only between a state restore and tokenizeText, or after onSaveInstanceState; entry
     * i belongs to the i-th word match.
     */
    @SaveState
    double[] weights = null;

    /**
     * Starts at 100, meaning no word is hidden.
     */
    int threshold = ONE_HUNDRED;

    @BindView(R.id.lockableScrollView)
    LockableScrollView lockableScrollView;

    @BindView(R.id.view_content_text)
    ScalableFontTextView contentTextView;

    @BindView(R.id.view_seek_bar)
    SeekBar seekBar;

    @BindView(R.id.letterCheckbox)
    CheckBox letterCheckbox;

    @BindArgument(ARG_CONTENT)
    @SaveState
    Content content;

    /**
     * Lives on the fragment instance, so after the view is rebuilt the existing words are reused
     * instead of being tokenized again.
     */
    private boolean contentInitialized = false;
    private SpannableStringBuilder spannableStringBuilder;
    private String baseText;
    /**
     * Previous threshold; the band between it and threshold is the set of words whose state must
     * change.
     */
    private int oldThreshold;

    private DisplayMode displayMode;

    /**
     * Words in text order; each object is also the span attached at its range.
     */
    private List<ContentWord> contentWords = new ArrayList<>();

    private MemorizeState memorizeState;

    /**
     * 1 in FIRST mode and 0 in NONE mode: the number of leading characters left uncovered when a
     * word is hidden.
     */
    private int visibleCharacterOffset = 0;

    public MemorizeContentFragment() {
        Injector.get().inject(this);
    }

    /**
     * The content travels in the arguments so the BundleAdapter can restore it under ARG_CONTENT
     * when the fragment is recreated.
     */
    public static MemorizeContentFragment newInstance(Content content) {
        MemorizeContentFragment fragment = new MemorizeContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_memorize_content_view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        contentTextView.setOnScaleListener(this);

        // The mode comes from prefs on every creation, the checkbox only on first creation.
        // setChecked fires onLetterToggle only if the checked state actually changes.
        displayMode = prefs.getDisplayMode();
        if (savedInstanceState == null) {
            letterCheckbox.setChecked(displayMode == DisplayMode.NONE);
        }

        // Finds or creates the state for this content, saving a new one at once so later position
        // saves update the same record.
        memorizeState = memorizeStateManager.findStateForContent(content);

        if (memorizeState == null) {
            memorizeState = new MemorizeState();
            memorizeState.setCategoryId(content.getCategoryId());
            memorizeState.setContentId(content.getId());
            memorizeStateManager.save(memorizeState);
        }

        // The display follows the bar live, but the position is persisted only when a drag ends.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateThreshold(progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                memorizeState.setPosition(seekBar.getProgress());
                memorizeStateManager.save(memorizeState);
            }
        });

        // Runs after the listener is set, so the setProgress calls inside init pass through
        // updateThreshold.
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies the current weights into the state field so a recreated fragment hides the same
        // words; with no words, weights keeps its present value.
        int count = contentWords.size();

        if (count > 0) {
            weights = new double[count];

            for (int i = 0; i < count; i++) {
                weights[i] = contentWords.get(i).weight;
            }
        }

        super.onSaveInstanceState(outState);
    }

    @OnCheckedChanged(R.id.letterCheckbox)
    public void onLetterToggle(CompoundButton buttonView, boolean isChecked) {
        // Checked means whole words are hidden.
        if (isChecked) {
            updateDisplayMode(DisplayMode.NONE);
        } else {
            updateDisplayMode(DisplayMode.FIRST);
        }
    }

    private void init() {
        String text = content.getText();

        // Guards against tokenizing twice, which would add a duplicate span for every word. A
        // rebuilt view still gets the text below.
        if (!contentInitialized) {
            tokenizeText(text);
        }

        contentTextView.setText(spannableStringBuilder);
        // Without a movement method, taps on the ClickableSpans would not reach onClick.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        contentInitialized = true;

        Drawable progressDrawable = DrawableCompat.wrap(seekBar.getProgressDrawable());
        DrawableCompat.setTint(progressDrawable, getResources().getColor(R.color.dark_text));

        Drawable thumbDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.white_scrubber_control_selector_holo_light));
        DrawableCompat.setTint(thumbDrawable, getResources().getColor(R.color.picton_blue));

        seekBar.setThumb(thumbDrawable);
        // This sets the bar to the top; onResume then moves it to the saved position.
        seekBar.setMax(ONE_HUNDRED);
        seekBar.setProgress(ONE_HUNDRED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events are received only between onStart and onStop.
        bus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        contentTextView.setScaleFactor(prefs.getMemorizeTextScaleFactor());
        seekBar.setProgress(memorizeState.getPosition());
    }

    @Override
    public void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    @Override
    public void onScaleStart() {
        // Locks scrolling during a pinch so the gesture is not also treated as a scroll.
        lockableScrollView.setLocked(true);
    }

    @Override
    public void onScaleEnd() {
        lockableScrollView.setLocked(false);

        float scaleFactor = contentTextView.getScaleFactor();

        prefs.setMemorizeTextScaleFactor(scaleFactor);

        // Other registered subscribers, including this fragment, receive the new factor.
        bus.post(new OnScaleFactorChanged(scaleFactor));
    }

    @Subscribe
    public void handle(OnScaleFactorChanged event) {
        contentTextView.setScaleFactor(event.getScaleFactor());
    }

    private void tokenizeText(String text) {
        // Newlines are doubled before matching, so span offsets refer to baseText, not the raw
        // text: in "a\nb", b sits at index 3.
        baseText = addTextSpacing(text);
        spannableStringBuilder = new SpannableStringBuilder(baseText);

        Matcher wordMatcher = WORD_PATTERN.matcher(baseText);

        ContentWord currentContentWord;

        int index = 0;
        Random random = new Random();

        while (wordMatcher.find()) {
            double weight;

            // Assumes the restored array has an entry for every match, which holds when the same
            // text is tokenized again.
            if (weights != null) {
                weight = weights[index];
            } else {
                // nextDouble lies in [0, 1), so weights fall in [0, 100).
                weight = random.nextDouble() * ONE_HUNDRED;
            }

            currentContentWord = new ContentWord(wordMatcher.start(), wordMatcher.end(), weight);

            spannableStringBuilder.setSpan(currentContentWord, currentContentWord.start, currentContentWord.end, 0);

            contentWords.add(currentContentWord);
            index++;
        }

        // Cleared so that only a later onSaveInstanceState supplies weights again.
        weights = null;
    }

    private void updateDisplayMode(DisplayMode displayMode) {
        // Runs before this.displayMode is assigned, so updateContentText sees a mode change and
        // redraws every word.
        updateContentText(displayMode);
        this.displayMode = displayMode;
        prefs.setDisplayMode(displayMode);
    }

    private void updateThreshold(int progress, boolean force) {
        // For example, progress 97 becomes 100, showing all words.
        if (progress >= NINETY_FIVE) {
            progress = ONE_HUNDRED;
        }

        if (contentInitialized) {
            // Moving from 100 to 60 hides every word with a weight in [60, 100).
            oldThreshold = threshold;
            threshold = progress;

            updateContentText(displayMode, force);
        }
    }

    private void updateContentText(DisplayMode displayMode) {
        updateContentText(displayMode, false);
    }

    private void updateContentText(DisplayMode displayMode, boolean force) {
        visibleCharacterOffset = displayMode == DisplayMode.FIRST ? 1 : 0;

        // In the same mode, only the band between the thresholds changes. A mode change or force
        // shows every word, then treats the old threshold as 100 so that all words at or above
        // threshold are hidden again with the new offset.
        if (displayMode == this.displayMode && !force) {
            if (threshold > oldThreshold) {
                showDiffWords();
            } else {
                hideDiffWords();
            }
        } else {
            showAllWords();

            oldThreshold = ONE_HUNDRED;
            hideDiffWords();
        }

        // setText pushes the edited builder back into the view.
        contentTextView.setText(spannableStringBuilder);
    }

    private void updateContentWord(ContentWord contentWord) {
        if (contentWord.visible) {
            // Restores the original characters; the replacement has the same length, so every span
            // offset stays valid.
            spannableStringBuilder.replace(contentWord.start, contentWord.end,
                    baseText.substring(contentWord.start, contentWord.end));
        } else {
            // Replaces one character at a time with an underscore, keeping the length unchanged;
            // in FIRST mode "word" becomes "w___".
            for (int i = contentWord.start + visibleCharacterOffset; i < contentWord.end; i++) {
                spannableStringBuilder.replace(i, i + 1, "_");
            }
        }
    }

    private void hideDiffWords() {
        // Equal thresholds leave nothing to hide.
        if (threshold == oldThreshold) {
            return;
        }

        for (ContentWord contentWord : contentWords) {
            // With old 80 and new 50, weights in [50, 80) are hidden and enabled for tapping.
            if (contentWord.weight >= threshold && contentWord.weight < oldThreshold) {
                contentWord.enable();
            }
        }
    }

    private void showDiffWords() {
        if (threshold == oldThreshold) {
            return;
        }

        for (ContentWord contentWord : contentWords) {
            // With old 50 and new 80, weights in [50, 80) are shown and disabled.
            if (contentWord.weight >= oldThreshold && contentWord.weight < threshold) {
                contentWord.disable();
            }
        }
    }

    private void showAllWords() {
        for (ContentWord contentWord : contentWords) {
            contentWord.disable();
        }
    }

    private String addTextSpacing(String text) {
        // Turns each line break into a blank line; this changes every later character offset.
        return text.replace("\n", "\n\n");
    }

    /**
     * Serves as both the clickable span over one word and that word's state: enabled marks a word
     * in the hidden band, and visible marks whether its letters currently show.
     */
    private class ContentWord extends ClickableSpan {
        int start;
        int end;
        double weight;

        boolean visible;
        boolean enabled;

        public ContentWord(int start, int end, double weight) {
            this.start = start;
            this.end = end;
            this.weight = weight;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Underlines only a hidden-band word that has been tapped into view.
            if (enabled && visible) {
                ds.setUnderlineText(true);
            } else {
                ds.setUnderlineText(false);
            }
        }

        @Override
        public void onClick(View widget) {
            // Words outside the hidden band ignore taps.
            if (enabled) {
                visible = !visible;
                updateContentWord(this);
                contentTextView.setText(spannableStringBuilder);
            }
        }

        /**
         * Puts the word in the hidden band, covered until it is tapped.
         */
        public void enable() {
            visible = false;
            enabled = true;
            updateContentWord(this);
        }

        /**
         * Shows the word and removes it from the tappable set.
         */
        public void disable() {
            visible = true;
            enabled = false;
            updateContentWord(this);
        }
    }
}
