/*
 * Carries an optional list of card entries across an Android Parcel, where each entry holds an
 * avatar string, an optional name, a count and an optional score. writeToParcel on the list writes
 * a presence marker and a size, then hands each entry to CardItem.writeToParcel; CardListCreator
 * reads the same sequence back and rebuilds entries through CardItem.CREATOR. Writer and reader
 * must stay in step field by field, since a Parcel holds no field names and any change in order or
 * count shifts every later read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class CardListParcel implements Parcelable {
    @SerializedName("HRMJRSIGBBo==")
    private final List<CardItem> cards;
    public static final Parcelable.Creator<CardListParcel> CREATOR = new CardListCreator();

    public CardListParcel(List<CardItem> cards) {
        this.cards = cards;
    }

    /**
     * Returns the same list reference the constructor received, not a copy.
     */
    public final List<CardItem> getCards() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.cards;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dest, "dest");
        List<CardItem> list = this.cards;
        // For two cards the ints 1 and 2 come first, followed by each card's own fields; a null
        // list writes only the single int 0.
        if (list == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        dest.writeInt(list.size());
        for (CardItem cardItem : list) {
            cardItem.writeToParcel(dest, flags);
        }
    }

    /**
     * One card; its Parcel layout is avatar, name, count, then the score marker and, only when the
     * score is present, the score value.
     */
    public static final class CardItem implements Parcelable {
        private final int count;
        private final String name;
        private final String avatar;
        @SerializedName("HRMJRQ===")
        private final Integer score;
        public static final Parcelable.Creator<CardItem> CREATOR = new CardItemCreator();

        /**
         * A null avatar makes checkNotNullParameter throw, so a Parcel that yields a null first
         * string fails here when read back.
         */
        public CardItem(String avatar, String name, int count, Integer score) {
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            this.avatar = avatar;
            this.name = name;
            this.count = count;
            this.score = score;
        }

        public final String getAvatar() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.avatar;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeString(this.avatar);
            dest.writeString(this.name);
            dest.writeInt(this.count);
            Integer num = this.score;
            int i;
            // A null score is written as a single 0 marker; otherwise 1 followed by the value.
            if (num == null) {
                i = 0;
            } else {
                dest.writeInt(1);
                i = num;
            }
            dest.writeInt(i);
        }

        public static final class CardItemCreator implements Parcelable.Creator {
            /**
             * Reads fields in the exact order writeToParcel wrote them; the fourth int is the
             * score marker, and only a nonzero marker leads to a fifth read for the value.
             */
            public final CardItem fromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                return new CardItem(readString, readString2, readInt, readInt2 == 0 ? null : Integer.valueOf(parcel.readInt()));
            }

            /**
             * Array factory required by the Parcelable.Creator contract; newArray delegates here.
             */
            public final CardItem[] createArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new CardItem[size];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fromParcel(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return createArray(size);
            }
        }
    }

    public static final class CardListCreator implements Parcelable.Creator {
        /**
         * Mirrors CardListParcel.writeToParcel: a 0 marker yields a null list, otherwise the next
         * int is the size and that many items are read in order.
         */
        public final CardListParcel fromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                // The size doubles as initial capacity; a negative size makes this ArrayList
                // constructor throw IllegalArgumentException before any item is read.
                ArrayList arrayList2 = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList2.add(CardItem.CREATOR.createFromParcel(parcel));
                }
                arrayList = arrayList2;
            }
            return new CardListParcel(arrayList);
        }

        public final CardListParcel[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new CardListParcel[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    }
}
