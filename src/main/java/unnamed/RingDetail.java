package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's CP house as RingRecordViewModel loads it: count above 0 while a CP relation stands, the relation, its
 * two members, the price to dissolve it, the house's name and the ring worn (with its price flag and animation
 * source). Passed to the dissolve screen in an Intent.
 */
public final class RingDetail implements Parcelable {
    public int count;
    public int relationId;
    public long dissolvePrice;
    public String name;
    public int price;
    public String subtitle;
    public RecordParcel ring;
    public User owner;
    public User partner;

    /** One member of the relation. */
    public static final class User implements Parcelable {
        public int userId;

        public User() {
        }

        public User(Parcel in) {
            userId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }

    public RingDetail() {
    }

    public RingDetail(Parcel in) {
        count = in.readInt();
        relationId = in.readInt();
        dissolvePrice = in.readLong();
        name = in.readString();
        price = in.readInt();
        subtitle = in.readString();
        ring = in.readParcelable(RecordParcel.class.getClassLoader());
        owner = in.readParcelable(User.class.getClassLoader());
        partner = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(relationId);
        dest.writeLong(dissolvePrice);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeString(subtitle);
        dest.writeParcelable(ring, flags);
        dest.writeParcelable(owner, flags);
        dest.writeParcelable(partner, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RingDetail> CREATOR = new Creator<RingDetail>() {
        @Override
        public RingDetail createFromParcel(Parcel in) {
            return new RingDetail(in);
        }

        @Override
        public RingDetail[] newArray(int size) {
            return new RingDetail[size];
        }
    };
}
