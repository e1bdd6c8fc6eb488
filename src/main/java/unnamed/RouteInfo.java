/*
 * Parcelable, Gson-mapped record of a title, a count and a subtitle. The parcel constructor reads
 * exactly what writeToParcel writes, in the same order. Transient fields are left out of both Gson
 * and the parcel. Helper methods here and on CREATOR return fixed values and read no fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RouteInfo implements Parcelable {

    /**
     * Transient, so Gson skips it. It is not parcelled either, so it is back to its default after
     * a round trip.
     */
    public transient float floatValue;

    public transient char charValue;

    public transient long longValue;

    @SerializedName("ARMKSw===")
    public String title;

    @SerializedName("AQcK=")
    public int count;

    @SerializedName("Bh8GSQs==")
    public String subtitle;

    /**
     * Reads title, count and subtitle in the order writeToParcel wrote them. Either string may
     * come back null, since nothing here checks it.
     */
    public RouteInfo(Parcel in) {
        title = in.readString();
        count = in.readInt();
        subtitle = in.readString();
    }

    /**
     * Ignores its argument and always returns 1.
     */
    public int floatCode(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Ignores both chars and always returns 1L.
     */
    public long charPairCode(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void noop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeString(title);
        dest.writeInt(count);
        dest.writeString(subtitle);
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    /**
     * Anonymous Creator; its own transient fields are separate from those on RouteInfo instances.
     */
    public static final Creator<RouteInfo> CREATOR = new Creator() {
        public transient char charValue;
        public transient long longValue;

        public int charPairCode(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        // Each call builds a new RouteInfo, which reads three values from in and moves its read
        // position past them.
        public RouteInfo fromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RouteInfo(in);
        }

        @Override
        public Object createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(in);
        }

        public RouteInfo[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RouteInfo[size];
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    };
}
