/*
 * Represents a mentioned user, identified by id and username with an optional display name. It can
 * be passed between Android components as a Parcelable and filled by Gson through its serialized
 * names. Its mention text is built from the pattern " @%s " with the username. buildMentionSpan
 * turns that text into a span tied to this object, and isNotMentioned compares other text against
 * it. The parcel form holds only the id, username and display name, in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class UserMention implements Parcelable, MentionData {

    /**
     * Android rebuilds instances through this field: createFromParcel and newArray forward to
     * create and createArray, which call the Parcel constructor and allocate an array of the given
     * size.
     */
    public static final Parcelable.Creator<UserMention> CREATOR = new Parcelable.Creator() {
        public transient char marker;
        public transient long counter;

        public UserMention create(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new UserMention(parcel);
        }

        public UserMention[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new UserMention[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long computeLength(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    };

    /**
     * Gson skips these transient fields and writeToParcel never writes them, so after a parcel
     * round trip they are back to zero.
     */
    public transient long mihaa_startOffset;
    public transient int mihaa_length;
    public transient float mihaa_score;
    @SerializedName("GgECXCcL=")
    public String mihaa_userId;
    @SerializedName("GgECXCAOGgs==")
    public String mihaa_username;
    @SerializedName("FR0JSw===")
    public String mihaa_displayName;

    /**
     * The display name stays null with this constructor.
     */
    public UserMention(String userId, String username) {
        this.mihaa_userId = userId;
        this.mihaa_username = username;
    }

    public void updateTimestamp(long j) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int compareOffsets(int i, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float getScore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    public Spannable buildMentionSpan() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return SpanBuilder.build(UserBadgeUtils.formatSafe(" @%s ", mihaa_username), this);
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Parcel values carry no names, so this write order of userId, username and displayName
        // must match the read order in the Parcel constructor.
        dest.writeString(this.mihaa_userId);
        dest.writeString(this.mihaa_username);
        dest.writeString(this.mihaa_displayName);
    }

    @Override
    public boolean isNotMentioned(String source) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return !source.equals(UserBadgeUtils.formatSafe(" @%s ", mihaa_username));
    }

    public UserMention(Parcel parcel) {
        this.mihaa_userId = parcel.readString();
        this.mihaa_username = parcel.readString();
        this.mihaa_displayName = parcel.readString();
    }

    public UserMention() {
    }
}
