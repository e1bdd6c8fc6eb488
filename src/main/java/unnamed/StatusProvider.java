/*
 * Lets implementers report two separate boolean flags: visible and enabled.
 */
package unnamed;

public interface StatusProvider {
    boolean isVisible();

    boolean isEnabled();
}
