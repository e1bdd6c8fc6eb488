/*
 * A lazy sequence that yields the wrapped sequence minus its first count elements. Each iterator
 * skips those elements on its first hasNext or next call rather than when it is created. drop
 * merges repeated drops into a single count instead of stacking wrappers.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TakeSequence<T> implements ItemIterable<T>, DropableSequence<T> {
    public final ItemIterable<T> sequence;
    public final int count;

    @Override
    public ItemIterable<T> drop(int i) {
        // Merges counts: count 3 followed by drop(2) gives one wrapper over the same source that
        // skips 5. If the int sum overflows to a negative value, as with count Integer.MAX_VALUE
        // and drop(1), this is wrapped instead, because the constructor rejects negative counts.
        int i2 = this.count + i;
        return i2 < 0 ? new TakeSequence<>(this, i) : new TakeSequence<>(this.sequence, i2);
    }

    @Override
    public Iterator<T> iterator() {

        final class TakeIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int remaining;


            public TakeIterator(TakeSequence<T> sequence) {
                this.iterator = TakeSequence.getSequence(sequence).iterator();
                this.remaining = TakeSequence.getCount(sequence);
            }

            // Skips the first elements that have not been dropped yet.
            private final void skip() {
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                // If the source holds fewer than count elements, skip drains it and this returns
                // false; for example, 2 elements with count 5 give an empty sequence.
                skip();
                return this.iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            @Override // java.util.Iterator
            public T next() {
                skip();
                return this.iterator.next();
            }
        }

        return new TakeIterator(this);
    }

    public TakeSequence(ItemIterable<? extends T> itemIterable, int i) {
        Intrinsics.checkNotNullParameter(itemIterable, "sequence");

        this.sequence = (ItemIterable<T>) itemIterable;

        this.count = i;
        if (!(this.count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + this.count + '.').toString());
        }
    }

    public static final int getCount(TakeSequence sequence) {
        return sequence.count;
    }

    public static final ItemIterable getSequence(TakeSequence sequence) {
        return sequence.sequence;
    }
}
