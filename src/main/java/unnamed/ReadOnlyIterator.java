/*
 * Base iterator for subclasses that supply hasNext and next; remove always throws
 * UnsupportedOperationException and cannot be overridden.
 */
package unnamed;

import java.util.Iterator;

// ============================================================================
//  ReadOnlyIterator: 只读迭代器
//  说明: 只读迭代器。
// ============================================================================
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
