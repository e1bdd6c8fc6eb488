/*
 * Holds Compose snapshot state for a gift card screen: an observable list of gift items and a
 * message string, both read through getters that return the state objects themselves.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class GiftCardsViewModel extends LoadingController {
    public final SnapshotStateList<GiftItem> cards = SnapshotStateKt.mutableStateListOf();
    /**
     * Starts empty; the structural equality policy means writing a string equal to the current one
     * is not treated as a change.
     */
    public final MutableState<String> message = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public GiftCardsViewModel() {
        super(0, 1, null);
    }

    public final MutableState<String> getMessage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.message;
    }

    public final SnapshotStateList<GiftItem> getCards() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.cards;
    }
}
