/*
 * Holds a Gson-mapped coins and effects payload: a total, an added amount, one maxVfx entry and a
 * list of VfxItem entries. Gson matches each field by the key in its @SerializedName, not by the
 * Java name, so renaming a field leaves parsing unchanged while editing a key breaks it. Both
 * types have value equality over all their fields and no setters; VfxModel's fields are fixed by
 * its constructors.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.CallbackDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventReporter;
import unnamed.HashUtils2;
import unnamed.ImageOptions;
import kotlin.jvm.internal.Intrinsics;

public final class VfxModel {

    @SerializedName("DhYDbQEGGR0==")
    private final int addCoins;

    @SerializedName("AhMfeCg3=")
    private final VfxItem maxVfx;

    @SerializedName("Gx0TTwIsGAdAEA===")
    private final int totalCoins;

    @SerializedName("HA===")
    private final List<VfxItem> vfxList;

    /**
     * The mask 15 is 1|2|4|8, so all four arguments take their defaults: totalCoins 0, addCoins 0,
     * maxVfx null and vfxList null.
     */
    public VfxModel() {
        this(0, 0, null, null, 15, null);
    }

    /**
     * Seven effect values with getters only; the fields are non-final but have no setters, and
     * start at 0 and 0.0f unless Gson fills them.
     */
    public static final class VfxItem {

        @SerializedName("DB0OQB0==")
        private int coins;

        @SerializedName("DA===")
        private int coinsPro;

        @SerializedName("DQ===")
        private int bannerPro;

        @SerializedName("Bg===")
        private int showSuperReward;

        @SerializedName("GxsKSx0==")
        private float times;

        @SerializedName("Gw===")
        private float timesPro;

        @SerializedName("GQ===")
        private int vfxLevelPro;

        /**
         * Compares all seven fields; floats use Float.compare, so two NaN values count as equal
         * while 0.0f and -0.0f do not.
         */
        @Override
        public boolean equals(Object other) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == other) {
                return true;
            }
            if (!(other instanceof VfxItem)) {
                return false;
            }
            VfxItem vfxItem = (VfxItem) other;
            if (this.coins != vfxItem.coins) {
                return false;
            }
            if (Float.compare(this.times, vfxItem.times) != 0) {
                return false;
            }
            if (this.coinsPro != vfxItem.coinsPro) {
                return false;
            }
            if (Float.compare(this.timesPro, vfxItem.timesPro) != 0) {
                return false;
            }
            if (this.vfxLevelPro != vfxItem.vfxLevelPro) {
                return false;
            }
            if (this.bannerPro != vfxItem.bannerPro) {
                return false;
            }
            return this.showSuperReward == vfxItem.showSuperReward;
        }

        /**
         * Folds the fields in the same order as equals with a multiplier of 31; int overflow wraps
         * silently. A field added to equals must also be folded in here, or equal items could get
         * different hashes.
         */
        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int result = this.coins * 31;
            int withTimes = (EventReporter.hashFloat(this.times, result, 31) + this.coinsPro) * 31;
            return ((EventReporter.hashFloat(this.timesPro, withTimes, 31) + this.vfxLevelPro) * 31 + this.bannerPro) * 31 + this.showSuperReward;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int coins = this.coins;
            float times = this.times;
            int coinsPro = this.coinsPro;
            float timesPro = this.timesPro;
            int vfxLevelPro = this.vfxLevelPro;
            int bannerPro = this.bannerPro;
            int showSuperReward = this.showSuperReward;
            // The output is labelled MihaaVFX rather than VfxItem, and the last three fields are
            // appended through two helper calls instead of inline.
            StringBuilder builder = new StringBuilder("MihaaVFX(coins=");
            builder.append(coins);
            builder.append(", times=");
            builder.append(times);
            builder.append(", coinsPro=");
            builder.append(coinsPro);
            builder.append(", timesPro=");
            builder.append(timesPro);
            builder.append(", vfxLevelPro=");
            HashUtils2.appendIntsAndStrings(builder, vfxLevelPro, ", bannerPro=", bannerPro, ", showSuperReward=");
            return CallbackDispatcher.appendIntAndSuffix(builder, ")", showSuperReward);
        }

        public final int getBannerPro() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.bannerPro;
        }

        public final int getCoins() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.coins;
        }

        public final int getCoinsPro() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.coinsPro;
        }

        public final int getShowSuperReward() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.showSuperReward;
        }

        public final float getTimes() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.times;
        }

        public final float getTimesPro() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.timesPro;
        }

        public final int getVfxLevelPro() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.vfxLevelPro;
        }
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getVfxList and affect equals and hashCode.
     */
    public VfxModel(int totalCoins, int addCoins, VfxItem maxVfx, List<VfxItem> vfxList) {
        this.totalCoins = totalCoins;
        this.addCoins = addCoins;
        this.maxVfx = maxVfx;
        this.vfxList = vfxList;
    }

    // Each set bit in mask selects the default for that argument.
    public VfxModel(int totalCoins, int addCoins, VfxItem maxVfx, List vfxList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 12 (4|8) keeps totalCoins and addCoins but forces maxVfx and vfxList to
        // null, whatever was passed.
        this((mask & 1) != 0 ? 0 : totalCoins, (mask & 2) != 0 ? 0 : addCoins, (mask & 4) != 0 ? null : maxVfx, (mask & 8) != 0 ? null : vfxList);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so models that both lack maxVfx or vfxList
     * still match; lists compare element by element through VfxItem.equals.
     */
    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof VfxModel)) {
            return false;
        }
        VfxModel vfxModel = (VfxModel) other;
        if (this.totalCoins != vfxModel.totalCoins) {
            return false;
        }
        if (this.addCoins != vfxModel.addCoins) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxVfx, vfxModel.maxVfx)) {
            return false;
        }
        return Intrinsics.areEqual(this.vfxList, vfxModel.vfxList);
    }

    public final int getAddCoins() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.addCoins;
    }

    /**
     * Null when the payload had no entry or the model was built with defaults.
     */
    public final VfxItem getMaxVfx() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.maxVfx;
    }

    public final int getTotalCoins() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.totalCoins;
    }

    /**
     * May be null, as with the no-argument constructor; callers must check before iterating.
     */
    public final List<VfxItem> getVfxList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.vfxList;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Nulls add 0. Example: totalCoins 2, addCoins 3 and both references null give (2*31+3)*31
        // = 2015, then 2015*31 = 62465 as the result.
        int result = ((this.totalCoins * 31) + this.addCoins) * 31;
        VfxItem vfxItem = this.maxVfx;
        int withMax = (result + (vfxItem == null ? 0 : vfxItem.hashCode())) * 31;
        List<VfxItem> list = this.vfxList;
        return withMax + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The labels passed to the helper read ImBaseModel and maxVFX, not the class and field
        // names.
        StringBuilder builder = ImageOptions.builderWithTwoInts(totalCoins, addCoins, "ImBaseModel(totalCoins=", ", addCoins=", ", maxVFX=");
        builder.append(this.maxVfx);
        builder.append(", vfxList=");
        builder.append(this.vfxList);
        builder.append(")");
        return builder.toString();
    }
}
