package unnamed;

import kotlin.Pair;
import java.util.Arrays;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DiamondDurationOptions extends BaseViewModel2 {
    public final Lazy durationOptions = LazyKt.lazy(new LazyFactoryDispatcher(9));

    public static MutableFriendList defaultDurationOptions() {
        return createDurationOptions();
    }

    static final MutableFriendList createDurationOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Long halfHour = 1800L;
        String halfHourLabel = String.format(ResourceStrings.getString(R.string.mihaa_minute), Arrays.copyOf(new Object[]{Integer.valueOf(30)}, 1));
        Intrinsics.checkNotNullExpressionValue(halfHourLabel, "format(...)");
        Pair halfHourOption = PairsKt.pairOf(halfHour, halfHourLabel);
        Long oneDay = 86400L;
        String oneDayLabel = String.format(ResourceStrings.getString(R.string.mihaa_day), Arrays.copyOf(new Object[]{Integer.valueOf(1)}, 1));
        Intrinsics.checkNotNullExpressionValue(oneDayLabel, "format(...)");
        Pair oneDayOption = PairsKt.pairOf(oneDay, oneDayLabel);
        Long oneWeek = 604800L;
        String oneWeekLabel = String.format(ResourceStrings.getString(R.string.mihaa_day), Arrays.copyOf(new Object[]{Integer.valueOf(7)}, 1));
        Intrinsics.checkNotNullExpressionValue(oneWeekLabel, "format(...)");
        return FriendListFactory.of(new Pair[]{halfHourOption, oneDayOption, PairsKt.pairOf(oneWeek, oneWeekLabel), PairsKt.pairOf(-1L, ResourceStrings.getString(R.string.mihaa_forever))});
    }

    public final MutableFriendList<Pair<Long, String>> getDurationOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (MutableFriendList) this.durationOptions.getValue();
    }
}
