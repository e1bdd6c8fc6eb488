/*
 * Runnable that gets the client from the host's SessionManager4 and disconnects it, giving the
 * reason "<client class name> disconnecting because it was signed out."
 */
package unnamed;

public final class SignOutDisconnectTask implements Runnable {
    public final ConnectionHost host;

    public SignOutDisconnectTask(ConnectionHost connectionHost) {
        this.host = connectionHost;
    }

    @Override
    public final void run() {
        SessionManager4 manager = this.host.sessionManager;
        // getClient is called twice, once for the target and once for the class name in the
        // message.
        SessionManager4.getClient(manager).disconnect(SessionManager4.getClient(manager).getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
