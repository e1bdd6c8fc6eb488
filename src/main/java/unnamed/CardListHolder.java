/*
 * Parcelable, Gson-mapped tree of card data: a holder with a nullable list of CardSet, and each
 * CardSet with a nullable list of CardItem. Writing walks the tree top down: each level writes its
 * own fields and then asks each child to write itself. The nested Creator classes read values back
 * in that exact order, so the writer and reader of every level must change together. A nullable
 * list is written either as a 0 flag, or as a 1 flag, a size and then the elements, which keeps
 * null apart from empty.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top of the card tree; it holds only the list of card sets.
 */
public final class CardListHolder implements Parcelable {
    /**
     * Null and empty stay distinct through parcelling: null writes a single 0, while an empty list
     * writes 1 and then 0.
     */
    @SerializedName("AxcRSwI/BQdUBho==")
    private final List<CardSet> items;

    /**
     * Android reads instances through this field; CardListCreator.readCardList consumes exactly
     * what writeToParcel emits.
     */
    public static final Creator<CardListHolder> CREATOR = new CardListCreator();

    public CardListHolder(List<CardSet> items) {
        super();
        this.items = items;
    }

    /**
     * Returns the stored list itself and may return null.
     */
    public final List<CardSet> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items;
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Throws before anything is written when dest is null, so a failed call adds nothing to
        // the parcel.
        Intrinsics.checkNotNullParameter(dest, "dest");
        List<CardSet> list;
        if ((list = this.items) == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // Example: two sets write 1 and 2, then the first set's full record, then the
            // second's; readCardList reads the size and loops that many times.
            dest.writeInt(list.size());
            Iterator<CardSet> iterator = list.iterator();

            while (iterator.hasNext()) {
                CardSet cardSet = iterator.next();
                cardSet.writeToParcel(dest, flags);
            }
        }

    }

    /**
     * One group of cards with three int attributes. Its parcel record is code, weight and
     * position, then the cards list in the same null-flag form the holder uses.
     */
    public static final class CardSet implements Parcelable {
        @SerializedName("AxcRSwI==")
        private final int code;
        @SerializedName("HwAIQwEbHgFA=")
        private final int weight;
        @SerializedName("HRcLSwkOAwdBDQ===")
        private final int position;
        /**
         * May be null; the constructor does not check it.
         */
        @SerializedName("HwAOVAsc=")
        private final List<CardItem> cards;

        public static final Creator<CardSet> CREATOR = new CardSetCreator();

        public final List<CardItem> getCards() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.cards;
        }

        @Override
        public final int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(dest, "dest");
            // These three ints must stay in this order, because readCardSet reads code, weight and
            // position by position with no tags.
            dest.writeInt(this.code);
            dest.writeInt(this.weight);
            dest.writeInt(this.position);
            List<CardItem> list;
            // A null cards list writes only 0, and readCardSet then passes null, not an empty
            // list, to the constructor.
            if ((list = this.cards) == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeInt(list.size());
                Iterator<CardItem> iterator = list.iterator();

                while (iterator.hasNext()) {
                    CardItem item = iterator.next();
                    item.writeToParcel(dest, flags);
                }
            }

        }

        /**
         * Unlike CardItem, this constructor accepts a null cards list, which the parcel format
         * relies on.
         */
        public CardSet(int code, int weight, int position, List<CardItem> cards) {
            super();
            this.code = code;
            this.weight = weight;
            this.position = position;
            this.cards = cards;
        }

        /**
         * Leaf of the card tree. Each CardItem parcels as eight values: cardId, cardType, name,
         * img, resourceUrl, priority, enabled and version.
         */
        public static final class CardItem implements Parcelable {
            @SerializedName("HwAOVAs7Dh5L=")
            private final int cardId;
            @SerializedName("HwAOVAsmEw===")
            private final int cardType;
            @SerializedName("ARMKSw===")
            private final String name;
            @SerializedName("Bh8A=")
            private final String img;
            @SerializedName("HRcUQRsdFAtxFhsJ=")
            private final String resourceUrl;
            @SerializedName("HwAOVAshAgM==")
            private final int priority;
            @SerializedName("BgE4XQsBEw===")
            private final boolean enabled;
            @SerializedName("ChQBSw0bHhhLNwAIAw===")
            private final int version;

            public static final Creator<CardItem> CREATOR = new CardItemCreator();

            public final String getImg() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.img;
            }

            public final String getName() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.name;
            }

            @Override
            public final int describeContents() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(dest, "dest");
                dest.writeInt(this.cardId);
                dest.writeInt(this.cardType);
                dest.writeString(this.name);
                dest.writeString(this.img);
                dest.writeString(this.resourceUrl);
                dest.writeInt(this.priority);
                // The boolean travels as an int. The reader maps any nonzero int to true, so 1 and
                // 0 round-trip exactly.
                dest.writeInt(this.enabled ? 1 : 0);
                dest.writeInt(this.version);
            }

            /**
             * All three strings must be non-null. Because readItem feeds parcel.readString()
             * results straight in, a parcel holding a null string fails here while it is being
             * read.
             */
            public CardItem(int cardId, int cardType, String name, String img, String resourceUrl, int priority, boolean enabled, int version) {
                super();
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(img, "img");
                Intrinsics.checkNotNullParameter(resourceUrl, "resourceUrl");
                this.cardId = cardId;
                this.cardType = cardType;
                this.name = name;
                this.img = img;
                this.resourceUrl = resourceUrl;
                this.priority = priority;
                this.enabled = enabled;
                this.version = version;
            }

            public static final class CardItemCreator implements Creator {
                public final CardItem readItem(Parcel parcel) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so the reads happen in the order
                    // writeToParcel wrote the fields; reordering the constructor parameters would
                    // scramble them.
                    return new CardItem(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt());
                }

                public final CardItem[] newItemArray(int size) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return new CardItem[size];
                }

                @Override
                public Object createFromParcel(Parcel parcel) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return readItem(parcel);
                }

                @Override
                public Object[] newArray(int size) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return newItemArray(size);
                }
            }
        }

        public static final class CardSetCreator implements Creator {
            /**
             * Reads the mirror of CardSet.writeToParcel: three ints and a list flag, then, if the
             * flag is nonzero, a size and that many CardItem records.
             */
            public final CardSet readCardSet(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int code = parcel.readInt();
                int weight = parcel.readInt();
                int position = parcel.readInt();
                ArrayList list = null;
                if (parcel.readInt() != 0) {
                    int index = 0;
                    // A negative size makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    int size = parcel.readInt();
                    list = new ArrayList(size);

                    // Counts up to size with !=, so a size of 0 creates an empty list and reads no
                    // items.
                    while (index != size) {
                        ++index;
                        // CardItem.CREATOR reads each item, consuming exactly its eight values
                        // before the next item starts.
                        Object item = CardItem.CREATOR.createFromParcel(parcel);
                        list.add(item);
                    }
                }

                CardSet cardSet = new CardSet(code, weight, position, list);
                return cardSet;
            }

            public final CardSet[] newCardSetArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new CardSet[size];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return readCardSet(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return newCardSetArray(size);
            }
        }
    }

    public static final class CardListCreator implements Creator {
        /**
         * Mirrors CardListHolder.writeToParcel: a zero flag gives a holder with a null list, and
         * any other flag is followed by a size and that many CardSet records.
         */
        public final CardListHolder readCardList(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            CardListHolder holder;
            if (parcel.readInt() == 0) {
                holder = new CardListHolder((List) null);
                return holder;
            } else {
                int index = 0;
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);

                while (index != size) {
                    ++index;
                    // CardSet.CREATOR reads a whole set, nested items included, before the loop
                    // moves on.
                    Object cardSet = CardSet.CREATOR.createFromParcel(parcel);
                    list.add(cardSet);
                }

                holder = new CardListHolder((List) list);
                return holder;
            }
        }

        public final CardListHolder[] newCardListArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new CardListHolder[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return readCardList(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newCardListArray(size);
        }
    }
}
