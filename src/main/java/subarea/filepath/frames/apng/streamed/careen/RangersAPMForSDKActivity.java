/*
 * Hosts the ranking screen, a view pager of rank pages with a header, a back icon and a question
 * icon. onCreate inflates the binding, sets it as content and gets a RegionConfig view model. It
 * then asks that model for region data, and only when that request completes does it launch
 * TabsLoadContinuation, which builds the pages. Clicks on either icon come back to onClick, which
 * tells them apart by view id. Callers open the screen through LAUNCHER, which stores the
 * requested rank type under EXTRA_TAB.
 */
package subarea.filepath.frames.apng.streamed.careen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;

import unnamed.ActivityRouter;
import unnamed.AppConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Dispatchers;
import unnamed.RankTabsBinding;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.RegionConfig;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;
import unnamed.ViewVisibility;

/**
 * Container activity for the mihaa rank tabs shown in a view pager.
 */
public final class RangersAPMForSDKActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener {

    /**
     * Shared launcher instance; callers use LAUNCHER.start(context, tab) instead of building the
     * intent themselves.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Extra key read only when EXTRA_TAB is absent; its value is used directly as a page position,
     * with no remapping.
     */
    public static final String EXTRA_INITIAL_TAB = StringDecoder.decode("CgoTXA8wHgBKBhE==");

    /**
     * Extra key holding a rank type (1, 2 or 5), which TabsLoadContinuation turns into a page
     * position before selecting it.
     */
    public static final String EXTRA_TAB = StringDecoder.decode("CgoTXA8wAxdeBg===");

    /**
     * Assigned in onCreate from the ViewModelProvider; onClick treats a null config, or a null
     * region, as an empty region string.
     */
    public RegionConfig regionConfig;

    /**
     * Built on first access; TabPageChangeListener reads it for every selected page.
     */
    public final Lazy backgroundIdsLazy = LazyKt.lazy(() -> getBackgroundImageIds());

    /**
     * The first getBinding call inflates the layout, and onCreate makes that call before
     * setContentView.
     */
    public final Lazy bindingLazy = LazyKt.lazy(() -> bindingFor(this));

    public static int[] getBackgroundImageIds() {
        return createBackgroundImageIds();
    }

    public static RankTabsBinding bindingFor(RangersAPMForSDKActivity activity) {
        return inflateBinding(activity);
    }

    private static int[] createBackgroundImageIds() {
        // The order matters: page i shows entry i % 4, so the game image at index 3 lines up with
        // the game page when that page exists.
        return new int[] {
                R.drawable.mihaa_rank_top_img_bg_room,
                R.drawable.mihaa_rank_top_img_bg_gift,
                R.drawable.mihaa_rank_top_img_bg_charm,
                R.drawable.mihaa_rank_top_img_bg_game
        };
    }

    /**
     * Static bridge so TabPageChangeListener can read the lazily built array without reaching the
     * private accessor.
     */
    public static final int[] backgroundIdsOf(RangersAPMForSDKActivity activity) {
        return activity.backgroundIds();
    }

    private int[] backgroundIds() {
        return (int[]) this.backgroundIdsLazy.getValue();
    }

    private RankTabsBinding getBinding() {
        return (RankTabsBinding) this.bindingLazy.getValue();
    }

    private static RankTabsBinding inflateBinding(RangersAPMForSDKActivity activity) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        RankTabsBinding rankTabsBinding = RankTabsBinding.inflate(layoutInflater);
        return rankTabsBinding;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id;
        Intent intent;
        RegionConfig regionConfig;
        id = v.getId();
        if (id == R.id.mihaa_ivBack) {
            finish();
        } else if (id == R.id.mihaa_ivQuestion) {
            intent = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
            String intentKey = CelloObserverRegisteringView.EXTRA_URL;
            final String what = AppConfig.deepLinkUrl;
            regionConfig = this.regionConfig;
            String ticketMpid;
            // Falls back to an empty string, so the link is still formatted when the view model or
            // its region is missing.
            if (regionConfig == null || (ticketMpid = regionConfig.getRegion()) == null) {
                ticketMpid = "";
            }
            // The deep link template gets the region, 1 and 0 as its format arguments.
            intent.putExtra(intentKey, UserBadgeUtils.formatSafe(what, ticketMpid, Integer.valueOf(1), Integer.valueOf(0)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle Registry) {
        super.onCreate(Registry);
        RankTabsBinding binding = getBinding();
        setContentView(binding.getRoot());

        // Scoped to this activity's ViewModelStore, so the same RegionConfig instance is returned
        // across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory());
        RegionConfig config = provider.get(RegionConfig.class);
        this.regionConfig = config;

        if (config != null) {
            // The pager stays without an adapter until this callback fires; nothing else in this
            // class builds the pages.
            config.requestRegion(0, new RegionConfig.RegionCallback() {
                @Override
                public void onComplete() {
                    RangersAPMForSDKActivity activity = RangersAPMForSDKActivity.this;
                    // If the activity is no longer active when the region request completes, the
                    // pages are never built.
                    if (!activity.isActive()) {
                        return;
                    }
                    // lifecycleScope cancels the coroutine when the activity is destroyed, and
                    // Main.immediate runs it at once when already on the main thread.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new TabsLoadContinuation(binding, activity, null));
                }
            });
        }

        RMSquareBtnManagerView header = binding.headerView;
        // The animation name is decoded at runtime and handed straight to the header view.
        String what = StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMVwCBw45EwhcFFgJDg==");
        header.loadAnimation(what);

        View mihaaIvQuestion = binding.mihaaIvQuestion;

        boolean approvalEnabled = SnsCapaAlbumExport.Companion.isApprovalEnabled();
        // Hidden while approval mode is on; the same flag also drops the game page in
        // TabsLoadContinuation.
        ViewVisibility.setVisible(mihaaIvQuestion, !approvalEnabled);

        // Both icons use this activity as their listener, and onClick dispatches on the clicked
        // view's id.
        mihaaIvQuestion.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    public static final class Launcher {

        /**
         * The public constructor only forwards to the private one; LAUNCHER is created with a null
         * marker.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, int tab) {
            // Stores the tab under EXTRA_TAB, so the rank-type mapping in TabsLoadContinuation
            // applies rather than a raw position.
            ActivityRouter.startActivitySafely(context, new Intent(context, RangersAPMForSDKActivity.class).putExtra(RangersAPMForSDKActivity.EXTRA_TAB, tab));
        }

        private Launcher() {
        }
    }
}
