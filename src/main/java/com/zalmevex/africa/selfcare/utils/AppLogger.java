package com.zalmevex.africa.selfcare.utils;

import android.util.Log;

import com.zalmevex.africa.selfcare.App;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A log utility class. Statements are logged to the set delegate, or to a default
 * delegate when none is set.
 */
public abstract class AppLogger {
    /**
     * Used whenever delegate is null; delegate() picks between the two.
     */
    public static final AppUtils defaultDelegate = new AppUtils(0);

    public static AppUtils delegate;

    /**
     * Log error statements
     */
    public static void error(String tag, String message) {
        delegate().logError(tag, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
        delegate().logError(tag, message, throwable);
    }

    /**
     * Log info statements
     */
    public static void info(String tag, String message) {
        delegate().logInfo(tag, message);
    }

    /**
     * Log debug statements
     */
    public static void debug(String tag, String message) {
        delegate().logDebug(tag, message, null);
    }

    /**
     * Log other statements
     */
    public static void println(int priority, String tag, String message, Throwable throwable) {
        // An empty message with no throwable logs nothing. A throwable alone is logged as its
        // stack trace.
        if (message == null || message.length() == 0) {
            if (throwable == null) {
                return;
            }
            message = Log.getStackTraceString(throwable);
        } else {
            if (throwable != null) {
                message = message + "\n" + Log.getStackTraceString(throwable);
            }
        }

        // Messages over 3500 chars are split so each logcat entry stays under its per-entry limit.
        // For example, 8000 chars gives noOfPartition 2 and chunks 0-3500, 3500-7000 and
        // 7000-8000.
        if (message.length() <= 3500) {
            Log.println(priority, getTag(tag), message);
            // When the preference is on, each logged chunk is also appended to the log file.
            if (PrefUtils.getDefaultBoolean("preference_append_logs_to_file", false)) {
                appendToFile(message);
            }
        } else {
            int messageLength = message.length();
            int noOfPartition = (messageLength - 1) / 3500;
            for (int partition = 0; partition <= noOfPartition; partition++) {
                int beginIndex = partition * 3500;
                int endIndex = Math.min((partition + 1) * 3500, message.length());
                Log.println(priority, getTag(tag), message.substring(beginIndex, endIndex));
                if (PrefUtils.getDefaultBoolean("preference_append_logs_to_file", false)) {
                    appendToFile(message.substring(beginIndex, endIndex));
                }
            }
        }
    }

    /**
     * Logs an error statement to the crash reporter and records the throwable if one is given.
     */
    public static void logToCrashlytics(String tag, String message, Throwable throwable) {
        // If the reporter instance cannot be obtained, the message is dropped silently.
        FirebaseCrashlytics reporter;
        try {
            reporter = FirebaseCrashlytics.getInstance();
        } catch (Throwable t) {
            return;
        }
        try {
            if (throwable == null) {
                String logMessage = "E/" + tag + ":" + message;
                // The reporter timestamps it in milliseconds since its start, not wall-clock time,
                // and writes it on its background worker.
                reporter.log(logMessage);
            } else {
                // Same as the branch above except for the space after the colon, plus the
                // throwable is recorded.
                String logMessage = "E/" + tag + ": " + message;
                reporter.log(logMessage);
                reporter.recordException(throwable);
            }
        } catch (Throwable t) {
            // crash reporting failures are ignored
        }
    }

    public static AppUtils delegate() {
        return delegate == null ? defaultDelegate : delegate;
    }

    public static String getTag(String tag) {

        // Walks the stack to name the calling class and method for the tag.
        StackTraceElement[] stackTraceElements = new Throwable().fillInStackTrace().getStackTrace();
        // the first frames belong to the logging calls themselves
        int TRACE_OFFSET = 5;
        String callingClassName = "<unknown>";
        if (stackTraceElements.length <= TRACE_OFFSET) {
            // A short stack returns "<unknown>" without the "[ExampleApp]" prefix or the tag.
            return callingClassName;
        }

        for (int i = TRACE_OFFSET; i < stackTraceElements.length; i++) {
            String className = stackTraceElements[i].getClassName();
            // Any class whose name contains "Log" is skipped, including callers such as a
            // LoginActivity.
            if (className.contains("Log")) {
                continue;
            }
            // For example, "a.b.Foo$Bar" calling run gives "Bar.run", and the result is
            // "[ExampleApp]  TAG: Bar.run".
            callingClassName = className.substring(className.lastIndexOf('.') + 1);
            callingClassName = callingClassName.substring(callingClassName.lastIndexOf('$') + 1) + "." + stackTraceElements[i].getMethodName();
            break;

        }
        return "[ExampleApp]  " + tag + ": " + callingClassName;
    }

    /** Logs at the given priority; the same as println. */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        println(priority, tag, message, throwable);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logAssert(String tag, String message) {
        println(Log.ASSERT, tag, message, null);
    }

    /** Hands the throwable to crash reporting; the same as logToCrashlytics. */
    public static void logThrowable(String tag, String message, Throwable throwable) {
        logToCrashlytics(tag, message, throwable);
    }

    public static void appendToFile(String message) {
        String logfileName = "logfile.log";
        String directory = "/MyExampleApp/logging/";
        // The log goes to /MyExampleApp/logging/logfile.log under the app's external files
        // directory.
        File root = new File(App.appContext.getExternalFilesDir(null) + directory);

        if (!root.exists()) {
            root.mkdirs();
        }
        File logfile = new File(root, logfileName);
        if (!logfile.exists()) {
            try {
                logfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Write failures are ignored, so logging never throws from here.
        //BufferedWriter for performance, true to set append to file flag
        try (BufferedWriter buf = new BufferedWriter(new FileWriter(logfile, true))) {
            buf.append(message);
            buf.newLine();
        } catch (IOException e) {
        }
    }
}
