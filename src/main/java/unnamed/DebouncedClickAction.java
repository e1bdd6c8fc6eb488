/*
 * Click handler that drops clicks arriving too close together. It compares the current wall-clock
 * time with the last accepted click stored in a shared MutableLongState. Only when at least
 * debounceMillis have passed does it record the new time and call onClick with a fixed string
 * constant.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickAction implements Function0 {
    public final long debounceMillis;
    /**
     * Owned by the composition that created this action; it is shared with later actions built for
     * the same slot, so the interval spans recompositions.
     */
    public final MutableLongState lastClickTime;
    public final Function1 onClick;

    public DebouncedClickAction(long debounceMillis, MutableLongState lastClickTime, Function1 onClick) {
        this.debounceMillis = debounceMillis;
        this.lastClickTime = lastClickTime;
        this.onClick = onClick;
    }

    public final void handleClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        long jCurrentTimeMillis = System.currentTimeMillis();
        MutableLongState mutableLongValue = this.lastClickTime;
        // Clicks that come sooner than the debounce interval after the last one are ignored.
        if (jCurrentTimeMillis - DebouncedClickModifier.access$debouncedClickable$lambda$1(mutableLongValue) < this.debounceMillis) {
            return;
        }
        // The timestamp is stored before onClick runs, so the next interval counts from this
        // click, not from when onClick finishes.
        DebouncedClickModifier.access$debouncedClickable$lambda$2(mutableLongValue, jCurrentTimeMillis);
        this.onClick.invoke(StringConstants.value20);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Entry point handed to clickable; returns Unit as a Kotlin function value must.
        handleClick();
        return Unit.INSTANCE;
    }
}
