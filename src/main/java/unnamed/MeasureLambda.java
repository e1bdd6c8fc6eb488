package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MeasureLambda extends Lambda implements Function2 {
    public final ItemProviderHolder holder;
    public final Function2<MeasureScope, Constraints, Chunk> measure;

    public MeasureLambda(ItemProviderHolder itemProviderHolder, Function2<? super MeasureScope, ? super Constraints, ? extends Chunk> builtInSpec) {
        super(2);
        this.holder = itemProviderHolder;
        this.measure = (Function2<MeasureScope, Constraints, Chunk>) builtInSpec;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeMeasure((SubcomposeMeasureScope) obj, ((Constraints) obj2).packedValue());
    }

    /**
     * Each measure pass wraps the subcompose scope in a scope bound to the holder. It then hands
     * the scope and the re-boxed constraints to the policy.
     */
    public final Chunk invokeMeasure(final SubcomposeMeasureScope $this$SubcomposeLayout, long it) {
        LazyLayoutMeasureScope scope = new LazyLayoutMeasureScope(this.holder, $this$SubcomposeLayout);
        return measure.invoke(scope, Constraints.box(it));
    }
}
