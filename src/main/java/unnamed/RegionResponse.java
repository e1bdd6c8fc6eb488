/*
 * Immutable response model: a local region, a selected region and a list of Region2 entries, each
 * with a region, name and time zone. Both classes compare by value over all their fields, with
 * matching hash codes and a labelled toString. Defaults come from a mask constructor in which each
 * set bit swaps the matching argument for its default. The no-argument constructors pass mask 7,
 * so every field takes its default.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegionResponse {

    private final String localRegion;

    /**
     * Never null, because the main constructor rejects null and the defaults use an empty list.
     */
    private final List<Region2> regions;

    private final String selected;

    public RegionResponse() {
        // Mask 7 sets bits 1, 2 and 4, giving an empty-string localRegion, a null selected and an
        // empty regions list.
        this(null, null, null, 7, null);
    }

    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionResponse)) {
            return false;
        }
        RegionResponse regionResponse = (RegionResponse) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without error.
        return Intrinsics.areEqual(this.localRegion, regionResponse.localRegion) && Intrinsics.areEqual(this.selected, regionResponse.selected) && Intrinsics.areEqual(this.regions, regionResponse.regions);
    }

    public final String getLocalRegion() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.localRegion;
    }

    public final List<Region2> getRegions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.regions;
    }

    public final String getSelected() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.selected;
    }

    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String localRegion = this.localRegion;
        int hashCode = localRegion == null ? 0 : localRegion.hashCode();
        String selected = this.selected;
        // Folds as (h(localRegion) * 31 + h(selected)) * 31 + regions.hashCode(), with null
        // strings counting as 0. Both strings null with an empty list gives 1, the hash of an
        // empty list.
        return this.regions.hashCode() + (((hashCode * 31) + (selected != null ? selected.hashCode() : 0)) * 31);
    }

    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String localRegion = this.localRegion;
        String selected = this.selected;
        List<Region2> regions2 = this.regions;
        StringBuilder builder = StringBuilders.start("MihaaRegionResp(localRegion=", localRegion, ", selected=", selected, ", regions=");
        builder.append(regions2);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Argument order is localRegion, selected, regions. checkNotNullParameter throws if regions is
     * null, which keeps the regions.hashCode() call in hashCode from failing.
     */
    public RegionResponse(String localRegion, String selected, List<Region2> regions) {
        Intrinsics.checkNotNullParameter(regions, "regions");
        this.localRegion = localRegion;
        this.selected = selected;
        this.regions = regions;
    }

    public RegionResponse(String localRegion, String selected, List list, int mask, DefaultConstructorMarker marker) {
        // Each bit replaces one argument: 1 sets localRegion to an empty string, 2 sets selected
        // to null and 4 sets regions to an empty list. Mask 5 keeps only selected as passed.
        this((mask & 1) != 0 ? "" : localRegion, (mask & 2) != 0 ? null : selected, (mask & 4) != 0 ? CollectionsKt.emptyList() : list);
    }

    /**
     * One region entry; all three fields may be null, and each one is compared in equals.
     */
    public static final class Region2 {

        /**
         * name is read and written under the annotation's key rather than its field name; the
         * other two fields carry no annotation.
         */
        @SerializedName("ARMKSw===")
        private final String name;

        private final String region;

        private final String timeZone;

        public Region2() {
            // Mask 7 makes region, name and timeZone all null.
            this(null, null, null, 7, null);
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Region2)) {
                return false;
            }
            Region2 region2 = (Region2) obj;
            return Intrinsics.areEqual(this.region, region2.region) && Intrinsics.areEqual(this.name, region2.name) && Intrinsics.areEqual(this.timeZone, region2.timeZone);
        }

        public final String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.name;
        }

        public final String getRegion() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.region;
        }

        public final String getTimeZone() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.timeZone;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            String region = this.region;
            int hashCode = (region == null ? 0 : region.hashCode()) * 31;
            String name = this.name;
            int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
            String timeZone = this.timeZone;
            // Standard 31-based fold in the order region, name, timeZone, with nulls counting as
            // 0; all fields null gives 0.
            return hashCode2 + (timeZone != null ? timeZone.hashCode() : 0);
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            String region = this.region;
            String name = this.name;
            String timeZone = this.timeZone;
            // The text labels the time zone as time_zone, unlike the field name.
            StringBuilder builder = StringBuilders.start("MihaaRegion(region=", region, ", name=", name, ", time_zone=");
            return StringBuilders.build(builder, timeZone, ")");
        }

        /**
         * Argument order is region, name, timeZone, the same order used by equals and hashCode.
         */
        public Region2(String region, String name, String timeZone) {
            this.region = region;
            this.name = name;
            this.timeZone = timeZone;
        }

        public Region2(String region, String name, String timeZone, int mask, DefaultConstructorMarker marker) {
            // Every default is null, so a set bit just clears that argument. Mask 2 keeps region
            // and timeZone but drops name.
            this((mask & 1) != 0 ? null : region, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : timeZone);
        }
    }
}
