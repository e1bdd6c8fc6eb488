/*
 * Click handler that suppresses rapid repeats for navigation clicks. It reads the last accepted
 * click time from a shared MutableLongState and ignores the click if fewer than debounceMillis
 * have passed. Otherwise it stores the current time and calls onClick with a fixed string
 * constant.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DebouncedNavAction implements Function0 {
    public final long debounceMillis;
    /**
     * Comes from the composition that built this action; later actions for the same slot see the
     * same value, so debouncing survives recomposition.
     */
    public final MutableLongState lastClickTime;
    public final Function1 onClick;

    public DebouncedNavAction(long debounceMillis, MutableLongState lastClickTime, Function1 onClick) {
        this.debounceMillis = debounceMillis;
        this.lastClickTime = lastClickTime;
        this.onClick = onClick;
    }

    public final void handleClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        long jCurrentTimeMillis = System.currentTimeMillis();
        MutableLongState mutableLongValue = this.lastClickTime;
        // Clicks that come sooner than the debounce interval after the last one are ignored.
        if (jCurrentTimeMillis - DebouncedNavModifier.access$debouncedNavClickable$lambda$1(mutableLongValue) < this.debounceMillis) {
            return;
        }
        // The new time is recorded before the callback, so the following interval starts at this
        // click.
        DebouncedNavModifier.access$debouncedNavClickable$lambda$2(mutableLongValue, jCurrentTimeMillis);
        this.onClick.invoke(StringConstants.value01);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Entry point handed to clickable; returns Unit as a Kotlin function value must.
        handleClick();
        return Unit.INSTANCE;
    }
}
