/*
 * Wraps a sequence so it can be iterated only once. The first iterator call atomically takes the
 * stored sequence and clears the reference, and every later call, including a concurrent one,
 * throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class OnceSequence<T> implements ItemIterable<T> {
    public final AtomicReference<ItemIterable<T>> sequenceRef;

    public OnceSequence(ItemIterable<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequenceRef = new AtomicReference<>((ItemIterable<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        ItemIterable<T> andSet = this.sequenceRef.getAndSet(null);
        if (!(andSet != null)) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return andSet.iterator();
    }
}
