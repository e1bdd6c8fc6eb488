package unnamed;

import java.util.Collection;

/**
 * A Collection that is also a ClosableIterator; it adds no members.
 */
public interface ExtendedCollection<E> extends Collection<E>, ClosableIterator {

}
