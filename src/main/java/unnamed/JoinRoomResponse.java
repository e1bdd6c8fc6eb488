/*
 * Holds the data returned when joining a room, read from JSON by Gson using the serialized key on
 * each field. Instances are immutable: values come only from the constructors, and the getters
 * return them unchanged. The no-argument constructor routes through the mask constructor and then
 * the full constructor, so every field starts at its default. With Gson, fields missing from the
 * JSON keep those defaults. Equality, hashing and text form all cover the same nine fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JoinRoomResponse {

    /**
     * Gson matches these keys exactly against the JSON, not the Java field names, so changing a
     * key changes which JSON value fills the field.
     */
    @SerializedName("DhUIXA8kEhc==")
    private final String agoraKey;

    @SerializedName("DBoGQAAKGyBPDgw==")
    private final String channelName;

    @SerializedName("DgcDRwEwGgFKBgU==")
    private final String audioModel;

    @SerializedName("DB0LQgsMAw===")
    private final int collect;

    /**
     * The only field the full constructor rejects as null; through the defaults path it becomes an
     * empty string instead.
     */
    @SerializedName("CAAIWx4mEw===")
    private final String groupId;

    @SerializedName("Hx0XagcOGwFJ=")
    private final String popDialog;

    @SerializedName("HAsUWgsCOh1J=")
    private final String systemMsg;

    /**
     * Defaults to 60 when the mask sets bit 128, which includes the no-argument constructor.
     */
    @SerializedName("BxcGXBoNEg9a=")
    private final long heartbeat;

    @SerializedName("GgECXCcBEQE==")
    private final MihaaUserInfo userInfo;

    public final String getAgoraKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.agoraKey;
    }

    public final String getAudioModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.audioModel;
    }

    public final String getChannelName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.channelName;
    }

    public final int getCollect() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.collect;
    }

    public final String getGroupId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.groupId;
    }

    /**
     * Compares all nine fields in declaration order and stops at the first difference. Strings and
     * userInfo use Intrinsics.areEqual, so two nulls count as equal, while collect and heartbeat
     * use plain ==.
     */
    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinRoomResponse)) {
            return false;
        }
        JoinRoomResponse joinRoomResponse = (JoinRoomResponse) other;
        if (!Intrinsics.areEqual(this.agoraKey, joinRoomResponse.agoraKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelName, joinRoomResponse.channelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioModel, joinRoomResponse.audioModel)) {
            return false;
        }
        if (this.collect != joinRoomResponse.collect) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, joinRoomResponse.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popDialog, joinRoomResponse.popDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemMsg, joinRoomResponse.systemMsg)) {
            return false;
        }
        if (this.heartbeat != joinRoomResponse.heartbeat) {
            return false;
        }
        return Intrinsics.areEqual(this.userInfo, joinRoomResponse.userInfo);
    }

    public final long getHeartbeat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.heartbeat;
    }

    public final String getPopDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.popDialog;
    }

    public final String getSystemMsg() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.systemMsg;
    }

    /**
     * Builds a 31-multiplier chain over the fields in the same order as equals, with null
     * references contributing 0, so objects that are equal get the same hash.
     */
    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String str = this.agoraKey;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.channelName;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.audioModel;
        // The first four fields, already folded and multiplied by 31, are passed with groupId to
        // HashUtils.addHash. Its result h then takes popDialog.
        int h = HashUtils.addHash(((((hashCode * 31) + hashCode2) * 31 + (str3 == null ? 0 : str3.hashCode())) * 31 + this.collect) * 31, 31, this.groupId);
        String str4 = this.popDialog;
        int hashCode3 = (h + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.systemMsg;
        int i = (hashCode3 + (str5 == null ? 0 : str5.hashCode())) * 31;
        long j = this.heartbeat;
        MihaaUserInfo mihaaUserInfo = this.userInfo;
        // The long is folded to an int by XOR-ing its high and low 32 bits. For example, a
        // heartbeat of 60 has zero high bits, so it contributes 60.
        return ((i + ((int) (j ^ (j >>> 32)))) * 31) + (mihaaUserInfo != null ? mihaaUserInfo.hashCode() : 0);
    }

    public final MihaaUserInfo getUserInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.userInfo;
    }

    /**
     * Prints every field in declaration order. The prefix and the audio_model label are fixed text
     * and differ from the class and field names.
     */
    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "MihaaJoinRoomRes(agoraKey=" + this.agoraKey + ", channelName=" + this.channelName + ", audio_model=" + this.audioModel + ", collect=" + this.collect + ", groupId=" + this.groupId + ", popDialog=" + this.popDialog + ", systemMsg=" + this.systemMsg + ", heartbeat=" + this.heartbeat + ", userInfo=" + this.userInfo + ")";
    }

    public JoinRoomResponse() {
        // 511 is binary 1 1111 1111, which sets all nine mask bits. The passed arguments are
        // therefore ignored: the strings become "", collect 0, heartbeat 60L and userInfo null.
        this(null, null, null, 0, null, null, null, 0L, null, 511, null);
    }

    public JoinRoomResponse(String agoraKey, String channelName, String audioModel, int collect, String groupId, String popDialog, String systemMsg, long heartbeat, MihaaUserInfo userInfo) {
        // Throws before any field is assigned if groupId is null, so a partly built object is
        // never left behind.
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.agoraKey = agoraKey;
        this.channelName = channelName;
        this.audioModel = audioModel;
        this.collect = collect;
        this.groupId = groupId;
        this.popDialog = popDialog;
        this.systemMsg = systemMsg;
        this.heartbeat = heartbeat;
        this.userInfo = userInfo;
    }

    // Bits in mask select which arguments are replaced by their defaults
    public JoinRoomResponse(String agoraKey, String channelName, String audioModel, int collect, String groupId, String popDialog, String systemMsg, long heartbeat, MihaaUserInfo userInfo, int mask, DefaultConstructorMarker marker) {
        // For example, mask 128 keeps every argument but replaces heartbeat with 60L. Mask 16
        // swaps a null groupId for "", so it passes the null check in the full constructor.
        this((mask & 1) != 0 ? "" : agoraKey, (mask & 2) != 0 ? "" : channelName, (mask & 4) != 0 ? "" : audioModel, (mask & 8) != 0 ? 0 : collect, (mask & 16) != 0 ? "" : groupId, (mask & 32) != 0 ? "" : popDialog, (mask & 64) != 0 ? "" : systemMsg, (mask & 128) != 0 ? 60L : heartbeat, (mask & 256) != 0 ? null : userInfo);
    }
}
