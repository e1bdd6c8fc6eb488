/*
 * Posted to the host container by BubbleListener.onPause. When the container's queue runs it, the
 * bubble that the listener was built for is detached.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Removes the listener's bubble from its host container.
 */
public final class RemoveBubbleOnPause implements Runnable {
    public transient float unusedFloat;
    public transient char unusedChar;
    public transient long unusedLong;
    /**
     * Supplies both the host and the bubble, and both are read only when run executes.
     */
    public final BubbleListener listener;

    public RemoveBubbleOnPause(BubbleListener bubbleListener) {
        this.listener = bubbleListener;
    }

    /**
     * Returns 1 whatever the value.
     */
    public int dummyInt(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void noOp(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns 1 with no input.
     */
    public long dummyLong() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // No null check is made here. BubbleListener posts this task only after seeing a non-null
        // container, and that field is final, so it is still set when the task runs.
        this.listener.host.container.removeView(this.listener.bubble);
    }
}
