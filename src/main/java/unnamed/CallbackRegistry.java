/*
 * Maps integer ids to CallbackEntry objects in insertion order and passes a string payload to the
 * callback registered under an id.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.annotation.Keep;

@Keep
public final class CallbackRegistry {
    public final LinkedHashMap callbacks = new LinkedHashMap<>();

    public final Map<Integer, CallbackEntry> getCallbacks() {
        return this.callbacks;
    }

    /**
     * Returns Unit after running the callback, or null when the id has no entry or its entry holds
     * no callback.
     */
    public final Unit dispatch(int callbackId, String data) {
        CallbackEntry callbackEntry = (CallbackEntry) this.callbacks.get(callbackId);
        if (callbackEntry != null) {
            Function1<String, Unit> callback = callbackEntry.getCallback();
            if (callback != null) {
                callback.invoke(data);
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
