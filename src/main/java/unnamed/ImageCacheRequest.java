/*
 * Immutable value that holds two nullable string lists, left and right tags, which Gson serializes
 * under the keys in the @SerializedName annotations rather than the field names. Instances
 * compare, hash and print by both lists together.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageCacheRequest {

    @SerializedName("AxcBWjEbFgld=")
    private final List<String> leftTags;

    @SerializedName("HRsARhowAw9JEA===")
    private final List<String> rightTags;

    public ImageCacheRequest() {
        this(null, null, 3, null);
    }

    public final List<String> getLeftTags() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.leftTags;
    }

    public final List<String> getRightTags() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.rightTags;
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == o) {
            return true;
        }
        // Only another ImageCacheRequest can be equal, and each list is compared with
        // Intrinsics.areEqual, so two null lists match.
        if (!(o instanceof ImageCacheRequest)) {
            return false;
        }
        ImageCacheRequest other = (ImageCacheRequest) o;
        if (!Intrinsics.areEqual(leftTags, other.leftTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(rightTags, other.rightTags)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null list contributes 0, so with both lists null the hash is 0 * 31 + 0 = 0.
        int result = (this.leftTags == null ? 0 : this.leftTags.hashCode()) * 31;
        return result + (this.rightTags != null ? this.rightTags.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "APImageCacheRequest(left_tags=" + this.leftTags + ", right_tags=" + this.rightTags + ")";
    }

    /**
     * Bit 1 of mask replaces leftTags with null and bit 2 replaces rightTags, ignoring the passed
     * values; the no-argument constructor passes mask 3, so both lists end up null.
     */
    public ImageCacheRequest(List leftTags, List rightTags, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : leftTags, (mask & 2) != 0 ? null : rightTags);
    }

    /**
     * Lists are stored as given, without copying.
     */
    public ImageCacheRequest(List<String> leftTags, List<String> rightTags) {
        this.leftTags = leftTags;
        this.rightTags = rightTags;
    }
}
