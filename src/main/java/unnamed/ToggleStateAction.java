/*
 * Action that RankLabelContent runs as a side effect when the constraint helpers change: it flips
 * a boolean state and marks the constraint set dirty. BoxMeasurePolicy reads that flag while
 * measuring, so the flip causes a new measure pass that picks up the rebuilt constraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

public final class ToggleStateAction extends Lambda implements Function0 {
    public final ConstraintSetForInlineDsl cache;
    public final MutableState flag;

    public ToggleStateAction(MutableState mutableState, ConstraintSetForInlineDsl measureCache) {
        super(0);
        this.flag = mutableState;
        this.cache = measureCache;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The value is toggled rather than set, so every call changes the state: true becomes
        // false and false becomes true.
        this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
        this.cache.setKnownDirty(true);
    }
}
