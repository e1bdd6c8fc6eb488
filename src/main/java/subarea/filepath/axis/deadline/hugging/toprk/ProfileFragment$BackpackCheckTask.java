/*
 * A Runnable that asks the server, through HttpClient, for the backpack state of the panel's tab
 * type, and hands the reply to ResponseCallback, which uses this task to reach the panel.
 */
package subarea.filepath.axis.deadline.hugging.toprk;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.GiftData;
import unnamed.HttpClient;
import unnamed.RequestParams2;

public final class ProfileFragment$BackpackCheckTask implements Runnable {
    public transient long stamp;
    public transient int count;
    public transient float ratio;
    public final GiftPanel panel;

    public ProfileFragment$BackpackCheckTask(GiftPanel owner) {
        panel = owner;
    }

    public long getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long computeStep(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int getScaleFactor(float rate) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // The request is only made while the tab of type -5 is present.
            GiftData tab = this.panel.pagerAdapter.giftById.get(-5);
            if (tab == null) {
                return;
            }

            // The callback is given this task so that, when the reply arrives, it can reach the
            // panel's pager adapter and tab layout. Any exception while building or sending the
            // request is swallowed.
            HttpClient.request(RequestParams2.buildCodeParams(this.panel.tabType), new ProfileFragment$BackpackCheckTask$ResponseCallback(this));
            return;
        } catch (Exception e) {
            return;
        }
    }
}
