/*
 * Page-change callback that records which message tab the user selected. It sends an analytics
 * parameter for page 0 or page 1, using the same event name and key as the search click in
 * MessageTabsFragment, and passes scrolls on to the base class unchanged.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// ============================================================================
//  PageChangeTracker: 页面变化跟踪器
//  说明: 页面变化跟踪器。
// ============================================================================
public final class PageChangeTracker extends ViewPager2.OnPageChangeCallback {
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onPageSelected(state);
        // Only indexes 0 and 1 send an event; any other page index does nothing.
        if (state == 0) {
            // The encoded value string is passed as it is, together with a new builder and the
            // decoded key, and CallbackDispatcher.addDecodedParam does the rest.
            CallbackDispatcher.addDecodedParam("h9zIyO/A=", new Analytics.Builder(StringDecoder.decode("DgIXcQMKBB1PBAwxBxMwEQtHDQQ==")), StringDecoder.decode("AhcUXQ8IEjFaAgssIg==="));
        } else if (state == 1) {
            CallbackDispatcher.addDecodedParam("itfay+Hk=", new Analytics.Builder(StringDecoder.decode("DgIXcQMKBB1PBAwxBxMwEQtHDQQ==")), StringDecoder.decode("AhcUXQ8IEjFaAgssIg==="));
        }
    }
}
