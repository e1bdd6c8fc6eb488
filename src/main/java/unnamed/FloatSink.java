/*
 * One-argument Kotlin function object that takes a number, converts it to float and does nothing
 * with it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatSink extends Lambda implements Function1 {
    public static final FloatSink INSTANCE = new FloatSink();

    public FloatSink() {
        // The 1 passed up is the function's arity.
        super(1);
    }

    public final void accept(float f) {
    }

    @Override
    public Object invoke(Object value) {
        // Any Number works, for example an Integer 3 becomes 3.0f; a non-Number argument throws
        // ClassCastException.
        accept(((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
