package unnamed;

import java.io.Serializable;

/**
 * A value that is either present or absent.
 */
public abstract class Optional implements Serializable {
    /**
     * Returns the shared instance that holds no value.
     */
    public static Optional absent() {
        // All absent values are this one shared instance, so absent() never allocates.
        return AbsentOptional.INSTANCE;
    }

    /**
     * Returns an instance holding the given reference.
     */
    public static Optional of(Object reference) {
        // Each call builds a new instance.
        return new PresentOptional(reference);
    }

    /**
     * @return whether a value is held.
     */
    public abstract boolean isPresent();

    /**
     * Returns the held value.
     */
    public abstract Object get();
}
