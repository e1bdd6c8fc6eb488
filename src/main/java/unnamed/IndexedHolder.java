/*
 * Describes an element that records its own position and the ThreadSafeHeap that holds it.
 */
package unnamed;

import kotlinx.coroutines.internal.ThreadSafeHeap;

public interface IndexedHolder {
    int getIndex();

    void setIndex(int index);

    ThreadSafeHeap<?> getHeap();

    void setHeap(ThreadSafeHeap<?> holder);
}
