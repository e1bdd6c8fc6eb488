package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Semantics block that ties the node's semantics to a given ConstraintMeasurer.
 */
public final class SemanticsApplier extends Lambda implements Function1 {
    public final ConstraintMeasurer measurer;

    public SemanticsApplier(ConstraintMeasurer measurer) {
        super(1);
        this.measurer = measurer;
    }

    @Override
    public Object invoke(Object v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((SemanticsScope) v);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsScope semantics) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Binding happens on every invocation with the measurer captured at construction.
        SemanticsHelper.bindMeasurer(semantics, this.measurer);
    }
}
