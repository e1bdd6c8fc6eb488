/*
 * Holds an integer code and an optional list of MethodInvocation entries, growing the list on
 * demand and writing both into a Parcel in the SafeParcel layout.
 */
package unnamed;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class CodedItemList extends AbstractSafeParcelable {
    /**
     * Parcelable creator used when this object is rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<CodedItemList> CREATOR = new PayloadCreator();
    public final int code;

    /**
     * Stays null until addItem runs or a list is passed in; getItems returns this same reference,
     * so callers may see null.
     */
    @Nullable
    public List items;

    public CodedItemList(int code, @Nullable List items) {
        this.code = code;
        this.items = items;
    }

    /**
     * Creates the list on first use, so adding to an object built with null items works without
     * the caller allocating one.
     */
    public final void addItem(MethodInvocation entry) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(entry);
    }

    public final int getCode() {
        return this.code;
    }

    public final List getItems() {
        return this.items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is kept so finishObjectHeader can fill in the object's total size
        // once fields 1 and 2 are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // With the last argument false, a null list leaves field 2 out entirely instead of writing
        // a null marker.
        SafeParcelWriter.writeTypedList(parcel, 2, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
