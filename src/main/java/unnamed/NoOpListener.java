/*
 * Singleton one-argument Kotlin function that casts its argument to StateHolder, does nothing with
 * it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpListener extends Lambda implements Function1 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    public NoOpListener() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        // A non-null argument of another type throws ClassCastException here before handleEvent
        // runs.
        handleEvent((StateHolder) state);
        return Unit.INSTANCE;
    }

    public final void handleEvent(StateHolder it) {
    }
}
