/*
 * A no-argument action that flips a Boolean state and marks an inline constraint set as dirty. The
 * state is of the kind a measure policy reads after measuring, so the flip is recorded as a change
 * by anything that read it. The dirty flag travels with the constraint set that the same measure
 * pass uses.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

public final class ToggleExpandedAction extends Lambda implements Function0 {
    /**
     * Must hold a non-null Boolean; another value fails the cast, and null fails the unboxing.
     */
    public final MutableState remeasureToggle;
    public final ConstraintSetForInlineDsl measureCache;

    public ToggleExpandedAction(MutableState mutableState, ConstraintSetForInlineDsl measureCache) {
        super(0);
        this.remeasureToggle = mutableState;
        this.measureCache = measureCache;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        toggle();
        return Unit.INSTANCE;
    }

    public final void toggle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MutableState mutableState = this.remeasureToggle;
        // Negating the current value guarantees the new value differs from the old one on every
        // call, so even an equality-checking state records the write as a change.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        this.measureCache.setKnownDirty(true);
    }
}
