package unnamed;

/**
 * The store details that come with a product (ParcelItem.details). Nothing reads them yet, so
 * they hold no fields.
 */
public class ItemDetails {
}
