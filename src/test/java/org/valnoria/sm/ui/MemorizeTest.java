/*
 * Tests the memorize list and its paged reader: switching categories, hiding words with a slider,
 * revealing tapped words, and keeping slider position and text scale. openFirstScripture clicks
 * the first list row and waits for currentPage to find the page the pager shows. tap turns a text
 * offset into a touch on that character. The tests compare hidden and full text character by
 * character at the same index, which relies on hiding keeping each word's length and the spaces.
 * Settings made on one page are checked through prefs, on later pages, or on a later launch.
 */
package org.valnoria.sm.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.R;
import org.valnoria.sm.ui.activity.MemorizeActivity;
import org.valnoria.sm.ui.fragment.MemorizeContentFragment;
import org.valnoria.sm.ui.widget.ScalableFontTextView;
import org.valnoria.sm.ui.widget.DismissableSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemorizeTest extends AppTestSupport {

    private MemorizeActivity openMemorize() throws Exception {
        startApp();
        return launch(MemorizeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemorizeActivity.class));
    }

    private static String toolbarTitle(MemorizeActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    @Test
    public void listShowsTheCategoryMyScripturesAndTheEmptyStateLink() throws Exception {
        MemorizeActivity activity = openMemorize();
        ListView list = activity.findViewById(android.R.id.list);
        // The default category has 12 entries, led by Psalm 6:5, and the add item is hidden
        // outside "My Scriptures".
        assertEquals(12, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Psalm 6:5", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.phrase)).getText().toString().isEmpty());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_add).isVisible());

        // "My Scriptures" is the last spinner entry; it has nothing yet
        DismissableSpinner spinner = activity.findViewById(R.id.category_spinner);
        spinner.setSelection(spinner.getAdapter().getCount() - 1);
        idle();
        assertEquals(0, list.getAdapter().getCount());
        // Only the empty user category shows the add item and an empty message that carries a
        // link.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_add).isVisible());
        TextView message = activity.findViewById(R.id.empty_message_text);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) message.getText())
                .getSpans(0, message.length(), android.text.style.ClickableSpan.class);
        // The first ClickableSpan is invoked directly to follow the link; the intent it starts is
        // read from the application's shadow.
        links[0].onClick(message);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(market.getDataString().contains("org.valnoria.ldssa"));
    }

    private MemorizeContentFragment openFirstScripture(MemorizeActivity activity) throws Exception {
        ListView list = activity.findViewById(android.R.id.list);
        // Clicks position 0 with id 0, passing a newly built row view as the clicked view;
        // currentPage returns null until the pager shows a page, so it is polled.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // the pager's cursor loads in the background
        idleUntil(() -> currentPage(activity) != null);
        return currentPage(activity);
    }

    private static MemorizeContentFragment currentPage(MemorizeActivity activity) {
        // Pages are child fragments of the fragment in R.id.content, and the one with its
        // user-visible hint set is the page on screen. Returns null when there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            if (fragment instanceof MemorizeContentFragment && fragment.getUserVisibleHint()) {
                return (MemorizeContentFragment) fragment;
            }
        }
        return null;
    }

    private static void tap(TextView text, int offset) {
        // Measuring at an exact 1000-pixel width and then laying out gives the view a Layout to
        // map the offset onto.
        text.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        text.layout(0, 0, 1000, text.getMeasuredHeight());
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // x is two pixels right of the character's leading edge, shifted by the padding, so the
        // touch lands inside the character rather than on its edge. y is the middle of its line.
        float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft() + 2;
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point make a tap.
        text.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void memorizingHidesWordsShowsTappedOnesAndKeepsPositionAndScale() throws Exception {
        MemorizeActivity activity = openMemorize();
        MemorizeContentFragment page = openFirstScripture(activity);
        assertEquals("Psalm 6:5", toolbarTitle(activity));
        View view = page.getView();
        SeekBar seekBar = view.findViewById(R.id.view_seek_bar);
        ScalableFontTextView text = view.findViewById(R.id.view_content_text);
        String full = text.getText().toString();

        // at 0 every word is hidden, first letters kept
        seekBar.setProgress(0);
        // Progress 0 hides every word. The default mode keeps first letters, so index 0 matches
        // the full text and index 1 is an underscore.
        String hidden = text.getText().toString();
        assertEquals(full.charAt(0), hidden.charAt(0));
        assertEquals('_', hidden.charAt(1));
        // without first letters; the choice is remembered
        ((CheckBox) view.findViewById(R.id.letterCheckbox)).setChecked(true);
        // Checking the box hides the first letters too, and stores DisplayMode.NONE.
        assertEquals('_', text.getText().toString().charAt(0));
        assertEquals(MemorizeContentFragment.DisplayMode.NONE, prefs().getDisplayMode());

        // a tap on the hidden first word shows it, and only it
        int firstSpace = full.indexOf(' ');
        // Offset 1 lies in the first word. Only that word is revealed, so the first character
        // after the first space stays hidden.
        tap(text, 1);
        assertEquals(full.substring(0, firstSpace), text.getText().toString().substring(0, firstSpace));
        assertEquals('_', text.getText().toString().charAt(firstSpace + 1));

        // the slider position is saved for this scripture when the drag ends
        seekBar.setProgress(30);
        // The position is saved on onStopTrackingTouch, not on setProgress, so the listener is
        // called directly.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        // a pinch's end stores the scale and posts it to the pages
        text.setScaleFactor(2f);
        // onScaleEnd stores the factor 2 in preferences and applies it to the other pages, as page
        // 1 shows below.
        page.onScaleEnd();
        assertEquals(2f, prefs().getMemorizeTextScaleFactor(), 0f);

        // paging changes the title; the next page has the scale too
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 1 is the second entry, Psalm 8:6, and the toolbar title follows the page.
        pager.setCurrentItem(1);
        idle();
        assertEquals("Psalm 8:6", toolbarTitle(activity));
        ScalableFontTextView next = currentPage(activity).getView().findViewById(R.id.view_content_text);
        assertEquals(2f, next.getScaleFactor(), 0f);

        // reopening the scripture restores its slider position
        MemorizeActivity again = launch(MemorizeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemorizeActivity.class));
        MemorizeContentFragment reopened = openFirstScripture(again);
        // A new launch that reopens the same scripture gets progress 30 back, and with it text
        // that is partly hidden.
        assertEquals(30, ((SeekBar) reopened.getView().findViewById(R.id.view_seek_bar)).getProgress());
        assertNotEquals(full, ((TextView) reopened.getView().findViewById(R.id.view_content_text)).getText().toString());
    }

    @Test
    public void aRebuiltPageKeepsTheFirstLetters() throws Exception {
        MemorizeActivity activity = openMemorize();
        MemorizeContentFragment page = openFirstScripture(activity);
        SeekBar seekBar = page.getView().findViewById(R.id.view_seek_bar);
        // Setting progress 0 and ending the drag saves that position for this scripture.
        seekBar.setProgress(0);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        // two pages away the page is dropped; coming back rebuilds it from its saved state
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Jumping to page 2 without animation puts page 0 outside the pager's default one-page
        // offscreen limit, so its fragment is removed. Going back builds a new instance.
        pager.setCurrentItem(2, false);
        idle();
        pager.setCurrentItem(0, false);
        idle();
        MemorizeContentFragment rebuilt = currentPage(activity);
        assertNotSame(page, rebuilt);
        String text = ((TextView) rebuilt.getView().findViewById(R.id.view_content_text)).getText().toString();
        // The rebuilt page keeps the first-letter mode: the first character shows and the second
        // is hidden.
        assertNotEquals('_', text.charAt(0));
        assertEquals('_', text.charAt(1));

        // a page that keeps its fragment and rebuilds only its view shows its words again
        rebuilt.getFragmentManager().beginTransaction().detach(rebuilt).commitNow();
        rebuilt.getFragmentManager().beginTransaction().attach(rebuilt).commitNow();
        // Detaching and then attaching with commitNow keep the same fragment but recreate its view
        // synchronously; the text must match what the page showed before.
        assertEquals(text, ((TextView) rebuilt.getView().findViewById(R.id.view_content_text)).getText().toString());
    }
}
