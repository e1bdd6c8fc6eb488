/*
 * Read-only list over a fixed array of enum constants that finds elements by ordinal instead of
 * scanning. Membership and index queries use the element's ordinal as a position and succeed only
 * when that same constant sits there. Java serialization writes a proxy object in place of this
 * list.
 */
package unnamed;

import java.io.Serializable;
import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntriesSerializationProxy;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T> implements EnumList<T>, Serializable {
    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    private final Object writeReplace() {
        return new EnumEntriesSerializationProxy(this.entries);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return containsEntry((T) (Enum) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOfEntry((T) (Enum) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return lastIndexOfEntry((T) (Enum) obj);
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    @Override
    public T get(int index) {
        AbstractList.Companion companion = AbstractList.Companion;
        companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }

    /**
     * An element whose ordinal is past the end gets null from getOrNull and so yields false. With
     * three entries, for example, ordinal 5 gives false rather than an exception.
     */
    public boolean containsEntry(T t) {
        Intrinsics.checkNotNullParameter(t, "element");
        return ((Enum) ArraysKt.getOrNull(this.entries, t.ordinal())) == t;
    }

    public int indexOfEntry(T t) {
        Intrinsics.checkNotNullParameter(t, "element");
        int ordinal = t.ordinal();
        T t2 = ArraysKt.getOrNull(this.entries, ordinal);
        if (t2 == t) {
            return ordinal;
        }
        return -1;
    }

    /**
     * A constant's ordinal fixes a single position, so its first and last index are the same.
     */
    public int lastIndexOfEntry(T t) {
        Intrinsics.checkNotNullParameter(t, "element");
        return indexOf(t);
    }
}
