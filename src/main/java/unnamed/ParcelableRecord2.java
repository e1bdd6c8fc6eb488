/*
 * Carries a record between Android components through Parcelable, and between JSON and objects
 * through Gson. writeToParcel writes twelve non-transient fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Transient fields are
 * neither written to the parcel nor handled by Gson, so a rebuilt or parsed record has them at
 * their Java defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ParcelableRecord2 implements Parcelable {

    public transient int cachedCount;

    public transient float cachedScale;

    /**
     * Gson reads and writes this field under the key given here instead of the field name; the
     * same holds for active.
     */
    @SerializedName("DhETRwEB=")
    public String title;

    public long size;

    public int kind;

    public String label;

    public String source;

    public int level;

    public String note;

    public long weight;

    public String tag;

    public int rank;

    public long timestamp;

    @SerializedName("ChwEXBcfAw===")
    public boolean active;

    public transient long id;

    public transient long startTime;

    public transient long startTimeMs;

    public transient int httpCode;

    public transient String serverMessage;

    public transient String message;

    public transient long spend;

    public transient long durationMs;

    public transient boolean isActive;

    public transient boolean running;

    public transient boolean isCacheHit;

    public int getVersion() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scale(float f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Android uses this static CREATOR to rebuild records from a parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<ParcelableRecord2> CREATOR = new Creator<ParcelableRecord2>() {
        public transient float lastFactor;
        public transient char lastChar;
        public transient long lastValue;

        @Override
        public ParcelableRecord2 createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ParcelableRecord2(in);
        }

        @Override
        public ParcelableRecord2[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ParcelableRecord2[size];
        }

        public int getKind() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long convert(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void compare(char a, char b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    };

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Order and types here must match the Parcel constructor exactly, because a parcel holds
        // no field names; swapping two writes would shift every later read. writeString accepts
        // null, so the string fields may be null.
        dest.writeString(title);
        dest.writeLong(size);
        dest.writeInt(kind);
        dest.writeString(label);
        dest.writeString(source);
        dest.writeInt(level);
        dest.writeString(note);
        dest.writeLong(weight);
        dest.writeString(tag);
        dest.writeInt(rank);
        dest.writeLong(timestamp);
        // active is encoded as the int 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(active ? 1 : 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the transient fields keep their Java
     * defaults.
     */
    public ParcelableRecord2(Parcel in) {
        title = in.readString();
        size = in.readLong();
        kind = in.readInt();
        label = in.readString();
        source = in.readString();
        level = in.readInt();
        note = in.readString();
        weight = in.readLong();
        tag = in.readString();
        rank = in.readInt();
        timestamp = in.readLong();
        active = in.readInt() != 0;
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false.
     */
    public ParcelableRecord2() {
    }


}
