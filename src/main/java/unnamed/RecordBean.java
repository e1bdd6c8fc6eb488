/*
 * Carries one record between JSON, handled by Gson through the serialized names, and Android
 * parcels. writeToParcel and the Parcel constructor move the same ten fields in the same order,
 * while the transient fields take part in neither. fromSource builds a record from a Comment,
 * copying only part of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordBean implements Parcelable {

    /**
     * transient: Gson skips it and the parcel doesn't carry it, so it resets to 0 after either
     * round trip.
     */
    public transient int localState;

    public transient float localScale;

    @SerializedName("HBE4WgE==")
    public long endTime;

    @SerializedName("HBE4TQECGgtAFxo==")
    public int level;

    @SerializedName("DBErRx0b=")
    public List<CommentItem> items;

    @SerializedName("CQAIQzEGGQhB=")
    public UserInfo owner;

    @SerializedName("BgE4XhwOHh1L=")
    public int type;

    @SerializedName("HBE4WgcCEg===")
    public long createTime;

    @SerializedName("HBE4Wx0GEw===")
    public long updateTime;

    @SerializedName("HBE4TQEBAwtAFw===")
    public String title;

    @SerializedName("BhY==")
    public long startTime;

    @SerializedName("HBE4XhwOHh1L=")
    public int status;

    public RecordBean() {
    }

    public long getDuration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int computeSize(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Order here must match the Parcel constructor exactly: startTime, endTime, title, status,
        // createTime, updateTime, type, level, owner, items. Inserting a field in one place only
        // shifts every later read.
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeString(title);
        parcel.writeInt(status);
        parcel.writeLong(createTime);
        parcel.writeLong(updateTime);
        parcel.writeInt(type);
        parcel.writeInt(level);
        // writeParcelable also records the class name and accepts a null owner, which reads back
        // as null.
        parcel.writeParcelable(owner, flag);
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList.
        parcel.writeTypedList(items);
    }

    /**
     * createFromParcel and newArray, the two methods the framework calls, delegate to createRecord
     * and newRecordArray.
     */
    public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
        public transient long stamp;
        public transient int count;
        public transient float scale;

        public float scaleFor(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public int combine(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public RecordBean createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createRecord(parcel);
        }

        public RecordBean createRecord(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RecordBean(parcel);
        }

        public RecordBean[] newRecordArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RecordBean[size];
        }

        @Override
        public RecordBean[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newRecordArray(size);
        }
    };

    /**
     * Copies the shared fields from source; status and level stay 0, and items starts as a new
     * empty list rather than anything taken from source. A null source throws NullPointerException
     * at the first read.
     */
    public static final RecordBean fromSource(Comment source) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordBean recordBean = new RecordBean();
        recordBean.startTime = source.startTime;
        recordBean.endTime = source.endTime;
        recordBean.title = source.title;
        recordBean.type = source.type;
        recordBean.createTime = source.createTime;
        recordBean.owner = source.owner;
        recordBean.updateTime = source.updateTime;
        recordBean.items = new ArrayList<>();
        return recordBean;
    }

    public RecordBean(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        title = in.readString();
        status = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
        type = in.readInt();
        level = in.readInt();
        // Reads with UserInfo's class loader so the parcel can rebuild the owner's class.
        owner = (UserInfo) in.readParcelable(UserInfo.class.getClassLoader());
        items = in.createTypedArrayList(CommentItem.CREATOR);
    }
}
