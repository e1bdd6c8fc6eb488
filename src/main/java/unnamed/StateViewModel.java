/*
 * Holds a Compose snapshot list of CelebrityCustomItem and exposes it through getState. Reads made
 * during composition are tracked, so changes to the list trigger recomposition.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateViewModel extends LoadingController {

    public final SnapshotStateList<CelebrityCustomItem> stateHolder = SnapshotStateKt.mutableStateListOf();

    public StateViewModel() {
        super(0, 1, null);
    }

    public final SnapshotStateList<CelebrityCustomItem> getState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.stateHolder;
    }
}
