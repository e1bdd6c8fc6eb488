/*
 * Parcelable holding a LessonInfo payload, a token string, a version number and an active flag;
 * payload and token carry Gson names. writeToParcel writes these as a serializable, a string, an
 * int and a byte. The Parcel constructor, reached through CREATOR.createFromParcel and create,
 * reads them back in that same order. The transient fields are not parceled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ResponseData implements Parcelable {

    /**
     * newArray goes through createArray, which sizes the array exactly as asked; createFromParcel
     * goes through create.
     */
    public static final Creator<ResponseData> CREATOR = new Creator() {
        public transient long cachedStamp;
        public transient int cachedCount;
        public transient float cachedScale;

        public float scaleFor(long l) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampFor(int i, int i1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long defaultStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        @Override
        public ResponseData createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return create(in);
        }

        public ResponseData create(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ResponseData(in);
        }

        public ResponseData[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ResponseData[size];
        }

        @Override
        public ResponseData[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    };
    public transient int cachedCount;
    public transient float cachedScale;
    @SerializedName("BhwBQQ===")
    public LessonInfo payload;
    @SerializedName("GgAL=")
    public String token;
    public int version;
    public boolean active;

    /**
     * Must stay in step with writeToParcel; the payload is deserialized and cast, so anything but
     * a LessonInfo in that position throws ClassCastException.
     */
    public ResponseData(Parcel in) {
        this.payload = (LessonInfo) in.readSerializable();
        this.token = in.readString();
        this.version = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.active = in.readByte() != 0;
    }

    public int countFor(int i, int i1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float defaultScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Needs LessonInfo and its fields to be serializable; a null payload is written as null
        // and read back as null.
        dest.writeSerializable(this.payload);
        dest.writeString(this.token);
        dest.writeInt(this.version);
        // The boolean is packed into one byte: true gives 1, false gives 0.
        dest.writeByte((byte) (this.active ? 1 : 0));
    }
}
