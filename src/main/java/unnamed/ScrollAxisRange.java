/*
 * Describes one scroll axis with lambdas for the current and maximum offset, plus a
 * reverse-direction flag. The lambdas are invoked on each read, so holders always see the latest
 * position without rebuilding the object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
    public final Function0<Float> maxValue;
    public final boolean reverseScrolling;
    public final Function0<Float> value;

    public ScrollAxisRange(Function0<Float> value, Function0<Float> maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    public final Function0<Float> getMaxValue() {
        return this.maxValue;
    }

    public final boolean isReverseScrolling() {
        return this.reverseScrolling;
    }

    public final Function0<Float> getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Both lambdas are invoked here, so the printed numbers reflect state at the moment of the
        // call.
        return "ScrollAxisRange(value=" + this.value.invoke().floatValue() + ", maxValue=" + this.maxValue.invoke().floatValue() + ", reverseScrolling=" + this.reverseScrolling + ')';
    }
}
