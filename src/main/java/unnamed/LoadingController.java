/*
 * Keeps a counter and five boolean flags for a loading flow in Compose snapshot state, so
 * composables that read them through the getters recompose when they change. The counter starts at
 * targetValue; increment moves it away, resetToTarget brings it back, and isAtTarget compares the
 * two. runTransition is the main entry point: a visible transition rewinds the counter and clears
 * the completed and hidden flags, a non-visible one sets loading, and both then run a callback.
 * setPendingRefresh can switch enabled off, and while enabled is off, non-visible transitions are
 * ignored.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.MutableState;

public abstract class LoadingController {
    /**
     * Current count, held as snapshot int state; it is compared against targetValue to decide
     * whether setPendingRefresh may disable the controller.
     */
    public final MutableIntState counter;
    public final MutableState completedState;
    public final MutableState enabledState;
    public final MutableState hiddenState;
    public final MutableState loadingState;
    /**
     * Plain field, not snapshot state, so changing it triggers no recomposition; the first visible
     * runTransition sets it, and nothing in this class clears it.
     */
    public boolean hasStarted;
    public final MutableState visibleState;

    /**
     * Default-argument constructor: when bit 0 of the mask is set, the passed target is ignored
     * and 1 is used. For example, (7, 1, null) gives target 1, while (7, 0, null) keeps 7.
     */
    public LoadingController(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 1 : i);
    }

    /**
     * The counter starts equal to the target, so isAtTarget is true until the counter changes.
     * Enabled starts true and the other flags start false. Structural equality means that writing
     * the value a flag already holds is not recorded as a change.
     */
    public LoadingController(int i) {
        this.targetValue = i;
        this.counter = SnapshotIntStateKt.mutableIntStateOf(i);
        this.visibleState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.enabledState = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        this.completedState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.hiddenState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * No upper bound: from target 1, two calls give 3, and past Integer.MAX_VALUE the int wraps to
     * negative.
     */
    public final void increment() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setCurrentValue(getCurrentValue() + 1);
    }

    public final boolean isAtTarget() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getCurrentValue() == this.targetValue;
    }

    public final boolean isCompleted() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Boolean) this.completedState.getValue()).booleanValue();
    }

    public final boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }

    public final boolean isLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Boolean) this.loadingState.getValue()).booleanValue();
    }

    public final boolean isVisible() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    /**
     * Clears only loading and visible; the counter, enabled, completed and hidden keep their
     * values.
     */
    public final void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setLoadingState(false);
        setVisibleState(false);
    }

    /**
     * All state writes happen before the callback runs, so the callback sees the updated values.
     * On the visible path, the very first call marks hasStarted but leaves visible false; only
     * later visible calls set visible to true. The non-visible path sets loading to true and never
     * touches visible.
     */
    public final void runTransition(boolean visible, Function0 callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null callback throws here, before any state changes.
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (visible) {
            resetToTarget();
            setCompletedState(false);
            setHiddenState(false);
        } else if (!isEnabled()) {
            return;
        }
        if (visible) {
            if (this.hasStarted) {
                setVisibleState(true);
            } else {
                this.hasStarted = true;
                setVisibleState(false);
            }
        } else {
            setLoadingState(true);
        }
        callback.invoke();
    }

    public final void setCompletedState(boolean completed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.completedState.setValue(Boolean.valueOf(completed));
    }

    public final void setCurrentValue(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.counter.setIntValue(value);
    }

    public final void setEnabledState(boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.enabledState.setValue(Boolean.valueOf(enabled));
    }

    public final void setHiddenState(boolean hidden) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.hiddenState.setValue(Boolean.valueOf(hidden));
    }

    public final void setLoadingState(boolean loading) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    /**
     * Disables only when a refresh is pending and the counter is off target. For example, with
     * target 1 and counter 3, passing true sets enabled to false; at counter 1, or when passing
     * false, nothing happens. This method never sets enabled back to true.
     */
    public final void setPendingRefresh(boolean pendingRefresh) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (isAtTarget() || !pendingRefresh) {
            return;
        }
        setEnabledState(false);
    }

    public final void setVisibleState(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.visibleState.setValue(Boolean.valueOf(visible));
    }

    public final void resetToTarget() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setCurrentValue(this.targetValue);
    }

    public final int getCurrentValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.counter.getIntValue();
    }

    /**
     * Fixed at construction; it is both the counter's start value and the value that isAtTarget
     * and resetToTarget use.
     */
    public final int targetValue;
}
