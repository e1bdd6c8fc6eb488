/*
 * Holds one process-wide snapshot state of MaskState that starts from the boxed default mask.
 * Companion.getStateHolder returns that same static state, so every reader and writer shares it.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.MutableState;

public final class SharedStateHolder implements StateHolder {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * With structural equality, writing a value that equals() the current one is not recorded as a
     * change.
     */
    public static final MutableState<MaskState> stateHolder$delegate = SnapshotStateKt.mutableStateOf(MaskState.box(BitMaskKt.defaultMask()), SnapshotStateKt.structuralEqualityPolicy());

    public static final MutableState getStateHolderDelegate() {
        return stateHolder$delegate;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final MutableState<MaskState> getStateHolder() {
            return SharedStateHolder.getStateHolderDelegate();
        }
    }
}
