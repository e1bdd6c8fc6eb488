package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateHelpersKt {
    public static final void read(p53<Unit> mutableState) {
        // Reading the value is the whole effect; the result is discarded.
        mutableState.getValue_2();
    }

    public static final void reset(p53<Unit> mutableState) {
        mutableState.setValue(Unit.INSTANCE);
    }

    public static p53<Unit> toState(p53<Unit> mutableState) {
        // Returns the same object it was given.
        return mutableState;
    }

    // When the first mask bit is set, a fresh state is created in place of the argument.
    public static p53 toState$default(p53 mutableState, int mask, DefaultConstructorMarker marker) {
        return toState((mask & 1) != 0 ? qu4.h(Unit.INSTANCE, qu4.j()) : mutableState);
    }
}
