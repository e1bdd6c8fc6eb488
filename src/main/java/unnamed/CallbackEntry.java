package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One entry of a CallbackRegistry: the callback that receives the dispatched data.
 */
public final class CallbackEntry {
    public final Function1<String, Unit> callback;

    public CallbackEntry(Function1<String, Unit> callback) {
        this.callback = callback;
    }

    public final Function1<String, Unit> getCallback() {
        return this.callback;
    }
}
