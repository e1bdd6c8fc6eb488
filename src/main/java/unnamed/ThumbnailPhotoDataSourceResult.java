/*
 * Gson model wrapping one list of BanListEntry under a single serialized key, with equals,
 * hashCode and toString all based on that list. The no-argument constructor goes through the mask
 * constructor with bit 1 set, so it yields an instance whose list is null and whose toString reads
 * ThumbnailPhotoDataSourceResult(list=null).
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThumbnailPhotoDataSourceResult implements Serializable {

    @SerializedName("AxsUWg===")
    private final List<BanListEntry> list;

    public ThumbnailPhotoDataSourceResult() {
        this(null, 1, null);
    }

    public final List<BanListEntry> getList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.list;
    }

    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailPhotoDataSourceResult)) {
            return false;
        }
        ThumbnailPhotoDataSourceResult thumbnailPhotoDataSourceResult = (ThumbnailPhotoDataSourceResult) obj;
        // Intrinsics.areEqual accepts null on either side, so two instances whose lists are both
        // null are equal.
        return Intrinsics.areEqual(this.list, thumbnailPhotoDataSourceResult.list);
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<BanListEntry> list = this.list;
        // A null list hashes to 0, which keeps hashCode consistent with equals for instances that
        // hold no list.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "ThumbnailPhotoDataSourceResult(list=" + this.list + ')';
    }

    public ThumbnailPhotoDataSourceResult(List<BanListEntry> list) {
        this.list = list;
    }

    public ThumbnailPhotoDataSourceResult(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i marks the list argument as omitted: i = 1 replaces whatever list was passed
        // with null, and i = 0 keeps it.
        this((i & 1) != 0 ? null : list);
    }
}
