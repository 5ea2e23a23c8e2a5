package org.valnoria.sm.ui.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * A {@link ValueAnimator.AnimatorUpdateListener} to manage the flip animation between two {@link View}s.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FlipListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Notified each time the animation crosses the midpoint, with the new flipped state.
     */
    public interface FlipObserver {
        void onHalfFlip(boolean flipped);
    }

    /**
     * Scale reached at the midpoint of the flip.
     */
    private static final float SCALE = 0.625f;
    private static final int ROTATE_RIGHT = -180;
    private static final int ROTATE_LEFT = 180;

    private boolean rotateRight = true;
    private final View frontView;
    private final View backView;
    private boolean flipped;
    private FlipObserver flipObserver;

    /**
     * Constructor
     *
     * @param front       {@link View} to show at the start of the animation.
     * @param back        {@link View} to show at the end of the animation.
     * @param rotateRight Whether the animation should rotate to the right or the left.
     */
    public FlipListener(View front, View back, boolean rotateRight) {
        this.rotateRight = rotateRight;

        frontView = front;
        backView = back;

        // The back view starts hidden; only setFlipped makes it visible.
        backView.setVisibility(View.GONE);
    }

    /**
     * Constructor that rotates to the right.
     *
     * @param front {@link View} to show at the start of the animation.
     * @param back  {@link View} to show at the end of the animation.
     */
    public FlipListener(View front, View back) {
        this(front, back, true);
    }

    /**
     * Animation Update Methods.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Check current flip state.
        boolean currentFlip = flipped;

        // Progress of the animation.
        float ratio = animation.getAnimatedFraction();

        // Do style adjustments.
        float flipInterLevel = (SCALE + (1.5f * (ratio - 0.5f) * (ratio - 0.5f)));

        // Are we at the beginning of the flip, this will be the front view.
        if (ratio <= 0.5f) {
            // Do rotations based on rotate right or left.
            frontView.setRotationY(((rotateRight) ? ROTATE_RIGHT : ROTATE_LEFT) * ratio);
            // flipInterLevel is 0.625 + 1.5 × (ratio − 0.5)², giving 1.0 at ratio 0 and 1 and
            // 0.625 at 0.5. The card shrinks toward the midpoint while the front turns from 0 to
            // ±90 degrees, edge-on at the midpoint.
            frontView.setScaleX(flipInterLevel);
            frontView.setScaleY(flipInterLevel);

            // Since we have switched back to the front side, update our flipped state.
            if (flipped) {
                // Also covers a reversed or restarted animation coming back into the first half.
                setFlipped(false);
            }
        } else {
            // Do rotations based on rotate right or left.
            backView.setRotationY(((rotateRight) ? ROTATE_LEFT : ROTATE_RIGHT) * (1.0f - ratio));
            // The back turns from ±90 at the midpoint to 0 at the end, with the opposite sign to
            // the front, so both sides meet edge-on.
            backView.setScaleX(flipInterLevel);
            backView.setScaleY(flipInterLevel);

            // Since we have switched to the back side, update our flipped state.
            if (!flipped) {
                setFlipped(true);
            }
        }

        // Check after flip state and notify the observer if we have changed flip state.
        if (currentFlip != flipped && flipObserver != null) {
            // Fires only on an actual change, so further frames on the same half don't notify
            // again.
            flipObserver.onHalfFlip(flipped);
        }
    }

    /**
     * Set whether the flip listener should be flipped, this determines which side to show.
     *
     * @param flipped Indicates which side should be shown.
     */
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;

        // Exactly one of the two views is visible after this call.
        frontView.setVisibility(this.flipped ? View.GONE : View.VISIBLE);
        backView.setVisibility(this.flipped ? View.VISIBLE : View.GONE);
    }

    /**
     * Determines which side of the card is currently facing the user?
     *
     * @return True if the back side is showing and false if the front side is showing.
     */
    public boolean isFlipped() {
        return this.flipped;
    }

    /**
     * Reset both views to initial state parameters, and also set the flip back to default values
     */
    public void reset() {
        frontView.setRotationY(0);
        frontView.setScaleX(1);
        frontView.setScaleY(1);

        backView.setRotationY(0);
        backView.setScaleX(1);
        backView.setScaleY(1);

        // Front visible and back hidden again; the observer is not notified.
        setFlipped(false);
    }

    public FlipObserver getFlipObserver() {
        return this.flipObserver;
    }

    public void setFlipObserver(FlipObserver o) {
        this.flipObserver = o;
    }
}
