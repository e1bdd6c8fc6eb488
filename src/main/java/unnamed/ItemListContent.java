/*
 * Lazy-list items body that draws one task row per index from a MembershipTaskList. Each row is
 * given the task at that index, the list's role and a shared click handler that receives a String.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ItemListContent implements Function4 {

    public final MembershipTaskList taskList;
    public final Function1<String, Unit> onItemClick;

    public ItemListContent(MembershipTaskList membershipTaskList, Function1<? super String, Unit> function1) {
        this.taskList = membershipTaskList;
        // A handler typed for a supertype of String also accepts String, so narrowing its type
        // here is valid.
        this.onItemClick = (Function1<String, Unit>) function1;
    }

    public final void drawListItem(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // If bits 48 are clear, the index comparison adds 32 when the index changed and 16
        // otherwise. The row skips only when the result & 145 equals 144. For example, $changed =
        // 128 with the same index gives 144, which can skip; a changed index gives 160 & 145 =
        // 128, which redraws. $changed = 0 gives 16, which also redraws.
        if (((($changed & 48) == 0 ? $changed | ($composer.changed(index) ? 32 : 16) : $changed) & 145) != 144 || !$composer.getSkipping()) {
            // The index must be within getTasks(); the list's role is passed to each
            // row.
            RoomVipComponentsKt.taskItem(this.taskList.getTasks().get(index), this.taskList.getRole(), this.onItemClick, $composer, 0);
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The index and flags arrive boxed and are unboxed through Number.
        drawListItem((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
