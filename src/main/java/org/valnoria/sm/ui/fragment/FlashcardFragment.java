/*
 * Runs one flashcard quiz. It deals cardCount shuffled cards from the selected category, shows
 * each card's reference on the front and its phrase or full text on the back, and counts correct
 * and missed answers. onActivityCreated posts setup until after layout; the runnable builds the
 * animators, then either resumes the saved card or deals a new deck. An answer button slides the
 * card off screen. When that slide ends, the next card is loaded and the slide back in is queued,
 * and CardLayoutListener starts it only after it has re-centred the card. When the deck is empty,
 * a score dialog leads to a navigation dialog that offers retry, retry missed or leave. The
 * @SaveState fields let a recreated fragment resume at the same card and side.
 */
package org.valnoria.sm.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.valnoria.sm.R;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.ui.activity.FlashcardActivity;
import org.valnoria.sm.ui.widget.FlipListener;

import pocketknife.BindArgument;
import pocketknife.SaveState;

public class FlashcardFragment extends BaseFragment implements FlipListener.FlipObserver
{
    /**
     * These are positions in R.array.post_flashcard_nav_options. When every answer was correct,
     * the options are rebuilt without the retry-missed entry, so position 1 then means go home.
     */
    private static final int INDEX_RETRY = 0;
    private static final int INDEX_RETRY_MISSED = 1;
    private static final int INDEX_GO_HOME = 2;

    /**
     * 300 ms; converting milliseconds to milliseconds leaves the value unchanged.
     */
    private static final long NEXT_CARD_ANIMATION_DURATION = TimeUnit.MILLISECONDS.toMillis(300);

    /**
     * The same key is read by the bundle adapter's bindArguments into cardCount.
     */
    public static final String ARG_COUNT = "count";

    @Inject ContentManager contentManager;

    @BindView(R.id.flashcard_page_layout) View flashcardFragmentView;
    @BindView(R.id.card_holder) View cardHolder;
    @BindView(R.id.card_front) CardView cardFront;
    @BindView(R.id.card_back) CardView cardBack;
    @BindView(R.id.card_front_reference) TextView cardFrontReference;
    @BindView(R.id.card_back_title) TextView cardBackTitle;
    @BindView(R.id.card_back_phrase) TextView cardBackPhrase;
    @BindView(R.id.cards_left) TextView cardsLeft;
    @BindView(R.id.buttons) ViewGroup buttons;

    private NumberFormat numberFormat;

    /**
     * This is the number of cards dealt for a new deck and the number shown in the toolbar title.
     * It comes from the argument first and from saved state on recreation.
     */
    @BindArgument(ARG_COUNT)
    @SaveState int cardCount;
    /**
     * The score denominator: cardCount for a full deck, or the number of missed cards when only
     * those are retried.
     */
    @SaveState int cardTotal;
    @SaveState int correctCount;
    @SaveState ArrayList<Content> missedScriptures;
    /**
     * Cards still to be shown. nextCard takes from index 0, so the list shrinks by one for each
     * card.
     */
    @SaveState ArrayList<Content> scriptures;
    /**
     * This is refreshed from flipListener only in onSaveInstanceState. Between saves it can lag
     * behind the card's real side.
     */
    @SaveState boolean flipped = false;

    /**
     * Non-null means a card is on screen. initializeCardScriptures uses this to choose between
     * resuming and dealing a new deck, and nextCard clears it first.
     */
    @SaveState
    Content currentScripture;

    private MenuItem modeItem;

    /**
     * One shared instance, so removeCardLayoutListener can take it off before centerCard adds it
     * again.
     */
    ViewTreeObserver.OnGlobalLayoutListener cardLayoutListener = new CardLayoutListener();
    private ObjectAnimator offScreenAnimator;
    private ObjectAnimator onScreenAnimator;
    private ValueAnimator flipAnimator;
    /**
     * The animation to start once the next layout pass has centred the card. It is null when
     * nothing is waiting.
     */
    private ObjectAnimator nextAnimator = null;
    private float cardElevation;
    private FlipListener flipListener;
    private int cardContainerPadding;

    private DisplayMode displayMode = DisplayMode.PHRASE;

    public FlashcardFragment()
    {
        // Injection runs in the constructor, so contentManager, prefs and bus are set before any
        // lifecycle callback uses them.
        Injector.get().inject(this);
    }

    public static Fragment createInstance(int count)
    {
        FlashcardFragment flashcardFragment = new FlashcardFragment();

        Bundle args = new Bundle();
        // The count travels as an argument so that bindArguments can restore it when the system
        // recreates the fragment.
        args.putInt(ARG_COUNT, count);
        flashcardFragment.setArguments(args);

        return flashcardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The mode persisted in prefs decides which back text setPhrase shows from the first card
        // on.
        displayMode = prefs.getFlashcardDisplayMode();

        setHasOptionsMenu(true);

        numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        missedScriptures = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        cardElevation = cardFront.getCardElevation();
        // Read once here. CardLayoutListener uses it as both the side padding and the smallest top
        // margin.
        cardContainerPadding = (int)getResources().getDimension(R.dimen.flash_card_layout_padding);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The number is formatted for the current locale, so with cardCount 1000 in an English
        // locale the title reads "1,000" followed by the cards string.
        bus.post(new ToolbarTitleUpdateEvent(numberFormat.format(cardCount) + " " + getString(R.string.cards), ""));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        // Inflate the menu
        inflater.inflate(R.menu.flashcard_menu, menu);
        // Kept so that onOptionsItemSelected can retitle the parent item when the mode changes.
        modeItem = menu.findItem(R.id.menu_display_mode);

        MenuItem phraseItem = modeItem.getSubMenu().findItem(R.id.menu_display_mode_phrase);
        MenuItem verseItem = modeItem.getSubMenu().findItem(R.id.menu_display_mode_verse);

        if (displayMode == DisplayMode.PHRASE)
        {
            modeItem.setTitle(R.string.phrase);
            phraseItem.setChecked(true);
        }
        else
        {
            modeItem.setTitle(R.string.verse);
            verseItem.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Both mode items count as handled. Other items defer to the superclass result.
        boolean result = true;
        DisplayMode oldDisplayMode = displayMode;

        switch (item.getItemId())
        {
            case R.id.menu_display_mode_phrase:
                item.setChecked(true);
                modeItem.setTitle(R.string.phrase);
                displayMode = DisplayMode.PHRASE;
                break;

            case R.id.menu_display_mode_verse:
                item.setChecked(true);
                modeItem.setTitle(R.string.verse);
                displayMode = DisplayMode.VERSE;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        // The mode is written back for every selection; for an unrelated item it is simply the
        // unchanged value.
        prefs.setFlashcardDisplayMode(displayMode);

        // The back of the current card is re-rendered only when the mode actually changed.
        if (oldDisplayMode != displayMode)
        {
            setPhrase(currentScripture);
        }
        return result;
    }

    /**
     * A card on screen means saved state was restored, so the session resumes at the saved card
     * and flip side. Otherwise a new deck is built from the first cardCount cards after shuffling.
     */
    private void initializeCardScriptures(Bundle savedInstanceState)
    {
        if (currentScripture != null)
        {
            setCard(currentScripture);
            // setCard resets the card to its front side, so the saved side is applied after it.
            flipListener.setFlipped(flipped);
        }
        else
        {
            // this is a new session - start a new set of questions
            List<Content> allScriptures = contentManager.findAllContentByCategory(prefs.getSelectedCategoryId());
            // Shuffles the list returned by the manager in place, so every new session deals a
            // different order.
            Collections.shuffle(allScriptures);

            scriptures = new ArrayList<>();
            // The first cardCount entries of the shuffled list become the deck. get throws
            // IndexOutOfBoundsException if the category holds fewer than cardCount items.
            for (int i = 0; i < cardCount; i++)
            {
                scriptures.add(allScriptures.get(i));
            }
            missedScriptures = new ArrayList<>();
            correctCount = 0;
            // For example, cardCount 10 gives a score out of 10 at the end.
            cardTotal = cardCount;

            nextCard();
        }
    }

    private void retryMissed()
    {
        Collections.shuffle(missedScriptures);
        // The missed cards become the deck. A fresh list collects new misses, so the list being
        // played never grows while it is played.
        scriptures = missedScriptures;
        missedScriptures = new ArrayList<>();
        correctCount = 0;
        // For example, 3 cards missed out of 10 gives a new round scored out of 3, starting at 0.
        cardTotal = scriptures.size();

        nextCard();
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.fragment_flashcard;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Deferred until the view is laid out, because the animators need the page's width and
        // right edge, which are 0 before layout.
        flashcardFragmentView.post(new Runnable()
        {
            @Override
            public void run()
            {
                initializeAnimations();
                initializeCardScriptures(savedInstanceState);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The live side is copied into the saved field before the superclass saves state, so a
        // recreated fragment reopens on the same side.
        flipped = flipListener.isFlipped();
        super.onSaveInstanceState(outState);
    }

    private void animateToNextCard()
    {
        // Only the first step is started here. Its end listener loads the next card and queues the
        // slide back in.
        offScreenAnimator.start();
    }

    private void initializeAnimations()
    {
        // Runs from 0 to 1. FlipListener turns each step into the rotation between the front and
        // back cards.
        flipAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        flipAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        flipListener = new FlipListener(cardFront, cardBack);
        flipAnimator.addUpdateListener(flipListener);
        flipListener.setFlipObserver(this);

        flipAnimator.addListener(new FlipAnimatorListener());

        // Slides the holder left by the full page width, so it leaves the screen completely.
        offScreenAnimator = ObjectAnimator.ofFloat(cardHolder, "translationX", -flashcardFragmentView.getWidth());
        offScreenAnimator.setInterpolator(new AccelerateInterpolator());
        offScreenAnimator.setDuration(NEXT_CARD_ANIMATION_DURATION);
        offScreenAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // The slide can end after the fragment has gone, so no views are touched then.
                if (isFragmentValid())
                {
                    nextCard();
                    // The slide back in is queued rather than started, so that CardLayoutListener
                    // first applies the new card's padding and then starts it.
                    nextAnimator = onScreenAnimator;
                    centerCard();
                }
            }
        });

        // Starts at the page's right edge and ends at 0, the holder's resting position.
        onScreenAnimator = ObjectAnimator.ofFloat(cardHolder, "translationX", flashcardFragmentView.getRight(), 0);
        onScreenAnimator.setInterpolator(new DecelerateInterpolator());
        onScreenAnimator.setDuration(NEXT_CARD_ANIMATION_DURATION);
        onScreenAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                if (isFragmentValid())
                {
                    cardFront.setClickable(true);
                }
            }
        });

        // Make sure this is null before we start
        nextAnimator = null;
        // The first centring has no queued animation, because nextAnimator was just cleared.
        centerCard();
    }

    @OnClick(R.id.correct)
    public void correctClick()
    {
        correctCount++;
        animateToNextCard();
    }

    @OnClick(R.id.incorrect)
    public void wrongClick()
    {
        // The shown card is kept for a possible retry-missed round.
        missedScriptures.add(currentScripture);
        animateToNextCard();
    }

    @OnClick(R.id.card_front)
    public void cardClick()
    {
        // On Honeycomb and later the flip is animated. Older versions jump straight to the back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            flipAnimator.start();
        }
        else
        {
            flipListener.setFlipped(true);
        }
    }

    private void nextCard()
    {
        currentScripture = null;

        // An empty deck ends the round. currentScripture stays null, so the session no longer
        // counts as having a card on screen.
        if (!scriptures.isEmpty())
        {
            setCard(scriptures.remove(0));
        }
        else
        {
            // The dialog can't be cancelled, so the only way forward is OK, which opens the
            // navigation dialog.
            new AlertDialog.Builder(getActivity())
            .setTitle(getString(R.string.finished))
            .setCancelable(false)
            .setMessage(getString(R.string.flashcard_score_msg, correctCount, cardTotal))
            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    showNavigationDialog();
                }
            }).show();
        }
    }

    private void showNavigationDialog()
    {
        String[] options = getResources().getStringArray(R.array.post_flashcard_nav_options);
        // With a perfect score, retry missed is dropped. For 10 out of 10, the list becomes retry
        // at position 0 and go home at position 1.
        if (correctCount == cardTotal)
        {
            options = new String[]
            {
                options[INDEX_RETRY],
                options[INDEX_GO_HOME]
            };
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false)
        .setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent)
            {
                // Back on key down restarts FlashcardActivity with CLEAR_TOP and closes this one.
                // Returning true for every key also swallows all other keys while the dialog is
                // shown.
                if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN))
                {
                    // Back returns to the flashcard count screen
                    dialogInterface.dismiss();
                    Intent intent = new Intent(getActivity(), FlashcardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
                return true;
            }
        }).setItems(options, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                handleOption(which);
            }
        });

        builder.create().show();
    }

    private void handleOption(int which)
    {
        switch (which)
        {
            case INDEX_RETRY:
                // Passing null deals a completely new shuffled deck of cardCount cards, because
                // nextCard already cleared currentScripture.
                initializeCardScriptures(null);
                break;

            case INDEX_RETRY_MISSED:
                // With a perfect score, position 1 is go home, so this case has no break and falls
                // through to default, which closes the activity.
                if (correctCount != cardTotal)
                {
                    retryMissed();
                    break;
                }

            default:
                getActivity().finish();
                break;
        }
    }

    private void setCard(Content scripture)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // reset undoes the flip animation's state on Honeycomb and later. Older versions only
            // track a flipped flag.
            flipListener.reset();
        }
        else
        {
            flipListener.setFlipped(false);
        }
        currentScripture = scripture;
        cardFrontReference.setText(scripture.getTitle());
        cardBackTitle.setText(scripture.getTitle());
        // Counts the cards left after this one was taken. For a 10-card deck, the first card shows
        // 9.
        cardsLeft.setText(getResources().getQuantityString(R.plurals.cards_remaining, scriptures.size(),
                        scriptures.size()));

        setPhrase(scripture);
    }

    private void setPhrase(Content scripture)
    {
        centerCard();

        // The back shows the short phrase in PHRASE mode and the full text in VERSE mode.
        String backText = (displayMode == DisplayMode.PHRASE) ? scripture.getPhrase() : scripture.getText();

        // Double newlines are collapsed first, so every break ends up as exactly one blank line.
        // For example, "a\n\nb" becomes "a\nb" and then "a<br /><br />b".
        backText = backText.replace("\n\n", "\n").replace("\n", "<br /><br />");

        cardBackPhrase.setText(Html.fromHtml(backText));
    }

    private void centerCard()
    {
        removeCardLayoutListener();
        // Removing before adding stops the same listener from being registered twice when
        // centerCard is called in quick succession.
        cardHolder.getViewTreeObserver().addOnGlobalLayoutListener(cardLayoutListener);
    }

    @Override
    public void onHalfFlip(boolean flipped)
    {
        // The visible face changes halfway through the flip, and the front and back can differ in
        // height, so the card is re-centred then.
        centerCard();
    }

    // Vertically centers the visible card once laid out, then starts any pending animation
    private class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        @Override
        public void onGlobalLayout()
        {
            if (isFragmentValid())
            {
                int cardTopMargin = cardContainerPadding;
                if (!flipListener.isFlipped())
                {
                    // Centres the card only when it fits with padding above and below. For a page
                    // 1000 high, a card 400 high and padding 16: 1000 > 432, so the top margin is
                    // 500 - 200 = 300. Otherwise the margin stays at the padding.
                    if (flashcardFragmentView.getHeight() > (cardFront.getHeight() + (cardContainerPadding * 2)))
                    {
                        cardTopMargin = (flashcardFragmentView.getHeight() / 2) - (cardFront.getHeight() / 2);
                    }
                }
                else
                {
                    if (flashcardFragmentView.getHeight() > (cardBack.getHeight() + (cardContainerPadding * 2)))
                    {
                        cardTopMargin = (flashcardFragmentView.getHeight() / 2) - (cardBack.getHeight() / 2);
                    }
                }
                cardHolder.setPadding(cardContainerPadding, cardTopMargin, cardContainerPadding,
                        cardContainerPadding);

                // This is a one-shot listener. Removing it stops the padding change from
                // triggering the same work on every later layout.
                removeCardLayoutListener();

                if (nextAnimator != null)
                {
                    nextAnimator.start();
                }
                // Cleared after the start, so each queued animation plays only once.
                nextAnimator = null;
            }
        }
    }

    private void removeCardLayoutListener()
    {
        // The listener is removed with the method name that matches the platform version:
        // removeOnGlobalLayoutListener from Jelly Bean on, removeGlobalOnLayoutListener before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            cardHolder.getViewTreeObserver().removeOnGlobalLayoutListener(cardLayoutListener);
        }
        else
        {
            cardHolder.getViewTreeObserver().removeGlobalOnLayoutListener(cardLayoutListener);
        }
    }

    private boolean isFragmentValid()
    {
        // Callbacks from animators, layout and dialogs can arrive after the fragment is gone. This
        // check lets them skip touching views then.
        return !isDetached() && (null != getActivity());
    }

    private class FlipAnimatorListener extends AnimatorListenerAdapter
    {
        @Override
        public void onAnimationStart(Animator animation)
        {
            if (isFragmentValid())
            {
                // Elevation is dropped during the flip and put back at the end, using the value
                // captured in onViewCreated.
                cardFront.setCardElevation(0.0f);
                cardBack.setCardElevation(0.0f);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            if (isFragmentValid())
            {
                cardFront.setCardElevation(cardElevation);
                cardBack.setCardElevation(cardElevation);
            }
        }
    }

    public static enum DisplayMode
    {
        PHRASE,
        VERSE
    }
}
