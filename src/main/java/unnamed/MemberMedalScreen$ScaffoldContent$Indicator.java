package unnamed;

import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Indicator slot of the pull-to-refresh box. It is drawn at the top centre in the theme's surface
 * colour.
 */
public final class MemberMedalScreen$ScaffoldContent$Indicator implements Function3 {
    public final FloatAnimation refreshState;
    public final boolean isRefreshing;

    public MemberMedalScreen$ScaffoldContent$Indicator(FloatAnimation refreshState, boolean isRefreshing) {
        this.refreshState = refreshState;
        this.isRefreshing = isRefreshing;
    }

    public final void renderRefreshBox(ModifierFactory3 modifierFactory3, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifierFactory3, "$this$PullToRefreshBox");
        // Skips only when the receiver scope is known to be unchanged and the composer allows
        // skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(modifierFactory3) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
            androidx.compose.ui.Modifier modifierApplyModifier = modifierFactory3.applyModifier(androidx.compose.ui.Modifier.Companion, Alignment.Companion.getTopCenter());
            long surface = ThemeHolder.INSTANCE.getColors(composer, 0).getSurface();
            // Takes the refresh state and flag that were also given to PullToRefreshBox, keeping
            // the indicator and the box in step.
            pullToRefreshDefaults.Indicator(refreshState, isRefreshing, modifierApplyModifier, 0L, surface, 0.0F, composer, 0, 40);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        renderRefreshBox((ModifierFactory3) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
