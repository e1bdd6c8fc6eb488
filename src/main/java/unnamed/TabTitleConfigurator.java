/*
 * Gives each tab a TextView custom view with its title, taken from the list at the tab's position.
 * Every tab starts with the unselected subtitle styling that TabSelectionStyler also uses, and
 * that listener restyles the view when the tab is selected. Each view gets wrap-content width,
 * full height and a bottom margin converted from dp to pixels.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.Gravity;
import androidx.core.widget.TextViewCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// ============================================================================
//  TabTitleConfigurator: 标签标题配置器
//  说明: 标签标题配置器。
// ============================================================================
public final class TabTitleConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final PlayerDMFilterGlobalApi tabLayout;
    /**
     * Must hold at least as many titles as there are tabs; a position past the end throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList<String> tabTitles;

    public TabTitleConfigurator(PlayerDMFilterGlobalApi playerDMFilterGlobalApi, ArrayList<String> arrayList) {
        this.tabLayout = playerDMFilterGlobalApi;
        this.tabTitles = arrayList;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A new view is built for each tab, using the tab layout's context.
        TextView textView = new TextView(this.tabLayout.getContext());
        tab.setCustomView(textView);
        // The text sits at the bottom of the tab.
        textView.setGravity(Gravity.BOTTOM);
        AppearanceProxy.INSTANCE.applySubtitle(textView);
        TextViewCompat.setTextAppearance(textView, R.style.mihaa_main_top_TabLayoutStyle);
        textView.setText(this.tabTitles.get(position));
        // The bottom margin is
        // given as 5 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // DimensionUtils.dpToPx turns the dp value into pixels for the current screen, so the
        // margin looks the same size across screen densities.
        params.bottomMargin = DimensionUtils.dpToPx(5.0f);
        textView.setLayoutParams(params);
    }
}
