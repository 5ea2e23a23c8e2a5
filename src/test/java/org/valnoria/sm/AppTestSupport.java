package org.valnoria.sm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.nineoldandroids.animation.ValueAnimator;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.ui.activity.StartupActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests. Robolectric makes a new App for every test while static
 * fields live on, so the injector built for one test's App is dropped after it, and so are the
 * animators still running: their next frame is dropped with the looper's queue, and while they are
 * listed the animators of a later test get no frames.
 */
public abstract class AppTestSupport {

    @After
    public void resetStatics() throws Exception {
        Field field = Injector.class.getDeclaredField("appComponent");
        field.setAccessible(true);
        field.set(null, null);
        ValueAnimator.clearAllAnimations();
    }

    /**
     * Starts the app from its launcher activity and waits for the splash to finish; returns the
     * intent it started.
     */
    public static Intent startApp() throws Exception {
        final StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds and shows the activity the intent names.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs what the main looper holds now.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper over the next millis of its clock, so animations and delayed posts run.
     */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static Prefs prefs() {
        Prefs prefs = new Prefs();
        prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.SM_PREFS, 0);
        return prefs;
    }

    /**
     * Runs the main looper until the condition holds, letting background work finish meanwhile.
     */
    public static void idleUntil(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            idle();
            Thread.sleep(20);
        }
    }

    public interface Condition {
        boolean holds() throws Exception;
    }
}
