/*
 * Record that both Gson and Java serialization can handle. Each persisted field takes its JSON key
 * from @SerializedName rather than its field name, so renaming a field keeps the format, but
 * editing a key string breaks reading existing data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.filepath.axis.dete.talent.VFeedLiveFeedPageCellActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FeedEntry implements Serializable {

    /**
     * transient keeps tag and timestamp out of Java serialization, and Gson skips transient fields
     * by default.
     */
    public transient char tag;

    public transient long timestamp;

    @SerializedName("AiYOWgIK=")
    public String title;

    @SerializedName("AjEIQBoKGRo==")
    public String subtitle;

    @SerializedName("AjoOQBo==")
    public String label;

    @SerializedName("AjcRSwAbPgo==")
    public int rank;

    @SerializedName("Aj8GViIKGQlaCw===")
    public int level;

    @SerializedName("Aj0JfQ8ZEiJHEB0ACBQd=")
    public VFeedLiveFeedPageCellActivity.WordLimit pageType;

    @SerializedName("Aj8OQCIGGQtd=")
    public int count;

    @SerializedName("Aj8OQCwWAwtiBgcCEhk==")
    public double ratio;

    @SerializedName("AjQOQhoKBT1eAgoA=")
    public boolean enabled;

    /**
     * The fixed UID keeps earlier serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 6596244734295569947L;

    /**
     * Returns 1.0 whatever characters are passed.
     */
    public float score(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void update() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
