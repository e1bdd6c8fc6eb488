/*
 * An immutable result holding a list of CelebrityCustomItem entries and an Integer total, and it
 * can be passed as a Serializable. equals, hashCode and toString are all based on the two fields,
 * so two results with equal lists and totals are interchangeable.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CelebrityListResult implements Serializable {
    private final List<CelebrityCustomItem> list;
    private final Integer total;

    /**
     * Mask 3 sets both default bits, so this builds a result with a null list and a total of 0
     * rather than a null total.
     */
    public CelebrityListResult() {
        this(null, null, 3, null);
    }

    public final List<CelebrityCustomItem> getList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.list;
    }

    public final Integer getTotal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.total;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof CelebrityListResult)) {
            z = false;
        } else {
            CelebrityListResult celebrityListResult = (CelebrityListResult) obj;
            // Intrinsics.areEqual treats two nulls as equal, so two results that both have a null
            // list still compare equal.
            if (!Intrinsics.areEqual(this.list, celebrityListResult.list)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.total, celebrityListResult.total)) {
                return false;
            }
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null field contributes 0. For the no-arg instance, the list is null (0) and the total
        // is Integer 0 (hash 0), so the result is 0*31+0 = 0.
        int hashCode = list == null ? 0 : list.hashCode();
        Integer num = this.total;
        return (hashCode * 31) + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "MihaaCelebrityCustomListResult(list=" + this.list + ", total=" + this.total + ")";
    }

    public CelebrityListResult(List<CelebrityCustomItem> list, Integer num) {
        this.list = list;
        this.total = num;
    }

    public CelebrityListResult(List list, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i replaces the list with null and bit 2 replaces the total with 0. For example,
        // mask 2 keeps the given list but forces the total to 0.
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? Integer.valueOf(0) : num);
    }
}
