/*
 * Iterator base whose next() casts itself to op6 and returns c(); remove() always throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class BaseIterator implements Iterator {
    @Override
    public final Object next() {
        return ((op6) this).c();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
