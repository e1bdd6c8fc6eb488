/*
 * Three logging hooks, one per level, whose bodies ignore the level given.
 */
package unnamed;

public final class LogLevels {
    public static void logLevelDebug(int logLevel) {
    }

    public static void logLevelInfo(int logLevel) {
    }

    public static void logLevelWarn(int logLevel) {
    }
}
