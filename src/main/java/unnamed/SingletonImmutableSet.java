/*
 * An immutable set of exactly one element, which must not be null; membership, hashing, iteration
 * and text all come from that one element.
 */
package unnamed;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object e) {
        // Rejects a null element
        e.getClass();
        this.element = e;
    }

    @Override
    public final int copyInto(Object[] objArr, int i) {
        // Writes the element at offset i and returns the next free offset; for example i=3 fills
        // slot 3 and returns 4.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Equal to the element's hash, which matches the set rule that a set's hash is the sum of
        // its element hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return CallbackDispatcher.concatThree("[", this.element.toString(), "]");
    }
}
