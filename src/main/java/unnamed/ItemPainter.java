/*
 * Declares one operation, paint, taking a DialogCallback and an int view id.
 */
package unnamed;

public interface ItemPainter {
    void paint(DialogCallback dialogCallback, int viewId);
}
