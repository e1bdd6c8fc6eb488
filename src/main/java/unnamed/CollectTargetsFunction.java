package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.collection.MutableVector;

/**
 * Function reference to MutableVector.add, so the tree walk appends every ScrollTarget it reports.
 * add's boolean is dropped in favour of Unit.
 */
public final class CollectTargetsFunction extends FunctionReference implements Function1 {
    public CollectTargetsFunction(Object obj) {
        super(1, obj, MutableVector.class, "add", "add(Ljava/lang/Object;)Z", 8);
    }

    public final void invoke(ScrollTarget scrollTarget) {
        ((MutableVector) this.receiver).add(scrollTarget);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ScrollTarget) obj);
        return Unit.INSTANCE;
    }
}
