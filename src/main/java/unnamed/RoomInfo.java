/*
 * Holds a reply that Gson fills by the encoded keys in the annotations, and exposes value, count,
 * name, text, payload, extras and rooms through read-only getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoomInfo {
    @SerializedName("HRMTRwE==")
    private float value;
    @SerializedName("GxoOXAowEA9DBg===")
    private int count;
    /**
     * name and text start as empty strings, so a reply without these keys leaves them non-null; an
     * explicit JSON null still replaces the default.
     */
    @SerializedName("Gx0MSwA==")
    private String name = "";
    @SerializedName("GgAL=")
    private String text = "";
    /**
     * payload has no default, so getPayload() returns null when its key is absent.
     */
    @SerializedName("CgoTXA8==")
    private RoomPayload payload;
    /**
     * Starts as an empty LinkedHashMap, which keeps insertion order; getExtras() hands out this
     * same map, so changes made by callers show here.
     */
    @SerializedName("CxMTTw===")
    private Map<String, String> extras = new LinkedHashMap();
    /** The rooms of the list this reply answers (collected rooms, VIP rooms). */
    private List<RoomInfo2> rooms;

    static {
        new Companion(null);
    }

    public final RoomPayload getPayload() {
        // Assigning mihaaBoo to itself leaves it unchanged; the getters here do this before
        // returning their field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.payload;
    }

    public final float getValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.value;
    }

    public final String getText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.text;
    }

    public final Map<String, String> getExtras() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.extras;
    }

    /**
     * Returns null when the reply had no rooms entry, since the field has no default and Gson
     * reads it under its field name.
     */
    public final List<RoomInfo2> getRooms() {
        return this.rooms;
    }

    public final int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.count;
    }

    public final String getName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.name;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
