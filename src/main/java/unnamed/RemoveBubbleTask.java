/*
 * Posted to the host container by BubbleListener.onFinished once the bubble's animation ends.
 * Running it detaches the bubble that the listener was built for.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Removes the listener's bubble from its host container.
 */
public final class RemoveBubbleTask implements Runnable {
    public transient char unusedChar;
    public transient long unusedLong;
    /**
     * Supplies both the host and the bubble for run.
     */
    public final BubbleListener listener;

    public RemoveBubbleTask(BubbleListener bubbleListener) {
        this.listener = bubbleListener;
    }

    /**
     * Returns 1 whatever its arguments.
     */
    public int dummyInt(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long dummyLong() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The container is known to be non-null because onFinished checked the final field before
        // posting.
        this.listener.host.container.removeView(this.listener.bubble);
    }
}
