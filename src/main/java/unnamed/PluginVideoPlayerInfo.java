/*
 * Holds a single list of VideoPlayerEntry items, which Gson reads and writes under the serialized
 * name on the field. Equality, hashing and the text form are all based on that list alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class PluginVideoPlayerInfo {
    /**
     * Gson takes the JSON key from this annotation, not from the field name.
     */
    @SerializedName("AxsUWg===")
    private List<VideoPlayerEntry> list;

    public final List<VideoPlayerEntry> getList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.list;
    }

    public final void setList(List<VideoPlayerEntry> list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluginVideoPlayerInfo)) {
            return false;
        }
        // Intrinsics.areEqual treats two null lists as equal, so two instances that both have no
        // list compare equal.
        return Intrinsics.areEqual(this.list, ((PluginVideoPlayerInfo) other).list);
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<VideoPlayerEntry> list = this.list;
        // A null list hashes to 0, which keeps hashCode consistent with equals.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "ChronosPluginVideoPlayerInfo(list=" + this.list + ")";
    }
}
