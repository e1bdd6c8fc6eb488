package unnamed;

/**
 * Gives the stored value of a key, or null.
 */
public interface KeyValueSource {
    Object lookup(String key);
}
