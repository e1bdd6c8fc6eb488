/*
 * Declares two boolean checks, isEnabled and isLoaded, for an implementer to answer.
 */
package unnamed;

public interface Readiness {

    boolean isEnabled();

    boolean isLoaded();
}
