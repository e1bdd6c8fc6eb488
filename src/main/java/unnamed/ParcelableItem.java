/*
 * Holds a record of timing, count and label fields that travels between Android components as a
 * Parcelable, and through Gson under the names in its SerializedName annotations. Only the nine
 * annotated fields are written to a Parcel. ratio, timestamp and index are transient, so Gson
 * skips them and they come back as defaults after either round trip. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them. CREATOR routes the framework's calls to
 * that constructor and to array allocation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ParcelableItem implements Parcelable
{

	@SerializedName("AxsTWgIKKAlPDgw6EggfFw===")
	public int endTime;

	@SerializedName("CBMKSzEbGAFCPAAB=")
	public int flags;

	public transient float ratio;

	@SerializedName("CBMKSzEbDh5L=")
	public int startTime;

	@SerializedName("GgAL=")
	public String label;

	public transient long timestamp;

	@SerializedName("CgQCQBomEw===")
	public int speed;

	@SerializedName("GwsXSw===")
	public int count;

	@SerializedName("CxsUTwwDEg===")
	public int priority;

	@SerializedName("Ax0ETwImGglLMQwW=")
	public int level;

	public transient int index;

	@SerializedName("ARMKSw===")
	public String tag;

	public void setRange( long timeStart, long timeEnd )
	{
		RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
	}

	public float getScale()
	{
		RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
		return 1.0f;
	}

	public void setScale(float scale)
	{
		RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
	}

	@Override
	public int describeContents()
	{
		RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
		return 0;
	}

	@Override
	public void writeToParcel( Parcel out, int flag )
	{
		RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;

		// This order is the wire format: it must stay identical to the reads in the Parcel
		// constructor, since Parcel values carry no names.
		out.writeInt(startTime);
		out.writeInt(endTime);
		out.writeInt(speed);
		out.writeInt(count);
		out.writeString(label);
		out.writeString(tag);
		out.writeInt(priority);
		out.writeInt(level);
		out.writeInt(flags);
	}

	public ParcelableItem()
	{

	}

	/**
	 * Leaves speed, count, priority and flags at 0.
	 */
	public ParcelableItem( int start, int end, String tag, String label, int level )
	{
		startTime = start;
		endTime = end;
		this.label = label;
		this.tag = tag;
		this.level = level;
	}

	public ParcelableItem( Parcel in )
	{
		// Mirrors writeToParcel field for field; a new field must be inserted at the same position
		// in both.
		startTime = in.readInt();
		endTime = in.readInt();
		speed = in.readInt();
		count = in.readInt();
		label = in.readString();
		tag = in.readString();
		priority = in.readInt();
		level = in.readInt();
		flags = in.readInt();
	}

	public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>()
	{
		public transient char marker;

		public transient long stamp;

		public float weight( char first, char second )
		{
			RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
			return 1.0f;
		}

		public void touch()
		{
			RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
		}

		public ParcelableItem create( Parcel in )
		{
			RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
			return new ParcelableItem(in);
		}

		@Override
		public ParcelableItem createFromParcel( Parcel in )
		{
			RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
			return create(in);
		}

		public ParcelableItem[] createArray( int size )
		{
			RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
			return new ParcelableItem[size];
		}

		@Override
		public ParcelableItem[] newArray( int size )
		{
			RecognizedRecordHistoryCellDelegate.padding = RecognizedRecordHistoryCellDelegate.padding;
			return createArray(size);
		}
	};

}
