/*
 * Writes timing lines to a java.util.logging logger at FINE level and formats nanosecond durations
 * as short, rounded, fixed-width text. Log calls go through log to logInternal.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public final class TimingLog {
    public static final void log(Task2 task, LogContext logContext, String message) {
        logInternal(task, logContext, message);
    }

    /**
     * Picks the unit by magnitude and rounds half away from zero: 999,499 ns gives
     * (999499+500)/1000 = 999 µs, while 999,500 ns moves to ms, giving 1 ms. For -1,500 ns the
     * result is (-1500-500)/1000 = -2 µs. Zero gives 0 µs. The "s" suffix carries a trailing space
     * so that all suffixes have the same width.
     */
    public static final String formatDuration(long nanos) {
        String value;
        if (nanos <= -999500000) {
            value = CallbackDispatcher.appendLongAndSuffix((nanos - 500000000) / 1000000000, " s ", new StringBuilder());
        } else if (nanos <= -999500) {
            value = CallbackDispatcher.appendLongAndSuffix((nanos - 500000) / 1000000, " ms", new StringBuilder());
        } else if (nanos <= 0) {
            value = CallbackDispatcher.appendLongAndSuffix((nanos - 500) / 1000, " µs", new StringBuilder());
        } else if (nanos < 999500) {
            value = CallbackDispatcher.appendLongAndSuffix((nanos + 500) / 1000, " µs", new StringBuilder());
        } else if (nanos < 999500000) {
            value = CallbackDispatcher.appendLongAndSuffix((nanos + 500000) / 1000000, " ms", new StringBuilder());
        } else {
            value = CallbackDispatcher.appendLongAndSuffix((nanos + 500000000) / 1000000000, " s ", new StringBuilder());
        }
        // Right-aligned to a fixed width of six characters
        return FormatHelper.format(new Object[]{value}, 1, "%6s", "java.lang.String.format(format, *args)");
    }

    private static final void logInternal(Task2 task, LogContext logContext, String message) {
        Logger logger = LogRegistry.loggerHolder.getLogger();
        // Pads the message to 22 characters on the left so the task names line up. The line is
        // logged at FINE, so it appears only if that level is enabled.
        String line = logContext.getName() + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.getName();
        logger.fine(line);
    }
}
