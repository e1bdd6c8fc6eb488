/*
 * Drains a ServiceLogger's request queue, sending each request to a remote Messenger. Under the
 * client lock it checks that the state is 2, moves the queue head into the pending map by id, and
 * schedules a 30-second ScheduledTimeout for it. The send happens outside the lock. An empty queue
 * stops the client and ends the loop.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class MessengerRequestPump implements Runnable {
    public final ServiceLogger client;

    public MessengerRequestPump(ServiceLogger client) {
        this.client = client;
    }

    @Override
    public final void run() {
        ServiceLogger client = this.client;

        while (true) {
            MessengerRequest request;
            synchronized (client) {
                // Any other state ends the pump at once, leaving queued requests in place.
                if (client.state != 2) {
                    return;
                }

                if (client.queue.isEmpty()) {
                    client.stop();
                    return;
                }

                request = (MessengerRequest) client.queue.poll();
                // Registering before sending lets a reply or timeout find the request by the id,
                // which also travels in arg1.
                client.pending.put(request.id, request);
                ServiceHelper.getScheduler(client.context).schedule(new ScheduledTimeout(client, request), 30L, TimeUnit.SECONDS);
            }

            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String description = String.valueOf(request);
                int length = description.length();
                // The builder is sized for the 8-character prefix plus the description.
                Log.d("MessengerIpcClient", new StringBuilder(length + 8).append("Sending ").append(description).toString());
            }

            Context context = ServiceHelper.getContext(client.context);
            Messenger replyMessenger = client.replyMessenger;
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.id;
            message.replyTo = replyMessenger;
            Bundle data = new Bundle();
            data.putBoolean("oneWay", request.isOneWay());
            data.putString("pkg", context.getPackageName());
            data.putBundle("data", request.data);
            message.setData(data);

            try {
                client.remote.send(message);
            } catch (RemoteException e) {
                // A failed send reports code 2 to the client; the loop then rechecks the state
                // before taking another request.
                client.fail(2, e.getMessage());
            }
        }
    }
}
