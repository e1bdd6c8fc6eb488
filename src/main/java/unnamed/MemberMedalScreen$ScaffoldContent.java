/*
 * Builds the scaffold body of the medal screen. It pads a PullToRefreshBox by the scaffold's inner
 * padding and connects three pieces: a remembered onRefresh that reloads the paged data, the
 * Indicator lambda, and the ListContent lambda. Both lambdas are wrapped with
 * rememberComposableLambda under fixed keys.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.paging.compose.LazyPagingItems;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class MemberMedalScreen$ScaffoldContent implements Function3 {
    public final boolean isRefreshing;
    public final LazyPagingItems<MedalInfoData> datas;
    public final PullToRefreshState refreshState;

    public MemberMedalScreen$ScaffoldContent(boolean isRefreshing, LazyPagingItems<MedalInfoData> datas, PullToRefreshState refreshState) {
        this.isRefreshing = isRefreshing;
        this.datas = datas;
        this.refreshState = refreshState;
    }

    /**
     * Public entry to the private refresh.
     */
    public static Unit invokeRefresh(LazyPagingItems datas) {
        return refresh(datas);
    }

    private static final Unit refresh(LazyPagingItems datas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(datas, "$datas");
        // Asks the paging source to reload from the start. The indicator itself follows
        // isRefreshing, which this class receives from its caller.
        datas.refresh();
        return Unit.INSTANCE;
    }

    public final void content(PaddingValues innerPadding, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Skips when innerPadding is reported unchanged, the force bit is clear, and the composer
        // allows skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.ui.Modifier.Companion, innerPadding);
            composer.startReplaceGroup(-1131526462);
            LazyPagingItems<MedalInfoData> items = datas;
            boolean itemsChanged = composer.changedInstance(items);
            Object rememberedValue = composer.rememberedValue();
            // The refresh callback is created again only for a new LazyPagingItems instance, so
            // recompositions keep the same callback.
            if (itemsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> refresh(items);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onRefresh = (Function0) rememberedValue;
            composer.endReplaceGroup();
            boolean refreshing = isRefreshing;
            PullToRefreshState state = refreshState;
            // The remembered ComposableLambda keeps its identity across recompositions while
            // taking the newly built block with the current state and flag.
            ComposableLambda indicator = ComposableLambdaKt.rememberComposableLambda(-1942737049, true, new MemberMedalScreen$ScaffoldContent$Indicator(state, refreshing), composer, 54);
            ComposableLambda list = ComposableLambdaKt.rememberComposableLambda(269678888, true, new MemberMedalScreen$ScaffoldContent$ListContent(items), composer, 54);
            // Defaults mask 16 marks the fifth argument, null, as defaulted.
            PullToRefreshKt.PullToRefreshBox(isRefreshing, onRefresh, paddedModifier, state, null, (Function3) indicator, (Function3) list, composer, 1769472, 16);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        content((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
