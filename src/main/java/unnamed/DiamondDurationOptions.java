/*
 * View model that lazily provides a fixed, observable list of duration choices, each a pair of a
 * length in seconds and a localized label. createDurationOptions builds a four-entry list.
 * getDurationOptions returns whatever the lazy factory produced, cast to a snapshot list.
 */
package unnamed;

import kotlin.Pair;
import java.util.Arrays;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.SnapshotStateKt;

public final class DiamondDurationOptions extends BaseViewModel2 {
    public final Lazy durationOptions = LazyKt.lazy(new LazyFactoryDispatcher(9));

    public static SnapshotStateList defaultDurationOptions() {
        return createDurationOptions();
    }

    static final SnapshotStateList createDurationOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Lengths are in seconds: 1800 = 30 × 60, labelled with the minute format filled in with
        // 30.
        Long halfHour = 1800L;
        String halfHourLabel = String.format(ResourceStrings.getString(R.string.mihaa_minute), Arrays.copyOf(new Object[]{Integer.valueOf(30)}, 1));
        Intrinsics.checkNotNullExpressionValue(halfHourLabel, "format(...)");
        Pair halfHourOption = PairsKt.pairOf(halfHour, halfHourLabel);
        Long oneDay = 86400L;
        String oneDayLabel = String.format(ResourceStrings.getString(R.string.mihaa_day), Arrays.copyOf(new Object[]{Integer.valueOf(1)}, 1));
        Intrinsics.checkNotNullExpressionValue(oneDayLabel, "format(...)");
        Pair oneDayOption = PairsKt.pairOf(oneDay, oneDayLabel);
        // 604800 = 7 × 86400, so the week option reuses the day format with 7.
        Long oneWeek = 604800L;
        String oneWeekLabel = String.format(ResourceStrings.getString(R.string.mihaa_day), Arrays.copyOf(new Object[]{Integer.valueOf(7)}, 1));
        Intrinsics.checkNotNullExpressionValue(oneWeekLabel, "format(...)");
        // The last entry uses -1 with the forever label and no format argument. The order of this
        // array is the order callers receive.
        return SnapshotStateKt.mutableStateListOf(new Pair[]{halfHourOption, oneDayOption, PairsKt.pairOf(oneWeek, oneWeekLabel), PairsKt.pairOf(-1L, ResourceStrings.getString(R.string.mihaa_forever))});
    }

    public final SnapshotStateList<Pair<Long, String>> getDurationOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (SnapshotStateList) this.durationOptions.getValue();
    }
}
