package unnamed;

public interface SortOptions {
    /** Specifies a direction to sort in. */
    enum Direction {
        /** Sort the elements from lowest to highest. */
        ASCENDING,
        /** Sort the elements from highest to lowest. */
        DESCENDING
    }
}
