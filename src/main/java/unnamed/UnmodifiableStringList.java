/*
 * Read-only list of strings layered over a RawStringList. get, size, getRaw and getElements pass
 * straight to the delegate. Every mutator shown throws UnsupportedOperationException, as do
 * AbstractList's add, set and remove by default. The list keeps a reference to the delegate rather
 * than a copy, so changes made to it elsewhere show through.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements RawStringList, RandomAccess {
    /**
     * Backing list; every read goes here.
     */
    public final RawStringList delegate;

    public UnmodifiableStringList(RawStringList delegate) {
        this.delegate = delegate;
    }

    /**
     * Static accessor that lets the anonymous iterators reach the delegate.
     */
    public static RawStringList getDelegate(UnmodifiableStringList list) {
        return list.delegate;
    }

    @Override
    public void addRaw(ByteChunk chunk) {
        // Adding raw bytes is refused like any other change.
        throw new UnsupportedOperationException();
    }

    @Override
    public String get(int i) {
        // The cast fails with ClassCastException if the delegate holds something other than a
        // String at that index.
        return (String) this.delegate.get(i);
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            public final Iterator<String> delegate;

            {
                // Taken once when the iterator is created, so iteration follows the delegate's own
                // iterator and its rules on concurrent change.
                this.delegate = UnmodifiableStringList.getDelegate(UnmodifiableStringList.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public void remove() {
                // Refusing removal keeps the view from changing the delegate through its iterator.
                throw new UnsupportedOperationException();
            }

            @Override
            public String next() {
                return this.delegate.next();
            }
        };
    }

    @Override
    public List<?> getElements() {
        return this.delegate.getElements();
    }

    @Override
    public ListIterator<String> listIterator(final int i) {
        return new ListIterator<String>() {
            public final ListIterator<String> delegate;

            {
                // The start index is checked by the delegate's listIterator, not here.
                this.delegate = UnmodifiableStringList.getDelegate(UnmodifiableStringList.this).listIterator(i);
            }

            @Override
            public void add(String str) {
                // add, set and remove are refused on the list iterator as well, so only navigation
                // passes through.
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.delegate.hasPrevious();
            }

            @Override
            public String next() {
                return delegate.next();
            }

            @Override
            public int nextIndex() {
                return delegate.nextIndex();
            }

            @Override
            public String previous() {
                return delegate.previous();
            }

            @Override
            public int previousIndex() {
                return delegate.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public RawStringList getUnmodifiableView() {
        // The list is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public Object getRaw(int i) {
        // Returns the raw element without the String cast that get applies.
        return this.delegate.getRaw(i);
    }

    @Override
    public int size() {
        // Read from the delegate on each call, so it follows the delegate's current size.
        return this.delegate.size();
    }
}
