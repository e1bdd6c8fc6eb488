/*
 * A Serializable Gson model for one nullable Integer status. The no-argument constructor goes
 * through the mask constructor with mask 1, which substitutes 0 for the status. equals, hashCode
 * and toString depend on status alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RedDotStatusResult implements Serializable {

    public RedDotStatusResult() {
        this(null, 1, null);
    }

    public final Integer getStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return status;
    }

    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedDotStatusResult)) {
            return false;
        }
        RedDotStatusResult redDotStatusResult = (RedDotStatusResult) other;
        return Intrinsics.areEqual(this.status, redDotStatusResult.status);
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Integer num = this.status;
        // Integer 0 also hashes to 0, so a null status and a status of 0 share a hash but are not
        // equal.
        return num == null ? 0 : num.hashCode();
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "MihaaCustomCenterRedDotResult(status=" + this.status + ')';
    }

    public RedDotStatusResult(Integer status) {
        this.status = status;
    }

    public RedDotStatusResult(Integer num, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of mask set means use the default: mask 1 with num null yields status 0, while
        // mask 0 keeps num as given, even null.
        this((mask & 1) != 0 ? Integer.valueOf(0) : num);
    }

    /**
     * Gson matches this field by the name in the annotation, not by the Java name status.
     */
    @SerializedName("HAYGWhsc=")
    private final Integer status;

}
