// Stand-in for the Localytics analytics SDK (analytics service, not rebuilt): each call only logs
// what would be sent.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.Map;

public final class Localytics {
    private static final String TAG = "Localytics";

    private Localytics() {
    }

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void integrate(Application application) {
        log("integrate");
    }

    public static void registerPush(String pushAppId) {
        log("registerPush " + pushAppId);
    }

    public static void triggerInAppMessage(String triggerName) {
        log("triggerInAppMessage " + triggerName);
    }

    public static void setMessagingListener(MessagingListener listener) {
        log("setMessagingListener");
    }

    public static void openSession() {
        log("openSession");
    }

    public static void closeSession() {
        log("closeSession");
    }

    /**
     * This stub only logs, unlike the Localytics SDK, where upload sends the stored sessions and
     * events to the Localytics servers.
     */
    public static void upload() {
        log("upload");
    }

    public static void tagEvent(String eventName, Map<String, String> attributes, long customerValueIncrease) {
        log("tagEvent " + eventName + " " + attributes + " " + customerValueIncrease);
    }

    public static void tagScreen(String screen) {
        log("tagScreen " + screen);
    }

    public static void setCustomDimension(int dimension, String value) {
        log("setCustomDimension " + dimension + "=" + value);
    }

    public static void setInAppMessageDisplayActivity(FragmentActivity activity) {
        log("setInAppMessageDisplayActivity " + activity);
    }

    public static void clearInAppMessageDisplayActivity() {
        log("clearInAppMessageDisplayActivity");
    }

    public static void dismissCurrentInAppMessage() {
        log("dismissCurrentInAppMessage");
    }

    public static void handleTestMode(Intent intent) {
        log("handleTestMode " + intent);
    }

    public static void handlePushNotificationOpened(Intent intent) {
        log("handlePushNotificationOpened " + intent);
    }

    public static void setLoggingEnabled(boolean enabled) {
        log("setLoggingEnabled " + enabled);
    }
}
