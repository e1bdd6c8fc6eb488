/*
 * Semantics block attached to the rank button's layout. When semantics are collected, it registers
 * the constraint Measurer as the design info provider so Compose tooling can query the layout's
 * constraint data. RankTabsFragment rebuilds it when the Measurer instance changes.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsBlock extends Lambda implements Function1 {
    public final Measurer measurer;

    public SemanticsBlock(Measurer constraintMeasurer) {
        super(1);
        this.measurer = constraintMeasurer;
    }

    @Override
    public Object invoke(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Generic Function1 entry: casts the receiver and forwards to the typed overload.
        this.invoke((SemanticsPropertyReceiver) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsPropertyReceiver scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ToolingUtilsKt.setDesignInfoProvider(scope, this.measurer);
    }

}
