/*
 * No-argument action that flips a boolean held in a MutableState and then marks a
 * ConstraintSetForInlineDsl as known to be dirty. invoke runs the toggle and returns Unit, so the
 * action fits Function0 callbacks.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

public final class ToggleStateAction2 extends Lambda implements Function0 {
    public final MutableState $expanded$delegate;
    public final ConstraintSetForInlineDsl $measureCache;

    public ToggleStateAction2(MutableState mutableState, ConstraintSetForInlineDsl measureCache) {
        super(0);
        this.$expanded$delegate = mutableState;
        this.$measureCache = measureCache;
    }

    public final void toggleExpanded() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MutableState mutableState = this.$expanded$delegate;
        // The stored value must be a non-null Boolean; a null would throw NullPointerException on
        // unboxing.
        mutableState.setValue(!(Boolean) mutableState.getValue());
        // Called after the flip, so the dirty mark comes with the new value.
        this.$measureCache.setKnownDirty(true);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.toggleExpanded();
        return Unit.INSTANCE;
    }
}
