/*
 * Immutable list held in one array of up to 32 elements. Each update copies into a new array and
 * returns a new list, so the receiver never changes. Growing past 32 through insert or append
 * returns a LargePersistentList whose tail buffer holds the overflow, and appendAll past 32 goes
 * through builder(). filter returns this when nothing is removed, and filter and removeAt return
 * the shared EMPTY list when nothing remains.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmallPersistentList<E> extends AbstractImmutableList<E> implements ReadOnlyList<E> {
    /**
     * Its length is the list size. The methods here only build small lists of at most 32 elements
     * and hand larger results to other types.
     */
    public final Object[] elements;

    public static final SmallPersistentList.Companion companion = new SmallPersistentList.Companion(null);
    /**
     * Shared zero-length instance returned by getEmpty, and by filter or removeAt when no element
     * remains.
     */
    public static final SmallPersistentList EMPTY = new SmallPersistentList<>(new Object[0]);

    public SmallPersistentList(Object[] elements) {
        this.elements = elements;
        EmptyActionsKt.doNothing(elements.length <= 32);
    }

    private final Object[] createArray(int size) {
        return new Object[size];
    }

    @Override
    public ImmutableList3<E> filter(Function1<? super E, Boolean> predicate) {
        int newSize = this.size();
        int count = this.size();
        Object[] source = this.elements;
        Object[] copy = source;
        // set once the first matching element forces a copy
        int copied = 0;
        // A true predicate removes the element. The copy is made only at the first match, and
        // later kept elements are compacted over it. Example [a,b,c,d] removing b: at i=1 copy and
        // newSize=1; c goes to slot 1, d to slot 2, giving [a,c,d].
        for (int i = 0; i < count; ++i) {
            Object element = source[i];
            if (predicate.invoke((E) element).booleanValue()) {
                if (copied == 0) {
                    copy = Arrays.copyOf(source, source.length);
                    Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
                    copied = 1;
                    newSize = i;
                }
            }
            else if (copied != 0) {
                copy[newSize] = element;
                ++newSize;
            }
        }
        // With no match newSize still equals size and the same list returns. If every element
        // matches, newSize stays 0 from the first match, giving EMPTY.
        if (newSize == this.size()) {
            return this;
        }
        return newSize == 0 ? EMPTY : new SmallPersistentList<>(ArraysKt.copyOfRange(copy, 0, newSize));
    }

    @Override
    public E get(int index) {
        // Valid indices run from 0 to size-1.
        IndexChecks.checkElementIndex(index, this.size());
        return (E) this.elements[index];
    }

    @Override
    public ImmutableList3.Builder<E> builder() {
        // The builder starts from this list's own array, and appendAll relies on it for results
        // over 32.
        return new ListBuilderImpl<>(this, null, this.elements, 0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        // Position may equal size, which starts iteration at the end.
        IndexChecks.checkPositionIndex(index, this.size());
        return new ArrayIterator<>(this.elements, index, this.size());
    }

    @Override
    public int indexOf(Object element) {
        return ArraysKt.indexOf(this.elements, element);
    }

    @Override
    public int lastIndexOf(Object element) {
        return ArraysKt.lastIndexOf(this.elements, element);
    }

    @Override
    public ImmutableList3<E> removeAt(int index) {
        IndexChecks.checkElementIndex(index, this.size());
        // Removing the only element returns EMPTY instead of a new zero-length list.
        if (this.size() == 1) {
            return EMPTY;
        }
        Object[] copy = this.elements;
        // Truncating keeps the elements before index, then copyInto shifts the rest one place
        // left. Example [a,b,c,d] remove 1: truncate to [a,b,c], copy source slots 2..3 to dest 1,
        // giving [a,c,d].
        Object[] objArr = Arrays.copyOf(copy, this.size() - 1);
        Intrinsics.checkNotNullExpressionValue(objArr, "copyOf(...)");
        ArraysKt.copyInto(copy, objArr, index, index + 1, this.size());
        return new SmallPersistentList<>(objArr);
    }

    @Override
    public ImmutableList3<E> replace(int index, E element) {
        IndexChecks.checkElementIndex(index, this.size());
        Object[] copy = this.elements;
        // Same length copy; only the slot at index changes.
        Object[] copy2 = Arrays.copyOf(copy, copy.length);
        Intrinsics.checkNotNullExpressionValue(copy2, "copyOf(...)");
        copy2[index] = element;
        return new SmallPersistentList<>(copy2);
    }

    @Override
    public ImmutableList3<E> insert(int index, E element) {
        // index may equal size, and that case is an append.
        IndexChecks.checkPositionIndex(index, this.size());
        if (index == this.size()) {
            return this.append(element);
        }
        int size = this.size();
        Object[] copy = this.elements;
        // Below 32 the new array is one longer. Example [a,b] insert x at 1: copy slot 0, shift b
        // to slot 2, place x, giving [a,x,b].
        if (size < 32) {
            Object[] objArr = createArray(this.size() + 1);
            ArraysKt.copyInto(this.elements, objArr, 0, 0, index);
            ArraysKt.copyInto(copy, objArr, index + 1, index, this.size());
            objArr[index] = element;
            return new SmallPersistentList<>(objArr);
        }
        Object[] copy2 = Arrays.copyOf(copy, copy.length);
        Intrinsics.checkNotNullExpressionValue(copy2, "copyOf(...)");
        // At 32 elements the array keeps its length, so shifting slots index..30 right by one
        // drops the old slot 31 from the copy.
        ArraysKt.copyInto(copy, copy2, index + 1, index, this.size() - 1);
        copy2[index] = element;
        // the last element overflows into the tail of the larger list
        Object[] tail = VectorBuffers.bufferWith(copy[31]);
        // The result has 32 elements in the front array plus 1 in the tail, so size 33.
        return new LargePersistentList<>(copy2, tail, this.size() + 1, 0);
    }

    @Override
    public ImmutableList3<E> append(E element) {
        int i = this.size();
        Object[] copy = this.elements;
        // Below 32 the array grows by one. At 32 the current array becomes the full front and the
        // new element starts a one-element tail.
        if (i < 32) {
            Object[] copy2 = Arrays.copyOf(copy, this.size() + 1);
            Intrinsics.checkNotNullExpressionValue(copy2, "copyOf(...)");
            copy2[this.size()] = element;
            return new SmallPersistentList<>(copy2);
        }
        Object[] objArr = VectorBuffers.bufferWith(element);
        return new LargePersistentList<>(copy, objArr, this.size() + 1, 0);
    }

    @Override
    public ImmutableList3<E> appendAll(Collection<? extends E> elements) {
        int size = this.size();
        // Example: 30 elements plus 2 makes 32 and stays small, while 30 plus 3 goes through the
        // builder.
        if (elements.size() + size <= 32) {
            Object[] objArr = Arrays.copyOf(this.elements, elements.size() + this.size());
            Intrinsics.checkNotNullExpressionValue(objArr, "copyOf(...)");
            int index = this.size();
            // Fills from the old size upward in the collection's iteration order.
            for (Object element : elements) {
                objArr[index] = element;
                ++index;
            }
            return new SmallPersistentList<>(objArr);
        }
        ImmutableList3.Builder<E> partitionRoot = this.builder();
        partitionRoot.addAll(elements);
        return partitionRoot.build();
    }

    public static final SmallPersistentList getEmpty() {
        return EMPTY;
    }

    @Override
    public int getSize() {
        return this.elements.length;
    }

    /**
     * getEmpty here only forwards to the static EMPTY.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SmallPersistentList getEmpty() {
            return SmallPersistentList.getEmpty();
        }

        private Companion() { }
    }
}
