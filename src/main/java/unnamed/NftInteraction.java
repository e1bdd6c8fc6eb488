/*
 * Serializable holder for a list of MarqueeItem entries, read and written by Gson under the name
 * in its SerializedName annotation. Equality, hash and string form depend on the list alone.
 * equals compares the lists null-safely, hashCode is 0 for a null list, and toString prints the
 * list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NftInteraction implements Serializable {
    @SerializedName("AxsUWg===")
    private final List<MarqueeItem> list;

    public NftInteraction() {
        // Mask 1 means the list argument is ignored, so this yields a null list.
        this((List)null, 1, (DefaultConstructorMarker)null);
    }

    public NftInteraction(List list, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, null is used in place of list; for example, mask 1 gives null
        // and mask 0 keeps the given list.
        this((mask & 1) != 0 ? null : list);
    }

    public NftInteraction(List<MarqueeItem> list) {
        this.list = list;
    }

    public final List<MarqueeItem> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns the stored list itself, which may be null.
        return this.list;
    }

    @Override
    public boolean equals(Object params) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == params) {
            return true;
        }
        if (!(params instanceof NftInteraction)) {
            return false;
        }
        NftInteraction other = (NftInteraction) params;
        // Null-safe, so two holders with null lists are equal.
        if (!Intrinsics.areEqual(this.list, other.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.list == null ? 0 : this.list.hashCode();
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "NftInteraction(list=" + this.list + ")";
    }

}
