/*
 * An AutoCompleteTextView that lets one registered listener see the back key before the input
 * method handles it, and optionally consume it.
 */
package org.valnoria.mobile.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

public class KeyboardAutoCompleteTextView extends AutoCompleteTextView {

	public interface KeyboardListener {
		/**
		 * Called when the back key is pressed before the keyboard handles it.
		 *
		 * @return true to consume the event
		 */
		boolean onKeyboardDismiss();
	}

	public KeyboardAutoCompleteTextView(final Context context) {
		super(context);
	}

	public KeyboardAutoCompleteTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardAutoCompleteTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public KeyboardAutoCompleteTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Only one listener is held. Setting a new one replaces the old one, and null turns
	 * interception off.
	 */
	private KeyboardListener keyboardListener;

	public void setKeyboardListener(final KeyboardListener keyboardListener) {
		this.keyboardListener = keyboardListener;
	}

	@Override
	public boolean onKeyPreIme(final int keyCode, final @NonNull KeyEvent event) {
		// The check uses the event's key code and ignores the action, so the listener is asked for
		// both the down and the up event of one press. When it returns false, default handling
		// continues.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardListener != null && keyboardListener.onKeyboardDismiss()) {
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
