/*
 * Wraps an IntrinsicMeasurePolicy so it can serve as a MeasurePolicy. Each measure and intrinsic
 * method discards the measurables list it is given. It passes the delegate whatever
 * LayoutMeasureUtils.collectChildMeasurements derives from the scope instead, along with the
 * original constraints or size. Equality and hash code depend on the delegate alone, so two
 * wrappers around equal delegates are interchangeable.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;

public final class MultiContentMeasurePolicy implements MeasurePolicy {
    /**
     * Never reassigned, and it is the only field that equals, hashCode and toString read.
     */
    public final IntrinsicMeasurePolicy delegate;

    public MultiContentMeasurePolicy(IntrinsicMeasurePolicy delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The pattern match rejects null and other types and binds the cast in one step for the
        // delegate comparison below.
        if (!(other instanceof MultiContentMeasurePolicy multiContentMeasurePolicy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delegate, multiContentMeasurePolicy.delegate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, which also compares only the delegate.
        return this.delegate.hashCode();
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List<? extends ValueMapper2> measurables, int height) {
        // The measurables parameter goes unused here and in the other overrides. The delegate only
        // ever sees children gathered from the scope.
        return this.delegate.maxIntrinsicHeight(scope, LayoutMeasureUtils.collectChildMeasurements(scope), height);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends ValueMapper2> measurables, int width) {
        return this.delegate.maxIntrinsicWidth(scope, LayoutMeasureUtils.collectChildMeasurements(scope), width);
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        return this.delegate.measure_3p2s80s(scope, LayoutMeasureUtils.collectChildMeasurements(scope), constraints);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, List<? extends ValueMapper2> measurables, int height) {
        return this.delegate.minIntrinsicHeight(scope, LayoutMeasureUtils.collectChildMeasurements(scope), height);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends ValueMapper2> measurables, int width) {
        return this.delegate.minIntrinsicWidth(scope, LayoutMeasureUtils.collectChildMeasurements(scope), width);
    }

    @Override
    public String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.delegate + ")";
    }
}
