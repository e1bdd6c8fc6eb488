package unnamed;

import java.util.Set;

public final class SetAdapters {
    /**
     * Each call builds a new HashedObjectSetView from the given set.
     */
    public static final <T> Set<T> asSet(HashedObjectSet<T> set) {
        return new HashedObjectSetView<>(set);
    }
}
