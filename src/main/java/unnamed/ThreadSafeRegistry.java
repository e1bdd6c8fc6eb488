/*
 * Keeps registry instances in a static ArrayMap guarded by the ThreadSafeRegistry class monitor.
 * getInstance reads the map inside a block synchronized on the class, and clearAll is a static
 * synchronized method, so both take that same lock.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;
import androidx.collection.ArrayMap;
import com.google.android.gms.internal.measurement.zzia;

import java.util.Iterator;
import java.util.Map;

public final class ThreadSafeRegistry implements KeyValueSource {

    public static final ArrayMap INSTANCES = new ArrayMap<>();

    public static ThreadSafeRegistry getInstance(Context context, String str, Runnable runnable) {
        if(zzia.zza()) {
            throw null;
        }
        ThreadSafeRegistry registry;
        synchronized (ThreadSafeRegistry.class) {
            registry = (ThreadSafeRegistry) INSTANCES.get(null);
            if (registry == null) {
                // Disk reads are allowed for this thread only inside the try; the finally restores
                // the earlier policy however the block exits.
                StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                try {
                    throw null;
                } finally {
                    StrictMode.setThreadPolicy(allowThreadDiskReads);
                }
            }
        }
        return registry;
    }

    public static synchronized void clearAll() {
        Map instances = INSTANCES;
        Iterator iterator = instances.values().iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
        instances.clear();
    }

    @Override
    public final Object lookup(String str) {
        throw null;
    }
}
