/*
 * Snaps the picker forward to the next row boundary when the rest offset is more than half a row
 * past a boundary, then reports the row that lands in the middle. ScrollSettleTask posts it with
 * remainder and divided taken from settleTargetY. The selection is reported at once, without
 * waiting for the smooth scroll to end.
 */
package subarea.filepath.axis.deadline;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 滚动结束处理
 *
 */
public final class SnapForwardTask implements Runnable {
    public transient long stamp;
    public transient int counter;
    public transient float scale;
    public final ScrollSettleTask owner;
    public final int remainder;
    public final int divided;

    public SnapForwardTask(ScrollSettleTask owner, int remainder, int divided) {
        this.owner = owner;
        this.remainder = remainder;
        this.divided = divided;
    }

    public float scaleFor(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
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
        // 需要向下滚动
        owner.owner.smoothScrollTo(0, owner.owner.settleTargetY
                - remainder
                + owner.owner.itemHeight);
        // The extra 1 counts the row that the forward snap brings into the middle. With divided 2
        // and paddingSlots 1 the index is 4, the same row updateItemColors highlights at offset
        // 260.
        owner.owner.selectedIndex = divided
                + owner.owner.paddingSlots + 1;
        VGRenderPassView.fireSelection(owner.owner);
    }
}
