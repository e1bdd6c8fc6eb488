/*
 * Models an album for both Gson and Android Parcel transport. An Album holds one Artist and a list
 * of Track objects, and each of these is a nested Parcelable with its own CREATOR. Gson fills the
 * non-transient fields through the @SerializedName keys. writeToParcel and the Parcel constructors
 * copy the same data field by field. In each class, writeToParcel and the Parcel constructor must
 * handle fields in the same order and with matching types, because a Parcel is an untyped byte
 * stream. Album writes its tracks and then its artist, and reading reaches Track and Artist
 * through their CREATOR objects.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class Album implements Parcelable {

    /**
     * Android looks up this static field by the exact name CREATOR when unparceling an Album.
     * createFromParcel hands off to create, which runs the Parcel constructor, and newArray hands
     * off to createArray.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        public transient int spareInt;
        public transient float spareFloat;

        public void idleForPair(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void idle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public Album create(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new Album(source);
        }

        @Override
        public Album createFromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return create(source);
        }

        // Returns an array of nulls of the requested size, which the Parcel then fills as it reads
        // typed arrays.
        public Album[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new Album[size];
        }

        @Override
        public Album[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    };

    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;

    /**
     * Gson maps this field to the JSON key in the annotation, and a missing key leaves it null. A
     * null artist survives parceling because writeParcelable and readParcelable both carry a null
     * marker.
     */
    @SerializedName("CRMKRwIW=")
    public Artist artist;

    /**
     * Parceling keeps the element order, since writeTypedList and createTypedArrayList walk the
     * list front to back. A null list comes back as null rather than as an empty list.
     */
    @SerializedName("AxsUWg===")
    public List<Track> tracks;

    /**
     * Reads in the order writeToParcel wrote: tracks first, then the artist. Swapping the two
     * reads would misread every value that follows.
     */
    public Album(Parcel in) {
        this.tracks = in.createTypedArrayList(Track.CREATOR);
        // Artist's class loader lets readParcelable resolve the class name that writeParcelable
        // stored in front of the artist's fields.
        this.artist = in.readParcelable(Artist.class.getClassLoader());
    }

    public float oneFor(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float oneForPair(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float one() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    /**
     * Writes the list length and then each track through Track.writeToParcel, followed by the
     * artist with its class name. The flags reach only the artist.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeTypedList(tracks);
        dest.writeParcelable(artist, flags);
    }

    /**
     * One song entry. Its ten JSON fields are all parceled, while the transient fields stay out of
     * both Gson output and the Parcel.
     */
    public static final class Track implements Parcelable {

        public static final Creator<Track> CREATOR = new Creator<Track>() {
            public transient int spareInt;
            public transient float spareFloat;

            public float oneFor(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long oneForPair(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public Track create(Parcel source) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Track(source);
            }

            @Override
            public Track createFromParcel(Parcel source) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return create(source);
            }

            public Track[] createArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Track[size];
            }

            @Override
            public Track[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return createArray(size);
            }
        };

        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;

        /**
         * Stays false when the JSON lacks this key, and travels through the Parcel as a single
         * byte.
         */
        @SerializedName("HBcLSw0bNAJHBgcR=")
        public boolean explicit = false;

        @SerializedName("Ax0ARwAbHgNL=")
        public long durationMs;

        @SerializedName("GhsD=")
        public int discNumber;

        @SerializedName("HBcf=")
        public int bitrate;

        @SerializedName("GBcGQhoHKAJY=")
        public int playCount;

        @SerializedName("ARsERQ===")
        public String title;

        @SerializedName("DgQGWg8d=")
        public String artistName;

        @SerializedName("CRMKRwIWKAdK=")
        public int trackNumber;

        @SerializedName("AR0FQgswGwtYBgU==")
        public int size;

        @SerializedName("AhcDTwI==")
        public List<String> genres;

        /**
         * Reads the ten fields in the exact order writeToParcel writes them: disc, track number,
         * duration, title, artist name, bitrate, genres, play count, size, explicit. A new field
         * must be added at the same position in both methods.
         */
        public Track(Parcel in) {
            this.discNumber = in.readInt();
            this.trackNumber = in.readInt();
            this.durationMs = in.readLong();
            this.title = in.readString();
            this.artistName = in.readString();
            this.bitrate = in.readInt();
            this.genres = in.createStringArrayList();
            this.playCount = in.readInt();
            this.size = in.readInt();
            // Any nonzero byte counts as true, and writeToParcel only ever emits 1 or 0.
            this.explicit = in.readByte() != 0;
        }

        public float one() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public int oneFor(char ch) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void idleForPair(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        /**
         * The strings and the genre list may be null. Parcel writes a null marker for each, and
         * the constructor reads them back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(this.discNumber);
            dest.writeInt(this.trackNumber);
            dest.writeLong(this.durationMs);
            dest.writeString(this.title);
            dest.writeString(this.artistName);
            dest.writeInt(this.bitrate);
            dest.writeStringList(this.genres);
            dest.writeInt(this.playCount);
            dest.writeInt(this.size);
            dest.writeByte(this.explicit ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * Artist details for an album, parceled as id, name and follower count.
     */
    public static final class Artist implements Parcelable {

        /**
         * Uses the same delegation as the Album creator: createFromParcel goes through create to
         * the Parcel constructor, and newArray goes through createArray.
         */
        public static final Creator<Artist> CREATOR = new Creator<Artist>() {
            public transient char spareChar;
            public transient long spareLong;

            public long one() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int oneFor(long value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public Artist create(Parcel source) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Artist(source);
            }

            @Override
            public Artist createFromParcel(Parcel source) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return create(source);
            }

            public Artist[] createArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Artist[size];
            }

            @Override
            public Artist[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return createArray(size);
            }
        };

        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;

        @SerializedName("BhY==")
        public int artistId;

        @SerializedName("ARMKSw===")
        public String artistName;

        @SerializedName("HAcVXgIaBDFAFgQ==")
        public int followers;

        /**
         * Mirrors the write order in writeToParcel: id, name, then followers.
         */
        public Artist(Parcel in) {
            this.artistId = in.readInt();
            this.artistName = in.readString();
            this.followers = in.readInt();
        }

        public float one() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long oneFor(char ch) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int oneForPair(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(this.artistId);
            dest.writeString(this.artistName);
            dest.writeInt(this.followers);
        }
    }
}
