/*
 * Semantics block that attaches the Measurer as a design-info provider to the receiving semantics
 * node through ConstraintLayout's tooling helper.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

public final class SemanticsConfigurer extends Lambda implements Function1 {
    public final Measurer measurer;

    /**
     * Keeps the Measurer, so the provider set in semantics is the same instance that measures and
     * places the layout.
     */
    public SemanticsConfigurer(Measurer constraintManager) {
        super(1);
        this.measurer = constraintManager;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }

    /**
     * Runs each time the semantics block is applied and only sets the provider; it keeps no state
     * of its own.
     */
    public final void invoke(SemanticsPropertyReceiver receiver) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ToolingUtilsKt.setDesignInfoProvider(receiver, this.measurer);
    }
}
