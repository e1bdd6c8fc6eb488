package unnamed;

/** Gives the value held by a holder object. */
public interface ValueUnwrapper {
    Object unwrap(Object obj);
}
