/*
 * A room cell record that travels as JSON, under Gson's serialized names, and between Android
 * components as a Parcelable. The parcel carries only the six string fields, written and read in
 * one fixed order. Label, flagged, stamp and marker are left out, so after a parcel round trip
 * label is null, flagged is false and the transient fields are zero. The creator's extra methods
 * and the weight methods return fixed constants.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomCellData implements Parcelable {
    /**
     * Gson reads and writes this field under the annotated key rather than the field name, and
     * each field has its own key.
     */
    @SerializedName("DBE==")
    private String roomName;
    @SerializedName("DB0SQBodDg===")
    public String coverUrl;
    @SerializedName("HRcARwEB=")
    private String ownerId;
    @SerializedName("BhEIQA===")
    private String userId;
    @SerializedName("ARMKSw===")
    private String nickname;
    @SerializedName("ARMKSzEKGQ===")
    private String avatar;
    @SerializedName("AxMFSwI==")
    public String label;

    /**
     * Gson skips transient fields, and writeToParcel never writes them either.
     */
    public transient long stamp;
    public transient char marker;

    /**
     * JSON can set this, but the parcel format leaves it out, so unparcelled copies read false.
     */
    @SerializedName("BgE0RgEYOw9MBgU==")
    public boolean flagged = false;


    /**
     * Required by Parcelable. createFromParcel goes through readFromParcel to the Parcel
     * constructor, and newArray goes through createArray to a plain array whose slots start null.
     */
    public static final Creator<RoomCellData> CREATOR = new Creator<RoomCellData>() {
        public transient long stamp;
        public transient int count;
        public transient float ratio;

        @Override
        public RoomCellData createFromParcel(Parcel source) {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return readFromParcel(source);
        }

        public RoomCellData readFromParcel(Parcel source) {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return new RoomCellData(source);
        }

        @Override
        public RoomCellData[] newArray(int size) {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return createArray(size);
        }

        public RoomCellData[] createArray(int size) {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return new RoomCellData[size];
        }

        public float scaleFor(int index) {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return 1.0f;
        }

        public long baseTime() {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return 1L;
        }

        public long timeBetween(float from, float to) {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return 1L;
        }
    };

    public float weight() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1.0f;
    }

    public float weightAt(long time) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1.0f;
    }

    /**
     * Leaves every field at its default: null strings, false and zero. Gson keeps these values for
     * keys missing from the JSON.
     */
    public RoomCellData() {
    }

    public String getRoomName() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.roomName;
    }

    public String getUserId() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.userId;
    }

    @Override
    public int describeContents() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getNickname() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.nickname;
    }

    public String getAvatar() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.avatar;
    }
    public String getOwnerId() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.ownerId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Write order must match the Parcel constructor exactly: roomName, coverUrl, ownerId,
        // userId, nickname, avatar.
        dest.writeString(this.roomName);
        dest.writeString(this.coverUrl);
        dest.writeString(this.ownerId);
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }


    /**
     * Reads back in write order, and null strings come back as null. A new field must go at the
     * same position in both places, or every later string shifts.
     */
    public RoomCellData(Parcel in) {
        this.roomName = in.readString();
        this.coverUrl = in.readString();
        this.ownerId = in.readString();
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

}
