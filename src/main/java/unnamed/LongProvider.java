/*
 * Supplies one long value on demand through getValue.
 */
package unnamed;

public interface LongProvider {
    long getValue();
}
