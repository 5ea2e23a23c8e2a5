package org.valnoria.mobile.analytics;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.localytics.android.Localytics;
import com.localytics.android.MessagingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Analytics logging wrapper that wraps Flurry and Localytics
 * <p>
 * This wrapper calls Localytics.upload() from the onCreate, onPause, and logEvent methods of
 * this class, subject to the configured upload limits.
 * </p>
 * In order to leverage this automatic upload(), the {@link LDSAnalytics#activityOnCreate()} and
 * {@link LDSAnalytics#activityOnPause()} method must be called in the onCreate and onPause of 
 * the activities that are to be logged.
 */
public class LDSAnalytics {
    private static final String TAG = "LDSAnalytics";
    /**
     * One minute, as 1 * 60 * 1000 = 60,000 ms; passed to Flurry only when configure() runs.
     */
    private static final long DEFAULT_SESSION_CONTINUE = 1 * 60 * 1000L;
    /**
     * Five minutes, as 5 * 60 * 1000 = 300,000 ms between automatic uploads.
     */
    private static final long DEFAULT_MIN_UPLOAD_INTERVAL = 5 * 60 * 1000L;
    private static final int DEFAULT_MAX_PENDING_EVENTS = 100;
    /**
     * Created on the first getInstance call; later calls return it and ignore their argument.
     */
    private static LDSAnalytics instance = null;

    public static LDSAnalytics getInstance(Application application) {
        if (instance == null) {
            instance = new LDSAnalytics(application);
        }

        return instance;
    }

    /**
     * Filtering compares ordinals, so the declared order is the ranking: NONE prints nothing and
     * VERBOSE prints every level. Reordering these changes what is logged.
     */
    public enum LogLevel {
        NONE,
        UPLOAD,
        EVENT,
        SESSION,
        VERBOSE
    }

    private Application application;

    private long sessionContinue = DEFAULT_SESSION_CONTINUE;
    private long uploadMinInterval = DEFAULT_MIN_UPLOAD_INTERVAL;
    private int uploadMaxPendingEvents = DEFAULT_MAX_PENDING_EVENTS;

    private boolean uploadOnCreate = true;
    private boolean uploadOnPause = true;
    private boolean uploadOnLogEvent = true;

    private LogLevel logLevel = LogLevel.NONE;
    private String flurryKey = null;
    private String localyticsKey = null;
    private String pushAppId = null;

    private long lastUploadTime = 0L;
    private int pendingEventCount = 0;

    /**
     * @param application -Application for the App, must not be null
     */
	public LDSAnalytics(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("application cannot be null");
        }
		this.application = application;
	}

    /**
     * Logs the message to Logcat if the message level is within the configured log level.
     *
     * @param messageLevel -Level of the message
     * @param message -The message to log to Logcat
     */
	private void consoleLogMessage(LogLevel messageLevel, String message) {
        // A message prints when its level is at or below the configured one, e.g. UPLOAD messages
        // show at EVENT, SESSION and VERBOSE.
        if (messageLevel.ordinal() <= logLevel.ordinal()) {
		    Log.d(TAG, message);
        }
	}

    /**
     * This Method logs the event on Flurry, Localytics, and Upload for analytics
     *
     * @param eventName The name of the event to log
     */
	public void logEvent(String eventName) {
		logEvent(eventName, new HashMap<String, String>());
	}

    /**
     * This method is an alternative to the other logEvent methods using String parameters
     *
     * @param eventName The name of the event to log
     * @param params Alternating keys and values to populate as parameters for the analytics event
     */
    public void logEvent(String eventName, String... params) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Params are read as key/value pairs, so an odd count fails when reading the value after
        // the last key. A repeated key keeps its last value.
        for (int i=0; i<params.length; i=i+2) {
            paramsMap.put(params[i], params[i+1]);
        }
        logEvent(eventName, paramsMap);
    }

    /**
     * @param eventName The name of the event to log
     * @param paramsMap The map of string keys and values to populate as parameters for the analytics event
     */
	public void logEvent(String eventName, Map<String, String> paramsMap) {
        logEvent(eventName, paramsMap, 0L);
    }

    /**
     * This method logs the event to Flurry, and Localytics and Calls to Upload the event to the Analytics Servers
     *
     * @param eventName The name of the event to log
     * @param paramsMap The map of string keys and values to populate as parameters for the analytics event
     * @param ltvIncrease The customer value increase passed to Localytics
     */
    public void logEvent(String eventName, Map<String, String> paramsMap, long ltvIncrease) {
        // A null event name is dropped without counting or uploading.
        if (eventName != null) {
            if (paramsMap == null) {
                paramsMap = new HashMap<String, String>();
            }

            consoleLogMessage(LogLevel.EVENT, "logEvent("+eventName+")");
            // Checked here so the map is only walked when VERBOSE output would print it.
            if (logLevel.ordinal() >= LogLevel.VERBOSE.ordinal()) {
                for(String key : paramsMap.keySet()) {
                    consoleLogMessage(LogLevel.VERBOSE, "  " + key + ":" + paramsMap.get(key));
                }
            }

            // Counted before the upload check, so this event counts toward uploadMaxPendingEvents.
            // It is counted even when neither service is enabled.
            pendingEventCount++;

            // Flurry Analytics
            logEventToFlurry(eventName, paramsMap);

            // Localytics Analytics
            logEventToLocalytics(eventName, paramsMap, ltvIncrease);

            // Upload, if configured to do so
            if (uploadOnLogEvent) {
                upload(false);
            }
        }
	}

    /**
     * This method logs the screen on Localytics and Calls to Upload
     *
     * @param scrName The name of the screen that is to be logged
     */
    public void logScreen(String scrName) {
        if (scrName != null) {
            consoleLogMessage(LogLevel.EVENT, "logScreen("+scrName+")");

            // Counted as an event; only Localytics receives screens.
            pendingEventCount++;

            // Localytics Analytics
            logScreenToLocalytics(scrName);

            // Upload, if configured to do so
            if (uploadOnLogEvent) {
                upload(false);
            }
        }
    }

    /**
     * This method logs the error to Flurry, and Localytics and Calls to Upload the event to the Analytics Servers
     *
     * @param errorId the name of the error to log
     * @param errorMessage the message of the error to log
     * @param errorClass the class of the error to log
     */
    public void logError(String errorId, String errorMessage, String errorClass) {
        if (errorId != null) {
            consoleLogMessage(LogLevel.EVENT, "logError("+errorId+")");

            // Flurry gets the error id, while Localytics gets an event named "Error" holding only
            // the class and message.
            pendingEventCount++;

            // Flurry Analytics
            if (isFlurryEnabled()) {
                FlurryAgent.onError(errorId, errorMessage, errorClass);
            }

            // Localytics Analytics
            if (isLocalyticsEnabled()) {
                // Convert parameters to Localytics format
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("Error Class", errorClass);
                paramsMap.put("Error Message", errorMessage);

                logEventToLocalytics("Error", paramsMap, 0);
            }

            // Upload, if configured to do so
            if (uploadOnLogEvent) {
                upload(false);
            }
        }
    }


    private void logEventToFlurry(String eventName, Map<String, String> paramsMap) {
        if (isFlurryEnabled()) {
            // An empty map is sent through the overload without parameters.
            if (paramsMap.isEmpty()) {
                FlurryAgent.logEvent(eventName);
            } else {
                FlurryAgent.logEvent(eventName, paramsMap);
            }
        }
    }

    private void logEventToLocalytics(String eventName, Map<String, String> paramsMap, long ltvIncrease) {
        if (isLocalyticsEnabled()) {
            Localytics.tagEvent(eventName, paramsMap, ltvIncrease);
        } else {
			consoleLogMessage(LogLevel.EVENT, "Unable to log ["+eventName+"] to Localytics because Localytics isn't enabled.");
        }
    }

    public void setDimensions(List<String> dimensions) {
        if (isLocalyticsEnabled()) {
            // The list position becomes the Localytics dimension index, so the order of the list
            // matters.
            for (int i=0; i<dimensions.size(); i++) {
                Localytics.setCustomDimension(i, dimensions.get(i));
            }
        }
    }

    private void logScreenToLocalytics(String scrName) {
        if (isLocalyticsEnabled()) {
            Localytics.tagScreen(scrName);
        } else {
			consoleLogMessage(LogLevel.EVENT, "Unable to log ["+scrName+"] to Localytics because Localytics isn't enabled.");
        }
    }

    /**
     * Sets the Analytics Service keys and the push app Id and configures the SDKs for use
     *
     * @param flurryKey -String token a Flurry account constant
     * @param localyticsKey -String token a Localytics account constant
     * @param pushAppId -String token a Localytics push notification Id
     */
    public void configure(String flurryKey, String localyticsKey, String pushAppId) {
        // Keys are stored first because every enabled check below reads them.
        setFlurryKey(flurryKey);
        setLocalyticsKey(localyticsKey);
        setPushAppId(pushAppId);

        if (isFlurryEnabled()) {
            try {
                // sessionContinue is applied only here, so setSessionContinue must be called
                // before configure to take effect.
                FlurryAgent.setContinueSessionMillis(sessionContinue);
                FlurryAgent.setUseHttps(true);
                FlurryAgent.setLogLevel(0);
            } catch (Exception e) {
                Log.e(TAG, "Flurry Exception in configuration", e);
            }
        }

        // The key is only an on/off switch here; its value is not handed to Localytics in this
        // method.
        if (isLocalyticsEnabled()) {
            consoleLogMessage(LogLevel.SESSION, "Localytics options must be configured in com.localytics.android.Constants");
            Localytics.integrate(application);
        }

        // Enable Push after we configure Localytics
        if (isPushEnabled()) {
            Localytics.registerPush(pushAppId);
        }
    }

    /**
     * Triggers a Localytics in-app message, if push is enabled
     *
     * @param triggerName Name of the in-app message trigger
     */
    public void triggerInAppMessage(String triggerName) {
        if (isPushEnabled()) {
            Localytics.triggerInAppMessage(triggerName);
        }
    }

    /**
     * Sets the Messaging Listener for Push Notifications, if push is enabled
     *
     * @param messagingListener Push notification handler for the applications
     */
    public void setMessagingListener(MessagingListener messagingListener) {
        if (isPushEnabled()) {
            Localytics.setMessagingListener(messagingListener);
        }
    }

    /**
     * To be called in the onStart of the activity; starts the Flurry session
     */
    public void activityOnStart() {
        // Flurry sessions follow onStart/onStop, while Localytics sessions follow
        // onCreate/onResume and onPause.
        consoleLogMessage(LogLevel.VERBOSE, "activityOnStart()");

        // Flurry Analytics
        if (isFlurryEnabled()) {
            try {
                FlurryAgent.onStartSession(application, flurryKey);
            } catch (Exception e) {
                Log.e(TAG, "Flurry Exception in onStartSession", e);
            }
        }
    }

    /**
     * To be called in the onCreate of the activity
     */
    public void activityOnCreate() {
        consoleLogMessage(LogLevel.SESSION, "activityOnCreate()");

        // Localytics Analytics
        if (isLocalyticsEnabled()) {
            Localytics.openSession();
        }

        // Upload, if configured to do so
        if (uploadOnCreate) {
            upload(false);
        }
    }

    /**
     * To be called in the onResume of the activity
     *
     * @param fragmentActivity -Fragment Activity for current fragment
     */
    public void activityOnResume(FragmentActivity fragmentActivity) {
        consoleLogMessage(LogLevel.SESSION, "activityOnResume()");

        // Localytics Analytics
        if (isLocalyticsEnabled()) {
            Localytics.openSession();
        }

        // With push enabled, fragmentActivity must not be null because its intent is read.
        if (isPushEnabled()) {
            Localytics.setInAppMessageDisplayActivity(fragmentActivity);
            Localytics.handleTestMode(fragmentActivity.getIntent());
            Localytics.handlePushNotificationOpened(fragmentActivity.getIntent());
        }
    }

    /**
     * To be called in the onPause of the activity
     */
    public void activityOnPause() {
        consoleLogMessage(LogLevel.SESSION, "activityOnPause()");

        // Localytics Analytics
        if (isLocalyticsEnabled()) {
            Localytics.closeSession();
        }

        // Undoes the display activity set in activityOnResume.
        if (isPushEnabled()) {
            Localytics.dismissCurrentInAppMessage();
            Localytics.clearInAppMessageDisplayActivity();
        }

        // Upload, if configured to do so
        if (uploadOnPause) {
            upload(false);
        }
    }

    /**
     * To be called in the onStop of the activity; ends the Flurry session
     */
    public void activityOnStop() {
        consoleLogMessage(LogLevel.VERBOSE, "activityOnStop()");

        // Flurry Analytics
        if (isFlurryEnabled()) {
            try {
                FlurryAgent.onEndSession(application);
            } catch (Exception e) {
                Log.e(TAG, "Flurry Exception in onEndSession", e);
            }
        }
    }

    /**
     * (Localytics ONLY)
     *
     * Uploads the accumulated events to Localytics
     *
     * @param force Whether to force the upload
     */
	public void upload(boolean force) {
		long now = System.currentTimeMillis();

        consoleLogMessage(LogLevel.VERBOSE, "upload() force="+force);

		// force skips both the interval and pending-count limits.
		if (force || shouldUpload(now)) {
			consoleLogMessage(LogLevel.UPLOAD, "Uploading: "+
                    (pendingEventCount == 0 ? "?" : pendingEventCount) + " event(s); " +
                    "Last upload: " + (lastUploadTime == 0 ? "?" : (now - lastUploadTime)/1000) + " seconds ago");

            // Localytics Analytics
            if (isLocalyticsEnabled()) {
                Localytics.upload();
            }

            // The counter and timestamp reset even when Localytics is disabled, so the limits
            // restart either way.
            pendingEventCount = 0;

			lastUploadTime = now;
		}
	}

    /**
     * Determines if conditions are met for it to be ok to perform an upload to localytics
     *
     * @param now time in millis
     * @return boolean indicating whether or not it's ok to perform an upload
     */
	private boolean shouldUpload(long now) {
		boolean should = false;

		// A zero for either limit turns the throttle off and uploads on every call.
		if (uploadMinInterval == 0 || uploadMaxPendingEvents == 0) {
			should = true;
		}

		// lastUploadTime starts at 0, so the first check always passes. The comparison is strict:
		// exactly 300,000 ms does not qualify.
		if (!should && (now - lastUploadTime) > uploadMinInterval) {
			should = true;
			consoleLogMessage(LogLevel.UPLOAD, "Uploading now because uploadMinInterval ["+uploadMinInterval+"ms] has been exceeded");
		}

		// Strictly greater, so with the default 100 the 101st pending event triggers the upload.
		if (!should && pendingEventCount > uploadMaxPendingEvents) {
			should = true;
            consoleLogMessage(LogLevel.UPLOAD, "Uploading now because uploadMaxPendingEvents ["+uploadMaxPendingEvents+"] has been exceeded");
		}

		return should;
	}

    /**
     * Sets the flurryKey
     *
     * @param flurryKey
     */
    public void setFlurryKey(String flurryKey) {
        this.flurryKey = flurryKey;
    }

    /**
     * Sets the localyticsKey
     *
     * @param localyticsKey
     */
    public void setLocalyticsKey(String localyticsKey) {
        this.localyticsKey = localyticsKey;
    }

    private boolean isFlurryEnabled() {
        return (flurryKey != null);
    }

    private boolean isLocalyticsEnabled() {
        return (localyticsKey != null);
    }

    public void setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
    }

    private boolean isPushEnabled() {
        // Push needs both a Localytics key and a push app id.
        return isLocalyticsEnabled() && pushAppId != null;
    }

    /**
     * @param uploadOnCreate sets if a Localytics upload will occur on onCreate
     */
    public void setUploadOnCreate(boolean uploadOnCreate) {
        this.uploadOnCreate = uploadOnCreate;
    }

    /**
     * @param uploadOnPause sets if a Localytics upload will occur on onPause
     */
    public void setUploadOnPause(boolean uploadOnPause) {
        this.uploadOnPause = uploadOnPause;
    }

    public void setUploadOnLogEvent(boolean uploadOnLogEvent) {
        this.uploadOnLogEvent = uploadOnLogEvent;
    }

    /**
     * @param uploadMinInterval sets the min time between Localytics uploads
     */
    public void setUploadMinInterval(long uploadMinInterval) {
        this.uploadMinInterval = uploadMinInterval;
    }

    /**
     * @param uploadMaxPendingEvents sets the number of cached logged events which, when exceeded, invokes a Localytics upload
     */
    public void setUploadMaxPendingEvents(int uploadMaxPendingEvents) {
        this.uploadMaxPendingEvents = uploadMaxPendingEvents;
    }

    /**
     * @param sessionContinue sets the time that a user can continue a Flurry session
     */
    public void setSessionContinue(long sessionContinue) {
        this.sessionContinue = sessionContinue;
    }

    /**
     * @param logLevel sets the log level that the analytics will display to logcat; Localytics library logging is disabled
     */
    public void setLogLevel(LogLevel logLevel) {
        // This form always turns Localytics library logging off.
        setLogLevel(logLevel, false);
    }

    /**
     * @param logLevel sets the log level that the analytics will display to logcat
     * @param providerLoggingEnabled  sets whether or not the Localytics library level of logging to be shown in Logcat
     */
    public void setLogLevel(LogLevel logLevel, boolean providerLoggingEnabled) {
        this.logLevel = logLevel;
        // Applied to Localytics even when no Localytics key is set.
        Localytics.setLoggingEnabled(providerLoggingEnabled);
    }

}
