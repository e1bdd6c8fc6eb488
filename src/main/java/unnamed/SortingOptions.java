/*
 * Defines two sort directions, ascending and descending, as a nested enum.
 */
package unnamed;

public interface SortingOptions {
    public static enum SortOrder {
        ASCENDING,
        DESCENDING;
    }
}
