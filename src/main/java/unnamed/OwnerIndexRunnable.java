/*
 * Holds a session manager and an index so that SessionManager4.handleIndex runs for that pair
 * whenever the receiving executor calls run.
 */
package unnamed;

public final class OwnerIndexRunnable implements Runnable {
    public final SessionManager4 manager;
    public final int index;

    public OwnerIndexRunnable(SessionManager4 sessionManager4, int i) {
        this.manager = sessionManager4;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionManager4.handleIndex(this.manager, this.index);
    }
}
