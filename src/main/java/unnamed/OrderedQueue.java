/*
 * A queue of comparable items with an emptiness check and a pairwise ordering test.
 */
package unnamed;

public interface OrderedQueue<T extends Comparable<? super T>> extends BaseQueue<T> {
    boolean isEmpty();

    boolean precedes(T left, T right);
}
