package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Semantics block for the constraint layout node, passing it the measurer. It is recreated
 * whenever the measurer instance changes.
 */
public final class SemanticsBlock extends Lambda implements Function1 {
    public final ConstraintMeasurer measurer;

    public SemanticsBlock(ConstraintMeasurer constraintMeasurer) {
        super(1);
        this.measurer = constraintMeasurer;
    }

    @Override
    public Object invoke(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.invoke((SemanticsScope) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SemanticsSetter.set(scope, this.measurer);
    }

}
