package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Semantics callback that lets the measurer add its own semantics to the layout node it is
 * attached to.
 */
public final class SemanticsBlock extends Lambda implements Function1 {
    public final ConstraintMeasurer measurer;

    public SemanticsBlock(ConstraintMeasurer constraintMeasurer) {
        super(1);
        this.measurer = constraintMeasurer;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((SemanticsScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsScope semanticsScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SemanticsHelpers.applySemantics(semanticsScope, this.measurer);
    }
}
