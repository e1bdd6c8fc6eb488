/*
 * A Gson-mapped, Parcelable list of Member entries, each holding a required family id and an
 * optional name. writeToParcel writes a presence flag, then a count, then each Member in turn, and
 * ItemListCreator reads that same sequence back, so writer and reader must change together. A null
 * list round-trips as null, and an empty list comes back as an empty ArrayList. Member writes its
 * two strings in a fixed order that MemberCreator reads in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ItemList implements Parcelable {
    public static final Creator<ItemList> CREATOR = new ItemListCreator();
    /**
     * May be null: the constructor accepts null, and the creator passes null when the parcel's
     * flag is 0.
     */
    @SerializedName("AxsUWg===")
    private final List<Member> items;

    public ItemList(List<Member> list) {
        this.items = list;
    }

    public final List<Member> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items;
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
        // A flag of 0 marks a null list, and no count follows it, matching the reader's first
        // readInt.
        if (this.items == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        // The count comes before the elements so the reader can size its list and know when to
        // stop. For example, two members write 1, 2, and then each member's two strings.
        dest.writeInt(this.items.size());
        for (Member item : this.items) {
            // Members are written inline through their own writeToParcel, with no class name, so
            // the reader must call Member.CREATOR directly rather than a generic Parcelable read.
            item.writeToParcel(dest, flags);
        }
    }

    public static final class ItemListCreator implements Creator<ItemList> {
        @Override
        public final ItemList createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList arrayList = null;
            // Any nonzero flag counts as present, not only the 1 the writer uses.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                // Pre-sized to the written count. A negative count would make the ArrayList
                // constructor throw IllegalArgumentException.
                arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(Member.CREATOR.createFromParcel(parcel));
                }
            }
            return new ItemList(arrayList);
        }

        @Override
        public final ItemList[] newArray(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ItemList[i];
        }
    }

    public static final class Member implements Parcelable {
        public static final Creator<Member> CREATOR = new MemberCreator();
        @SerializedName("CRMKRwIWKAdK=")
        private final String familyId;
        @SerializedName("Ax0AQQ===")
        private final String name;

        /**
         * The family id must be non-null and is checked here; the name may be null.
         */
        public Member(String family_id, String name) {
            Intrinsics.checkNotNullParameter(family_id, "family_id");
            familyId = family_id;
            this.name = name;
        }

        public final String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.name;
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
            // The order is family id first, then name. MemberCreator depends on this order.
            dest.writeString(familyId);
            dest.writeString(name);
        }

        public static final class MemberCreator implements Creator<Member> {
            @Override
            public final Member createFromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the first readString is the
                // family id and the second is the name, matching writeToParcel.
                return new Member(parcel.readString(), (parcel.readString()));
            }

            @Override
            public final Member[] newArray(int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Member[i];
            }
        }
    }
}
