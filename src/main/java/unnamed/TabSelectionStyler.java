/*
 * Tab listener that switches a tab's TextView custom view between selected and unselected styling.
 * Each change first goes through AppearanceProxy and then applies a fixed text appearance style.
 * Tabs whose custom view is missing or not a TextView are left unchanged, and reselecting a tab
 * does nothing.
 */
package unnamed;

import androidx.core.widget.TextViewCompat;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// ============================================================================
//  TabSelectionStyler: 标签选择样式
//  说明: 标签选择样式。
// ============================================================================
public final class TabSelectionStyler implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = null;
        // A null tab is treated like a tab without a custom view.
        View customView = tab != null ? tab.getCustomView() : null;
        if (customView instanceof TextView) {
            textView = (TextView) customView;
        }
        if (textView != null) {
            AppearanceProxy.INSTANCE.applyCaption(textView);
            // Both calls run in this order: the AppearanceProxy caption styling first, then the
            // selected style.
            TextViewCompat.setTextAppearance(textView, R.style.mihaa_main_top_select_TabLayoutStyle);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = null;
        View customView = tab != null ? tab.getCustomView() : null;
        if (customView instanceof TextView) {
            textView = (TextView) customView;
        }
        if (textView != null) {
            AppearanceProxy.INSTANCE.applySubtitle(textView);
            // Uses the same subtitle call and style as TabTitleConfigurator, so an unselected tab
            // returns to how it looked when it was first created.
            TextViewCompat.setTextAppearance(textView, R.style.mihaa_main_top_TabLayoutStyle);
        }
    }
}
