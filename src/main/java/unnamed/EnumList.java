package unnamed;

import java.util.List;

/**
 * A List of enum constants that is also a ClosableIterator.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, ClosableIterator {}
