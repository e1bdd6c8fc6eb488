/*
 * Message tab page that holds two child fragments in a ViewPager2 with matching tabs and a search
 * icon. onViewCreated fills the child fragment list, attaches an adapter that reads that list,
 * registers page and tab listeners, binds the tab layout with titles, and selects page 0. The
 * child list order, the title list order and the page indexes seen by PageChangeTracker all have
 * to line up. Tapping the search icon sends an analytics event and then starts
 * LivePushShoppingCouponNodeActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Objects;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.LivePushShoppingCouponNodeActivity;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// ============================================================================
//  MessageTabsFragment: 主Tab消息页面
//  说明: 消息页面，包含消息列表。
// ============================================================================
public final class MessageTabsFragment extends TabPagerFragment implements PageLifecycle {
    private static final void openSearch(MessageTabsFragment mihaa_this, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The analytics event is built and sent before the activity starts.
        new Analytics.Builder(StringDecoder.decode("DgIXcQMKBB1PBAwxBxMwEQtHDQQ==")).put(StringDecoder.decode("AhcUXQ8IEjFaAgssIg==="), StringDecoder.decode("ieL7ydrN=")).build().send();
        mihaa_this.startActivity(new Intent(mihaa_this.getContext(), LivePushShoppingCouponNodeActivity.class));
    }

    /**
     * Static entry that the search icon's click lambda calls.
     */
    public static void onSearchClick(MessageTabsFragment fragment, View v) {
        openSearch(fragment, v);
    }

    @Override
    public void onLoadState(boolean show) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onReset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup ex, Bundle exbd) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_fragment_msg, ex, false);
    }

    @Override
    public void onViewCreated(View root, Bundle state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(root, state);
        FriendContactsFragment recommendFragment = new FriendContactsFragment();
        FeedMessageListFragment followingFragment = new FeedMessageListFragment();
        // Clearing first stops a recreated view from adding a second copy of each page; index 0 is
        // the feed message list and index 1 is the friend contacts page.
        getChildFragments().clear();
        getChildFragments().add(followingFragment);
        getChildFragments().add(recommendFragment);
        PlayerDMFilterGlobalApi mihaa_tabLayout = (PlayerDMFilterGlobalApi) root.findViewById(R.id.mihaa_tabLayout);
        AppearanceProxy.INSTANCE.applyTabs(mihaa_tabLayout);
        mihaa_tabLayout.addOnTabSelectedListener(new TabSelectionStyler());
        setPager((ViewPager2) root.findViewById(R.id.mihaa_msg_viewpager));
        final var mihaa_viewPager = getPager();
        if (mihaa_viewPager != null) {
            // The adapter reads the child fragment list on every call, so the list must be filled
            // before the pager asks for pages.
            mihaa_viewPager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Object obj = MessageTabsFragment.this.getChildFragments().get(position);
                    return (Fragment) obj;
                }

                @Override
                public int getItemCount() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return MessageTabsFragment.this.getChildFragments().size();
                }
            });
        }
        ViewPager2 viewPager2 = getPager();
        if (viewPager2 != null) {
            viewPager2.registerOnPageChangeCallback(new PageChangeTracker());
        }
        ArrayList<String> arrayList = new ArrayList<>();
        // Title order follows the fragment order: the news title labels index 0 and the friend
        // title labels index 1.
        arrayList.add(ResourceStrings.getString(R.string.mihaa_news));
        arrayList.add(ResourceStrings.getString(R.string.mihaa_friend));
        ViewPager2 viewPager22 = getPager();
        // Binding cannot continue without a pager, so a layout without the pager view fails here
        // with a NullPointerException.
        Objects.requireNonNull(viewPager22);
        mihaa_tabLayout.bindViewPager(viewPager22, new TabTitleConfigurator(mihaa_tabLayout, arrayList));
        // Opens on the first page, the feed message list.
        selectPage(0);
        View mihaa_iv_serach = requireView().findViewById(R.id.mihaa_iv_serach);
        // The icon is shown, styled and given a click handler only when the view exists and is an
        // ImageView.
        if (mihaa_iv_serach != null && (mihaa_iv_serach instanceof ImageView)) {
            ViewVisibility.show(mihaa_iv_serach);
            ImageView topRightImage = (ImageView) mihaa_iv_serach;
            AppearanceProxy.INSTANCE.applyIcon(topRightImage);
            mihaa_iv_serach.setOnClickListener(v -> MessageTabsFragment.onSearchClick(this, v));
        }
    }
}
