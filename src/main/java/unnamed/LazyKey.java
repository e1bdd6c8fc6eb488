/*
 * Parcelable key that wraps a single int index; two keys are equal exactly when their indexes
 * match, and the index alone serves as the hash.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class LazyKey implements Parcelable {
    public final int index;

    public static final Parcelable.Creator<LazyKey> CREATOR;

    public LazyKey(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if(!(other instanceof LazyKey)) {
            return false;
        }
        return this.index == ((LazyKey)other).index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel form is just the index int; createFromParcel reads it back in the same order,
        // so both sides must change together.
        dest.writeInt(this.index);
    }

    static {
        new Companion();
        CREATOR = new Parcelable.Creator<LazyKey>() {
            @Override
            public LazyKey createFromParcel(Parcel in) {
                return new LazyKey(in.readInt());
            }

            @Override
            public LazyKey[] newArray(int size) {
                return new LazyKey[size];
            }
        };
    }

    public static final class Companion {
        private Companion() {}
    }
}
