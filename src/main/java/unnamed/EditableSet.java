package unnamed;

/**
 * A set whose add and remove operations return a set.
 *
 * @param <E> the type of elements contained in this set
 */
public interface EditableSet<E> extends zu1<E>, vu1 {

    /**
     * Returns an EditableSet rather than a boolean, so edits can be chained.
     */
    public abstract EditableSet<E> addElement(E e);

    public abstract EditableSet<E> removeElement(E e);
}
