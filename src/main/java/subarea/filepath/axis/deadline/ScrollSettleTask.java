/*
 * Polls the picker's scroll offset to tell when scrolling has stopped, then snaps the picker to
 * the nearest whole row. VGRenderPassView.scheduleSettle records settleTargetY and posts this
 * task. Each run compares that value with the current offset and posts itself again every
 * settleDelayMs until two readings match.
 */
package subarea.filepath.axis.deadline;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 滚动结束处理
 */
public final class ScrollSettleTask implements Runnable {
    public transient char marker;
    public transient long stamp;
    public final VGRenderPassView owner;

    public ScrollSettleTask(VGRenderPassView owner) {
        this.owner = owner;
    }

    public long stampFor(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float ratioOf(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int currentY = owner.getScrollY();
        int targetY = owner.settleTargetY;
        // Equal readings settleDelayMs apart mean the scroll has stopped. Example with itemHeight
        // 100: a rest offset of 260 gives remainder 60 and divided 2. Since 60 exceeds 50,
        // SnapForwardTask moves to 300. An offset of 240 instead goes back to 200. A remainder of
        // exactly half a row snaps back.
        if (targetY - currentY == 0) {
            // # attention 此时，滚动已经停止了
            // 松开手指时对齐到合适的位置
            int remainder = targetY % owner.itemHeight;
            int divided = targetY / owner.itemHeight;
            if (remainder == 0) {
                owner.selectedIndex = divided + owner.paddingSlots;
                VGRenderPassView.fireSelection(owner);
            } else {
                if (remainder > owner.itemHeight / 2) {
                    owner.post(new SnapForwardTask(ScrollSettleTask.this, remainder, divided));
                } else {
                    owner.post(new SnapBackTask(ScrollSettleTask.this, remainder, divided));
                }
            }
        } else {
            // Still moving, so store the new offset and check again later. This repeats for as
            // long as the offset keeps changing.
            owner.settleTargetY = owner.getScrollY();
            owner.postDelayed(owner.settleTask, owner.settleDelayMs);
        }
    }
}
