/*
 * Callback pair: areItemsSame compares two items, onItemChanged reports one.
 */
package unnamed;

public interface ItemDiffer<R> {
    boolean areItemsSame(Object obj, Object obj2);

    void onItemChanged(Object obj);
}
