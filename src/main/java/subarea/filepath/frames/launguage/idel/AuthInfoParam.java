/*
 * Holds records that Gson maps from JSON: the outer class carries a list of RoomItem under a
 * serialized key, and the nested Item is a Parcelable record whose fields Gson fills by their
 * @SerializedName keys and which Android can copy through a Parcel. An Item goes into a Parcel
 * through writeToParcel and comes back through CREATOR, which calls the Parcel constructor, so
 * both sides must keep one field order. Fields marked transient are skipped by Gson and are not
 * carried by the Parcel code.
 */
package subarea.filepath.frames.launguage.idel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import unnamed.RoomItem;

public class AuthInfoParam {

    @SerializedName("AxsUWg===")
    @Keep
    public List<RoomItem> list;

    public static final class Item implements Parcelable {
        @SerializedName("HRsD=")
        public int startIndex;
        @SerializedName("CBMKSzEbDh5L=")
        public int endIndex;
        @SerializedName("CBMKSzEbGAFCPAAB=")
        public int rowCount;
        @SerializedName("AxsTWgIKKAlPDgw6EggfFw===")
        public int columnCount;

        @SerializedName("HxsEcRsdGw===")
        public String title;
        /**
         * name and total are filled by Gson but are never written to or read from a Parcel, so a
         * parceled copy has null and 0 for them.
         */
        @SerializedName("HR0ERQsbKBpPBDYQFB0==")
        public String name;
        @SerializedName("BxMUYhsMHBdsAg4==")
        public int total;
        @SerializedName("CBMKSzEbGAFCPAcECxQ==")
        public String note;

        @SerializedName("GgECXA0BAw===")
        public int style;
        @SerializedName("Gx0XRw0==")
        public String author;
        @SerializedName("GxMAcRsdGw===")
        public String source;

        /**
         * Being transient, these fields are ignored by Gson, and the Parcel code does not carry
         * them, so a rebuilt Item starts with 0 here.
         */
        public transient long stamp;
        public transient int priority;
        public transient float scale;

        /**
         * Reads values in exactly the order writeToParcel writes them: four ints, then title,
         * style, author, source and note. A Parcel stores no field names, so any other order would
         * put values into the wrong fields.
         */
        public Item(Parcel in) {
            startIndex = in.readInt();
            endIndex = in.readInt();
            rowCount = in.readInt();
            columnCount = in.readInt();
            title = in.readString();
            style = in.readInt();
            author = in.readString();
            source = in.readString();
            note = in.readString();
        }

        /**
         * Android finds this public static field by name when it rebuilds an Item, and
         * createFromParcel hands the Parcel straight to the constructor above.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            public transient char marker;
            public transient long delay;

            public void mark(char c) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int compare(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public Item createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Item[size];
            }
        };

        public int measure(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int compare(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float ratio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        /**
         * 0 means the parceled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        /**
         * flags is not used. The write order must match the Parcel constructor, and note goes last
         * even though it is declared before style.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(startIndex);
            dest.writeInt(endIndex);
            dest.writeInt(rowCount);
            dest.writeInt(columnCount);
            dest.writeString(title);
            dest.writeInt(style);
            dest.writeString(author);
            dest.writeString(source);
            dest.writeString(note);
        }
    }

    public transient int size;
    public transient float weight;

    public long getTimeoutMillis() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int computeLevel(float factor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
