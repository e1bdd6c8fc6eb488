/*
 * A Set whose elements are the keys of a BackingMap. Lookups, iteration and changes all delegate
 * to that map, and the bulk operations call checkIsMutable first so they fail before the base
 * class touches any element. build() finishes the backing map and returns either this set or the
 * shared EMPTY instance. Serialization is allowed only once the backing map is read-only.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImmutableSet<E> extends SizedSet<E> implements Serializable {
    public static final ImmutableSet EMPTY;
    public final BackingMap<E, ?> backing;

    static {
        new Companion(null);
        EMPTY = new ImmutableSet<>(BackingMap.Companion.empty());
    }

    public ImmutableSet(BackingMap<E, ?> backingMap) {
        super();
        this.backing = backingMap;
    }

    @Override
    public int count() {
        return this.backing.size();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    /**
     * After the backing map is built, an empty result is swapped for the shared EMPTY, so every
     * empty built set is that one object.
     */
    public final Set<E> build() {
        this.backing.build();
        return size() > 0 ? this : EMPTY;
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.backing.keysIterator();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public boolean add(E obj) {
        // A non-negative result from addKey counts as added; a negative result returns false.
        return this.backing.addKey(obj) >= 0;
    }

    @Override
    public boolean remove(Object obj) {
        return this.backing.removeKey((E) obj);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(elements);
    }

    public ImmutableSet(int initialCapacity) {
        this(new BackingMap(initialCapacity));
    }

    public ImmutableSet() {
        this(new BackingMap());
    }

    /**
     * Serialization writes a SerializedForm tagged 1 instead of this object; while the backing map
     * still accepts changes, it throws NotSerializableException.
     */
    private final Object writeReplace() throws NotSerializableException {
        if (this.backing.isReadOnly()) {
            return new SerializedForm(this, 1);
        }
        throw new NotSerializableException("The set cannot be serialized while it is being built.");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
