package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One game of the room's game dialog: an app game (gameId above 0, opened by GameEntryLauncher)
 * or a web game (url; a positive ratio opens it in the seat dialog with that height ratio and
 * title, else as a full page). The lists are sorted by priority; icon is an image URL, iconRes
 * a drawable for the built-in entries.
 */
public class GameItem implements Parcelable, Serializable {
    public int gameId;
    public int type;
    public int priority;
    public float ratio;
    public String name;
    public String title;
    public String url;
    public String icon;
    public int iconRes;

    public static final Parcelable.Creator<GameItem> CREATOR = new Parcelable.Creator<GameItem>() {
        @Override
        public GameItem createFromParcel(Parcel parcel) {
            return new GameItem(parcel);
        }

        @Override
        public GameItem[] newArray(int size) {
            return new GameItem[size];
        }
    };

    public GameItem() {
    }

    public GameItem(float ratio, String name, String url, int iconRes, int priority) {
        this.ratio = ratio;
        this.name = name;
        this.url = url;
        this.iconRes = iconRes;
        this.priority = priority;
    }

    protected GameItem(Parcel parcel) {
        gameId = parcel.readInt();
        type = parcel.readInt();
        priority = parcel.readInt();
        ratio = parcel.readFloat();
        name = parcel.readString();
        title = parcel.readString();
        url = parcel.readString();
        icon = parcel.readString();
        iconRes = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(gameId);
        parcel.writeInt(type);
        parcel.writeInt(priority);
        parcel.writeFloat(ratio);
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeString(icon);
        parcel.writeInt(iconRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
