package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

// A set whose size is supplied by count().
public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {

    /**
     * Subclasses supply the element count; size() always returns this value.
     */
    public abstract int count();

    /** 重写父接口 size() */
    @Override
    public final int size() {
        return count();
    }

}
