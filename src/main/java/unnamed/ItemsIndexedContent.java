/*
 * Renders one row of the LazyColumn built in populateLazyList. For an index it takes the Pair at
 * that position and marks the row selected when the shared MutableIntState holds that same index.
 * It then emits kickOutRoomItem with a remembered SelectIndexAction, which writes the index back
 * into the state on tap. Because the selection is read during composition, a new index recomposes
 * the rows, so their selected flags follow it.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;
import kotlin.Pair;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemsIndexedContent extends Lambda implements Function4 {
    public final List list;
    public final MutableIntState selectIndex;

    public ItemsIndexedContent(List list, MutableIntState selectIndex) {
        super(4);
        this.list = list;
        this.selectIndex = selectIndex;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        itemContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void itemContent(LazyItemScope itemScope, int index, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int dirty;
        // Bits 1-2 of dirty track itemScope (4 changed, 2 unchanged) and bits 4-5 track index (32
        // changed, 16 unchanged). The composer is asked only when the caller left a pair at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 0x80 of the skip mask below is never set in this method, so skipping also needs the
        // caller's changed to carry it.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        int changedValue = 1;
        // 146 means the item scope and index are both reported unchanged. The body runs unless
        // the composer is skipping, and skipping goes through skipToGroupEnd() instead.
        if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            Pair item = (Pair) this.list.get(index);
            composer.startReplaceGroup(-1422802296);
            MutableIntState selection = this.selectIndex;
            // With the initial value of -1 no row compares equal, so every row starts unselected.
            boolean selected = KickOutRoomListKt.getSelectedIndex(selection) == index;
            composer.startReplaceGroup(-738632269);
            // Worked through: index bits of 16 give (16 ^ 48) = 32, which passes the first test,
            // and 16 != 32, so indexChanged is 0 and the earlier action is reused. Bits of 32 give
            // 1. Only an inconclusive bit pattern falls back to composer.changed(index).
            int indexChanged = ((dirty & 0x70 ^ 0x30) <= 32 || !composer.changed(index)) && (dirty & 0x30) != 32 ? 0 : changedValue;
            Object rememberedValue = composer.rememberedValue();
            if (indexChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SelectIndexAction(index, selection);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onSelected = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Passing 0 as changed makes kickOutRoomItem compare each argument itself.
            KickOutRoomListKt.kickOutRoomItem(item, selected, onSelected, composer, 0);
            composer.endReplaceGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
