package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A reply shown under a comment: its id, text, author and time. */
public class CommentItem implements Parcelable {
    public long startTime;
    public String title;
    public UserInfo owner;
    public long createTime;

    public CommentItem() {
    }

    public static CommentItem fromComment(Comment comment) {
        CommentItem item = new CommentItem();
        item.startTime = comment.startTime;
        item.title = comment.title;
        item.owner = comment.owner;
        item.createTime = comment.createTime;
        return item;
    }

    protected CommentItem(Parcel in) {
        startTime = in.readLong();
        title = in.readString();
        owner = in.readParcelable(UserInfo.class.getClassLoader());
        createTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeString(title);
        dest.writeParcelable(owner, flags);
        dest.writeLong(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentItem> CREATOR = new Creator<CommentItem>() {
        @Override
        public CommentItem createFromParcel(Parcel in) {
            return new CommentItem(in);
        }

        @Override
        public CommentItem[] newArray(int size) {
            return new CommentItem[size];
        }
    };
}
