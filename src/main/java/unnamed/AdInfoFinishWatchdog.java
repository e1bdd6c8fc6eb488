/*
 * Runs a background thread that waits up to timeoutMs for finishedLatch to reach zero. If the wait
 * times out or is interrupted, it calls zza on the AdvertisingIdClient, provided the weak
 * reference still holds it, and records that in finished. The constructor starts the thread
 * itself.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
public final class AdInfoFinishWatchdog extends Thread {
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final long timeoutMs;
    public final CountDownLatch finishedLatch = new CountDownLatch(1);
    public boolean finished = false;

    public AdInfoFinishWatchdog(AdvertisingIdClient client, long timeoutMs) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMs = timeoutMs;
        // Both fields are assigned before start, so run sees them. Counting down finishedLatch
        // before the timeout lets run return without touching the client.
        this.start();
    }

    private final void finishClient() {
        AdvertisingIdClient client = this.clientRef.get();
        if (client != null) {
            client.zza();
            this.finished = true;
        }
    }

    public final void run() {
        try {
            if (!this.finishedLatch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                this.finishClient();
            }
        } catch (InterruptedException e) {
            this.finishClient();
        }
    }
}
