/*
 * Single no-argument callback, onTick, with no result.
 */
package unnamed;

public interface Listener {
	void onTick();
}
