/*
 * Click callback that sets a Compose MutableState to false; invoke forwards to runClickAction and
 * returns Unit so the object can be passed wherever a Kotlin Function0 is expected.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ClickAction implements Function0 {

    public final MutableState state;

    public ClickAction(MutableState state) {
        this.state = state;
    }

    public final void runClickAction() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Writing a fixed false instead of toggling means repeated clicks leave the state false.
        this.state.setValue(false);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        runClickAction();
        return Unit.INSTANCE;
    }
}
