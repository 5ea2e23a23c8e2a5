/*
 * Turns millisecond spans into display strings: a compact hours-minutes-seconds form with
 * milliseconds for timings, and a clock-style form for media. The elapsed-time methods subtract a
 * start time from an end time or the current clock and pass the difference to formatInterval.
 * logTimeElapsedFromNow sends that text through the injected logger at debug level.
 */
package org.valnoria.mobile.util;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.mobile.log.LdsLogger;

@Singleton
public class LdsTimeUtil {
    private LdsLogger log;

    private static final long ROUNDING_OFFSET = 500L;

    @Inject
    public LdsTimeUtil(LdsLogger log) {
        this.log = log;
    }

    public String formatTimeElapsedFromNow(long startTimeMs) {
        return formatTimeElapsed(startTimeMs, System.currentTimeMillis());
    }

    public String formatTimeElapsed(long startTimeMs, long endTimeMs) {
        long elapsedTimeMs = endTimeMs - startTimeMs;

        return formatInterval(elapsedTimeMs);
    }

    /**
     * Utility method to convert milliseconds to a display of hours, minutes and seconds
     *
     * @param  length The number of milliseconds to the interval
     */
    public String formatInterval(final long length) {
        // Each unit is taken in turn from what the larger units leave, so 3723456 ms gives 1 h, 2
        // min, 3 s and 456 ms, printed as "1h 2m 3.456s"; a span under one second prints only the
        // millisecond count, such as "456ms".
        final long hr = TimeUnit.MILLISECONDS.toHours(length);
        final long min = TimeUnit.MILLISECONDS.toMinutes(length - TimeUnit.HOURS.toMillis(hr));
        final long sec = TimeUnit.MILLISECONDS.toSeconds(length - TimeUnit.HOURS.toMillis(hr) - TimeUnit.MINUTES.toMillis(min));
        final long ms = TimeUnit.MILLISECONDS.toMillis(length - TimeUnit.HOURS.toMillis(hr) - TimeUnit.MINUTES.toMillis(min) - TimeUnit.SECONDS.toMillis(sec));

        return hr > 0 ? String.format("%dh %dm %d.%03ds", hr, min, sec, ms)
                        : (min > 0 ? String.format("%dm %d.%03ds", min, sec, ms)
                                : (sec > 0 ? String.format("%d.%03ds", sec, ms)
                                        : ms + "ms"));
    }

    /**
     * Utility method to convert milliseconds to a display of hours, minutes and seconds
     *
     * @param  interval The number of milliseconds to the interval
     */
    @Nullable
    public String formatMediaInterval(final long interval) {
        // Negative spans give null instead of text.
        if (interval < 0) {
            return null;
        }

        // Round interval to the nearest second
        final long adjustedInterval = interval + TimeUnit.MILLISECONDS.toMillis(ROUNDING_OFFSET);

        // Adding 500 ms before truncating to whole seconds rounds half up: 59500 ms becomes 60000
        // and prints "01:00", while 3599600 ms crosses into the hour and prints "1:00:00".
        final long hr = TimeUnit.MILLISECONDS.toHours(adjustedInterval);
        final long min = TimeUnit.MILLISECONDS.toMinutes(adjustedInterval - TimeUnit.HOURS.toMillis(hr));
        final long sec = TimeUnit.MILLISECONDS.toSeconds(adjustedInterval - TimeUnit.HOURS.toMillis(hr) - TimeUnit.MINUTES.toMillis(min));

        return hr > 0 ? String.format("%d:%02d:%02d", hr, min, sec) : String.format("%02d:%02d", min, sec);
    }

    public void logTimeElapsedFromNow(String tag, String message, long startTimeMs) {
        long endTimeMs = System.currentTimeMillis();
        long elapsedTimeMs = endTimeMs - startTimeMs;
        log.d(tag, message + " (" + formatInterval(elapsedTimeMs) + ")");
    }

}
