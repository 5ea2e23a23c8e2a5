/*
 * Collects view and screen helpers: dp and pixel conversion, screen rotation, keyboard hiding,
 * status and navigation bar sizes read from platform resources, view-tree searches and mapping a
 * touch to a list position. The injected window manager serves rotation queries, the input method
 * manager serves keyboard hiding, and the logger reports failures under a tag built by LdsTagUtil.
 * Display density is read from the first context passed to getDeviceDisplayDensity and then
 * cached, so the density-position factories reuse that value. Several size methods throw
 * IllegalArgumentException for an Application context.
 */
package org.valnoria.mobile.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.mobile.log.LdsLogger;

@Singleton
public class LdsUiUtil {
    public static final String TAG = LdsTagUtil.createTag(LdsTagUtil.COMMONS_TAG_PREFEX, LdsUiUtil.class);

    private final LdsLogger log;

    /**
     * Holds -1 until the first density lookup; any other value is the cached density.
     */
    private float displayDensity = -1.0f;
    private WindowManager windowManager;
    private InputMethodManager inputMethodManager;
    private static final float HALF = 0.5f;
    private static final int DEFAULT_FOCUS_DELAY = 200;

    private static final int MAX_SIZE_WITH_MOVING_NAV_BAR = 600;

    @Inject
    public LdsUiUtil(WindowManager windowManager, InputMethodManager inputMethodManager, LdsLogger log) {
        this.windowManager = windowManager;
        this.inputMethodManager = inputMethodManager;
        this.log = log;
    }

    public int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + HALF);
    }

    public int pxToDp(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates without rounding, so 5 px at density 1.5 gives 3.33 and returns 3 dp.
        return (int) (px / scale);
    }

    public void requestFocusByTouch(final View view) {
        // The Handler binds to the calling thread's Looper, so the caller must be on a thread that
        // has one, normally the main thread; the touch runs 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (view != null) {
                        // A synthetic down event followed by an up event at the view's local point
                        // (0,0) imitates a tap; any exception during dispatch is logged instead of
                        // thrown.
                        MotionEvent mev = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN,
                                0,
                                0,
                                0
                        );
                        view.dispatchTouchEvent(mev);

                        mev = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP,
                                0,
                                0,
                                0
                        );
                        view.dispatchTouchEvent(mev);
                    }
                } catch (Exception ex) {
                    log.e(TAG, "Failed to request focus by touch", ex);
                }
            }
        }, DEFAULT_FOCUS_DELAY);
    }

    public int getScreenRotation() {
        Display display = windowManager.getDefaultDisplay();
        return display.getRotation();
    }

    public boolean isScreenRotatedWide() {
        int rotation = getScreenRotation();
        // Rotations of 90 or 270 degrees from the display's natural orientation count as wide.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * Use of this method is discouraged. Instead, if possible, use some combination of the following
     * lines in the <Activity> <application> manifest element:
     * android:windowSoftInputMode="stateHidden|adjustNothing"
     * android:windowSoftInputMode="adjustResize"
     */
    @Deprecated
    public void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    /**
     * Use of this method is discouraged. Instead, if possible, use some combination of the following
     * lines in the <Activity> <application> manifest element:
     * android:windowSoftInputMode="stateHidden|adjustNothing"
     * android:windowSoftInputMode="adjustResize"
     */
    @Deprecated
    public void hideKeyboardAfterFocus(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public int getDimensionValue(@Nonnull Context context, int dimenResID) {
        // getDimension returns the size in pixels for the context's display as a float, and adding
        // 0.5 rounds it, so 10.6 becomes 11.
        if (context instanceof Application) throw new IllegalArgumentException("Do not use application context");
        return (int) (context.getResources().getDimension(dimenResID) + HALF);
    }

    public int getStatusBarHeightDp(Context context) {
        return pxToDp(context, getStatusBarHeight(context));
    }

    public int getStatusBarHeight(Context context) {
        if (context instanceof Application) throw new IllegalArgumentException("Do not use application context");

        int result = 0;
        // Below KitKat, or when the platform lacks a status_bar_height dimension, the height is 0;
        // otherwise the pixel value is truncated to int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //look up the platform's status bar height resource
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = resourceId != 0 ? (int) (context.getResources().getDimension(resourceId)) : 0;
        }
        return result;
    }

    private boolean hasNavBar(Context context) {
        // Reads the framework boolean config_showNavigationBar; a missing resource counts as no
        // navigation bar.
        int resourceId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return resourceId!=0 && context.getResources().getBoolean(resourceId);
    }

    public int getNavHeightDp(Context context) {
        return pxToDp(context, getNavHeight(context));
    }

    public int getNavHeight(Context context) {
        if (context instanceof Application) throw new IllegalArgumentException("Do not use application context");

        int result = 0;
        // Returns 0 unless the device reports a navigation bar, runs KitKat or later and defines
        // navigation_bar_height.
        if (hasNavBar(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //look up the platform's navigation bar height resource
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            result = resourceId != 0 ? (int) (context.getResources().getDimension(resourceId)) : 0;
        }
        return result;
    }

    public boolean isNavBarOnRight(Context context) {
        if (context instanceof Application) throw new IllegalArgumentException("Do not use application context");

        // True only for a landscape configuration on Honeycomb MR2 or later with a smallest screen
        // width of at most 600 dp; a 360 dp phone in landscape gives true, a 720 dp tablet gives
        // false.
        boolean rc = true;
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean mobileUI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && context.getResources().getConfiguration().smallestScreenWidthDp <= MAX_SIZE_WITH_MOVING_NAV_BAR;
        if (!isLandscape || !mobileUI) {
            rc = false;
        }
        return rc;
    }

    /**
     * Traverses the view looking for instanceof Class and returns first find instance
     */
    public View findViewInViewGroup(View v, Class<? extends View> c) {
        // Returns v itself when it already matches; otherwise a ViewGroup is searched through its
        // descendants, and any other view yields null.
        if (!c.isInstance(v)) {
            if (v instanceof ViewGroup) {
                // The cast selects the ViewGroup overload, which tests only descendants, so the
                // search does not recheck v itself.
                v = findViewInViewGroup((ViewGroup) v, c);
            } else {
                v = null;
            }
        }
        return v;
    }

    /**
     * Traverses the children of this ViewGroup looking for first instanceof Class. Returns first find instance.
     */
    public View findViewInViewGroup(ViewGroup v, Class<? extends View> c) {
        if (v.getChildCount() > 0) {
            // The search is depth-first in child order: each child is tested, then its subtree is
            // searched before the next sibling, so a match deep under child 0 is returned ahead of
            // a matching child 1.
            for (int x = 0; x < v.getChildCount(); x++) {
                View child = v.getChildAt(x);
                if (c.isInstance(child))
                    return child;
                if (child instanceof ViewGroup) {
                    View found = findViewInViewGroup((ViewGroup) child, c);
                    if (found != null) {
                        return found;
                    }
                }
            }

        }
        return null;
    }

    public DensityPosition createDensityPosition(Context context, MotionEvent ev) {
        return createDensityPosition(context, ev.getX(), ev.getY());
    }

    public DensityPosition createDensityPosition(Context context, float x, float y) {
        float density = getDeviceDisplayDensity(context);
        return new DensityPosition(x, y, density);
    }

    public DensityPosition createDensityPosition(Context context, int x, int y) {
        float density = getDeviceDisplayDensity(context);
        return new DensityPosition(x, y, density);
    }

    public float getDeviceDisplayDensity(Context context) {
        // Only the first call reads the context's display metrics; later calls return the stored
        // value whatever context they pass.
        if (displayDensity == -1) {
            displayDensity = context.getResources().getDisplayMetrics().density;
        }

        return displayDensity;
    }

    /**
     * Returns the list position of the child under the absolute location of the touch event,
     * or -1 if no child is under it.
     */
    public int getSelectedListPosition(AbsListView listView, MotionEvent motionEvent) {
        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();
        Rect rect = new Rect();
        View selectedView = null;
        int position = -1;

        int[] listViewCoordinates = new int[2];
        listView.getLocationOnScreen(listViewCoordinates);

        // Raw coordinates are relative to the screen, so the list's screen position is subtracted
        // to compare them with each child's hit rectangle; a raw x of 300 with the list at screen
        // x 100 tests x = 200.
        x = x - listViewCoordinates[0];
        y = y - listViewCoordinates[1];

        // Only the list's current children are tested, and the first whose hit rectangle contains
        // the point is used.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                selectedView = child;
                break;
            }
        }

        if (selectedView != null) {
            // getPositionForView maps the child to its adapter position, which differs from the
            // child index once the list has scrolled.
            position = listView.getPositionForView(selectedView);
        }

        return position;
    }

    @SuppressWarnings("deprecation")
    private void showScreenDimensions(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = activity.getResources().getDisplayMetrics().density;
        // Dividing pixel sizes by density gives dp; a 1080 px width at density 3.0 logs 360 dp, at
        // error level.
        float dpHeight = outMetrics.heightPixels / density;
        float dpWidth = outMetrics.widthPixels / density;

        log.e(TAG, "***************** SCREEN w: " + dpWidth + "dp  h: " + dpHeight + "dp ****************************");
    }
}
