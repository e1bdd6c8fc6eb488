/*
 * Mutable holder for four view flags and a capacity fixed at construction.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ViewportState {
    public boolean visible;
    public boolean enabled;
    public boolean selected;
    public boolean expanded;
    /**
     * Set once in the constructor; never changed afterwards.
     */
    public final int capacity;

    public transient char delimiter;
    public transient long timestamp;

    public ViewportState(int capacity) {
        this.capacity = capacity;
    }

    public void onDelimiterPair(char open, char close) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    /**
     * Overwrites all four flags at once. To change only expanded, a caller must pass the current
     * values of the other three.
     */
    public void setFlags(boolean visible, boolean enabled, boolean selected, boolean expanded) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.visible = visible;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
    }
}
