/*
 * Immutable value holding total, available and used memory as strings, plus a low-memory flag; the
 * annotations give the Gson field names. The constructor rejects null strings through Kotlin's
 * null checks, which lets hashCode call each string's hashCode without testing for null. equals,
 * hashCode and toString all cover the same four fields, so instances with equal fields behave as
 * the same key in hash maps.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * class for memory information
 */
public final class MemoryInfo {
    @SerializedName("Gx0TTwIwGgtDDBsc=")
    private final String totalMemory;
    @SerializedName("DgQGRwIwGgtDDBsc=")
    private final String availMemory;
    @SerializedName("GgECSjECEgNBERA==")
    private final String usedMemory;
    @SerializedName("BgE4QgEYKANLDgYXHw===")
    private final boolean isLowMemory;

    public MemoryInfo(String totalMemory, String availMemory, String usedMemory, boolean isLowMemory) {
        // Each check throws if its argument is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(totalMemory, "totalMemory");
        Intrinsics.checkNotNullParameter(availMemory, "availMemory");
        Intrinsics.checkNotNullParameter(usedMemory, "usedMemory");
        this.totalMemory = totalMemory;
        this.availMemory = availMemory;
        this.usedMemory = usedMemory;
        this.isLowMemory = isLowMemory;
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == o) return true;

        // instanceof is false for null, so no separate null check is needed.
        if (!(o instanceof MemoryInfo)) return false;

        final MemoryInfo temp = (MemoryInfo) o;

        if (!Intrinsics.areEqual(this.totalMemory, temp.totalMemory)) return false;
        if (!Intrinsics.areEqual(this.availMemory, temp.availMemory)) return false;
        if (!Intrinsics.areEqual(this.usedMemory, temp.usedMemory)) return false;
        if (this.isLowMemory != temp.isLowMemory) return false;

        return true;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int result = totalMemory.hashCode();
        result = 31 * result + availMemory.hashCode();
        result = 31 * result + usedMemory.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (isLowMemory ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        StringBuilder sb = new StringBuilder();
        // Produces text such as MemoryInfo(totalMemory=8 GB, availMemory=2 GB, usedMemory=6 GB,
        // isLowMemory=false).
        sb.append("MemoryInfo(");
        sb.append("totalMemory=").append(totalMemory).append(", ");
        sb.append("availMemory=").append(availMemory).append(", ");
        sb.append("usedMemory=").append(usedMemory).append(", ");
        sb.append("isLowMemory=").append(isLowMemory);
        sb.append(")");
        return sb.toString();
    }
}
