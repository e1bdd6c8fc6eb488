package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user's place in a gift or charm rank list. The rank screens read the name, avatar and
 * charm under different field names, so each name the answers use is kept.
 */
public class UserRank implements Parcelable {
    public int rank;
    public int position;
    public int userId;
    public String nickname;
    public String name;
    public String userName;
    public String avatarUrl;
    public String avatar;
    public long charm;
    public long charmValue;
    public long score;

    public UserRank() {
    }

    protected UserRank(Parcel in) {
        rank = in.readInt();
        position = in.readInt();
        userId = in.readInt();
        nickname = in.readString();
        name = in.readString();
        userName = in.readString();
        avatarUrl = in.readString();
        avatar = in.readString();
        charm = in.readLong();
        charmValue = in.readLong();
        score = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeInt(position);
        dest.writeInt(userId);
        dest.writeString(nickname);
        dest.writeString(name);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(avatar);
        dest.writeLong(charm);
        dest.writeLong(charmValue);
        dest.writeLong(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserRank> CREATOR = new Creator<UserRank>() {
        @Override
        public UserRank createFromParcel(Parcel in) {
            return new UserRank(in);
        }

        @Override
        public UserRank[] newArray(int size) {
            return new UserRank[size];
        }
    };
}
