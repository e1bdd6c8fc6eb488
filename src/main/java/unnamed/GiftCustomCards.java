/*
 * Gson-mapped holder for a list of gift items and a message; equality, hashing and toString are
 * built on the cards list only.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class GiftCustomCards {
    @SerializedName("")
    private List<GiftItem> cards;
    /**
     * Read through getMessage but left out of equals, hashCode and toString, so two instances
     * differing only in message compare equal.
     */
    private String message;

    public final List<GiftItem> getCards() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.cards;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftCustomCards)) {
            return false;
        }
        GiftCustomCards giftCustomCards = (GiftCustomCards) obj;
        // Intrinsics.areEqual treats two null lists as equal and otherwise defers to List.equals,
        // which compares elements in order.
        return Intrinsics.areEqual(this.cards, giftCustomCards.cards);
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.cards.hashCode();
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "MihaaGiftCustomCards(list=" + this.cards + ")";
    }
}
