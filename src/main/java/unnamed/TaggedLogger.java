/*
 * Binds a Logger7 to a fixed priority and two flags, so each call passes those three values
 * together with the text and up to three arguments. Argument slots that a method does not take are
 * passed as null.
 */
package unnamed;

public final class TaggedLogger {
    public final boolean includeMeta;
    public final Logger7 logger;
    public final boolean includeStack;
    public final int priority;

    public TaggedLogger(final Logger7 logger,
                        final int priority,
                        final boolean includeStack,
                        final boolean includeMeta) {
        this.logger = logger;
        this.priority = priority;
        this.includeStack = includeStack;
        this.includeMeta = includeMeta;
    }

    public final void log(String text) {
        // All four methods call write with the same argument order; only the number of non-null
        // trailing arguments differs.
        logger.write(priority, includeStack, includeMeta, text, null, null, null);
    }

    public final void logWithArg(String text, Object arg1) {
        logger.write(priority, includeStack, includeMeta, text, arg1, null, null);
    }

    public final void logWithTwoArgs(String text, Object arg1, Object arg2) {
        logger.write(priority, includeStack, includeMeta, text, arg1, arg2, null);
    }

    public final void logWithThreeArgs(String text, Object arg1, Object arg2, Object arg3) {
        logger.write(priority, includeStack, includeMeta, text, arg1, arg2, arg3);
    }
}
