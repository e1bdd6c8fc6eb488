/*
 * List interface whose add, remove, filter and index-based edit operations each return an
 * ImmutableList3. Its builder() yields a mutable List that build() turns back into an
 * ImmutableList3.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public interface ImmutableList3<E> extends ReadOnlyList<E>, ExtendedCollection {

    ImmutableList3<E> withAdded(E element);

    ImmutableList3<E> withAddedAll(Collection<? extends E> elements);

    ImmutableList3<E> withRemoved(E element);

    ImmutableList3<E> withRemovedAll(Collection<? extends E> elements);

    ImmutableList3<E> filter(Function1<? super E, Boolean> predicate);


    ImmutableList3<E> withAddedAt(int index, E element);

    ImmutableList3<E> withSet(int index, E element);

    ImmutableList3<E> dropAt(int index);

    ImmutableList3.Builder<E> builder();

    /**
     * The builder is a full mutable List, so edits go through the standard List methods before
     * build() is called.
     */
    public interface Builder<E> extends List<E>, Collection<E>, MappedMarker, MutableListMarker {

        ImmutableList3<E> build();

    }
}
