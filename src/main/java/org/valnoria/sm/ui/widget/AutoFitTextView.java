package org.valnoria.sm.ui.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import org.valnoria.mobile.ui.widgets.FontTextView;

/**
 * TextView that shrinks its text with a background binary search. It aims for the largest size
 * whose wrapped height fits the view and whose widest word fits the width.
 */
public class AutoFitTextView extends FontTextView {

	/** Minimum text size for this text view */
	public static final float MIN_TEXT_SIZE = 10;

	/** Maximum text size for this text view */
	public static final float MAX_TEXT_SIZE = 0;

	/** Text view line spacing multiplier */
	private float spacingMult = 1.0f;

	/** Text view additional line spacing */
	private float spacingAdd = 0.0f;

	/** Font size after resizing */
	private float textSize;
	
	/**
	 * Size in pixels read at construction. Every text change restores it before a new fit is
	 * searched.
	 */
	private float originalTextSize;

	/** Indicates whether size of text has been changed yet */
	private boolean needsResize = false;

	/** Max font size to apply to text */
	private float maxTextSize = MAX_TEXT_SIZE;

	/** Min font size to apply to text */
	private float minTextSize = MIN_TEXT_SIZE;

	public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initialize();
	}

	public AutoFitTextView(Context context){
		super(context, null);
		initialize();
	}

	private void initialize() {
		// getTextSize() is in pixels, so textSize, originalTextSize and the search bounds all
		// compare in pixels.
		this.textSize = getTextSize();
		originalTextSize = getTextSize();
	}

	@Override
	protected void onTextChanged(CharSequence text, final int start, final int before, final int after) {
		// Also runs when text arrives through setText, so new text is always measured starting
		// from the original size.
		this.needsResize = true;
		// Since this view may be reused, it is good to reset the text size
		resetTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// If the text view size changed, set the flag to resize the text
		if (w != oldw || h != oldh){
			// Only sets the flag; the fit is computed on the next onLayout.
			needsResize = true;
		}
	}

	@Override
	public void setTextSize(float size){
		super.setTextSize(size);
		// Keeps textSize in pixels whatever unit the caller used.
		textSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size){
		super.setTextSize(unit, size);
		textSize = getTextSize();
	}

	@Override
	public void setLineSpacing(float add, float mult){
		super.setLineSpacing(add, mult);
		// Cached because the measurement layouts and the re-apply after resizing need the same
		// spacing.
		spacingMult = mult;
		spacingAdd = add;
	}

	/**
	 * Restore the original text size and use the current size as the upper text size limit.
	 */
	private void resetTextSize(){
		// The size in effect becomes the upper search bound, then the original size is restored.
		if (textSize > 0){
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.originalTextSize);
			maxTextSize = this.textSize;
			this.textSize = this.originalTextSize;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (changed || this.needsResize){
			// Compound padding covers padding plus any compound drawables, so only the text area
			// is measured.
			int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
			int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
			resizeText(widthLimit, heightLimit);
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Resize the text in the background to fit the given width and height
	 */
	private void resizeText(int width, int height) {
		// The text at start is kept as the tag so onPostExecute can drop a result computed for
		// older text.
		setTag(getText());
		// Each layout pass with the flag set starts its own task.
		new ResizeTextTask().execute(width, height);
	}
	
	private class ResizeTextTask extends AsyncTask<Integer, Void, Float> {

		@Override
		protected Float doInBackground(Integer... params) {
			int width = params[0];
			int height = params[1];
			
			CharSequence text = getText();
			// Do not resize if the view does not have dimensions or there is no text
			if (needsResize && height > 0 && width > 0 && text != null && text.length() != 0 && textSize != 0) {
				String longestText = getLongestWord(text);
				return getTargetTextSize(width, height, text, longestText);
			}
			
			// A null result means no resize; onPostExecute then leaves the size and the flag
			// unchanged.
			return null;
		}
		
		private float getTargetTextSize(int width, int height, CharSequence text, String longestText) {
			TextPaint textPaint = getPaint();
			// Set the max and min text size
			float hi = maxTextSize;
			float lo = minTextSize;
			final float threshold = 3; // How close we have to be
			// Binary search in pixels. Example: lo 10 and hi 40 try 25; if that fits, lo becomes
			// 25 and 32.5 is tried next. It stops once the gap is 3 or less, returning the last
			// size that fit, or minTextSize if none did.
			while ((hi - lo) > threshold) {
				float targetTextSize = (hi + lo) / 2;
				// Get the text view's text height when the text is using this text size
				int targetTextHeight = getTextHeight(text, textPaint, width, targetTextSize);
				int targetTextWidth = getTextWidth(longestText, textPaint, targetTextSize);
				if (targetTextHeight <= height && targetTextWidth <= width) {
					// It fits, bump up the text size by shrinking the range
					lo = targetTextSize;
				}
				else {
					// It did not fit, so bump the high down
					hi = targetTextSize;
				}
			}
			// Done, return the largest size that fits. This can still be bigger than the textview, but find a balance between performance and accuracy
			return lo;
		}

		private String getLongestWord(CharSequence text) {
			String longestText = "";
			// Splits on single spaces only, so words joined by tabs or line breaks count as one.
			String[] textParts = text.toString().split(" ");
			for(String part : textParts) {
				// Picks the widest word as drawn by the current paint, not the one with the most
				// characters.
				if (getPaint().measureText(part) > getPaint().measureText(longestText)) {
					longestText = part;
				}

			}
			return longestText;
		}
		
		@Override
		protected void onPostExecute(Float result) {
			if (result != null) {
				// Ignore the result if the text has changed since execution began
				if (!getTag().toString().equals(getText().toString())) {
					return;
				}

				// Set the text size to the largest size that fits
				setTextSize(TypedValue.COMPLEX_UNIT_PX, result.floatValue());
				// Re-applies the cached spacing. The overridden setTextSize has already stored
				// result in textSize.
				setLineSpacing(spacingAdd, spacingMult);
				// Mark our text size as changed
				needsResize = false;
			}
		}
	}

	/**
	 * Gets the text height from the associated text view using the original text paint in the text view.
	 * 
	 * @param source The text to base the height off of.
	 * @param originalPaint The original paint from the text view.
	 * @param width The width of the containing view.
	 * @param targetTextSize The text size to test.
	 * @return Returns the estimated height of the text given the parameters.
	 */
	private int getTextHeight(CharSequence source, TextPaint originalPaint, int width, float targetTextSize) {
		// Create a copy of our text paint
		TextPaint paintCopy = new TextPaint(originalPaint);
		// Trial sizes go on a copy so the view's own paint keeps its size.
		paintCopy.setTextSize(targetTextSize);
		// Create the static layout with the given text and paint
		StaticLayout layout = new StaticLayout(source,
				paintCopy,
				width,
				Layout.Alignment.ALIGN_NORMAL,
				spacingMult,
				spacingAdd,
				true);
		// Return the height of this layout
		return layout.getHeight();
	}

	/**
	 * Same paint setup as getTextHeight, applied to a single word.
	 */
	private int getTextWidth(CharSequence source, TextPaint originalPaint, float targetTextSize) {
		// Create a copy of our text paint
		TextPaint paintCopy = new TextPaint(originalPaint);
		paintCopy.setTextSize(targetTextSize);
		// Return the word's unwrapped width, which a layout would cap at the view's width
		return (int) Math.ceil(Layout.getDesiredWidth(source, paintCopy));
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		this.needsResize = true;
		// Reset runs before super.setText, so the new text is measured from the original size with
		// the current size as the upper bound.
		resetTextSize();
		super.setText(text, type);
	}
}
