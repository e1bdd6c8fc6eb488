package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument holder whose selector is fixed by the constructor used: 0 from the Function0
 * constructor, 1 from the HistoryRecord one. extra holds whichever object that constructor
 * received.
 */
public final class TwoArgDispatch implements Function2 {

    public final int index;

    public final int selector;

    public final Object extra;

    public final Function1 callback;

    public final int count;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // obj must be a Composer and obj2 an Integer; extra is cast back to the type its
                // constructor stored.
                return RoomVipComponentsKt.roomPanelEntry(this.index, this.callback, (Function0) this.extra, this.count, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ArrayHelper.recordItemWrapper((HistoryRecord) this.extra, this.callback, this.index, this.count, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public TwoArgDispatch(int i, Function1 roomPanelEntry, Function0 onToggleChanged, int count) {
        this.selector = 0;
        this.index = i;
        this.callback = roomPanelEntry;
        this.extra = onToggleChanged;
        this.count = count;
    }

    public TwoArgDispatch(HistoryRecord recordItemWrapper, Function1 onAvatarClick, int index, int fragmentId) {
        this.selector = 1;
        this.extra = recordItemWrapper;
        this.callback = onAvatarClick;
        this.index = index;
        // fragmentId is stored in count, so it reaches recordItemWrapper in the same position
        // count takes for selector 0.
        this.count = fragmentId;
    }
}
