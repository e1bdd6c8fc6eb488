package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * State of the ban list screen: its paging (LoadingController), the rows, and whether the current
 * user is banned himself.
 */
public final class FriendListState extends LoadingController {
    public final SnapshotStateList<BanListEntry> items = SnapshotStateKt.mutableStateListOf();
    public final MutableState<Boolean> currentUserBanned = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public FriendListState() {
        super(0, 1, null);
    }

    public final SnapshotStateList<BanListEntry> getItems() {
        return this.items;
    }

    public final boolean isCurrentUserBanned() {
        return this.currentUserBanned.getValue();
    }
}
