/*
 * Iterates positions 0 up to size and leaves reading and deleting to subclasses through get and
 * removeAt. next reads the current index and then advances it. remove steps index back onto the
 * element just returned, deletes it and shrinks size, so iteration resumes at the element that has
 * shifted into that slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.collection.internal.RuntimeHelpersKt;

/**
 * An iterator over positions 0 until size, reading through get and removing through removeAt.
 */
public abstract class IndexedIterator<T> implements Iterator<T>, KMappedMarker {

    public int size;

    public int index;

    public boolean canRemove;

    public IndexedIterator(int size) {
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    public abstract T get(int index);

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            T next = get(this.index);
            this.index++;
            // This marks that the next remove call is allowed; each next permits exactly one
            // remove.
            this.canRemove = true;
            return next;
        }
    }

    public abstract void removeAt(int index);

    @Override
    public void remove() {
        // Removal is allowed only right after next. canRemove is cleared again below, so two
        // removes in a row reach the IllegalStateException path.
        if (!this.canRemove) {
            RuntimeHelpersKt.throwIllegalStateException("Call next() before removing an element.");
        }
        // After next has returned position 2, index is 3. This call deletes position 2 and sets
        // index back to 2, where the following element now sits, and size drops by one.
        removeAt(--this.index);
        this.size--;
        this.canRemove = false;
    }
}
