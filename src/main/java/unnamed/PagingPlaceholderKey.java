/*
 * Parcelable key wrapping one int index: two keys are equal exactly when their indices match, and
 * the parcel form is that single int, which CREATOR reads back into a new key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint(value = {"BanParcelableUsage"})
public final class PagingPlaceholderKey implements Parcelable {
    public static final Parcelable.Creator<PagingPlaceholderKey> CREATOR;

    public final int index;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PagingPlaceholderKey)) {
            return false;
        }

        final PagingPlaceholderKey rhs = (PagingPlaceholderKey) other;

        return (index == rhs.index);
    }

    @Override
    public int hashCode() {
        // The index itself is the hash, consistent with equals comparing only the index.
        return index;
    }

    @Override
    public String toString() {
        return "PagingPlaceholderKey(index=" + index + ')';

    }

    @Override
    public void writeToParcel(Parcel parcel, int mode) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes only the index; createFromParcel reads exactly one int to match.
        parcel.writeInt(index);
    }

    public PagingPlaceholderKey(int index) {
        this.index = index;
    }

    static {
        new Companion(null);
        // Parcelable requires this static CREATOR; createFromParcel rebuilds a key from the next
        // int and newArray allocates an array of null slots.
        CREATOR = new Parcelable.Creator<PagingPlaceholderKey>() {


            @Override
            public PagingPlaceholderKey createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PagingPlaceholderKey(parcel.readInt());
            }

            @Override
            public PagingPlaceholderKey[] newArray(int size) {
                return new PagingPlaceholderKey[size];
            }
        };
    }

    // Holds no state; the public constructor takes a marker argument and simply delegates to the
    // private one.
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
