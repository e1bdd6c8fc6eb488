/*
 * Holds one check-in entry: eight string fields mapped to JSON by their Gson names, plus a display
 * color and title that default from app resources. It is Parcelable so it can travel in Bundles;
 * writeToParcel and the Parcel constructor walk the same order, eight strings, then the int color,
 * then the title, and a change to one must be mirrored in the other. The two transient fields are
 * skipped by Gson and are never written to the Parcel, so they come back as zero values after
 * either round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CheckInRecord implements Parcelable {

    /**
     * The annotation values set the JSON key names Gson reads and writes; the Java field names
     * play no part in the JSON.
     */
    @SerializedName(value = "DB0KQwsBEydK=")
    public String checkInTime;

    @SerializedName(value = "DB0JWgsBAw===")
    public String checkOutTime;

    @SerializedName(value = "GgECXCcL=")
    public String remark;

    @SerializedName(value = "GgECXCAOGgs==")
    public String location;

    @SerializedName(value = "GxMVSQsbAh1LESAB=")
    public String deviceId;

    @SerializedName(value = "GxMVSQsbAh1LEScECxQ==")
    public String address;

    @SerializedName(value = "DAACTxoKIwdDBg===")
    public String status;

    @SerializedName(value = "GgECXCcMGAA==")
    public String extraInfo;

    public transient long timestamp;
    public transient char separator;

    /**
     * Ignores its argument and always returns 1, as getType does.
     */
    public int getDuration(long i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Field initializers run before this body, so color and title are first set from resources and
     * then overwritten by the parceled values, read in the order writeToParcel wrote them.
     */
    public CheckInRecord(Parcel parcel) {
        checkInTime = parcel.readString();
        checkOutTime = parcel.readString();
        remark = parcel.readString();
        location = parcel.readString();
        deviceId = parcel.readString();
        address = parcel.readString();
        status = parcel.readString();
        extraInfo = parcel.readString();
        color = parcel.readInt();
        title = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeString(checkInTime);
        dest.writeString(checkOutTime);
        dest.writeString(remark);
        dest.writeString(location);
        dest.writeString(deviceId);
        dest.writeString(address);
        dest.writeString(status);
        dest.writeString(extraInfo);
        dest.writeInt(color);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    /**
     * Parcel factory required by the Parcelable contract; createFromParcel and newArray each
     * delegate to a helper, and the extra members hold or return fixed values that neither path
     * uses.
     */
    public static final Creator<CheckInRecord> CREATOR = new Creator<CheckInRecord>() {
        public transient float scale;
        public transient char separator;
        public transient long timestamp;

        public float getScale(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public int compare(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int getVersion() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public CheckInRecord createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createRecord(in);
        }

        public CheckInRecord createRecord(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new CheckInRecord(in);
        }

        public CheckInRecord[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new CheckInRecord[size];
        }

        @Override
        public CheckInRecord[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    };

    /**
     * Lists the eight string fields between brackets in declaration order, the last closed by a
     * "]" character; color, title and the transient fields are left out.
     */
    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("LB0KQwsBE051AAYICxQBFi5KUw==="));
        BuilderConcat.appendValueAndKey(builder, checkInTime, "Q1IEQQAbEgBaXg===");
        BuilderConcat.appendValueAndKey(builder, checkOutTime, "Q1ISXQsdPgoT=");
        BuilderConcat.appendValueAndKey(builder, remark, "Q1ISXQsdOQ9DBlQ==");
        BuilderConcat.appendValueAndKey(builder, location, "Q1ITTxwIEhpbEAwXLxVS=");
        BuilderConcat.appendValueAndKey(builder, deviceId, "Q1ITTxwIEhpbEAwXKBACF1o==");
        BuilderConcat.appendValueAndKey(builder, address, "Q1IEXAsOAwt6CgQAWw===");
        BuilderConcat.appendValueAndKey(builder, status, "Q1ISXQsdPg1BDVQ==");
        return TextConcat.appendAndBuild(builder, extraInfo, "]");
    }


    public CheckInRecord() {
    }

    /**
     * Evaluated on every construction, so building a record needs the application instance from
     * SnsCapaAlbumExport and its resources to be ready.
     */
    public int color = ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_gray);
    public String title = ResourceStrings.getString(R.string.mihaa_recovery);
}
