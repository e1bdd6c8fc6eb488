/*
 * Lazy-list header item that draws the whole membership task list through
 * RoomVipComponentsKt.taskList. invoke unboxes the Compose arguments and calls drawHeaderItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemHeader implements Function3 {

    public final MembershipTaskList taskList;

    public ItemHeader(MembershipTaskList membershipTaskList) {
        this.taskList = membershipTaskList;
    }

    public final void drawHeaderItem(LazyItemScope $this$item, Composer $composer, int $changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The item redraws unless $changed & 17 equals 16 and the composer is skipping. For
        // example, 16 & 17 = 16 allows a skip, while 17 & 17 = 17 forces a draw.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            RoomVipComponentsKt.taskList(this.taskList, $composer, 0);
            return;
        }
        // skipToGroupEnd reuses the previous output for this group instead of calling taskList
        // again.
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        drawHeaderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
