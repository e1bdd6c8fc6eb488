/*
 * Callbacks reporting that count items, starting at index start, were inserted, removed or
 * changed.
 */
package unnamed;

public interface RangeChangeListener {
    void onItemRangeInserted(int start, int count);

    void onItemRangeRemoved(int start, int count);

    void onItemRangeChanged(int start, int count);
}
