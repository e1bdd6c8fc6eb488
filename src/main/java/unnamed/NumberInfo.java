/*
 * Immutable value holding an image resource id, a number and a description, with value-based
 * equals, hashCode and toString. The constructor rejects a null description, which lets hashCode
 * call descNum.hashCode without a null check.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class NumberInfo {
    public final int imageRes;
    public final int num;
    public final String descNum;

    public NumberInfo(int imageRes, int num, String descNum) {
        // A null descNum throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(descNum, "descNum");
        this.imageRes = imageRes;
        this.num = num;
        this.descNum = descNum;
    }

    public final String getDescNum() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.descNum;
    }

    public final int getImageRes() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.imageRes;
    }

    public final int getNum() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.num;
    }

    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof NumberInfo)) {
            return false;
        }
        NumberInfo that = (NumberInfo) other;
        // Equal only when image resource, number and description all match; the description is
        // compared through Intrinsics.areEqual.
        return this.imageRes == that.imageRes && this.num == that.num && Intrinsics.areEqual(this.descNum, that.descNum);
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Folds the fields in the order imageRes, num, descNum with multiplier 31, and overflow
        // wraps silently. For imageRes 2, num 3 and a description hash h, the result is ((2 * 31)
        // + 3) * 31 + h = 2015 + h.
        return (((this.imageRes * 31) + this.num) * 31) + this.descNum.hashCode();
    }

    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The builder holds everything up to "descNum=". The description and the closing
        // parenthesis are passed to CallbackDispatcher.appendBoth, whose result is returned.
        return CallbackDispatcher.appendBoth(new StringBuilder("NumberInfo(imageRes=").append(this.imageRes).append(", num=").append(this.num).append(", descNum="),
                this.descNum, ")");
    }
}
