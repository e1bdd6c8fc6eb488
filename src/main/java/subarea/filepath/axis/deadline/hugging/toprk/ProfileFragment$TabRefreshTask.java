/*
 * Rebuilds the gift panel's tabs. It copies the panel's tabItems, or uses getTabs when that list
 * is empty, then stores each item's index and indexes the item by tab id in the adapter's
 * giftById. It then replaces the adapter's tab list, selects the index picked by
 * GiftCustomBubble.selectTabIndex, and binds the tab layout to the pager, with TabConfigurator
 * building each tab's view. BackpackCheckTask and its callback read giftById and tabIndex, so they
 * work from the state of the last run.
 */
package subarea.filepath.axis.deadline.hugging.toprk;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.GiftCustomBubble;
import unnamed.GiftData;
import unnamed.Logger2;
import unnamed.StringDecoder;

public final class ProfileFragment$TabRefreshTask implements Runnable {
    public transient long stamp;
    public transient int count;
    public transient float ratio;
    public final GiftPanel panel;

    public ProfileFragment$TabRefreshTask(GiftPanel owner) {
        this.panel = owner;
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
        Logger2.infoAsync(GiftPanel.giftPanelTag, StringDecoder.decode("HxMASzwaGQBPAQUA="));
        // Removes any pending post of this same task from the root view's queue, so a queued
        // repeat does not rebuild the tabs again.
        this.panel.rootView.removeCallbacks(this);
        List tabs = new ArrayList(this.panel.tabItems);
        if(tabs.isEmpty()) {
            tabs = this.panel.getTabs();
        }

        int size = tabs.size();
        SparseArray<GiftData> giftById = this.panel.pagerAdapter.giftById;
        // giftById is keyed by tab id, so when two items share an id, only the later one stays in
        // the map. tabIndex records each item's index for tab lookups.
        giftById.clear();
        for(int i = 0; i < size; ++i) {
            GiftData item = (GiftData) tabs.get(i);
            item.tabIndex = i;
            giftById.put(item.tabId, item);
        }

        int selectedIndex = GiftCustomBubble.selectTabIndex(tabs);
        // Turning off clipping on the tab layout's first child lets tab content draw beyond its
        // bounds.
        View firstChild = this.panel.tabLayout.getChildAt(0);
        if(firstChild != null) {
            ((ViewGroup)firstChild).setClipChildren(false);
            ((ViewGroup)firstChild).setClipToPadding(false);
        }

        this.panel.pagerAdapter.tabs.clear();
        this.panel.pagerAdapter.tabs.addAll(tabs);
        // The adapter is notified before setCurrentItem, so the pager knows the new item count.
        // The tabs are bound only after that, so TabConfigurator reads the new list.
        this.panel.pagerAdapter.notifyDataSetChanged();
        this.panel.viewPager.setCurrentItem(selectedIndex, false);
        this.panel.tabLayout.bindViewPager(this.panel.viewPager, new ProfileFragment$TabRefreshTask$TabConfigurator(this));
        this.panel.postAction();
    }
}
