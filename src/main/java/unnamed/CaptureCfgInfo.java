/*
 * Gson-mapped holder of a noble count, a user count and a list of RoomOnlineUser entries, exposed
 * only through getters, with value equality and hashing over all three fields. The fields are set
 * only through their serialized names, so keys missing from the JSON leave 0 and null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureCfgInfo {
    /**
     * The JSON keys are the annotation values, not the field names, so renaming a field does not
     * change the wire format.
     */
    @SerializedName("AR0FQgshAgM==")
    private int nobleNum;
    @SerializedName("GgECXCAaGg===")
    private int userNum;
    @SerializedName("GgECXB0==")
    private List<RoomOnlineUser> users;

    public final int getNobleNum() {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        return this.nobleNum;
    }

    public final int getUserNum() {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        return this.userNum;
    }

    public final List<RoomOnlineUser> getUsers() {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        return this.users;
    }

    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureCfgInfo)) {
            return false;
        }
        CaptureCfgInfo captureCfgInfo = (CaptureCfgInfo) obj;
        if (this.nobleNum != captureCfgInfo.nobleNum) {
            return false;
        }
        if (this.userNum != captureCfgInfo.userNum) {
            return false;
        }
        // users may be null, and areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.users, captureCfgInfo.users);
    }

    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        // For example, nobleNum 2, userNum 3 and null users give (2*31+3)*31+0=2015.
        int result = ((this.nobleNum * 31) + this.userNum) * 31;
        List<RoomOnlineUser> list = this.users;
        return result + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        List<RoomOnlineUser> list = this.users;
        StringBuilder builder = new StringBuilder("CaptureCfgViewControllerInfo(nobleNum=").append(nobleNum).append(", userNum=").append(userNum).append(", users=");
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }
}
