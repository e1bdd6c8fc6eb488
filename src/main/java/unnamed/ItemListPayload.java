/*
 * Gson data model holding two VfxModel lists, a weight and a timestamp, each read from the JSON
 * key in its @SerializedName. It has only getters, so its values come from deserialization. coins
 * has no annotation, so Gson maps it by its field name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.filepath.frames.launguage.bach.securing.gamelivecore.VfxModel;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemListPayload {

    @SerializedName("HRcFTw0ENAFHDRo==")
    private List<VfxModel> primaryItems;

    @SerializedName("HAcXSxw9EgxPAAImCRgBAQ===")
    private List<VfxModel> secondaryItems;

    @SerializedName("CwcVTxoGGAB6CgQA=")
    private float weight;

    @SerializedName("HwAOVAswFAFHDRo==")
    private long timestamp;

    /** The coins this rebate item gives back (the gift's chat line in RoomController). */
    private long coins;

    /**
     * Stays 0 unless the JSON contains a field named coins.
     */
    public final long getCoins() {
        return coins;
    }

    public final float getWeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return weight;
    }

    public final long getTimestamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return timestamp;
    }

    /**
     * Stays null when the JSON lacks the key. The same holds for getSecondaryItems.
     */
    public final List<VfxModel> getPrimaryItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return primaryItems;
    }

    public final List<VfxModel> getSecondaryItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return secondaryItems;
    }
}
