/*
 * A Function2 that forwards to RecordHistoryCellKt.access$recordItem$lambda$1. The constructor
 * fixes selector to 1 and stores the item, callback, index and count. invoke passes these with the
 * Composer and int it receives. The switch has only a default branch, so every selector value
 * takes the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument holder (the restart of recordItem); extra holds the CelebrityCustomItem its
 * constructor received.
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
            default:
                // obj2 must be a non-null Integer. It is unboxed here, and anything else throws.
                return RecordHistoryCellKt.access$recordItem$lambda$1((CelebrityCustomItem) this.extra, this.callback, this.index, this.count, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public TwoArgDispatch(CelebrityCustomItem recordItemWrapper, Function1 onAvatarClick, int index, int fragmentId) {
        this.selector = 1;
        this.extra = recordItemWrapper;
        this.callback = onAvatarClick;
        this.index = index;
        this.count = fragmentId;
    }
}
