/*
 * Carries one game row: an int kind, a category GameItem and an optional list of GameItems. It can
 * be read from JSON through Gson names and passed between Android components as a Parcelable.
 * writeToParcel and PayloadCreator.readPayload must keep the same field order: the kind, the
 * category as a Serializable, a presence flag for the list, then the list's size and each item as
 * a parcelable.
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
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectionPayload implements Parcelable {
    public static final Parcelable.Creator<SelectionPayload> CREATOR;

    /**
     * Gson reads and writes these fields under the encoded names given here, not under the Java
     * field names.
     */
    @SerializedName("CBMKSycbEgN6GhkA=")
    private final int kind;
    @SerializedName("AwcERRctGBZnDQ8K=")
    private final GameItem category;
    @SerializedName("HRMJRTscEhxiChoR=")
    private final List<GameItem> items;

    static {
        // The Companion object is created and then discarded; only CREATOR is kept.
        new Companion(null);
        CREATOR = new PayloadCreator();
    }

    public static final class PayloadCreator implements Parcelable.Creator {
        public final SelectionPayload readPayload(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int kind = parcel.readInt();
            GameItem serializable = (GameItem) parcel.readSerializable();
            List items = null;
            // A 0 flag means the list was null when written. Any other value means a size and that
            // many GameItems follow, so an empty list comes back empty, not null.
            if (parcel.readInt() != 0) {
                int length = parcel.readInt();
                ArrayList parcelables = new ArrayList(length);
                // Each item is read with GameItem.CREATOR, which matches the per-item
                // writeToParcel calls on the writing side.
                for (int v = 0; v != length; ++v) {
                    parcelables.add(GameItem.CREATOR.createFromParcel(parcel));
                }
                items = parcelables;
            }
            return new SelectionPayload(kind, serializable, items);
        }

        public final SelectionPayload[] newPayloadArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new SelectionPayload[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return readPayload(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newPayloadArray(size);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SelectionPayload(int kind, GameItem category, List<GameItem> items) {
        this.kind = kind;
        this.category = category;
        this.items = items;
    }

    /** A game row of the game dialog: kind 0 (a full-width row) unless gridCell, else 1. */
    public SelectionPayload(boolean gridCell, GameItem item, List<GameItem> items) {
        this(gridCell ? 1 : 0, item, items);
    }

    /** The game the row shows. */
    public final GameItem getItem() {
        // Returns the same field as getCategory.
        return this.category;
    }

    public final int getKind() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.kind;
    }

    public final GameItem getCategory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.category;
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.kind);
        parcel.writeSerializable(this.category);
        List<GameItem> list = this.items;
        // A null list writes only the 0 flag, so nothing else follows for the reader.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        // For items [a, b], this writes 1, then 2, then a and b in order; an empty list writes 1
        // and then 0.
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        Iterator<GameItem> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, flags);
        }
    }
}
