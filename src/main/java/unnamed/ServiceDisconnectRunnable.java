/*
 * When run, passes code 2 and the text "Service disconnected" to the client's a method.
 */
package unnamed;

public final class ServiceDisconnectRunnable implements Runnable {
    public final ad7 client;

    public ServiceDisconnectRunnable(ad7 client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.a(2, "Service disconnected");
    }
}
