/*
 * Runnable that forwards a ChatMessage to the measurement service held by a
 * MeasurementServiceClient. When it runs, it gets the current service from the client. If there is
 * none, it logs an error and stops; otherwise it sends the message, reports the call as done, and
 * logs a RemoteException instead of throwing it.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementEnabledTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ChatMessage message;

    public MeasurementEnabledTask(MeasurementServiceClient serviceClient, ChatMessage chatMessage) {
        this.client = serviceClient;
        this.message = chatMessage;
    }

    @Override
    public final void run() {
        ChatMessage message = this.message;
        MeasurementServiceClient serviceClient = this.client;
        RemoteUserProperties remoteUserProperties = MeasurementServiceClient.getService(serviceClient);
        // With no service the message is dropped and onServiceCallDone is not called.
        if (remoteUserProperties == null) {
            serviceClient.host.getLogger().error().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            // A null message throws NullPointerException here, which the RemoteException handler
            // does not catch.
            Preconditions.checkNotNull(message);
            remoteUserProperties.sendMeasurementEnabled(message);
            // Reached only after a successful send, so a failed remote call skips this
            // notification.
            MeasurementServiceClient.onServiceCallDone(serviceClient);
        } catch (RemoteException e) {
            serviceClient.host.getLogger().error().log("Failed to send measurementEnabled to the service", e);
        }
    }
}
