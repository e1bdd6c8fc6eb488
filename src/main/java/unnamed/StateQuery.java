/*
 * Two read-only checks on an implementer's state: whether it is active and whether it is closed.
 */
package unnamed;

public interface StateQuery {
    boolean isActive();

    boolean isClosed();
}
