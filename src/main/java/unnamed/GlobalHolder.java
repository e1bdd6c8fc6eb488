/*
 * Holds one shared session, created with null when the class loads.
 */
package unnamed;

public final class GlobalHolder {
    /**
     * Being volatile, a new store written by one thread is seen by every reader.
     */
    public static volatile DelegatingSession store;

    static {
        GlobalHolder.store = new DelegatingSession(null);
    }

    public static SessionApi getStore() {
        return GlobalHolder.store;
    }
}
