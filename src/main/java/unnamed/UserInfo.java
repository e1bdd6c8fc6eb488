package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The author of a comment or reply: who (id, nickname, avatar) and where (the room they are in, their online state). */
public class UserInfo implements Parcelable {
    public long userId;
    public String nickname;
    public String avatarUrl;
    public int roomId;
    public int[] onlineStates;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        userId = in.readLong();
        nickname = in.readString();
        avatarUrl = in.readString();
        roomId = in.readInt();
        onlineStates = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeInt(roomId);
        dest.writeIntArray(onlineStates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
