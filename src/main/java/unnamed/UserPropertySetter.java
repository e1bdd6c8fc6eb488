/*
 * Sends one user property to the measurement client's remote service when run. If no remote
 * service is available, it logs an error and drops the data. Otherwise it checks that the request
 * is non-null and sends the entry, or null when omitEntry is set. It then reports the call as
 * completed to the client.
 */
package unnamed;

public final class UserPropertySetter implements Runnable {
    public final MeasurementClient service;
    public final UserPropertyEntry entry;
    public final ConsentRequest request;
    public final boolean omitEntry;

    public UserPropertySetter(MeasurementClient service, ConsentRequest request, boolean omitEntry, UserPropertyEntry entry) {
        this.service = service;
        this.request = request;
        this.omitEntry = omitEntry;
        this.entry = entry;
    }

    @Override
    public final void run() {
        MeasurementClient service = this.service;
        RemoteUserProperties remote = MeasurementClient.getRemoteService(service);
        if (remote == null) {
            service.context.getLogger().error().log("Discarding data. Failed to set user property");
            return;
        }
        ConsentRequest request = this.request;
        Preconditions2.checkNotNull(request);
        // omitEntry replaces the entry with null, so only the request's data goes out.
        service.sendUserProperty(remote, this.omitEntry ? null : this.entry, request);
        // Runs only after a send, never on the discard path above.
        MeasurementClient.onCallCompleted(service);
    }
}
