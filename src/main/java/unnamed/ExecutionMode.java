/*
 * Represents three execution modes as plain int constants: 0 for Blocking, 1 for Optional and 2
 * for Async. describe turns a value into its name. The Companion getters forward to the static
 * getters, which return those same constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExecutionMode {
    public static final Companion Companion = new Companion(null);
    public static final int Blocking = wrap(0);
    public static final int Optional = wrap(1);
    public static final int Async = wrap(2);

    private static int wrap(int value) {
        return value;
    }

    public static String describe(int value) {
        // Any other value, such as 5, yields "Invalid(value=5)" instead of throwing.
        return isEqual(value, Blocking) ? "Blocking" : isEqual(value, Optional) ? "Optional" : isEqual(value, Async) ? "Async" : "Invalid(value=" + value + ')';
    }

    public static final boolean isEqual(int firstMode, int secondMode) {
        return firstMode == secondMode;
    }

    public static int toValue(int value) {
        return value;
    }

    public static final int getAsync() {
        return Async;
    }

    public static final int getBlocking() {
        return Blocking;
    }

    public static final int getOptional() {
        return Optional;
    }


    public static final class Companion {
        /**
         * The marker argument is ignored. It only gives a distinct public signature that delegates
         * to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final int getAsync() {
            return ExecutionMode.getAsync();
        }

        public final int getBlocking() {
            return ExecutionMode.getBlocking();
        }

        public final int getOptional() {
            return ExecutionMode.getOptional();
        }
    }
}
