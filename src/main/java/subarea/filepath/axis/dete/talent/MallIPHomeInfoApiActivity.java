/*
 * Shows a two-tab screen, ring store and backpack, for the user id passed in the intent, along
 * with both users' avatars and an animation. initViews wires the tab strip and the pager to follow
 * each other, then asks ProfileCacheManager for the user. If a user comes back, loadAvatars builds
 * the tab fragments at once. Otherwise nothing is built until onAvatarLoaded, reached through the
 * static dispatchAvatarLoaded, gets a user; it then builds the same fragments, or retries while
 * retryCount lasts. The fragments list is created once and then reused.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.LiveRankButton;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.BackpackFragment;
import unnamed.BaseFragment2;
import unnamed.CallbackDispatcher2;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import unnamed.ImageLoaderProxy;
import unnamed.ProfileCacheManager;
import unnamed.ResourceStrings;
import unnamed.RingStoreFragment;
import unnamed.StringDecoder;
import unnamed.TabAdapter;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.FeedItem;

public class MallIPHomeInfoApiActivity extends NewDiscoveryViewControllerActivity {
    /**
     * Intent key for the user id; start writes it, and initViews reads it with 0 as the default.
     */
    public static final String EXTRA_ID = StringDecoder.decode("HxMVTwMwAgdK=");
    public transient int spareInt;
    public transient float spareFloat;

    public int userId;

    public LiveRankButton tabLayout;

    public ViewPager2 pager;

    /**
     * Index 0 is the ring store and index 1 the backpack, the same order in which the fragments
     * are added; getTabCount returns 2 to match.
     */
    public final int[] tabTitleResIds = {
            R.string.mihaa_ring_store,
            R.string.mihaa_kroom_backpack
    };

    public UIBaseSetPswRichViewControllerView meAvatarView, sheAvatarView;
    /**
     * Created when the first user arrives and reused after that, so later loads only rebuild the
     * pager adapter around the same two fragments.
     */
    public ArrayList<BaseFragment2> fragments;
    public VSVoiceBusinessUIDataSourceView svgaView;
    /**
     * Budget for failed loads in onAvatarLoaded. Starting from 3, the first two failures retry,
     * and the third shows a no-network toast and finishes the screen.
     */
    public int retryCount = 3;

    /**
     * Static hook that forwards to the private onAvatarLoaded.
     */
    public static void dispatchAvatarLoaded(MallIPHomeInfoApiActivity activity, boolean isCacheHit, FeedItem user, Object ignore) {
        activity.onAvatarLoaded(isCacheHit, user, ignore);
    }

    /**
     * Reads the user id first, because loadAvatars at the end needs it.
     */
    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        userId = getIntent().getIntExtra(EXTRA_ID, 0);

        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_confession, backListener);
        ToolbarHelper.setLightTheme(getToolbar());
        ToolbarHelper.setActionBarColor(this, 0);

        svgaView = findViewById(R.id.mihaa_svga_line);
        svgaView.setAutoPlay(true);
        // Autoplay is switched on before the asset starts; the asset name is decoded at runtime.
        svgaView.playAsset(StringDecoder.decode("HAQAT0ECHgZPAjYGFl4CGw9PDzAUHnEPAAsDXxwEAE8=="));

        final ImageView bgIv = findViewById(R.id.mihaa_ivRingBg);
        int bgId = R.drawable.mihaa_select_cp_bg;
        bgIv.setImageResource(bgId);

        meAvatarView = findViewById(R.id.mihaa_riv_me);
        sheAvatarView = findViewById(R.id.mihaa_riv_she);
        final RelativeLayout rlAvatar = findViewById(R.id.mihaa_rl_avatar);

        final TextView tvCpDes = findViewById(R.id.mihaa_tv_cp_des);
        tvCpDes.setText(ResourceStrings.getString(R.string.mihaa_select_ring_tip));

        final RelativeLayout rlHead = findViewById(R.id.mihaa_rl_head);
        tabLayout = findViewById(R.id.mihaa_tab_layout);
        tabLayout.setBackgroundResource(R.drawable.mihaa_shape_bg_white_p30_r26);
        pager = findViewById(R.id.mihaa_my_ring_vp);
        // Swiping is off, so pages change only through the tab strip or selectTab.
        pager.setUserInputEnabled(false);
        // Keeps the tab strip's selection on the page the pager shows.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public transient long spareLong;
            public transient int spareInt;
            public transient float spareFloat;

            public void ignoreLong(long l) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int defaultInt(int i1, int i2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void noOp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onPageSelected(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                tabLayout.setSelectedTab(position);
            }
        });
        // Titles are looked up in tabTitleResIds by index; the count is fixed at 2.
        tabLayout.setDataSource(new TabListSource() {
            public transient char spareChar;
            public transient long spareLong;

            public float defaultFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void ignoreLong(long l) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public int getTabCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 2;
            }

            @Override
            public CharSequence getTabTitle(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return ResourceStrings.getString(tabTitleResIds[index]);
            }
        });
        // A tapped tab moves the pager; together with onPageSelected above, the strip and the
        // pager stay in step both ways.
        tabLayout.setOnTabSelectListener(new TabSelectionHandler() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public float defaultFloat(float f, float f1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long defaultLong() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int defaultInt(long l) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onTabSelected(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                pager.setCurrentItem(index);
            }
        });

        //更新头像信息
        FeedItem me = ProfileCacheManager.getInstance().getCurrentRecord();
        // The current user's avatar is shown only when a cached record exists; no fallback image
        // is set here.
        if (me != null) {
            ImageLoaderProxy.getInstance().displayInImageView(me.getAvatarUrl(), meAvatarView);
        }
        // Called last, after the pager and tab strip exist, because it may call setupPager
        // straight away.
        loadAvatars();
    }

    /**
     * getOrFetch is given userId and a CallbackDispatcher2 for this activity. A non-null user
     * shows the second avatar and gets the two fragments, both built from the same Bundle holding
     * the user id and the user's avatar URL. A null user leaves the pager without an adapter here.
     */
    private void loadAvatars() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        FeedItem user = ProfileCacheManager.getInstance().getOrFetch(userId, new CallbackDispatcher2(this, 2), null);
        if (user != null) {
            ImageLoaderProxy.getInstance().displayInImageView(user.getAvatarUrl(), sheAvatarView);
            if (fragments == null) {
                fragments = new ArrayList<>();
                Bundle arg = new Bundle();
                arg.putInt(RingStoreFragment.EXTRA_SOURCE_ID, userId);
                arg.putString(RingStoreFragment.EXTRA_SOURCE_NAME, user.getAvatarUrl());

                BaseFragment2 ringStoreFragment = RingStoreFragment.newInstance(arg);
                fragments.add(ringStoreFragment);

                BaseFragment2 backpackFragment = BackpackFragment.newInstance(arg);
                fragments.add(backpackFragment);
            }
            // Runs for every non-null user, whether the list is new or reused.
            setupPager(fragments);
        }
    }

    /**
     * Does nothing until initViews has found the pager.
     */
    public void selectTab(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * The adapter reads the list passed in, so its count is that list's size, and the pager goes
     * back to the first page on each call.
     */
    private void setupPager(ArrayList<BaseFragment2> fragments) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        pager.setAdapter(new FragmentStateAdapter(this) {
            public transient int spareInt;
            public transient float spareFloat;

            @Override
            public int getItemCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Each position returns the same stored fragment instance.
                return (Fragment) fragments.get(position);
            }

            public long defaultLong(int i1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float defaultFloat(float f, float f1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }
        });
        pager.setCurrentItem(0);
    }

    /**
     * The layout must be in place before initViews looks up its views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_ring_for_cp);
        initViews();
    }

    /**
     * Puts id under EXTRA_ID and starts this screen through ActivityRouter.
     */
    public static void start(Context context, int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityRouter.startActivitySafely(context, new Intent(context, MallIPHomeInfoApiActivity.class)
                .putExtra(EXTRA_ID, id));
    }

    /**
     * Opts this screen out of the translucent bar.
     */
    @Override
    public boolean shouldUseTranslucentBar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    public int defaultInt() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void ignoreFloat(float f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * A failed load (the callback's flag false) or a null user uses up one retry. A real user builds
     * the tabs the same way loadAvatars does.
     */
    private void onAvatarLoaded(boolean isCacheHit, FeedItem user, Object ignore) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A retry calls loadAvatars again, which can succeed straight from the cache or wait for
        // another callback.
        if (!isCacheHit || user == null) {
            if (--retryCount > 0) {
                loadAvatars();
            } else {
                ToastUtil2.showText(this, ResourceStrings.getString(R.string.mihaa_no_net));
                finish();
            }
            return;
        }
        ImageLoaderProxy.getInstance().displayInImageView(user.getAvatarUrl(), sheAvatarView);
        if (fragments == null) {
            fragments = new ArrayList<>();
            Bundle arg = new Bundle();
            arg.putInt(RingStoreFragment.EXTRA_SOURCE_ID, userId);
            arg.putString(RingStoreFragment.EXTRA_SOURCE_NAME, user.getAvatarUrl());

            BaseFragment2 ringStoreFragment = RingStoreFragment.newInstance(arg);
            fragments.add(ringStoreFragment);

            BaseFragment2 backpackFragment = BackpackFragment.newInstance(arg);
            fragments.add(backpackFragment);
        }
        setupPager(fragments);
    }

    /** The titles of LiveRankButton's tabs; it reads its data source as one. */
    public interface TabListSource extends TabAdapter {
        int getTabCount();

        CharSequence getTabTitle(int index);
    }

    /** LiveRankButton's select listener: it hands the tapped tab's index to onTabSelected. */
    public interface TabSelectionHandler extends LiveRankButton.TabSelectListener {
        void onTabSelected(int index);
    }
}
