/*
 * Sets up the application process and routes analytics events from the event bus to the analytics
 * service. The constructor sets up the injector; onCreate then inits the date library, fills the
 * injected fields, starts crash reporting for non-debug builds and registers this object on the
 * bus. Each open/close or custom event first refreshes the cached day-of-week dimension, at most
 * hourly, before forwarding. createTag builds prefixed log tags cut to 23 characters.
 */
package org.valnoria.sm;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.sm.event.LDSAnalyticEvent;
import org.valnoria.sm.event.LDSAnalyticOpenCloseEvent;
import org.valnoria.sm.event.LDSAnalyticScreenEvent;
import org.valnoria.sm.inject.AppModule;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.util.AAU;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDateTime;

import pocketbus.Bus;
import pocketbus.Registry;
import pocketbus.Subscribe;

@Registry
public class App extends Application {
    /**
     * Works even though the prefix is declared on the next line, because a static final String set
     * to a literal is a compile-time constant and is inlined.
     */
    public static final String TAG = createTag(App.class);
    public static final String DEFAULT_TAG_PREFIX = "org.valnoria.sm.";
    /**
     * Longer tags are cut to this length. The 11-character prefix leaves 12 characters of class
     * name, so "AppSubscriptionRegistration" becomes "org.valnoria.sm.AppSubscript".
     */
    public static final int MAX_TAG_LENGTH = 23;

    /**
     * 1000 * 60 * 60 = 3,600,000 ms; cached dimensions older than this are rebuilt.
     */
    private static final long MAX_DIMENSION_TIME = 1000 * 60 * 60; // 1 Hour

    @Inject
    LdsLogger log;
    @Inject
    Bus bus;
    @Inject
    LDSAnalytics ldsAnalytics;
    /**
     * Starts at 0, so the first check sees a very large elapsed time and always builds the
     * dimensions.
     */
    private long lastDimensionsUpdate = 0;
    private List<String> dimensions;

    @Inject
    public App() {
        // Runs before onCreate so that the injector exists when onCreate asks Injector.get() to
        // fill the fields below.
        Injector.init(new AppModule(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before anything uses the org.threeten.bp date types, such as updateDimensions.
        AndroidThreeTen.init(this);
        // Must precede bus.register, since the bus field is null until injection.
        Injector.get().inject(this);

        // Case-insensitive, so only a build type spelled "debug" in any case skips crash
        // reporting.
        if(!StringUtils.equalsIgnoreCase(BuildConfig.BUILD_TYPE, "debug")) {
            Fabric.with(this, new Crashlytics());
        }

        bus.register(this);

        enableStrictMode();

        ldsAnalytics.upload(true);
    }

    public static App getApplication(Fragment fragment) {
        // Needs the fragment to be attached, because the activity supplies the application object.
        return (App) fragment.getActivity().getApplication();
    }

    public static String createTag(String tag) {
        String prefixedTag = DEFAULT_TAG_PREFIX + tag;
        // The prefix takes 16 characters, leaving 7 for the name: "App" gives
        // "org.valnoria.sm.App" (19, kept), while "AppSubscriptionRegistration" is cut to
        // "org.valnoria.sm.AppSubs".
        if(prefixedTag.length() > MAX_TAG_LENGTH) {
            prefixedTag = prefixedTag.substring(0, MAX_TAG_LENGTH);
        }

        return prefixedTag;
    }

    @Nonnull
    public static String createTag(Class clazz) {
        return createTag(clazz.getSimpleName());
    }

    private void enableStrictMode() {
    }

    private void updateDimensions() {
        long timeSinceLastUpdate = System.currentTimeMillis() - lastDimensionsUpdate;
        // Rebuilds when nothing is cached or the cache is over an hour old; otherwise the existing
        // list is kept and the analytics service is not called.
        if(dimensions == null || dimensions.isEmpty() || timeSinceLastUpdate > MAX_DIMENSION_TIME) {
            dimensions = new ArrayList<>();

            // Uses the device's default time zone, so "Sunday" follows local time.
            boolean isSunday = LocalDateTime.now().getDayOfWeek() == DayOfWeek.SUNDAY;
            dimensions.add(isSunday ? AAU.WEEK_DAY_SUNDAY : AAU.WEEK_DAY_MON_SAT);

            lastDimensionsUpdate = System.currentTimeMillis();
            ldsAnalytics.setDimensions(dimensions);
        }
    }

    @Subscribe
    public void handle (LDSAnalyticOpenCloseEvent event) {
        updateDimensions();

        switch (event.getType()) {
            case ON_RESUME:
                ldsAnalytics.activityOnResume(event.getActivity());
                break;
            case ON_PAUSE:
                ldsAnalytics.activityOnPause();
                break;
            // Any type other than resume or pause, is treated as an activity creation.
            default:
                ldsAnalytics.activityOnCreate();
        }
    }

    @Subscribe
    public void handle (LDSAnalyticEvent event) {
        updateDimensions();

        if(!event.hasParameters()) {
            // Events without parameters pass a null map rather than an empty one.
            ldsAnalytics.logEvent(event.getId(), null, 0);
        } else {
            ldsAnalytics.logEvent(event.getId(), event.getParameterMap(), 0);
        }
    }

    @Subscribe
    public void handle (LDSAnalyticScreenEvent event) {
        // Unlike the other handlers, this one does not refresh the dimensions.
        ldsAnalytics.logScreen(event.getId());
    }
}
