package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateHelpersKt {
    public static final void read(MutableState<Unit> mutableState) {
        // Reading the value is the whole effect; the result is discarded.
        mutableState.getValue();
    }

    public static final void reset(MutableState<Unit> mutableState) {
        mutableState.setValue(Unit.INSTANCE);
    }

    public static MutableState<Unit> toState(MutableState<Unit> mutableState) {
        // Returns the same object it was given.
        return mutableState;
    }

    // When the first mask bit is set, a fresh state is created in place of the argument.
    public static MutableState toState$default(MutableState mutableState, int mask, DefaultConstructorMarker marker) {
        return toState((mask & 1) != 0 ? SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy()) : mutableState);
    }
}
