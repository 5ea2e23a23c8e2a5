package org.valnoria.mobile.log;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Logger which implements a rolling file log strategy.
 *
 */
public class LdsMobileRollingFileLogger implements LdsFileLogger {


    // region Internal Properties
    private static final String TAG = "Logger";
    /**
     * Both log files live in this subdirectory of logsParentDir.
     */
    private static final String LOGS_DIR = "logs";
    private static final String UTF_8 = "UTF-8";
    /**
     * Timestamp, level letter, tag, message. There is a trailing space before the newline.
     */
    private static final String MSG_FORMAT = "%s %s %s %s \n";

    /**
     * Configuration for a file logger.
     */
    public static class LogFileConfig {

        private File logsParentDir;
        private String logFileNameA = "lds_A.log";
        private String logFileNameB = "lds_B.log";
        private TimeStampProvider timeStampProvider;
        /**
         * 1 << 20 = 1,048,576 bytes per file before switching.
         */
        private long maxFileSize = 1 << 20; // 1 MB default
        /**
         * Minimum priority written to file. Console output through Log is not filtered by this.
         */
        private int logLevel = Log.ERROR;
        private long threadKeepAlive = 60;
        private TimeUnit threadKeepAliveUnit = TimeUnit.SECONDS;

        private LogFileConfig() {
            // use the builder
        }

        public static class Builder {

            private LogFileConfig logFileConfig = new LogFileConfig();

            /**
             * Constructor for builder that sets the root directory where log files will be saved.
             *
             * @param logsParentDir The root directory for log files
             */
            public Builder(File logsParentDir) {
                logFileConfig.logsParentDir = logsParentDir;
            }

            public Builder withFileANamed(String fileAName) {
                logFileConfig.logFileNameA = fileAName;
                return this;
            }

            public Builder withFileBNamed(String fileBName) {
                logFileConfig.logFileNameB = fileBName;
                return this;
            }

            /**
             * Provide your own {@link TimeStampProvider} implementation.
             * <p/>
             * This is a useful interface you could implement if you wanted a timestamp based on a time zone instead of
             * just the devices default zone.
             *
             * @param provider The time stamp provider
             */
            public Builder withTimeStampProvider(TimeStampProvider provider) {
                logFileConfig.timeStampProvider = provider;
                return this;
            }

            /**
             * Sets the maximum file size to store to disk.
             *
             * @param maxFileSize The maximum file size that will be stored
             */
            public Builder withMaxFileSize(long maxFileSize) {
                logFileConfig.maxFileSize = maxFileSize;
                return this;
            }

            /**
             * Sets the specified minimum level for log data to write to the rolling file.
             * <p/>
             * The default log level is {@link Log#ERROR}, meaning all {@link Log#ERROR} and {@link Log#ASSERT}
             * data will be written, but all other logs will be suppressed. Use {@link Log#VERBOSE} to log all data
             * received by the logger to the rolling file.
             *
             * @param logLevel Minimum level to write to the rolling file; One of {@link Log#VERBOSE},
             *                 {@link Log#DEBUG}, {@link Log#INFO}, {@link Log#WARN}, {@link Log#ERROR}, or {@link
             *                 Log#ASSERT}
             */
            public Builder withLogLevel(int logLevel) {
                logFileConfig.logLevel = logLevel;
                return this;
            }

            /**
             * Set the interval before terminating the thread used to perform background writing to a log file. This interval
             * is the idle time before the thread is terminated, and a new thread will be spawned if a log occurs again. The
             * default interval is 60 {@link TimeUnit#SECONDS}.
             *
             * @param time         The value of the thread idle time
             * @param unit         The unit that the time value is specified in
             */
            public Builder withThreadKeepAlive(long time, TimeUnit unit) {
                logFileConfig.threadKeepAlive = time;
                logFileConfig.threadKeepAliveUnit = unit;
                return this;
            }

            /**
             * Returns the builder's single config instance, so setters called after build still
             * change that config.
             */
            public LogFileConfig build() {
                if (logFileConfig.timeStampProvider == null) {
                    // default to local time
                    logFileConfig.timeStampProvider = new TimeStampProvider() {
                        @Override
                        public String formattedNow() {
                            // ISO date-time with offset, in the device's default time zone.
                            return DateFormatUtils.ISO_DATETIME_TIME_ZONE_FORMAT.format(System.currentTimeMillis());
                        }
                    };
                }
                return logFileConfig;
            }
        }
    }

    private LogFileConfig config;

    // Two files are alternated: once the current one reaches the maximum size, logging switches to the other.
    private File fileA;
    private File fileB;
    private File currentFile;
    private ThreadPoolExecutor executor;
    // endregion

    /**
     * Creates a File logger.
     *
     * @param config The configuration for the log files
     */
    public LdsMobileRollingFileLogger(LogFileConfig config) {
        this.config = config;
        fileA = getLogFile(config.logFileNameA);
        fileB = getLogFile(config.logFileNameB);
        // Writing always resumes in file A. If A is already at maxFileSize, the first write swaps
        // to B and truncates it.
        currentFile = fileA;
        // setup executor for writing to file
        executor = new ThreadPoolExecutor(
                0, // no fixed threads
                1, // 1 thread at once
                config.threadKeepAlive,
                config.threadKeepAliveUnit,
                new LinkedBlockingQueue<Runnable>());
    }


    // region Log priorities

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    @Override
    public void wtf(String tag, String msg) {
        log(Log.ASSERT, tag, msg, null);
    }

    @Override
    public void wtf(String tag, String msg, Throwable tr) {
        log(Log.ASSERT, tag, msg, tr);
    }
    // endregion


    // Public Methods
    // -------------------------------------------

    /**
     * Get the {@link File}s that this logger is writing data to.
     * <p/>
     * Returns a list containing two files currently.
     */
    @Override
    public List<File> getFiles() {
        // Paths are rebuilt from the config each call. Either file may not exist yet.
        return Arrays.asList(getFileA(), getFileB());
    }

    /**
     * Get file 'A' in the logs directory.
     */
    public File getFileA() {
        return getLogFile(config.logFileNameA);
    }

    /**
     * Get file 'B' in the logs directory.
     */
    public File getFileB() {
        return getLogFile(config.logFileNameB);
    }

    // Logging
    // -------------------------------------------

    public void log(final int priority, final String tag, String msg, Throwable t) {
        // The tag check comes first. A tag that is not loggable at this priority is dropped from
        // both console and file, whatever config.logLevel says.
        if (!Log.isLoggable(tag, priority)) {
            if (priority >= config.logLevel) {
                Log.w(TAG, "File logger was set to log at this priority, but the given tag at this priority is not " +
                        "loggable, so it will not be logged to file.");
            }
            return;
        }

        if (msg == null) {
            msg = "";
        }
        if (t != null) {
            // The stack trace is appended directly after the message with no separator.
            msg = msg + Log.getStackTraceString(t);
        }

        if (priority == Log.ASSERT) {
            Log.wtf(tag, msg, t);
        } else {
            Log.println(priority, tag, msg);
        }

        // now check if we're logging to file
        if (priority >= config.logLevel) {
            // msg was reassigned, so the anonymous Runnable needs this final copy.
            final String msgToFile = msg;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    logToFile(priority, tag, msgToFile);
                }
            });
        }
    }

    private void logToFile(int logLevel, String tag, String message) {
        swapFilesIfNeeded();

        // A null, empty or whitespace-only tag is written as an empty field.
        if (StringUtils.isBlank(tag)) {
            tag = "";
        }
        String logMessage = String
                .format(MSG_FORMAT, config.timeStampProvider.formattedNow(), toLogLevelString(logLevel), tag, message);
        try {
            // Append mode. Commons IO creates the logs directory and file if they are missing.
            FileUtils.writeStringToFile(currentFile, logMessage, UTF_8, true);
        } catch (Exception e) {
            Log.e(tag, "Error writing to log file", e);
        }
    }

    private void swapFilesIfNeeded() {
        File file = currentFile;
        // Size is checked before writing, so a file can overshoot by one message. For example, a 1
        // MB limit with 1,048,575 bytes already written still accepts a 2,048-byte entry, and the
        // swap happens on the next write. A missing file has length 0.
        if (file.length() >= config.maxFileSize) {
            if (fileA.equals(file)) {
                currentFile = fileB;
            } else {
                currentFile = fileA;
            }
            try {
                // append=false truncates the other file. At most two files' worth of history is
                // kept.
                FileUtils.writeStringToFile(currentFile, "---- swapped from other file ----\n", UTF_8, false);
            } catch (IOException e) {
                Log.e(TAG, "Error writing swap note to log file", e);
            }
        }
    }

    private String toLogLevelString(int logLevel) {
        switch (logLevel) {
            case Log.ASSERT:
                return "A";
            case Log.DEBUG:
                return "D";
            case Log.ERROR:
                return "E";
            case Log.INFO:
                return "I";
            case Log.VERBOSE:
                return "V";
            case Log.WARN:
                return "W";
            default:
                // Only the six Android priorities are accepted. Any other value throws here, on
                // the executor thread rather than at the caller.
                throw new IllegalArgumentException("un-recognized log level " + logLevel);
        }
    }


    // Private methods
    // -------------------------------------------------------------------------------------------

    private File getLogFile(String logFileName) {
        File logsDir = new File(config.logsParentDir, LOGS_DIR);
        return new File(logsDir, logFileName);
    }


    /**
     * TimeStampProvider interface.
     */
    public interface TimeStampProvider {

        /**
         * Returns the current time as a formatted String.
         */
        String formattedNow();
    }
}
