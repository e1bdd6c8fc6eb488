/*
 * Adapts three different two-argument callbacks to one Function2. The callback is chosen by kind,
 * which is fixed at construction. Kinds 0 and 1 read the arguments as a Composer and an Integer
 * change mask, and render an item through RoomVipComponentsKt or KickOutRoomListKt. Any other kind
 * reads them as a Boolean and a Long and forwards them to the activity's confirm handler. Receiver
 * and handler are stored as Object, so each must match the casts of its kind, or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgFunction implements Function2 {

    public final int kind;
    public final Object receiver;
    public final boolean flag;
    public final Object handler;
    public final int count;

    /**
     * General constructor. The caller picks kind and must supply a receiver and handler of the
     * types that kind casts to; for example, kind 1 needs a KickOutItemData and a Function0.
     */
    public ArgFunction(Object receiver, boolean flag, Function handler, int count, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.flag = flag;
        this.handler = handler;
        this.count = count;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    return RoomVipComponentsKt.taskItemEntry((MembershipTask) receiver, flag, (Function1) handler, count, composer, changed);
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    return KickOutRoomListKt.kickOutItem((KickOutItemData) receiver, flag, (Function0) handler, count, composer, changed);
                }
            // Reached for every kind other than 0 and 1, not only for 2. Here the flag is passed
            // first and the activity second, unlike in the other branches.
            default:
                {
                    boolean confirmed = (Boolean) first;
                    Long id = (Long) second;
                    return QzoneSettingShimmeringNickViewControllerActivity.handleUseConfirm(flag,
                            (QzoneSettingShimmeringNickViewControllerActivity) receiver, (HistoryRecord2.HistoryCell) handler, count, confirmed, id);
                }
        }
    }

    /**
     * Fixes kind to 2 so that invoke takes the confirm branch. The cell is stored in handler,
     * which that branch casts back to HistoryRecord2.HistoryCell.
     */
    public ArgFunction(boolean flag, QzoneSettingShimmeringNickViewControllerActivity activity, HistoryRecord2.HistoryCell cell, int count) {
        kind = 2;
        this.flag = flag;
        receiver = activity;
        handler = cell;
        this.count = count;
    }
}
