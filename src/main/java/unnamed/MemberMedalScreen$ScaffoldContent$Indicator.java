/*
 * Supplies the indicator slot of a PullToRefreshBox. It draws the pull-to-refresh indicator
 * aligned top centre, driven by the refresh state and refreshing flag captured at construction,
 * and filled with a color taken from the theme's color scheme.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class MemberMedalScreen$ScaffoldContent$Indicator implements Function3 {
    public final PullToRefreshState refreshState;
    public final boolean isRefreshing;

    public MemberMedalScreen$ScaffoldContent$Indicator(PullToRefreshState refreshState, boolean isRefreshing) {
        this.refreshState = refreshState;
        this.isRefreshing = isRefreshing;
    }

    public final void renderRefreshBox(BoxScope modifierFactory3, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifierFactory3, "$this$PullToRefreshBox");
        // If the caller did not report the scope's flags, the composer is asked. Drawing is
        // skipped only when the masked flags equal 18, meaning the scope is unchanged and the
        // force bit is clear, and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(modifierFactory3) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
            androidx.compose.ui.Modifier modifierApplyModifier = modifierFactory3.align(androidx.compose.ui.Modifier.Companion, Alignment.Companion.getTopCenter());
            long surface = ComposeJava.surface(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
            // Defaults mask 40 sets bits 3 and 5 (8 + 32), which mark the fourth argument 0L and
            // the sixth argument 0.0F as placeholders for the callee's own defaults.
            ComposeJava.pullToRefreshIndicator(refreshState, isRefreshing, modifierApplyModifier, 0L, surface, 0.0F, composer, 0, 40);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unpacks the generic Function3 arguments: box scope, composer and change flags.
        renderRefreshBox((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
