/*
 * Click handler for the rank button. It accepts a click only when at least throttleMillis have
 * passed since the last accepted one. It then stores the new time in the shared long state and
 * opens an activity with AppConfig.shareUrl from the owning fragment.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledClickAction implements Function0 {
    public final long throttleMillis;
    public final MutableLongState lastClick;
    public final RankTabsFragment owner;

    public ThrottledClickAction(long throttleMillis, MutableLongState lastClick, RankTabsFragment owner) {
        this.throttleMillis = throttleMillis;
        this.lastClick = lastClick;
        this.owner = owner;
    }

    public final void onThrottledClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Wall-clock milliseconds, compared against the stored time of the last accepted click.
        long l = System.currentTimeMillis();
        // Clicks arriving sooner than throttleMillis after the last accepted one are ignored
        if (l - ThrottledClickModifier.getLastClickTime(this.lastClick) < this.throttleMillis) {
            return;
        }
        // Example with throttleMillis 500: with the last click accepted at 1000, a click at 1300
        // gives 300 and is ignored, while one at 1600 gives 600 and is stored as the new time.
        ThrottledClickModifier.setLastClickTime(this.lastClick, l);
        // requireActivity throws if the fragment is not attached to an activity at click time.
        LinkAttrArrayEntityActivity.Companion.start(this.owner.requireActivity(), AppConfig.shareUrl);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.onThrottledClick();
        return Unit.INSTANCE;
    }
}
