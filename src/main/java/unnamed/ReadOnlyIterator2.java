/*
 * Base for iterators that refuse removal: remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * 只讀迭代器
 */
public abstract class ReadOnlyIterator2 implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
