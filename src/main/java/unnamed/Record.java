/*
 * Parcelable record, also mapped by Gson through its SerializedName fields, holding a count, flags
 * and two nested Parcelables, Header and Summary. Each type writes its fields to a Parcel in a
 * fixed order, and its Parcel constructor reads them back in that same order, so the two must
 * change together. Each CREATOR rebuilds an instance through fromParcel and the Parcel constructor
 * and makes typed arrays for newArray. Transient fields are skipped by Gson's default handling and
 * are never written to the Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class Record implements Parcelable {
    /**
     * Gson keys these fields by the SerializedName strings, not the Java names, so renaming a
     * field leaves the JSON form unchanged.
     */
    @SerializedName("GhsD=") public int count;
    @SerializedName("DAI4WwcL=") public int flags;
    @SerializedName("CxcUTQ===") public Header header;
    @SerializedName("CxMTTw===") public Summary summary;

    /**
     * Reads header, count, flags and summary, mirroring writeToParcel. Each nested Parcelable is
     * loaded with its own class loader so that readParcelable can find its CREATOR. A header or
     * summary written as null comes back as null.
     */
    public Record(Parcel in) {
        this.header = (Header) in.readParcelable(Header.class.getClassLoader());
        this.count = in.readInt();
        this.flags = in.readInt();
        this.summary = (Summary) in.readParcelable(Summary.class.getClassLoader());
    }

    /**
     * The flags parameter shadows the field. this.flags is the stored value written as an int,
     * while the parameter only passes on to the nested writeParcelable calls.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeParcelable(this.header, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.flags);
        dest.writeParcelable(this.summary, flags);
    }

    /**
     * 0 declares no file descriptors among the contents.
     */
    @Override public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    /**
     * Returns 1 for every record without reading any field.
     */
    public long duration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void adjust(long l, long l2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int indexOfMarker(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Nested Parcelable whose version and label are both parceled and JSON-mapped, while marker
     * and startTime are transient.
     */
    public static final class Header implements Parcelable {
        /**
         * createFromParcel and newArray are the Creator entry points. Each forwards to a
         * same-typed helper, fromParcel or newHeaderArray.
         */
        public static final Creator<Header> CREATOR = new Creator<Header>() {
            public transient float ratio;
            public transient char marker;
            public transient long offset;

            public float ratio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long markerOffset(char c) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float scale(long l, long l2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override public Header createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fromParcel(in);
            }

            public Header fromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Header(in);
            }

            public Header[] newHeaderArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Header[size];
            }

            @Override public Header[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return newHeaderArray(size);
            }
        };
        /**
         * Excluded from both Gson and the Parcel, so after either round trip these hold default
         * values.
         */
        public transient char marker;
        public transient long startTime;
        @SerializedName("GwsXSw===") public int version;
        @SerializedName("GxcfWg===") public String label;

        /**
         * Leaves version 0 and label null; Gson can start from this before filling the mapped
         * fields.
         */
        public Header() {
        }

        /**
         * Reads version and then label, the order writeToParcel writes them.
         */
        public Header(Parcel in) {
            this.version = in.readInt();
            this.label = in.readString();
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(this.version);
            dest.writeString(this.label);
        }

        @Override public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        public float weight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long offsetFor(long l) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * Android looks up this public static CREATOR when unparceling a Record. createFromParcel
     * reaches the Parcel constructor through fromParcel, and newArray goes through newRecordArray.
     */
    public static final Creator<Record> CREATOR = new Creator<Record>() {
        public transient char marker;
        public transient long offset;

        @Override public Record createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(in);
        }

        public Record fromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new Record(in);
        }

        @Override public Record[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newRecordArray(size);
        }

        public Record[] newRecordArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new Record[size];
        }

        public float ratio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public int compareMarkers(char c1, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    };
    /**
     * Not parceled and skipped by Gson, so these reset to defaults after a round trip.
     */
    public transient long offset;
    public transient char marker;
    public transient float ratio;

    /**
     * Leaves header and summary null and the ints 0 until Gson or the caller fills them.
     */
    public Record() {
    }
    /**
     * Nested Parcelable holding a lap count, an end time and a point count. Its creator follows
     * the same fromParcel and typed-array pattern as Header's.
     */
    public static final class Summary implements Parcelable {
        public static final Creator<Summary> CREATOR = new Creator<Summary>() {
            public transient char marker;
            public transient long offset;

            public void apply(char c) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override public Summary createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fromParcel(in);
            }

            public Summary fromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Summary(in);
            }

            @Override public Summary[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return newSummaryArray(size);
            }

            public Summary[] newSummaryArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Summary[size];
            }

            public long measure(long pos, long size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }
        };
        /**
         * Transient, so neither parceled nor JSON-mapped.
         */
        public transient long timestamp;
        public transient int level;
        public transient float score;
        @SerializedName("GxsKSzEcGwFa=") public int lapCount;
        @SerializedName("HBEIXAs==") public long endTime;
        @SerializedName("DBMVWjEcAw9aFho==") public int pointCount;

        public Summary() {
        }

        /**
         * Reads int, long, int in that order. endTime must stay paired with writeLong in
         * writeToParcel, or every later read shifts.
         */
        public Summary(Parcel in) {
            this.lapCount = in.readInt();
            this.endTime = in.readLong();
            this.pointCount = in.readInt();
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(this.lapCount);
            dest.writeLong(this.endTime);
            dest.writeInt(this.pointCount);
        }

        @Override public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        /**
         * Returns 1 whatever lapCount or pointCount hold.
         */
        public int size() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int indexOfTime(long pos) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Returns 1.0 for any index and offset.
         */
        public float interpolate(int index, int offset) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

}
