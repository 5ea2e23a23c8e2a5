/*
 * Lets touches anywhere on this frame drive one child, whose id is given by the first attribute of
 * its styleable. When that child is added, a SeekBarTouchDelegate is created for it and installed,
 * and removing the child clears it. Each touch the layout receives goes to the delegate. The
 * delegate maps the horizontal position into the child's width and pins the vertical position to
 * the child's middle before dispatching.
 */
package org.valnoria.sm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.valnoria.sm.R;

public class SeekBarDelegateLayout extends FrameLayout implements ViewGroup.OnHierarchyChangeListener {

    int delegateId;
    SeekBarTouchDelegate sbtd;

    public SeekBarDelegateLayout(Context context) {
        this(context, null);
    }


    public SeekBarDelegateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SeekBarDelegateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarDelegateLayout);

        // Index 0 of the SeekBarDelegateLayout styleable holds the child id, and -1 is returned
        // when the attribute is absent.
        delegateId = a.getResourceId(0, -1);

        a.recycle();

        setOnHierarchyChangeListener(this);
    }


    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child.getId() == delegateId) {
            sbtd = new SeekBarTouchDelegate(this, child);
            setTouchDelegate(sbtd);
        }
    }


    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child.getId() == delegateId) {
            sbtd = null;
            setTouchDelegate(null);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Without a delegate the touch is reported as not handled.
        return sbtd != null ? sbtd.onTouchEvent(me) : false;
    }


    private static class SeekBarTouchDelegate extends TouchDelegate {

        private View source;
        private View target;
        private Rect sourceRect = new Rect(0, 0, 0, 0);
        private Rect targetRect = new Rect(0, 0, 0, 0);


        public SeekBarTouchDelegate(View source, View target) {
            // The empty bounds given to the parent class go unused, because onTouchEvent is
            // overridden and does its own mapping.
            super(new Rect(0, 0, 0, 0), target);
            this.source = source;
            this.target = target;
        }


        @Override
        public boolean onTouchEvent(MotionEvent me) {

            source.getHitRect(sourceRect);
            target.getHitRect(targetRect);

            final int tWidth = targetRect.width();
            // The target's width is centred inside this layout's width. Example: for a layout 400
            // wide and a target 300 wide, aLeft is 50 and aRight is 350, so x 30 becomes 0, x 200
            // becomes 150 and x 380 becomes 300.
            final int aLeft  = (sourceRect.width() - tWidth) / 2;
            final int aRight = aLeft + tWidth;

            int eventX = (int) me.getX();
            int eventY = targetRect.height() / 2;

            if (eventX < aLeft) {
                me.setLocation(0, eventY);
            } else if (eventX > aRight) {
                me.setLocation(tWidth, eventY);
            } else {
                me.setLocation(eventX - aLeft, eventY);
            }

            // Fire the event
            return target.dispatchTouchEvent(me);
        }

    }

}
