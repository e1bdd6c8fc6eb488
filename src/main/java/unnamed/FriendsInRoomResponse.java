/*
 * Serializable holder of a total count and a list of FriendInfo, read back through getters. The
 * transient fields are skipped by Java serialization and, by default, by Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 包房好友.
 */
public final class FriendsInRoomResponse implements Serializable {
    /**
     * getTotal returns this value as stored; it is not derived from the size of friends.
     */
    private int total;
    private List<FriendInfo> friends;

    public transient int pageNumber;
    public transient float scrollRatio;
    public transient long lastUpdateMillis;

    public int getTotal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return total;
    }

    public List<FriendInfo> getFriends() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns the stored list itself, not a copy, so changes made by callers reach this
        // object.
        return friends;
    }

    public int getRank(long pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int compareItems(int oldItem, int newItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
