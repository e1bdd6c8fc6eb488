/*
 * Enumerates sync policies numbered 0 to 4, with UNRECOGNIZED as -1 for numbers outside that set.
 */
package unnamed;

import android.util.SparseArray;

public enum SyncPolicy {
    DEFAULT(0),
    UNMETERED_ONLY(1),
    UNMETERED_OR_DAILY(2),
    FAST_IF_RADIO_AWAKE(3),
    NEVER(4),
    UNRECOGNIZED(-1);

    static {
        // Lookup table by number; it is built but not kept.
        SparseArray array = new SparseArray<>();
        array.put(0, DEFAULT);
        array.put(1, UNMETERED_ONLY);
        array.put(2, UNMETERED_OR_DAILY);
        array.put(3, FAST_IF_RADIO_AWAKE);
        array.put(4, NEVER);
        array.put(-1, UNRECOGNIZED);
    }

    /**
     * The number is not stored in a field, so a constant cannot be mapped back to its number.
     */
    SyncPolicy(int number) {}
}
