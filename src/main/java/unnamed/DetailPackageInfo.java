/*
 * Immutable value holding an original Uri and a last result path, both required non-null by the
 * constructor. equals and hashCode compare both fields, and the parcel form writes the Uri then
 * the string, which PackageInfoCreator reads back in that same order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class DetailPackageInfo implements Parcelable {
    public static final Creator<DetailPackageInfo> CREATOR;
    public final Uri originalUri;
    public final String lastResultPath;

    public final String getLastResultPath() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return this.lastResultPath;
    }

    public final Uri getOriginalUri() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return this.originalUri;
    }

    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return 0;
    }

    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        if (this == other) {
            return true;
        }

        if (!(other instanceof DetailPackageInfo)) {
            return false;
        }

        final DetailPackageInfo rhs = (DetailPackageInfo) other;

        if (!Intrinsics.areEqual(this.originalUri, rhs.originalUri)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.lastResultPath, rhs.lastResultPath)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // No null guards are needed because the constructor rejects null for both fields; 31 times
        // the Uri hash plus the path hash follows the field order of equals.
        return this.originalUri.hashCode() * 31 + this.lastResultPath.hashCode();
    }

    public String toString() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;

        return "USingerDetailPackageInfo(originalUri=" + this.originalUri + ", lastResultPath=" + this.lastResultPath + ')';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Write order is Uri first, then string; createFromParcel must read in the same order or
        // the fields shift.
        parcel.writeParcelable(this.originalUri, flags);
        parcel.writeString(this.lastResultPath);
    }

    /**
     * Both arguments are checked for null before assignment, so every instance, including one
     * rebuilt from a parcel, has two non-null fields.
     */
    public DetailPackageInfo(Uri originalUri, String lastResultPath) {
        Intrinsics.checkNotNullParameter(originalUri, "originalUri");
        Intrinsics.checkNotNullParameter(lastResultPath, "lastResultPath");
        this.originalUri = originalUri;
        this.lastResultPath = lastResultPath;
    }

    static {
        // Parcelable requires a static CREATOR field; it is set once here.
        CREATOR = new PackageInfoCreator();
    }

    public static final class PackageInfoCreator implements Creator<DetailPackageInfo> {

        @Override
        public DetailPackageInfo createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The Uri is read with this class's class loader; if the parcel holds a null Uri or
            // string, the constructor's null checks reject it instead of building a partial
            // object.
            return new DetailPackageInfo((Uri) parcel.readParcelable(DetailPackageInfo.class.getClassLoader()), parcel.readString());
        }

        @Override
        public DetailPackageInfo[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
            // Only allocates the array; its slots start null.
            return new DetailPackageInfo[size];
        }
    }
}
