/*
 * Lazy-list item body that draws an award row from an ErrorState. The row is flagged when the
 * state's VIP status exists and reports status 500. The item skips its body when Compose says
 * nothing changed.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemErrorContent implements Function3 {

    public final ErrorState state;

    public ItemErrorContent(ErrorState errorState) {
        this.state = errorState;
    }

    public final void drawErrorItem(LazyItemScope $this$item, Composer $composer, int $changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Skipping needs bit 16 set, bit 1 clear and a skipping composer. For example, $changed =
        // 16 gives 16 & 17 = 16, so the item skips if the composer allows. $changed = 17 gives 17,
        // which forces a redraw.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            ErrorState errorState = this.state;
            VipStatus level = errorState.getVipStatus();
            // A null VIP status yields false rather than throwing, so the row still draws with its
            // awards.
            RoomVipComponentsKt.awardRow(level != null && level.getStatus() == 500, errorState.getAwards(), $composer, 0);
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        drawErrorItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
