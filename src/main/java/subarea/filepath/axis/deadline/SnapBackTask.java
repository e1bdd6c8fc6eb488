/*
 * Snaps the picker back to the row boundary at or above the rest offset and reports the row that
 * ends up in the middle. It is posted by ScrollSettleTask, whose owner is the picker. Its
 * remainder and divided come from settleTargetY.
 */
package subarea.filepath.axis.deadline;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 滚动结束处理
 *
 */
public final class SnapBackTask implements Runnable {
    public transient int counter;
    public transient float scale;
    public final ScrollSettleTask owner;
    public final int remainder;
    public final int divided;

    public SnapBackTask(ScrollSettleTask owner, int remainder, int divided) {
        this.owner = owner;
        this.remainder = remainder;
        this.divided = divided;
    }

    public int countFor(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int defaultCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 需要向上滚动
        owner.owner.smoothScrollTo(0, owner.owner.settleTargetY
                - remainder);
        // divided counts the whole rows above the top edge. Adding paddingSlots skips the blank
        // leading rows to reach the middle row, which is index 3 here with one padding slot.
        owner.owner.selectedIndex = divided
                + owner.owner.paddingSlots;
        VGRenderPassView.fireSelection(owner.owner);
    }
}
