/*
 * A content item with a title, subtitle, tags, author, cover link, summary, link, view count and
 * rank. Gson fills it from JSON through the annotated keys, and it also travels between components
 * as a Parcelable. writeToParcel and the Parcel constructor must stay in step, because CREATOR
 * rebuilds each item by reading the fields back in the order they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class MediaItem implements Parcelable{

    /**
     * Marked transient, so Gson skips these and no parcel carries them; after either round trip
     * they hold 0.
     */
    public transient int position;
    public transient float offset;

    /**
     * Each field's JSON key is its annotation string, not the field name. Renaming a field keeps
     * the key, but changing the string stops existing JSON from filling that field.
     */
    @SerializedName("Ah0KSwAbIwtWFw===")
	private String subtitle;
    @SerializedName("Ah0KSwAbIh1LEScMBRo==")
	private String link;
	@SerializedName("Ah0KSwAbIh1LESgTBwUOAA===")
	private String summary;
	@SerializedName("HB0JSSAOGgs==")
	private String coverUrl;
    @SerializedName("HB0JSTsdGw===")
    private String author;
    @SerializedName("HxsEbxwdFhc==")
    private List<String> tags;
    @SerializedName("HBoGXAs7EhZa=")
    private String title;
    @SerializedName("GgEOSg===")
    private int viewCount;
    @SerializedName("GhsD=")
    private int rank;

	/**
	 * Assigned in the static block below; the framework uses it to rebuild single items and typed
	 * arrays from a parcel.
	 */
	public static final Parcelable.Creator<MediaItem> CREATOR;

	static{
		Parcelable.Creator creator=new Parcelable.Creator(){
            public transient long stamp;
            public transient int count;
            public transient float ratio;

            public void recordTime(long start, long end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
            public int getProgress() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
            public float getProgressRatio(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }
            @Override
            public Object createFromParcel(Parcel p) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Delegates to fromParcel, which calls the Parcel constructor, so all reading
                // happens in one place.
                return fromParcel(p);
            }
            public MediaItem fromParcel(Parcel p) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new MediaItem(p);
            }
            public MediaItem[] createArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new MediaItem[size];
            }
            @Override
            public Object[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Returns an array of the requested size with every slot null.
                return createArray(size);
            }
		};
		CREATOR=creator;
	}

    @Override
    public int describeContents(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

    @Override
    public void writeToParcel(Parcel parcel,int flags){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Write order is title, subtitle, tags, author, coverUrl, summary, link, viewCount, rank.
        // A new field must go in at the same place here and in the Parcel constructor.
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeStringList(this.tags);
        parcel.writeString(this.author);
        parcel.writeString(this.coverUrl);
        parcel.writeString(this.summary);
        parcel.writeString(this.link);
        parcel.writeInt(this.viewCount);
        parcel.writeInt(this.rank);
    }

    public long getTimestamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
    public void reportProgress(int i, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }


    /**
     * Reads in the exact order writeToParcel wrote; any mismatch shifts every later value into the
     * wrong field.
     */
    public MediaItem(Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        // writeStringList stores a null list as a marker that createStringArrayList turns back
        // into null, so null tags survive the trip.
        this.tags = parcel.createStringArrayList();
        this.author = parcel.readString();
        this.coverUrl = parcel.readString();
        this.summary = parcel.readString();
        this.link = parcel.readString();
        this.viewCount = parcel.readInt();
        this.rank = parcel.readInt();
    }
    public final String getSubtitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return subtitle;
    }
    public final void setSubtitle(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        subtitle = value;
    }
    public final String getLink() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return link;
    }
    public final void setLink(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        link = value;
    }
    public final String getSummary() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return summary;
    }
    public final void setSummary(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        summary = value;
    }
    public final String getCoverUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return coverUrl;
    }
    public final void setCoverUrl(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        coverUrl = value;
    }
    public final String getAuthor() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return author;
    }
    public final void setAuthor(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        author = value;
    }
    /**
     * Returns the stored list itself, so changes made by the caller show up in this item and in
     * what it writes next.
     */
    public final List<String> getTags() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return tags;
    }
    public final void setTags(List<String> value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        tags = value;
    }
    /**
     * title has a setter but no getter here, and rank has neither. Within this class rank is set
     * only by the Parcel constructor, while Gson fills both fields by reflection.
     */
    public final void setTitle(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        title = value;
    }
    public final int getViewCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return viewCount;
    }
    public final void setViewCount(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        viewCount = value;
    }
    /**
     * Leaves every field at its Java default, null or 0. Gson calls a no-argument constructor when
     * one exists and then fills the fields by key.
     */
    public MediaItem(){
        super();
    }
}
