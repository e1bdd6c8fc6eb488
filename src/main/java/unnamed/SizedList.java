/*
 * Abstract mutable list base that sends the standard size() and remove(int) calls to the abstract
 * getSize() and removeAt(int), so subclasses implement those names instead; both forwarders are
 * final.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class SizedList<E> extends AbstractList<E> implements List<E>, kotlin.jvm.internal.markers.KMutableList {
    @Override
    public abstract E set(int index, E element);

    public abstract void add(int index, E element);

    public abstract E removeAt(int index);

    public final E remove(int index) {
        return removeAt(index);
    }

    public abstract int getSize();

    public final int size() {
        return getSize();
    }
}
