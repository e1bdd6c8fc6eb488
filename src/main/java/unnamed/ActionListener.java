/*
 * Callback contract, extending NodeHolder, that receives a ViewportBlockData through onEvent.
 */
package unnamed;

public interface ActionListener extends NodeHolder {
    void onEvent(ViewportBlockData viewportBlockData);
}
