/*
 * Exposes a shared do-nothing listener for StateHolder values and a flag that always reports
 * false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerHolder {
    public static final NoOpListener listener = NoOpListener.INSTANCE;

    public static final Function1<StateHolder, Unit> getListener() {
        return listener;
    }

    public static final boolean isEnabled() {
        return false;
    }
}
