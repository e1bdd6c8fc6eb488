/*
 * Semantics callback that registers the captured measurer as the design-info provider on a
 * semantics receiver, through the constraint-layout library's
 * ToolingUtilsKt.setDesignInfoProvider. It holds no other state. The generic invoke casts its
 * argument and delegates.
 */
package unnamed;

import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FormSubmitCallback extends Lambda implements Function1 {
    public final Measurer $measurer;

    public FormSubmitCallback(Measurer constraintMeasurer) {
        super(1);
        this.$measurer = constraintMeasurer;
    }

    public final void invoke(SemanticsPropertyReceiver constraintEvent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Attaches the same measurer each time it runs, so the provider always reflects that
        // measurer's current state.
        ToolingUtilsKt.setDesignInfoProvider(constraintEvent, this.$measurer);
    }

    @Override
    public Object invoke(Object object) {
        // Casts to SemanticsPropertyReceiver and returns Unit as Function1 requires.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.invoke((SemanticsPropertyReceiver)object);
        return Unit.INSTANCE;
    }
}
