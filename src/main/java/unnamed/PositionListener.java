/*
 * Single callback that receives a selected position as an int.
 */
package unnamed;

public interface PositionListener {
    void onPositionSelected(int i);
}
