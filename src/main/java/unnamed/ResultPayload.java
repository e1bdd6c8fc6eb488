/*
 * Holds a titled list of result items that Gson fills from JSON using the serialized names on its
 * fields, and that can also travel through Java serialization. Each ResultItem carries title,
 * subtitle, label, link, level and icon fields, and only label and title have getters here. The
 * getters return the stored references as they are, so a field absent from the JSON stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ResultPayload implements Serializable {
    /**
     * Marked transient, so both Java serialization and Gson's default rules skip these fields;
     * they are never read from or written to the payload.
     */
    public transient int index;
    public transient float ratio;
    @SerializedName("DgIXQhcwGRtD=")
    private String title;
    @SerializedName("AxsUWg===")
    private List<ResultItem> items;

    public long computeId(int i, int i1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    public String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return title;
    }

    public List<ResultItem> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return items;
    }

    /**
     * Serializable on its own so the item list can be serialized along with its parent; the int
     * level field reads as 0 when absent from the JSON.
     */
    public static final class ResultItem implements Serializable {
        public transient char symbol;
        public transient long counter;
        @SerializedName("GhsD=")
        private String title;
        @SerializedName("HR0LSw===")
        private String subtitle;
        @SerializedName("DgQGWg8d=")
        private String label;
        @SerializedName("CAAIWRoHKBhPDxwA=")
        private String link;
        @SerializedName("ABwLRwAK=")
        private int level;
        @SerializedName("ARsERQ===")
        private String icon;

        public int compare(char charOne, char charTwo) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long weight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return label;
        }

        public String getTitle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return title;
        }
    }
}
