/*
 * Passes each of the three standard View constructors to AppCompatTextView unchanged, so the
 * widget can be created from code or inflated from XML with attributes and a style.
 */
package org.valnoria.mobile.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The TextView base of the library's text widgets.
 */
public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
