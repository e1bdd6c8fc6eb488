/*
 * Pool that holds its objects only through weak references. add wraps each one in a WeakReference
 * registered with queue and appends it to pending. get returns a still-reachable object or null.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakObjectPool<T> {
    /**
     * Starts with room for 16 references and none stored.
     */
    public final MutableVector<Reference<T>> pending = new MutableVector<>(new Reference[16], 0);
    public final ReferenceQueue<T> queue = new ReferenceQueue<>();

    public final T get() {
        Object item;
        drainQueue();
        do {
            MutableVector<Reference<T>> pending = this.pending;
            if (pending.getSize() == 0) {
                return null;
            }
            // Cleared references are passed over. The result is null once pending.getSize() is 0.
            item = ((Reference) nr0.j(pending, 1)).get();
        } while (item == null);
        return (T) item;
    }

    public final void add(T t) {
        drainQueue();
        WeakReference<T> weakReference = new WeakReference<>(t, this.queue);
        this.pending.add(weakReference);
    }

    /**
     * Removes from pending each reference the collector has enqueued. poll does not block, and it
     * returns null once the queue is empty, which ends the loop.
     */
    private final void drainQueue() {
        while (true) {
            Reference res = this.queue.poll();
            if (res != null) {
                this.pending.remove(res);
            }
            if (res == null) {
                return;
            }
        }
    }
}
