/*
 * Keeps a list of Storage listeners. Adding the same listener twice stores it twice, removal drops
 * one matching entry, and a null argument is rejected by the Kotlin parameter check.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.core.Storage;

public final class ListenerRegistry2 {

    public final ArrayList<Storage> listeners = new ArrayList<>();

    public final void addListener(Storage listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    public final void removeListener(Storage listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }
}
