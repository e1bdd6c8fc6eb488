/*
 * Wraps a list in Collections.unmodifiableList and forwards every List method to that view. Reads
 * return the source's current contents, so later changes to the wrapped list show through. Every
 * mutator, by index or by value, throws UnsupportedOperationException from the view instead of
 * changing anything. Instances come only from wrap or of.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List wrapper exposing unmodifiable mutators.
 */
public final class ReadOnlyList<E> implements List<E>, RandomAccess {
    /**
     * Public, but it already holds the unmodifiable view, so callers cannot change the source
     * through it.
     */
    public final List<E> list;

    private ReadOnlyList(List<E> delegate) {
        this.list = Collections.unmodifiableList(delegate);
    }

    public static <E> ReadOnlyList<E> wrap(List<E> source) {
        return new ReadOnlyList<>(source);
    }

    /**
     * Arrays.asList keeps the varargs array as its backing store, so of(a, b) has size 2 and
     * reflects later writes to an array the caller passed in.
     */
    public static <E> ReadOnlyList<E> of(E... items) {
        return new ReadOnlyList<>(Arrays.asList(items));
    }

    @Override
    public boolean add(E element) {
        // Throws UnsupportedOperationException, as do all the other mutators below.
        return list.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> items) {
        return list.addAll(items);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public boolean contains(Object value) {
        return list.contains(value);
    }

    @Override
    public boolean containsAll(Collection<?> values) {
        return list.containsAll(values);
    }

    @Override
    public boolean equals(Object other) {
        // Compares by the List contract, so this equals any list with the same elements in the
        // same order; for example, of(1, 2) equals Arrays.asList(1, 2).
        return list.equals(other);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int indexOf(Object value) {
        return list.indexOf(value);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object value) {
        return list.lastIndexOf(value);
    }

    @Override
    public ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @Override
    public boolean remove(Object value) {
        return list.remove(value);
    }

    @Override
    public boolean removeAll(Collection<?> values) {
        return list.removeAll(values);
    }

    @Override
    public boolean retainAll(Collection<?> values) {
        return list.retainAll(values);
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // The returned sublist and the iterators are unmodifiable too, so removing or setting
        // through them also throws.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> items) {
        return list.addAll(index, items);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    @Override
    public <T> T[] toArray(T[] target) {
        return list.toArray(target);
    }
}
