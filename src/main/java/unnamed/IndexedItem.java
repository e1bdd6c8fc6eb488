/*
 * Contract for an item that reports its index, its offset and its size.
 */
package unnamed;

public interface IndexedItem {
    int getIndex();

    int getOffset();

    int getSize();
}
