package org.valnoria.mobile.log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A utility class to help log timing splits throughout a method call.  Typical usage is:
 * <p/>
 * <pre>
 * LdsTimingLogger timings = new LdsTimingLogger(log, TAG, "methodA");
 * ...
 * // Do some work, maybe cal some other methods...
 * timings.addSplit("work 1");
 * ...
 * // More work, more methods.
 * timings.addSplit("work 2");
 * ...
 * // Other work, other method calls
 * timings.addSplit("work 3");
 * ...
 * timings.dumpToLog();
 * </pre>
 *
 * Output of {@code dumpToLog()} looks like this:
 * <pre>
 * D/LdsTimingLogger: methodA: begin
 * D/LdsTimingLogger: methodA:       3ms, work 1
 * D/LdsTimingLogger: methodA:       139ms, work 2
 * D/LdsTimingLogger: methodA:       1ms, work 3
 * D/LdsTimingLogger: methodA: end,  143ms
 * </pre>
 *
 * With {@code LogLevel.VERBOSE}, each split is additionally logged as soon as it is added. With
 * {@code LogLevel.NONE}, nothing is recorded or logged.
 *
 * The technique of including the method name as a label in the log message may be uncommon, but it's a very convenient
 * technique that keeps your messages short, and let's you easily copy-and-paste for repeated use.
 *
 */
public class LdsTimingLogger {

    private final LdsLogger log;
    /**
     * splits and splitLabels are parallel lists. Index 0 is the start mark, with a null label,
     * added by reset.
     */
    private List<Long> splits;
    private List<String> splitLabels;
    private String label;
    private String tag;
    private LogLevel logLevel;


    /**
     * Constructor using {@code LogLevel.BASIC} by default.
     *
     * @param log   The logger instance
     * @param tag   The tag to use when logging
     * @param label The label to use when logging
     */
    public LdsTimingLogger(LdsLogger log, String tag, String label) {
        this(log, tag, label, LogLevel.BASIC);
    }

    /**
     * Create a new instance, specifying the {@link LogLevel} in the constructor. Internally calls {@link #reset()} to
     * set/clear internal data.
     *
     * @param log      The logger instance
     * @param tag      The tag to use when logging
     * @param label    The label to use when logging
     * @param logLevel The level to log messages based on this instances log
     */
    public LdsTimingLogger(LdsLogger log, String tag, String label, LogLevel logLevel) {
        this.log = log;
        reset(tag, label, logLevel);
    }

    /**
     * Clear and initialize the timing logger for reuse with the given TAG, label and log level.
     */
    public void reset(String tag, String label, LogLevel logLevel) {
        this.tag = tag;
        this.label = label;
        this.logLevel = logLevel;
        reset();
    }

    /**
     * Clear and initialize the timing logger for reuse. Log level, TAG, and label remain unchanged.
     */
    public void reset() {
        // Under NONE the lists may never be allocated. addSplit and dumpToLog rely on the same
        // NONE check before touching them.
        if (logLevel != LogLevel.NONE) {
            if (splits == null) {
                splits = new ArrayList<Long>();
                splitLabels = new ArrayList<String>();
            } else {
                splits.clear();
                splitLabels.clear();
            }
            // This null-labelled entry is the start time that the first interval and the total are
            // measured from.
            addSplit(null);
        }
    }

    /**
     * Add a split for a particular interval represented by this timing logger.
     *
     * @param splitLabel The label for this split
     */
    public void addSplit(String splitLabel) {
        if (logLevel != LogLevel.NONE) {
            // Wall-clock time, so intervals shift if the device clock is changed between splits.
            long now = System.currentTimeMillis();
            splits.add(now);
            splitLabels.add(splitLabel);
            // The reset's own start mark leaves size at 1, so it is never logged. Every later
            // split has a previous entry.
            if (logLevel == LogLevel.VERBOSE && splits.size() > 1) {
                long prev = splits.get(splits.size() - 2);
                log.d(tag, label + ":       " + formatInterval((now - prev)) + ", " + splitLabel);
            }
        }
    }

    /**
     * Dumps the timings so far to the log, one line per split followed by the total time.
     */
    public void dumpToLog() {
        if (logLevel != LogLevel.NONE) {
            log.d(tag, label + ": begin");
            long first = splits.get(0);
            // With no splits after reset, the loop does not run and the total prints as 0ms.
            long now = first;
            for (int i = 1; i < splits.size(); i++) {
                now = splits.get(i);
                String splitLabel = splitLabels.get(i);
                long prev = splits.get(i - 1);
                log.d(tag, label + ":       " + formatInterval((now - prev)) + ", " + splitLabel);
            }
            log.d(tag, label + ": end,  " + formatInterval((now - first)));
        }
    }

    /**
     * Splits the length into hour, minute, second and millisecond parts and prints only from the
     * largest non-zero unit. For example, 3,723,045 gives "1h 2m 3.045s", 1,500 gives "1.500s" and
     * 139 gives "139ms". Negative lengths fall through to the ms form.
     */
    private static String formatInterval(long length) {
        long hr = TimeUnit.MILLISECONDS.toHours(length);
        long min = TimeUnit.MILLISECONDS.toMinutes(length - TimeUnit.HOURS.toMillis(hr));
        long sec = TimeUnit.MILLISECONDS
                .toSeconds(length - TimeUnit.HOURS.toMillis(hr) - TimeUnit.MINUTES.toMillis(min));
        // Converting milliseconds to milliseconds is an identity. This is just the 0–999
        // remainder.
        long ms = TimeUnit.MILLISECONDS
                .toMillis(length - TimeUnit.HOURS.toMillis(hr) - TimeUnit.MINUTES.toMillis(min) - TimeUnit.SECONDS
                        .toMillis(sec));
        if (hr > 0) {
            return String.format("%dh %dm %d.%03ds", hr, min, sec, ms);
        } else if (min > 0) {
            return String.format("%dm %d.%03ds", min, sec, ms);
        } else if (sec > 0) {
            return String.format("%d.%03ds", sec, ms);
        } else {
            return ms + "ms";
        }
    }

    public enum LogLevel {
        NONE, BASIC, VERBOSE
    }
}
