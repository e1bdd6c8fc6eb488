/*
 * A semantics block that attaches a Measurer to a node as its design info provider, so tooling
 * that reads semantics can ask that Measurer for layout design info. The untyped invoke casts the
 * receiver and forwards to the typed one.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsApplier extends Lambda implements Function1 {
    /**
     * Held by reference and handed over on every invoke.
     */
    public final Measurer measurer;

    public SemanticsApplier(Measurer measurer) {
        super(1);
        this.measurer = measurer;
    }

    @Override
    public Object invoke(Object v) {
        // Function1 entry point: casts to SemanticsPropertyReceiver and returns Unit.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((SemanticsPropertyReceiver) v);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsPropertyReceiver semantics) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ToolingUtilsKt.setDesignInfoProvider(semantics, this.measurer);
    }
}
