/*
 * Produces an ItemListBuilder3.Cancellable for a given integer index.
 */
package unnamed;

public interface ItemFactory {
    ItemListBuilder3.Cancellable createItem(int index);
}
