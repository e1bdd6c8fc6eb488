package unnamed;

import androidx.constraintlayout.compose.Measurer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sends each constraint event to ConstraintEvents.dispatch together with the measurer captured at
 * construction.
 */
public final class FormSubmitCallback extends Lambda implements Function1 {
    public final Measurer $measurer;

    public FormSubmitCallback(Measurer constraintMeasurer) {
        super(1);
        this.$measurer = constraintMeasurer;
    }

    public final void invoke(ConstraintEvent constraintEvent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ConstraintEvents.dispatch(constraintEvent, this.$measurer);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An argument that is not a ConstraintEvent throws ClassCastException. The result is
        // always Unit.
        this.invoke((ConstraintEvent)object);
        return Unit.INSTANCE;
    }
}
