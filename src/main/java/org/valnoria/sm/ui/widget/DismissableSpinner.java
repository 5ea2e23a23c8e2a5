/*
 * A spinner whose dismiss method calls its own detach callback directly while the view stays in
 * its window, so any cleanup the spinner does on detach happens right away.
 */
package org.valnoria.sm.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * An extended {@link AppCompatSpinner} that adds method to manually dismiss
 */
public class DismissableSpinner extends AppCompatSpinner {

    public DismissableSpinner(Context context) {
        super(context);
    }

    public DismissableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DismissableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dismiss() {
        this.onDetachedFromWindow();
    }
}
