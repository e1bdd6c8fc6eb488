/*
 * Shows a screen with two swipeable pages under a tab bar: page 0 holds a GiftAtlasFragment and
 * page 1 an AccumulatedGiftsFragment. onCreate does all the work, in order. It sets up the toolbar
 * and a gradient tab indicator, then reads a user id from the launching intent and gives it to a
 * RecordHistoryViewModel2 obtained for this activity. Last, it attaches the two-page adapter,
 * binds tab titles to the pager and jumps to the page index the caller asked for.
 */
package subarea.filepath.frames.nimbus.commander.corss;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AccumulatedGiftsFragment;
import unnamed.Dimens2;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import unnamed.GiftAtlasFragment;
import unnamed.RecordHistoryViewModel2;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;
import unnamed.UserSession;
import unnamed.ViewModelUtils;

public class CubeTabVCSplashBizActivity extends NewDiscoveryViewControllerActivity {
    public static final String EXTRA_PAGE_INDEX = StringDecoder.decode("CgoTXA8wBw9JBg===");
    public static final String EXTRA_TAB_POSITION = StringDecoder.decode("CgoTXA8wAgdK=");
    // Callers pass the user id under these names; it is the same key.
    public static final String EXTRA_UID = EXTRA_TAB_POSITION;
    public static final String KEY_USER_ID = EXTRA_TAB_POSITION;
    public transient float cachedFloat;
    public transient char cachedChar;
    public transient long cachedLong;
    /**
     * Holds a user id, not a tab position. onCreate fills it from EXTRA_TAB_POSITION, or with the
     * signed-in user's id when that extra is absent.
     */
    public int initialTab;
    public PlayerDMFilterGlobalApi tabLayout;
    public ViewPager2 viewPager;

    public long longMarker() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int charMarker(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void rangeMarker(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(org.nown.ciefq.R.layout.mihaa_activity_has_gift);
        ToolbarHelper.setBackButtonRes(getToolbar(), this, org.nown.ciefq.R.string.mihaa_receive_gifts, backListener);
        ToolbarHelper.setActionBarColor(this, 0);
        this.tabLayout = (PlayerDMFilterGlobalApi) findViewById(org.nown.ciefq.R.id.mihaa_tabLayout);
        this.viewPager = (ViewPager2) findViewById(org.nown.ciefq.R.id.mihaa_viewPager);
        // The indicator is a primary-to-transparent gradient drawn left to right. It is sized as a
        // square of Dimens2.indicatorSize with that same value as corner radius. The tab layout
        // gets the same value as indicator width, its own height and no margin.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_primary), ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_transparent)});
        int indicatorSize = Dimens2.indicatorSize;
        gradientDrawable.setBounds(0, 0, indicatorSize, indicatorSize);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(indicatorSize);
        this.tabLayout.setIndicatorHeight(Dimens2.indicatorHeight);
        this.tabLayout.setIndicatorMargin(0);
        this.tabLayout.setIndicatorWidth(indicatorSize);
        this.tabLayout.setIndicatorDrawable(gradientDrawable);
        // A caller that omits the extra gets the signed-in user's own id. The id is set on the
        // view model before the adapter below is attached, so it is in place before any page
        // fragment is created.
        this.initialTab = getIntent().getIntExtra(EXTRA_TAB_POSITION, UserSession.getUserId());
        ViewModelUtils.get(this, RecordHistoryViewModel2.class).setUserId(this.initialTab);
        // The adapter builds a new fragment for each position it is asked for. getItemCount fixes
        // the pager at two pages, positions 0 and 1.
        this.viewPager.setAdapter(new FragmentStateAdapter(this) {
            public transient char cachedChar;
            public transient long cachedLong;

            @Override
            public Fragment createFragment(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Any position other than 0 yields AccumulatedGiftsFragment, so adding a third
                // page means changing both this and getItemCount.
                if (position == 0) {
                    return new GiftAtlasFragment();
                }
                return new AccumulatedGiftsFragment();
            }

            public void idle() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long computeOffset(long newOffsetMs) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public int getItemCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 2;
            }
        });
        // The adapter is set before this call, so the pager already reports its two pages when the
        // tabs are bound. onConfigureTab is then given each page position to set that tab's title.
        this.tabLayout.bindViewPager(this.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            public transient float cachedFloat;
            public transient char cachedChar;
            public transient long cachedLong;

            public long spanMarker(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int countMarker() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void timeMarker(long time) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                int titleRes;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Titles must follow the same position order as createFragment: 0 for the atlas
                // page, anything else for accumulated gifts.
                if (position == 0) {
                    titleRes = org.nown.ciefq.R.string.mihaa_gift_atlas;
                } else {
                    titleRes = org.nown.ciefq.R.string.mihaa_accumulated_gifts;
                }
                tab.setText(ResourceStrings.getString(titleRes));
            }
        });
        // ViewPager2 clamps the requested index to the adapter's range, so an extra of 5 opens
        // page 1 and -3 opens page 0. Without the extra, the first page is shown.
        this.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0));
    }
}
