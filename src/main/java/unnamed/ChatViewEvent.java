/*
 * Defines the one-off events a chat screen can be sent, each a final class implementing the
 * ChatViewEvent marker interface. The show and hide loading-dialog events are stateless singletons
 * reached through their instance fields. The other events carry payloads and compare by value over
 * every field, so two events built from equal data are equal and hash alike. Their constructors
 * reject a null list or toast text, but accept a null lucky bag.
 */
package unnamed;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no methods, so an event's data is read only through its concrete class's fields and
 * getters.
 */
public interface ChatViewEvent {

    /**
     * Singleton with a private constructor. Because only instance exists, equals reduces to a type
     * check, and a fixed hash stays consistent with it.
     */
    final class HideLoadingDialog implements ChatViewEvent {
        public static final HideLoadingDialog instance = new HideLoadingDialog();

        private HideLoadingDialog() {
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HideLoadingDialog)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1667411913;
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "HideLoadingDialog";
        }
    }

    /**
     * Carries a list of item positions. The constructor stores the caller's own list, so later
     * changes to that list show through the getter, equals, hashCode and toString.
     */
    final class ItemChange implements ChatViewEvent {
        public final ArrayList<Integer> itemChangePositionList;

        public ItemChange(ArrayList<Integer> itemChangePositionList) {
            // Rejects a null list with an exception, so hashCode can call the list's hashCode
            // without a null check.
            Intrinsics.checkNotNullParameter(itemChangePositionList, "itemChangePositionList");
            this.itemChangePositionList = itemChangePositionList;
        }

        public final ArrayList<Integer> getItemChangePositionList() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.itemChangePositionList;
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemChange)) {
                return false;
            }
            ItemChange other = (ItemChange) obj;
            // Null-safe equality that defers to ArrayList.equals. That compares sizes and then
            // elements in order, so [1, 2] and [2, 1] are not equal.
            if (!Intrinsics.areEqual(this.itemChangePositionList, other.itemChangePositionList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.itemChangePositionList.hashCode();
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "ItemChange(itemChangePositionList=" + this.itemChangePositionList + ")";
        }
    }

    /**
     * Carries a target position and a flag. The position is not range-checked here, so zero,
     * negative or past-the-end values pass through unchanged.
     */
    final class ScrollToMsgPosition implements ChatViewEvent {
        public final int position;
        public final boolean fastScroll;

        public ScrollToMsgPosition(int position, boolean fastScroll) {
            this.position = position;
            this.fastScroll = fastScroll;
        }

        public final boolean isFastScroll() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.fastScroll;
        }

        public final int getPosition() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.position;
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScrollToMsgPosition)) {
                return false;
            }
            ScrollToMsgPosition other = (ScrollToMsgPosition) obj;
            if (this.position != other.position) {
                return false;
            }
            if (this.fastScroll == other.fastScroll) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Adds position*31 to the Boolean hash, which is 1231 for true and 1237 for false. For
            // example, position 5 with fastScroll true gives 155 + 1231 = 1386.
            return (this.position * 31) + (this.fastScroll ? 1231 : 1237);
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "ScrollToMsgPosition(position=" + this.position + ", fastScroll=" + this.fastScroll + ")";
        }
    }

    /**
     * Singleton counterpart of HideLoadingDialog, with its own fixed hash value and the same
     * type-only equality.
     */
    final class ShowLoadingDialog implements ChatViewEvent {
        public static final ShowLoadingDialog instance = new ShowLoadingDialog();

        private ShowLoadingDialog() {
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowLoadingDialog)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return -1222436370;
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "ShowLoadingDialog";
        }
    }

    /**
     * Carries an int bid, success and repeat flags, and a LuckyBag reference. Neither the
     * constructor nor hashCode rejects a null LuckyBag.
     */
    final class ShowLuckyBagDialog implements ChatViewEvent {
        public final int bid;
        public final boolean success;
        public final boolean repeat;
        public final LuckyBag luckyBag;

        public ShowLuckyBagDialog(int bid, boolean success, boolean repeat, LuckyBag luckyBag) {
            this.bid = bid;
            this.success = success;
            this.repeat = repeat;
            this.luckyBag = luckyBag;
        }

        public final int getBid() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.bid;
        }

        public final LuckyBag getLuckyBag() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.luckyBag;
        }

        public final boolean isRepeat() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.repeat;
        }

        public final boolean isSuccess() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.success;
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowLuckyBagDialog)) {
                return false;
            }
            ShowLuckyBagDialog other = (ShowLuckyBagDialog) obj;
            if (this.bid != other.bid) {
                return false;
            }
            if (this.success != other.success) {
                return false;
            }
            if (this.repeat != other.repeat) {
                return false;
            }
            // The bag is compared last with null-safe equality, so two events that both have a
            // null luckyBag are equal when the other fields match.
            if (!Intrinsics.areEqual(this.luckyBag, other.luckyBag)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Folds the fields in declaration order with multiplier 31, using 0 for a null bag.
            // For bid 2, success true, repeat false and no bag: 2*31 + 1231 = 1293, 1293*31 + 1237
            // = 41320, and 41320*31 + 0 = 1280920. Large bids wrap in int arithmetic without
            // error.
            return (((((this.bid * 31) + (this.success ? 1231 : 1237)) * 31) + (this.repeat ? 1231 : 1237)) * 31) + (this.luckyBag == null ? 0 : this.luckyBag.hashCode());
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "ShowLuckyBagDialog(bid=" + this.bid + ", success=" + this.success + ", repeat=" + this.repeat + ", luckyBag=" + this.luckyBag + ")";
        }
    }

    /**
     * Carries toast text, which the constructor checks is non-null.
     */
    final class Toast2 implements ChatViewEvent {
        public final String toastContent;

        public Toast2(String toastContent) {
            Intrinsics.checkNotNullParameter(toastContent, "toastContent");
            this.toastContent = toastContent;
        }

        public final String getToastContent() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.toastContent;
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Toast2)) {
                return false;
            }
            Toast2 other = (Toast2) obj;
            if (!Intrinsics.areEqual(this.toastContent, other.toastContent)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.toastContent.hashCode();
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The printed label is Toast rather than the class name Toast2, so log output reads
            // Toast(toastContent=...).
            return "Toast(toastContent=" + this.toastContent + ")";
        }
    }
}
