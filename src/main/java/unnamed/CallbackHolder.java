package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final Function1<? super Message2, Unit> callback;

    public CallbackHolder(Function1<? super Message2, Unit> callback) {
        this.callback = callback;
    }

    /**
     * Drops the wildcard. A callback accepting any supertype of Message2 also accepts a Message2.
     */
    public final Function1<Message2, Unit> getCallback() {
        return (Function1<Message2, Unit>) this.callback;
    }
}
