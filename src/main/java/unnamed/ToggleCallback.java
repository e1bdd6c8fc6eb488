/*
 * One-method callback that receives a new checked state.
 */
package unnamed;

public interface ToggleCallback {
    void setToggled(boolean checked);
}
