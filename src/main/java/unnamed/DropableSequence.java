package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A sequence that can skip its first elements (drop) or keep only its first elements (take); an
 * implementation may answer either more directly than these defaults.
 */
public interface DropableSequence<T> extends ItemIterable<T> {

    default ItemIterable<T> drop(int count) {
        // TakeSequence is the skipping sequence: it leaves out the first count elements.
        return new TakeSequence<>(this, count);
    }

    default ItemIterable<T> take(int count) {
        final ItemIterable<T> source = this;
        return () -> new Iterator<T>() {
            private final Iterator<T> iterator = source.iterator();
            private int left = count;

            @Override
            public boolean hasNext() {
                return left > 0 && iterator.hasNext();
            }

            @Override
            public T next() {
                if (left <= 0) {
                    throw new NoSuchElementException();
                }
                left--;
                return iterator.next();
            }
        };
    }
}
