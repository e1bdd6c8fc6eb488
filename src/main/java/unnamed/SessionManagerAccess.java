/*
 * Static shortcut that returns SessionManager.companion.getInstance() for Java callers.
 */
package unnamed;

public final class SessionManagerAccess {
    public static final SessionManager getSessionManager() {
        return SessionManager.companion.getInstance();
    }
}
