/*
 * Debounces taps on the picker's no-network view and asks the picker to reload its country list.
 * ClickTimeTracker keeps the last accepted click time for each view. A click is dropped when it
 * comes within delayMillis of that time, unless the view is Checkable.
 */
package subarea.filepath.axis.dete.talent;

import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ClickTimeTracker;

public final class DebounceClickListener implements android.view.View.OnClickListener {
    public final android.view.View target;
    public final long delayMillis;
    public final ADTConversationListStickerViewPluginNetActivity activity;

    public DebounceClickListener(android.view.View target, long delayMillis, ADTConversationListStickerViewPluginNetActivity activity) {
        this.target = target;
        this.delayMillis = delayMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        long currentTime = System.currentTimeMillis();
        long lastClickTime = ClickTimeTracker.getLastClickTime(target);
        
        // E.g. with a 700 ms delay and the last accepted tap at 1000 ms, taps at 1500 and 1700 are
        // dropped because the check uses <=, and a tap at 1701 is accepted.
        boolean condition = (currentTime - lastClickTime <= delayMillis) && !(target instanceof android.widget.Checkable);
        
        if (condition) return;
        
        // The time is recorded only for accepted clicks, so dropped taps do not extend the window.
        ClickTimeTracker.setLastClickTime(target, currentTime);
        SBJson5StreamParserStateObjectGotKey loadingView = (SBJson5StreamParserStateObjectGotKey) target;
        ADTConversationListStickerViewPluginNetActivity.requestData(activity);
    }
}
