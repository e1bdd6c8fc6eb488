/*
 * Base for immutable sets that gives Set equality, a hash code from SetUtils, and a list view
 * built from toArray and cached on first use.
 */
package unnamed;

import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    /**
     * Transient, so a deserialized set rebuilds its list view on the first asList call.
     */
    public transient ImmutableList2 asListCache;

    @Override
    public final boolean equals(final Object other) {
        // The same instance is equal; otherwise any Set of equal size whose elements this set all
        // contains is equal, and a NullPointerException or ClassCastException from containsAll
        // counts as unequal.
        if (other != this && other != this) {
            if (other instanceof Set) {
                final Set collection = (Set) other;
                try {
                    if (this.size() == collection.size() && this.containsAll(collection)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ex) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeImpl(this);
    }

    @Override
    public ImmutableList2 asList() {
        ImmutableList2 asList;
        if ((asList = this.asListCache) == null) {
            asList = this.createAsList();
            this.asListCache = asList;
        }
        return asList;
    }

    public ImmutableList2 createAsList() {
        final Object[] array = this.toArray();
        final ImmutableListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
        return ImmutableList2.asImmutableList(array, array.length);
    }
}
