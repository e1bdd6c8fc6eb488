/*
 * Serializable record that Gson fills from JSON through the encoded key on each field. It holds
 * counts, a mode, flags, a name, a description, a rectangle (left, top, width, height) and a list
 * of Medal items. Only count and items are public. The rectangle is read through getters, while
 * mode, offset, flags, name and description appear only in toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class HistoryRecord implements Serializable {
    /**
     * Each key string must match the JSON exactly; renaming a Java field leaves parsing unchanged,
     * but editing a key stops that field from being filled.
     */
    @SerializedName("DB0SQBo==")
    public int count;
    @SerializedName("DhEPRwsZEg===")
    private int mode;
    @SerializedName("HBsJSQsdJA1BEQw==")
    private String description;
    @SerializedName("AxcRSwI==")
    private int flags;
    @SerializedName("AxcRSwJd=")
    private int height;
    @SerializedName("AxcRSwJc=")
    private int left;
    @SerializedName("AxcRSwIhFgNL=")
    private String name;
    @SerializedName("CxMeXQ===")
    private int offset;
    @SerializedName("AxcRSwJb=")
    private int top;
    @SerializedName("AxcRSwJe=")
    private int width;
    @SerializedName("AhcDTwI==")
    public List<? extends Medal> items = CollectionsKt.emptyList();

    public final int getWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.width;
    }

    public final int getHeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.height;
    }

    public final int getLeft() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.left;
    }

    public final int getTop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.top;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // decode receives the format string with the eleven field values in this fixed order, so
        // adding a field means growing the array and keeping its slot consistent with that string.
        Object[] objArr = new Object[11];
        objArr[0] = this.items;
        objArr[1] = Integer.valueOf(this.mode);
        objArr[2] = Integer.valueOf(this.count);
        objArr[3] = Integer.valueOf(this.offset);
        objArr[4] = Integer.valueOf(this.flags);
        objArr[5] = this.name;
        objArr[6] = this.description;
        objArr[7] = Integer.valueOf(this.width);
        objArr[8] = Integer.valueOf(this.height);
        objArr[9] = Integer.valueOf(this.left);
        objArr[10] = Integer.valueOf(this.top);
        return StringDecoder.decode("IhsPTw8hEhljBg0ECiMKAU9DCwsWAhMOAA0HEDBRVghfQ1cPTQsAABAUUh8ORg8OKE0cRVtJRhIABwlaUwIeBk8CNkZVV1xeR0oPFgRTQwoBBAcuTEZBGkJPGwtYBgVYCxgHEwZxTVpRWwJDBQAQFAM8BkMLUhoHRgIIOkVHSURLDh0GGQlLEToGCQMKTwpHBg4WMQ1UT1JKUQMXEUsCXkoDRwsIBDlSV1RfAk4DEhhLD1tYCxgHEwZxTVZRVwJDBQAQFANBWkMHBxYPcUBYVUBAX15HQgsZEgIaXgQMDhAOLUQfX0lGXwc==", objArr);
    }
}
