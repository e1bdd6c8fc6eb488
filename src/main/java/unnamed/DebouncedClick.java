package unnamed;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click that runs onClick only when at least intervalMillis have passed since the last accepted one; the time of
 * that one is kept in lastClickTime, so taps in between are dropped.
 */
public final class DebouncedClick implements Function0 {
    public final long intervalMillis;
    public final MutableLongState lastClickTime;
    public final Function0 onClick;
    public final Function1 onItemClick;
    public final String itemId;

    public DebouncedClick(long intervalMillis, MutableLongState lastClickTime, Function0 onClick) {
        this.intervalMillis = intervalMillis;
        this.lastClickTime = lastClickTime;
        this.onClick = onClick;
        this.onItemClick = null;
        this.itemId = null;
    }

    /** The form whose click hands itemId to onItemClick (the me page's item clicks). */
    public DebouncedClick(long intervalMillis, MutableLongState lastClickTime, Function1 onItemClick, String itemId) {
        this.intervalMillis = intervalMillis;
        this.lastClickTime = lastClickTime;
        this.onClick = null;
        this.onItemClick = onItemClick;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        if (now - this.lastClickTime.getLongValue() >= this.intervalMillis) {
            this.lastClickTime.setLongValue(now);
            if (this.onClick != null) {
                this.onClick.invoke();
            } else {
                this.onItemClick.invoke(this.itemId);
            }
        }
        return Unit.INSTANCE;
    }
}
