/*
 * Item content for the ban list, wrapped by rememberComposableLambda and handed to refreshList as
 * itemContent. Each call receives an index, the entry, a further int, the composer and change
 * flags, and draws the entry through BanListItemKt.renderBanItem. It reads
 * state.isCurrentUserBanned() on every non-skipped run and passes onClickUser through unchanged.
 * The three-argument onUnseal is adapted into the two-argument form renderBanItem expects by a
 * remembered lambda that adds the item index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class BanListContentRenderer implements Function5 {
    public final FriendListState state;
    public final Function1<Integer, Unit> onClickUser;
    public final Function3<Integer, String, Integer, Unit> onUnseal;

    public BanListContentRenderer(FriendListState state, Function1<? super Integer, Unit> onClickUser,
            Function3<? super Integer, ? super String, ? super Integer, Unit> onUnseal) {
        this.state = state;
        // These casts only narrow the wildcard generic types; erasure means no runtime check
        // happens here.
        this.onClickUser = (Function1<Integer, Unit>) onClickUser;
        this.onUnseal = (Function3<Integer, String, Integer, Unit>) onUnseal;
    }

    /**
     * Reorders the arguments: the remembered two-argument lambda supplies uid and nick, and the
     * captured index is appended last, giving onUnseal(uid, nick, index).
     */
    private static final Unit invokeUnseal(Function3 onUnseal, int index, int uid, String nick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onUnseal.invoke(uid, nick, index);
        return Unit.INSTANCE;
    }

    public final void renderItem(int index, BanListEntry item, int $index, Composer $composer, int $changedItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int $dirty;
        // The index field sits in bits 1-3 and the item field in bits 4-6. Mask 6 or 0x30 tells
        // whether the caller already filled a field; if not, 4 or 32 records a change and 2 or 16
        // records no change.
        if (($changedItem & 6) == 0) {
            $dirty = ($composer.changed(index) ? 4 : 2) | $changedItem;
        } else {
            $dirty = $changedItem;
        }
        if (($changedItem & 0x30) == 0) {
            $dirty |= $composer.changed(item) ? 32 : 16;
        }

        // 0x413 selects the force bit 0, the low bits of the index and item fields, and bit 10;
        // 1042 requires bits 1, 4 and 10 set with bit 0 clear. Example: $changedItem 0 with both
        // arguments unchanged gives $dirty 18, and 18 & 0x413 is 18, not 1042, so the body runs.
        if (($dirty & 0x413) == 1042 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            boolean isCurrentUserBanned = state.isCurrentUserBanned();
            $composer.startReplaceGroup(-1414987209);
            Function3<Integer, String, Integer, Unit> unseal = onUnseal;
            // The cached lambda captures index and onUnseal. It is rebuilt when index's slot reads
            // 4 or when $composer.changed(unseal) is true.
            boolean shouldRecalculate = ($dirty & 0xe) == 4 | $composer.changed(unseal);
            // On first composition the slot is empty, so a lambda is built even when neither
            // condition above holds.
            Object value$iv = $composer.rememberedValue();
            if (shouldRecalculate || value$iv == Composer.Companion.getEmpty()) {
                value$iv = (Function2) (uid, nick) -> invokeUnseal(unseal, index, ((Number) uid).intValue(),
                        (String) nick);
                $composer.updateRememberedValue(value$iv);
            }
            Function2 unsealAction = (Function2) value$iv;
            $composer.endReplaceGroup();
            // $dirty >> 3 & 0xe moves the item field from bits 4-6 into renderBanItem's first
            // field; the other three fields arrive as 0, so renderBanItem compares those arguments
            // itself.
            BanListItemKt.renderBanItem(item, isCurrentUserBanned, onClickUser, unsealAction, $composer,
                    $dirty >> 3 & 0xe);
        }
    }

    @Override
    public Object invoke(Object indexArg, Object itemArg, Object slotArg, Object composerArg, Object changedArg) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The arguments are unboxed from Number and cast; an item that is not a BanListEntry fails
        // here with ClassCastException.
        renderItem(((Number) indexArg).intValue(), (BanListEntry) itemArg, ((Number) slotArg).intValue(),
                (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
