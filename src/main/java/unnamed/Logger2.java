/*
 * Both synchronous and queued entry points reach BuglyLog through five private writers, one for
 * each of debug, info, warn, error, and error with throwable. Level-specific async methods wrap
 * the message in an EventDispatchTask, passing codes 0 for debug, 1 for error, 2 for warn and 3
 * for info. The throwable variants instead queue a lambda that calls the synchronous writer. The
 * log, i and logError helpers are aliases for the async paths.
 */
package unnamed;

import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Static logging front. The plain methods write through BuglyLog on the calling thread. The Async
 * variants queue a task on ThreadUtils' single thread, so calls from several threads are written
 * one at a time.
 */
public final class Logger2 {
    public transient long timestamp;
    public transient int count;
    public transient float ratio;

    /**
     * Goes to errorWithStackTrace, which also writes each stack frame to logcat.
     */
    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        errorWithStackTrace(tag, message, throwable);
    }

    public static void debug(String tag, String message) {
        debugLog(tag, message);
    }

    /** Logs the throwable under the tag (no message). */
    public static void errorWithThrowable(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void error(String tag, String message) {
        errorLog(tag, message);
    }

    /**
     * Uses an empty message, so this and errorWithThrowable(tag, throwable) give identical output.
     */
    public static void error(String tag, Throwable throwable) {
        errorWithThrowable(tag, "", throwable);
    }

    public static void info(String tag, String message) {
        infoLog(tag, message);
    }

    public static void warn(String tag, String message) {
        warnLog(tag, message);
    }

    public static void infoAsync(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        post(new EventDispatchTask(tag, message, 3));
    }

    public static void debugAsync(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        post(new EventDispatchTask(tag, message, 0));
    }

    public static void errorAsyncWithThrowable(String tag, String message, Throwable throwable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The lambda keeps tag, message and throwable and runs the synchronous errorWithThrowable
        // later on the single logging thread.
        post(() -> errorWithThrowable(tag, message, throwable));
    }

    public static void errorAsyncNoMessage(String tag, Throwable throwable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        errorAsyncWithThrowable(tag, "", throwable);
    }

    private static void post(Runnable runnable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Every queued logging call passes through this one executor.
        ThreadUtils.executeOnSingleThread(runnable);
    }

    public static void errorAsync(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        post(new EventDispatchTask(tag, message, 1));
    }

    private static void debugLog(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BuglyLog.d(tag, message);
    }

    private static void errorLog(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BuglyLog.e(tag, message);
    }

    private static void errorWithStackTrace(String tag, String message, Throwable throwable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // After the BuglyLog entry, each stack frame is written to logcat as class name and
            // line, for example Foo:42.
            BuglyLog.e(tag, message, throwable);
            for (StackTraceElement element : throwable.getStackTrace()) {
                Log.e(tag, element.getClassName() + ":" + element.getLineNumber());
            }
        } catch (Exception ignored) {
        }
    }

    private static void infoLog(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BuglyLog.i(tag, message);
    }

    private static void warnLog(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BuglyLog.w(tag, message);
    }

    /**
     * Unlike the error(...) overloads, both log overloads are queued rather than written on the
     * calling thread.
     */
    public static void log(String tag, String message) {
        infoAsync(tag, message);
    }

    public static void log(String tag, Throwable throwable) {
        errorAsyncNoMessage(tag, throwable);
    }

    /**
     * Same behaviour as log(tag, throwable) and logError: queued error with an empty message.
     */
    public static void i(String tag, Throwable throwable) {
        errorAsyncNoMessage(tag, throwable);
    }

    public static void logError(String tag, Throwable throwable) {
        errorAsyncNoMessage(tag, throwable);
    }

    public static void warnAsync(String tag, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        post(new EventDispatchTask(tag, message, 2));
    }

    public void setRange(long min, long max) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long getSequence() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int getRatio(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
