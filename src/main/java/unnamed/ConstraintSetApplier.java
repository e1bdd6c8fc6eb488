package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Placement step returned by measure. It places children with the same measurer and measurables
 * that were just measured, so the two must stay paired.
 */
public final class ConstraintSetApplier extends Lambda implements Function1 {
    public final cs2 $constraintMeasurer;
    public final List $measurables;

    public ConstraintSetApplier(cs2 constraintMeasurer, List list) {
        super(1);
        this.$constraintMeasurer = constraintMeasurer;
        this.$measurables = list;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((xq3.a) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(xq3.a placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.$constraintMeasurer.h(placementScope, this.$measurables);
    }
}
