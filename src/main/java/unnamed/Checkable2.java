/*
 * Exposes read-only checked and enabled state for an implementer to report.
 */
package unnamed;

public interface Checkable2 {
    boolean isChecked();

    boolean isEnabled();
}
