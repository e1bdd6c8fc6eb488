/*
 * Declares a single check, isAvailable, for an implementer to answer.
 */
package unnamed;

public interface Availability {

    boolean isAvailable();
}
