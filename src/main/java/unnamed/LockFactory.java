/*
 * Creates kotlinx.coroutines mutexes and holds the NO_OWNER symbol used as the owner marker.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.internal.Symbol;

public final class LockFactory {

    public static final Symbol NO_OWNER_TOKEN = new Symbol("NO_OWNER");

    static {
        new Symbol("ALREADY_LOCKED_BY_OWNER");
    }

    /**
     * Bridge in the form used for Kotlin default arguments: bit 0 of mask set means the caller
     * omitted locked, so it becomes false; for example mask 1 with true still yields an unlocked
     * mutex.
     */
    public static Mutex createLock$default(boolean locked, int mask, Object unused) {
        if ((mask & 1) != 0) {
            locked = false;
        }
        return LockFactory.createLock(locked);
    }

    public static final Mutex createLock(boolean locked) {
        // Passing true returns a mutex that is already held.
        return new MutexImpl(locked);
    }

    public static final Symbol getNoOwnerToken() {
        return NO_OWNER_TOKEN;
    }
}
