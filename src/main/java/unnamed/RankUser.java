package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The top user of a rank entry (UnionResourceItemInfo.firstRankUser): avatar and diamond count.
 */
public final class RankUser implements Parcelable {
    private final String avatarUrl;
    private final long diamondCount;
    public static final Parcelable.Creator<RankUser> CREATOR = new Parcelable.Creator<RankUser>() {
        @Override
        public RankUser createFromParcel(Parcel parcel) {
            return new RankUser(parcel.readString(), parcel.readLong());
        }

        @Override
        public RankUser[] newArray(int size) {
            return new RankUser[size];
        }
    };

    public RankUser(String avatarUrl, long diamondCount) {
        this.avatarUrl = avatarUrl;
        this.diamondCount = diamondCount;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final long getDiamondCount() {
        return this.diamondCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.avatarUrl);
        parcel.writeLong(this.diamondCount);
    }
}
