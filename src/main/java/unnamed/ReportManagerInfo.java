/*
 * Gson-mapped holder of a name string and an image string, with value equality on both fields, a
 * matching hash and a labelled toString. It has getters only, so the fields are left to Gson to
 * fill through their annotations.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ReportManagerInfo {

    /**
     * Gson reads and writes this field under the key given in the annotation, not under the field
     * name.
     */
    @SerializedName("ARMKSw===")
    private String name;

    @SerializedName("Bh8GSQs==")
    private String image;

    public final String getImage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.image;
    }

    public final String getName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The same instance is equal at once; otherwise name and then image are compared with
        // Intrinsics.areEqual.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportManagerInfo)) {
            return false;
        }
        ReportManagerInfo other = (ReportManagerInfo) o;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String str = this.name;
        // The hash is nameHash * 31 + imageHash, with a null field counting as 0; for example, two
        // null fields give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.image;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Joins the fixed labels with name and then image through CallbackDispatcher.concatFive.
        return CallbackDispatcher.concatFive("GdtADSDKReportManagerInfo(name=", name, ", image=", image, ")");
    }
}
