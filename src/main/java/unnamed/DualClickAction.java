/*
 * Click callback that writes false to its first MutableState and then true to its second, which
 * hands a flag over from one state to the other. invoke runs this through runDualAction and
 * returns Unit, as Function0 requires.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class DualClickAction implements Function0 {

    public final MutableState state;
    public final MutableState secondState;

    public DualClickAction(MutableState mutableState, MutableState mutableState2) {
        this.state = mutableState;
        this.secondState = mutableState2;
    }

    public final void runDualAction() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        state.setValue(false);
        // The order matters: if both fields hold the same MutableState, the later write wins and
        // the state ends up true.
        secondState.setValue(true);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        runDualAction();
        return Unit.INSTANCE;
    }
}
