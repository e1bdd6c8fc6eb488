/*
 * A deprecated subclass of ASMPolicyMessage whose one change in behaviour is setCurrentItem(int).
 * That method forwards to the two-argument overload with a flag derived from how far the jump
 * goes.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

@Deprecated
public class StrangerRecentClusterMessageModel extends ASMPolicyMessage {

    public StrangerRecentClusterMessageModel(Context context) {
        super(context);
    }

    public StrangerRecentClusterMessageModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int tabIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The flag is true only when the target is the current index or next to it. For example,
        // from item 2, target 3 gives |2-3| = 1 and true, while target 5 gives 3 and false.
        super.setCurrentItem(tabIndex, Math.abs(getCurrentItem() - tabIndex) <= 1);
    }

    public transient int lastCount;
    public transient float lastRatio;

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public transient long lastTimestamp;

    public int computeDelta(int a, int b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long computeStep(long step) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

}
