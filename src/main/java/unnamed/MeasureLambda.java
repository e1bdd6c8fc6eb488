/*
 * Adapts a lazy-layout measure policy to SubcomposeLayout's measure callback. Each pass wraps the
 * subcompose scope and the item content factory in a LazyLayoutMeasureScopeImpl, then hands that
 * scope and the constraints to the policy.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;

public final class MeasureLambda extends Lambda implements Function2 {
    public final LazyLayoutItemContentFactory holder;
    public final Function2<MeasureScope, Constraints, MeasureResult> measure;

    public MeasureLambda(LazyLayoutItemContentFactory itemProviderHolder, Function2<? super MeasureScope, ? super Constraints, ? extends MeasureResult> builtInSpec) {
        super(2);
        this.holder = itemProviderHolder;
        this.measure = (Function2<MeasureScope, Constraints, MeasureResult>) builtInSpec;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Constraints is an inline value class; the boxed argument is unpacked to its long here
        // and boxed again in invokeMeasure before it reaches the policy.
        return invokeMeasure((SubcomposeMeasureScope) obj, ((Constraints) obj2).packedValue());
    }

    public final MeasureResult invokeMeasure(final SubcomposeMeasureScope $this$SubcomposeLayout, long it) {
        // A new scope is made for every measure pass and is not kept between passes.
        LazyLayoutMeasureScope scope = new LazyLayoutMeasureScopeImpl(this.holder, $this$SubcomposeLayout);
        return measure.invoke(scope, Constraints.box(it));
    }
}
