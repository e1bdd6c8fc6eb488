/*
 * Defines four integer state codes as static constants: idle 0, loading 1, done 2 and error 4.
 * They can be read directly, through the static getters, or through the Companion instance, whose
 * getters only forward to the static ones. isSameState compares two codes by plain int equality.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstantsHolder {
    public static final Companion COMPANION = new Companion(null);
    public static final int STATE_DONE = identity(2);
    public static final int STATE_ERROR;
    public static final int STATE_IDLE = identity(0);
    public static final int STATE_LOADING = identity(1);

    static {
        identity(3);
        // STATE_ERROR gets its value here, when the static block runs after the field initializers
        // above it in text order, so every constant is set once class initialization ends;
        // identity(3) above is not stored anywhere.
        STATE_ERROR = identity(4);
    }

    public static final int getStateError() {
        return STATE_ERROR;
    }

    public static final int getStateIdle() {
        return STATE_IDLE;
    }

    public static final int getStateLoading() {
        return STATE_LOADING;
    }

    public static int identity(int i) {
        return i;
    }

    public static final boolean isSameState(int i, int i2) {
        return i == i2;
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final int getDoneState() {
            return ConstantsHolder.getStateDone();
        }

        public final int getErrorState() {
            return ConstantsHolder.getStateError();
        }

        public final int getIdleState() {
            return ConstantsHolder.getStateIdle();
        }

        public final int getLoadingState() {
            return ConstantsHolder.getStateLoading();
        }
    }

    public static final int getStateDone() {
        return STATE_DONE;
    }
}
