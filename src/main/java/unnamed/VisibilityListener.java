/*
 * Callback for index visibility changes; the default implementation ignores them.
 */
package unnamed;

public interface VisibilityListener {

    default void onVisibilityChanged(int index, boolean visible) {
    }
}
