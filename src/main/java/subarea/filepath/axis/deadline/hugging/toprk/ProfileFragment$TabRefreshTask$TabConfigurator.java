package subarea.filepath.axis.deadline.hugging.toprk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;
import unnamed.GiftData;
import unnamed.ImageLoaderProxy;
import unnamed.UserBadgeUtils;

/**
 * Builds each tab's custom view when the pager is bound, using the item at the same index in the
 * adapter's tabs.
 */
public final class ProfileFragment$TabRefreshTask$TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public transient char symbol;
    public transient long timestamp;
    public final ProfileFragment$TabRefreshTask task;

    public ProfileFragment$TabRefreshTask$TabConfigurator(ProfileFragment$TabRefreshTask owner) {
        this.task = owner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // pos must be a valid index into tabs; an out-of-range index or any later failure
            // is swallowed, and the tab then gets no custom view.
            GiftData item = (GiftData) this.task.panel.pagerAdapter.tabs.get(pos);
            View tabView = LayoutInflater.from(this.task.panel.tabLayout.getContext()).inflate(R.layout.mihaa_gift_custom_tab, null);
            tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens2.dpToPx(32.0F)));
            TextView textView = tabView.findViewById(R.id.mihaa_tvName);
            ImageView imageView = tabView.findViewById(R.id.mihaa_image);
            // 8 is View.GONE and 0 is View.VISIBLE; the red point starts hidden.
            int visibility = 8;
            // The icon is shown only when both selectedIcon and unselectedIcon are non-blank; otherwise the
            // tab falls back to the name text.
            if(UserBadgeUtils.isBlank(item.selectedIcon) || UserBadgeUtils.isBlank(item.unselectedIcon)) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                textView.setText(item.label);
            } else {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                ImageLoaderProxy.getInstance().displayInImageView(item.unselectedIcon, imageView);
            }

            // Tab id 10003 is the only one that shows the badge.
            if(item.tabId == 10003) {
                tabView.findViewById(R.id.mihaa_badge).setVisibility(View.VISIBLE);
            } else {
                tabView.findViewById(R.id.mihaa_badge).setVisibility(View.GONE);
            }

            View redPoint = tabView.findViewById(R.id.mihaa_red_point);
            if(redPoint != null) {
                // Only the tab -5 with showRedPoint set shows the red point, so a rebuilt tab
                // keeps the state set by the backpack check.
                if(item.tabId == -5 && item.showRedPoint) {
                    visibility = 0;
                }

                redPoint.setVisibility(visibility);
            }

            // Turning off clipping lets child views such as the badge and red point draw beyond
            // the tab's bounds.
            tab.view.setClipChildren(false);
            tab.view.setClipToPadding(false);
            tab.setCustomView(tabView);
            return;
        } catch (Exception e) {
        }
    }

    public float getSpacing(char size) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int compareValues(long min, long max) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
