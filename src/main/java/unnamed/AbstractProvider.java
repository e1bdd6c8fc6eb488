package unnamed;

/**
 * Declares no members of its own; subclasses supply everything hi0 requires.
 */
public abstract class AbstractProvider
        implements hi0 {
    public AbstractProvider() {
    }
}
