/*
 * Single-method contract for anything that supplies a value when asked.
 */
package unnamed;

public interface ValueProvider3 {
    Object getValue();
}
