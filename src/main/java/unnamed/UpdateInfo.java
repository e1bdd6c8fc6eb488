/*
 * Describes an update with priority, version code, version name and download link. Gson fills it
 * by the names given in SerializedName, and Android components pass it as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR uses that constructor to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class UpdateInfo implements Parcelable {
    public transient float weight;
    public transient char marker;
    public transient long stamp;

    /**
     * Gson matches JSON keys against these SerializedName strings exactly, so changing one stops
     * that field from being filled.
     */
    @SerializedName("CRBVXRoOAxtd=")
    private int priority;

    @SerializedName("GhsD=")
    private int versionCode;

    @SerializedName("ARsERQ===")
    private String versionName;

    @SerializedName("DgQGWg8d=")
    private String downloadUrl;

    public long currentMark() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int indexOf(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int compareRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public String getDownloadUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return downloadUrl;
    }

    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return priority;
    }

    public String getVersionName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return versionName;
    }

    public int getVersionCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return versionCode;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Writes versionCode, versionName and downloadUrl in that order. priority is not written,
        // so an instance rebuilt from the parcel has priority 0.
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(downloadUrl);
    }

    /**
     * Leaves every field at its default; Gson can create instances through this no-arg constructor
     * and then set the fields.
     */
    public UpdateInfo() {
    }

    public UpdateInfo(Parcel in) {
        // Reads must follow writeToParcel's order exactly, the int first and then the two strings,
        // or values land in the wrong fields.
        versionCode = in.readInt();
        versionName = in.readString();
        downloadUrl = in.readString();
    }

    public static final Parcelable.Creator<UpdateInfo> CREATOR = new Parcelable.Creator<UpdateInfo>() {
        public transient char marker;
        public transient long stamp;

        public int indexOf(char c) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int compareRange(long start, long end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Rebuilds through the Parcel constructor, which reads the fields back in the order
            // they were written.
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns an array of the requested size with every entry null, for the caller to
            // fill.
            return new UpdateInfo[size];
        }
    };
}
