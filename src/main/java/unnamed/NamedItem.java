/*
 * A name with an enabled flag, read from JSON by Gson through the annotated keys and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor keep the same field
 * order, name first and then enabled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class NamedItem implements Parcelable{
    /**
     * Assigned in the static block; it rebuilds items through the Parcel constructor and makes
     * typed arrays.
     */
    public static final Creator<NamedItem> CREATOR;

    /**
     * Marked transient, so Gson skips these and no parcel carries them; they come back as 0 after
     * either trip.
     */
    public transient char marker;
    public transient long stamp;

    /**
     * The annotation string, not the field name, is the JSON key.
     */
    @SerializedName("HBcLSw0bEgo==")
    private boolean enabled;

    @SerializedName("HxoIWgE==")
    private String name;

    static{
        Parcelable.Creator empty = new Parcelable.Creator(){
            public transient long stamp;
            public transient int count;
            public transient float ratio;

            public void track(long start, long end){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getCount(){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int scale(float value){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public Object createFromParcel(Parcel parcel){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Goes through fromParcel to the Parcel constructor.
                return fromParcel(parcel);
            }

            public NamedItem fromParcel(Parcel parcel){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new NamedItem(parcel);
            }

            public NamedItem[] createArray(int size){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new NamedItem[size];
            }

            @Override
            public Object[] newArray(int size){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return createArray(size);
            }
        };
        CREATOR = empty;
    }

    public NamedItem() {
    }

    @Override
    public int describeContents(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        out.writeString(this.name);
        // The flag is stored as one byte: 1 for true and 0 for false.
        out.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Both fields are stored as given. A null name passes through writeString and comes back null.
     */
    public NamedItem(String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
    }

    public NamedItem(Parcel parcel) {
        this.name = parcel.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.enabled = parcel.readByte() != 0;
    }

    public long computeScore(char c, char d) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
    public float getSpacingBoost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
    /**
     * Only the name has a getter in this class; enabled is read only by writeToParcel.
     */
    public final String getName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return name;
    }
}
