/*
 * A no-argument action that flips a boolean state and then marks the constraint set dirty, so the
 * set is treated as changed when the layout next runs. invoke calls toggle and returns Unit.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

public final class ToggleExpandAction extends Lambda implements Function0 {
    /**
     * Must hold a non-null Boolean; toggle unboxes the value, and a null would fail there.
     */
    public final MutableState expandedState;
    public final ConstraintSetForInlineDsl measureCache;

    public ToggleExpandAction(MutableState expandedState, ConstraintSetForInlineDsl measureCache) {
        super(0);
        this.expandedState = expandedState;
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
        // Example: false becomes true and true becomes false; the state is written before the set
        // is marked dirty.
        this.expandedState.setValue(Boolean.valueOf(!((Boolean) this.expandedState.getValue()).booleanValue()));
        // Marking the set dirty tells the layout its constraints changed along with the new value.
        this.measureCache.setKnownDirty(true);
    }
}
