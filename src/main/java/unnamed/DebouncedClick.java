package unnamed;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click that runs onClick only when at least intervalMillis have passed since the last accepted one; the time of
 * that one is kept in lastClickTime, so taps in between are dropped.
 */
public final class DebouncedClick implements Function0 {
    public final long intervalMillis;
    public final MutableLongState lastClickTime;
    public final Function0 onClick;

    public DebouncedClick(long intervalMillis, MutableLongState lastClickTime, Function0 onClick) {
        this.intervalMillis = intervalMillis;
        this.lastClickTime = lastClickTime;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        if (now - this.lastClickTime.getLongValue() >= this.intervalMillis) {
            this.lastClickTime.setLongValue(now);
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
