package org.valnoria.sm;

import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.After;
import org.valnoria.sm.inject.Injector;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests. Robolectric makes a new App for every test while static
 * fields live on, so the injector built for one test's App is dropped after it.
 */
public abstract class AppTestSupport {

    @After
    public void resetInjector() throws Exception {
        Field field = Injector.class.getDeclaredField("appComponent");
        field.setAccessible(true);
        field.set(null, null);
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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public interface Condition {
        boolean holds() throws Exception;
    }
}
