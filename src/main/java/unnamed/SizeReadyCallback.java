/*
 * Callback taking a width and a height.
 */
package unnamed;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
