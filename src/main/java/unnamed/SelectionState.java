package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The game dialog's state shared with its header actions: the diamond reward last loaded. The diamond is a snapshot
 * state, so the header, composed before the games load, shows once it arrives.
 */
public class SelectionState {
    private final MutableState<DiamondListDTO> diamond = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** The diamond card's amount and last top user (DiamondRewardCardKt); no load fills it. */
    private UnionResourceItemInfo info;

    public DiamondListDTO getDiamond() {
        return diamond.getValue();
    }

    public void setDiamond(DiamondListDTO diamond) {
        this.diamond.setValue(diamond);
    }

    public UnionResourceItemInfo getInfo() {
        return info;
    }
}
