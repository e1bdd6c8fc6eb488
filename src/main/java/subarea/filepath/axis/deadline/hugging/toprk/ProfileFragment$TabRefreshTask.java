package subarea.filepath.axis.deadline.hugging.toprk;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.GiftCustomBubble;
import unnamed.GiftItem;
import unnamed.Logger2;
import unnamed.StringDecoder;

/**
 * Rebuilds the gift tabs: the type index, the pager contents, the selected page and the tab views.
 */
public final class ProfileFragment$TabRefreshTask implements Runnable {
    public transient long stamp;
    public transient int count;
    public transient float ratio;
    public final ProfileFragment this$0;

    public ProfileFragment$TabRefreshTask(ProfileFragment owner) {
        this.this$0 = owner;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float scaleValue(float rate) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public float computeStep(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Logger2.infoAsync(ProfileFragment.giftPanelTag, StringDecoder.decode("HxMASzwaGQBPAQUA="));
        // Removing pending posts of this task stops a queued refresh from running again right
        // after this one.
        this.this$0.rootView.removeCallbacks(this);
        // This works on a copy of tabItems and falls back to getTabs() only when the copy is
        // empty.
        List tabs = new ArrayList(this.this$0.tabItems);
        if(tabs.isEmpty()) {
            tabs = this.this$0.getTabs();
        }

        int size = tabs.size();
        SparseArray<GiftItem> giftById = this.this$0.pagerAdapter.giftById;
        // giftById is keyed by type, so when two items share a type, only the later one stays in
        // the map. position records each item's index for tab lookups.
        giftById.clear();
        for(int i = 0; i < size; ++i) {
            GiftItem item = (GiftItem) tabs.get(i);
            item.position = i;
            giftById.put(item.type, item);
        }

        int selectedIndex = GiftCustomBubble.selectTabIndex(tabs);
        View firstChild = this.this$0.tabLayout.getChildAt(0);
        if(firstChild != null) {
            ((ViewGroup)firstChild).setClipChildren(false);
            ((ViewGroup)firstChild).setClipToPadding(false);
        }

        // The list is replaced and notified before the page is selected and the tabs are bound, so
        // the configurator reads the new item at each position.
        this.this$0.pagerAdapter.giftList.clear();
        this.this$0.pagerAdapter.giftList.addAll(tabs);
        this.this$0.pagerAdapter.notifyDataChanged();
        this.this$0.viewPager.setCurrentItem(selectedIndex, false);
        this.this$0.tabLayout.bindViewPager(this.this$0.viewPager, new ProfileFragment$TabRefreshTask$TabConfigurator(this));
        this.this$0.postAction();
    }
}
