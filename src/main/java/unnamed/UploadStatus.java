/*
 * A Gson-mapped result with a single boolean status, from which equals, hashCode and toString are
 * all derived.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class UploadStatus {

    @SerializedName("HAYGWhsc=")
    private boolean status;

    public final boolean getStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadStatus)) {
            return false;
        }
        // instanceof is false for null, so equals(null) returns false; any two UploadStatus
        // objects with the same status are equal.
        return this.status == ((UploadStatus) obj).status;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so equal objects
        // share a hash.
        return this.status ? 1231 : 1237;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "MihaaGiftCustomUploadResult(status=" + this.status + ")";
    }
}
