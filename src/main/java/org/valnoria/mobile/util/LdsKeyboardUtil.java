package org.valnoria.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LdsKeyboardUtil {
    /**
     * Delay in milliseconds.
     */
    private final static int SHOW_KEYBOARD_DELAY = 200;

    private final InputMethodManager inputMethodManager;

    @Inject
    public LdsKeyboardUtil(final InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }

    public void hideKeyboard(final Activity activity) {
        // Sets the window's soft-input state instead of calling the input method manager, so it
        // acts on the activity window as a whole.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void hideKeyboardAfterFocus(final View view) {
        // Hides the keyboard for the window holding the view, using no flags.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(final Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Display the keyboard for the given view and request focus.  This happens after a short delay so it visibly gives the user
     * an indication of where he wants to type.
     *
     * @param view the view to focus and type into
     */
    public void showKeyboardAndRequestFocus(final View view) {
        // Focus is requested first so the view is already the input target when the delayed show
        // runs.
        view.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Gets the input method manager from the view's context, not the injected one.
                final InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(view, 0);
            }
        }, SHOW_KEYBOARD_DELAY);
    }
}
