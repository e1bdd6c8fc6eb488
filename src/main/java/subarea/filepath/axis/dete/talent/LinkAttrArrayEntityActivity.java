/*
 * Hosts a web page in a fragment, either full screen under a toolbar or as a bottom sheet whose
 * height is a fraction of the screen width, chosen by the height ratio in the launch intent.
 * onCreate builds the layout, adds the page fragment and, when the intent asks for them, an
 * animation fragment and an overlay. The page calls back through the WebPageCallback methods;
 * style requests are parsed from JSON and applied on the UI thread, where they rewrite the toolbar
 * look and the web layout's rules. The stopped flag tracks the lifecycle so that closing and key
 * handling are held off while the activity is stopped.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.DiscoveryResultsFragment;
import unnamed.ImmersiveHelper;
import unnamed.LazyFactoryDispatcher;
import unnamed.NXERenderBridgeFragment;
import unnamed.MiniDiamondOverlay;
import unnamed.ResourceStrings;
import unnamed.SoftKeyboardResizer;
import unnamed.Dimens2;
import unnamed.ToolbarHelper;
import unnamed.TouchListenerDispatcher;
import unnamed.UserBadgeUtils;
import unnamed.ViewVisibility;
import unnamed.ActivityRouter;
import unnamed.Logger2;
import unnamed.StringDecoder;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;

public class LinkAttrArrayEntityActivity extends LiveSaaSMultiLinkerAudienceRouterActivity implements CelloObserverRegisteringView.WebPageCallback {
    public static final Companion Companion = new Companion(null);
    /** The same launcher, under the name that some callers use. */
    public static final Companion launcher = Companion;
    public View roomView;
    public ActionMenuView actionMenuView;
    public DiscoveryResultsFragment discoveryFragment;
    public View webLayout;
    public View toolbarLayout;
    public boolean overlayFlag;
    /**
     * Holds the overlay, which is built on the first getOverlay call. finish only reaches for it
     * when overlayEnabled is set, which onCreate has already used to show it.
     */
    public final Lazy lazyOverlay = LazyKt.lazy(new LazyFactoryDispatcher(15));
    public boolean overlayEnabled;
    /**
     * Whether the toolbar is drawn opaque, as isEnabled reports. The half-screen setup clears it,
     * and the two style handlers rewrite it.
     */
    public boolean enabled = true;
    /**
     * Set only in onCreate, and only when the intent's height ratio is above zero (half-screen
     * mode). While set, style requests are ignored, computeStep returns 0, and a tap above the web
     * layout closes the page.
     */
    public boolean webFullscreen;
    /**
     * True between onStop or onSaveInstanceState and the next onStart or onResume. While true,
     * onKeyDown swallows every key and closeScreen will not finish.
     */
    public boolean stopped;

    // Entry points used by the lazy factory, listener and runnable classes.
    public static MiniDiamondOverlay newOverlay() {
        return buildOverlay();
    }

    public static boolean dispatchWebTouch(LinkAttrArrayEntityActivity activity, View view, MotionEvent event) {
        return onWebTouch(activity, view, event);
    }

    public static void runApplyStyleJson(String styleJson, LinkAttrArrayEntityActivity activity) {
        applyStyleJson(styleJson, activity);
    }

    public static boolean runShareMenuClick(CelloObserverRegisteringView.ShareItem shareItem, MenuItem item) {
        return onShareMenuClick(shareItem, item);
    }

    /** Whether the page shows full screen (immersive), as MiniDiamondOverlay asks. */
    public boolean isImmersiveMode() {
        return webFullscreen;
    }

    /** The view the web content sits in. */
    public View getContentRoot() {
        return webLayout;
    }

    /**
     * The page's view model, as DeepLinkRouter.finishIdleLinkAttrActivity reads it: the page counts as idle while its
     * link state holds no active link.
     */
    public LinkViewModel getViewModel() {
        // ViewModelProvider scoped to this activity gives back the same LinkViewModel on every
        // call, so the link state lasts across calls and configuration changes.
        return new ViewModelProvider(this).get(LinkViewModel.class);
    }

    public static final class LinkViewModel extends ViewModel {
        public final LinkState linkState = new LinkState();
    }

    public static final class LinkState {
        public int activeCount;
    }

    public static void runUpdateToolbarStyle(String styleJson, LinkAttrArrayEntityActivity activity, boolean fullscreen) {
        updateToolbarStyle(styleJson, activity, fullscreen);
    }

    public static final void launchWithScale(Context context, String detail, float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Companion.launchWithScale(context, detail, scale);
    }

    /**
     * Forwards the raw event to the web layout and returns false, so the view the listener sits on
     * also handles the touch.
     */
    private static final boolean onWebTouch(LinkAttrArrayEntityActivity activity, View view, MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View webLayout = activity.webLayout;
        if (webLayout != null) {
            webLayout.dispatchTouchEvent(event);
        }
        return false;
    }

    private static final MiniDiamondOverlay buildOverlay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new MiniDiamondOverlay();
    }

    private static final boolean onShareMenuClick(CelloObserverRegisteringView.ShareItem shareItem, MenuItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (shareItem != null) {
            shareItem.action.onShare(shareItem);
        }
        return true;
    }

    private static final void updateToolbarStyle(String styleJson, LinkAttrArrayEntityActivity activity, boolean fullscreen) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // An empty string or a missing key gives type 1. Type 1 uses the default status bar,
            // and any other value uses the alternate one.
            int styleType = UserBadgeUtils.isEmpty(styleJson) ? 1 : new JSONObject(styleJson).optInt(StringDecoder.decode("HBoIWSwOFAU=="), 1);
            boolean showToolbar = true;
            if (styleType == 1) {
                ToolbarHelper.applyDefaultStatusBar(activity);
            }
            else {
                ToolbarHelper.applyAlternateStatusBar(activity);
            }

            ViewGroup.LayoutParams layoutParams;
            if (activity.webLayout != null) {
                layoutParams = activity.webLayout.getLayoutParams();
            }
            else {
                layoutParams = null;
            }
            RelativeLayout.LayoutParams rootParams = null;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                rootParams = (RelativeLayout.LayoutParams) layoutParams;
            }
            // In full-screen style, the BELOW rule is dropped so the web layout slides up under a
            // transparent toolbar, and the status bar color is set to 0. Otherwise the layout is
            // pinned below the toolbar, which is drawn opaque on a white status bar.
            if (fullscreen) {
                showToolbar = false;
                ToolbarHelper.setStatusBarColor(activity, 0);
                ToolbarHelper.applyTransparentToolbar(activity.getToolbar());
                if (rootParams != null) {
                    rootParams.removeRule(RelativeLayout.BELOW);
                }
            }
            else {
                if (rootParams != null) {
                    rootParams.addRule(RelativeLayout.BELOW, R.id.mihaa_tool_bar);
                }
                ToolbarHelper.setStatusBarColor(activity, ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getAppContext(), R.color.mihaa_pure_white));
                ToolbarHelper.applyOpaqueToolbar(activity.getToolbar());
            }
            // The toolbar counts as enabled only when it is not made transparent.
            activity.enabled = showToolbar;
            activity.applyInsetsState();
            if (activity.webLayout != null) {
                // Setting the params again makes the view lay out with the changed rules.
                activity.webLayout.setLayoutParams(rootParams);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final void applyStyleJson(String styleJson, LinkAttrArrayEntityActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            if (!TextUtils.isEmpty(styleJson)) {
                JSONObject json = new JSONObject(styleJson);
                // The fallback value equals the value it is compared against, so a missing key
                // makes enabled false. Any other value, compared without regard to case, makes it
                // true. An empty string leaves enabled as it was.
                activity.enabled = !StringsKt.equals(StringDecoder.decode("AxsARho=="), json.optString(StringDecoder.decode("HBkOQA==="), StringDecoder.decode("AxsARho==")), true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure, so the toolbar always matches the current enabled
        // value.
        if (activity.enabled) {
            ToolbarHelper.applyOpaqueToolbar(activity.getToolbar());
        }
        else {
            ToolbarHelper.applyTransparentToolbar(activity.getToolbar());
        }

        activity.applyInsetsState();
    }

    @Override
    public void onLoadStateChanged(boolean fullscreen, String styleJson) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Page style requests are ignored in half-screen mode and while the activity is not
        // active. The same applies in onUrlChanged.
        if (webFullscreen || !isActive()) {
            return;
        }

        Logger2.infoAsync(StringDecoder.decode("GBcFeAcKAA==="), StringDecoder.decodeFormat("HBcTaBsDGz1NEQwACEtPHw5GDw4oTR9FWElGGxwdCRMDBh8PTzxKV0BD=", fullscreen, styleJson));
        // The callback may arrive off the main thread. runOnUiThread runs the update at once on
        // the UI thread, or posts it there otherwise.
        runOnUiThread(() -> runUpdateToolbarStyle(styleJson, this, fullscreen));
    }

    @Override
    public void onPageStarted(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.enabled;
    }

    @Override
    public void onUrlChanged(String styleJson) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isActive() || this.webFullscreen) {
            return;
        }

        Logger2.infoAsync(StringDecoder.decode("GBcFeAcKAA==="), StringDecoder.decodeFormat("HBcTfRoOAxtdIQgXNQUWHgIUTgIeBk8CNkZXV14==", styleJson));
        runOnUiThread(() -> runApplyStyleJson(styleJson, this));
    }

    @Override
    public boolean shouldFinishOnBack() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        finish();
        return true;
    }

    @Override
    public void onTitleChanged(String title) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ToolbarHelper.setTitleText(this.getToolbar(), title);
    }

    @Override
    public boolean canGoBackInPage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        finish();
        return true;
    }

    @Override
    public void handleBack() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        finish();
    }

    @Override
    public void closeScreen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // After a normal onCreate the fragment is set, so closing resets the page instead of
        // ending the activity. finish happens only when there is no fragment and the activity is
        // not stopped.
        if (this.discoveryFragment != null) {
            this.discoveryFragment.reset();
        }
        else if (!this.stopped) {
            finish();
        }
    }

    @Override
    public void onLinkReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void finish() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Destroys the overlay only when onCreate showed it. A restored instance finishes before
        // overlayEnabled is read, so none is built then.
        super.finish();
        if (this.overlayEnabled) {
            this.getOverlay().destroy();
        }
    }

    @Override
    public void onLinkLost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onPageFinished(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public final MiniDiamondOverlay getOverlay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (MiniDiamondOverlay) this.lazyOverlay.getValue();
    }

    public final View getToolbarLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.toolbarLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onActivityResult(requestCode, resultCode, data);
        if (this.discoveryFragment != null) {
            // Results are handed on to the page fragment as well, so pickers it started can
            // finish.
            this.discoveryFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // A restored instance finishes at once instead of rebuilding its layout and fragments.
        if (savedInstanceState != null) {
            finish();
        }
        else {
            this.setContentView(R.layout.mihaa_activity_webview);
            SoftKeyboardResizer.attach(this);
            toggleStringState("", true);
            this.actionMenuView = (ActionMenuView) this.findViewById(R.id.mihaa_action);
            this.toolbarLayout = this.findViewById(R.id.mihaa_tool_bar);
            this.roomView = this.findViewById(R.id.mihaa_roomView);
            // A missing extra gives 0, which selects the full-screen layout.
            float h = this.getIntent().getFloatExtra(CelloObserverRegisteringView.EXTRA_HEIGHT_RATIO, 0.0f);
            this.webLayout = this.findViewById(R.id.mihaa_webLayout);
            if (h > 0.0f) {
                // Half-screen mode: the web layout spans the screen width and its height follows the ratio.
                ViewGroup.LayoutParams layoutParams;
                if (this.webLayout != null) {
                    layoutParams = this.webLayout.getLayoutParams();
                }
                else {
                    layoutParams = null;
                }
                RelativeLayout.LayoutParams lp = null;
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    lp = (RelativeLayout.LayoutParams) layoutParams;
                }
                if (lp != null) {
                    lp.width = Dimens2.getScreenWidth();
                    // For example, a width of 1080 and a ratio of 0.6 give a height of 648 pixels.
                    lp.height = (int) ((float) lp.width * h);
                    lp.removeRule(RelativeLayout.BELOW);
                    // Pins the web layout to the bottom edge.
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }

                // The toolbar is hidden and the room view is tinted, so the area above the sheet
                // shows as a dimmed backdrop.
                ImmersiveHelper.enableImmersive(this);
                View w = this.toolbarLayout;
                if (w != null) {
                    ViewVisibility.hide(w);
                }

                View x = this.roomView;
                if (x != null) {
                    x.setBackgroundColor(ResourceStrings.getColor(this, R.color.mihaa_pure_white_40));
                }

                this.webFullscreen = true;
                String halfScreenKey = CelloObserverRegisteringView.EXTRA_HALF_SCREEN;
                if (!this.getIntent().hasExtra(halfScreenKey)) {
                    this.getIntent().putExtra(halfScreenKey, true);
                }

                this.enabled = false;
                ToolbarHelper.setStatusBarColor(this, 0);
            }
            else {
                // Only the full-screen layout gets a touch listener on the toolbar.
                this.getToolbar().setOnTouchListener(new TouchListenerDispatcher(this, 1));
            }

            this.discoveryFragment = this.createFragment(this.getIntent().getExtras());
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            // commitAllowingStateLoss lets the transaction go through even if state has already
            // been saved.
            transaction.replace(R.id.mihaa_webLayout, this.discoveryFragment).commitAllowingStateLoss();
            this.stopped = false;
            // The animation fragment is added only for an index of 0 or more, and only once, found
            // by its tag, which is the fragment's simple class name.
            if (this.getIntent().getIntExtra(CelloObserverRegisteringView.EXTRA_ANIM_INDEX, -1) >= 0) {
                if (this.getSupportFragmentManager().findFragmentByTag(Reflection.getOrCreateKotlinClass(NXERenderBridgeFragment.class).getSimpleName()) == null) {
                    transaction = this.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.mihaa_animLayout, new NXERenderBridgeFragment(), Reflection.getOrCreateKotlinClass(NXERenderBridgeFragment.class).getSimpleName()).commitAllowingStateLoss();
                }
            }

            // Both overlay extras default to false, so with no extras there is no overlay.
            this.overlayFlag = this.getIntent().getBooleanExtra(CelloObserverRegisteringView.EXTRA_OVERLAY_FLAG, false);
            this.overlayEnabled = this.getIntent().getBooleanExtra(CelloObserverRegisteringView.EXTRA_SHOW_OVERLAY, false);
            if (this.overlayEnabled) {
                this.getOverlay().showMiniDiamondView(this, this.overlayFlag);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Items go into the ActionMenuView's own menu, not the menu passed in. They all share one
        // id, so each click is told apart by the listener that holds its own share item.
        List<CelloObserverRegisteringView.ShareItem> items = this.discoveryFragment.getItems();
        if (items != null) {
            for (CelloObserverRegisteringView.ShareItem shareItem : items) {
                Menu actionMenu = this.actionMenuView.getMenu();
                MenuItem item = actionMenu.add(0, R.id.mihaa_share_menu_id, 0, shareItem.title);
                int iconRes = shareItem.iconRes;
                // An icon resource of 0 or below leaves the item text-only.
                if (iconRes > 0) {
                    item.setIcon(iconRes);
                }

                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setEnabled(true);
                item.setOnMenuItemClickListener(menuItem -> runShareMenuClick(shareItem, menuItem));
            }
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // While stopped, every key is consumed and never reaches the default handling.
        return (!this.stopped) ? super.onKeyDown(keyCode, event) : true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DiscoveryResultsFragment fragment = this.discoveryFragment;
        if (fragment != null) {
            CelloObserverRegisteringView webView = fragment.listView;
            if (webView != null) {
                // Permission results go on to the web view held by the page fragment, if there is
                // one.
                webView.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }

    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        this.stopped = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onSaveInstanceState(outState);
        this.stopped = true;
    }

    @Override
    public void onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStart();
        this.stopped = false;
    }

    @Override
    public void onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStop();
        // Stop and save-state set stopped to true. Start and resume clear it again.
        this.stopped = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // In half-screen mode a touch between the toolbar and the web layout closes the page.
        if (this.webFullscreen && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float y = event.getRawY();
            // A hidden toolbar reads as 0, so the band starts at the top of the screen.
            int b = this.getViewBottom(this.getToolbar(), true);
            if (y > (float) b && y < (float) this.getViewBottom(this.webLayout, false)) {
                this.finish();
                return true;
            }

        }

        return super.onTouchEvent(event);
    }

    /**
     * Returns the view's top edge in screen coordinates, plus its height when addHeight is set. A
     * null view, or one that is not VISIBLE, gives 0.
     */
    public final int getViewBottom(View view, boolean addHeight) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int[] array = new int[]{0, 0};
            view.getLocationOnScreen(array);
            return array[1] + ((addHeight) ? view.getHeight() : 0);
        }
        else {
            return 0;
        }
    }

    public final DiscoveryResultsFragment getDiscoveryFragment() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.discoveryFragment;
    }

    public DiscoveryResultsFragment createFragment(Bundle args) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return DiscoveryResultsFragment.newInstance(args, this);
    }

    public final boolean isOverlayEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.overlayEnabled;
    }

    public final void setRoomView(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.roomView = view;
    }

    public final void setToolbarLayout(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.toolbarLayout = view;
    }

    public final void setWebLayout(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.webLayout = view;
    }

    @Override
    public void onProgress(int n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public final void refreshFragment() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DiscoveryResultsFragment fragment = this.discoveryFragment;
        if (fragment != null) {
            fragment.refreshView();
        }
    }

    @Override
    public int computeStep(float h) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int height;
        if (isActive()) {
            if (this.webFullscreen) {
                return 0;
            }

            View toolbar = this.toolbarLayout;
            if (toolbar != null) {
                height = toolbar.getHeight();
            }
            else {
                height = 0;
            }

            if (height <= 0) {
                height = Dimens2.getActionBarHeight(this) - (this.getResources().getDimensionPixelSize(R.dimen.mihaa_action_bar_padding_top) - Dimens2.getStatusBarHeight(this.getApplicationContext()));
            }

            Logger2.infoAsync(StringDecoder.decode("GBcFeAcKAA==="), StringDecoder.decodeFormat("CBcTfRoOAxtdIQgXLhQGFQ9aVE8aB0YCCDpFQElD=", height));
            try {
                Logger2.infoAsync(StringDecoder.decode("GBcFeAcKAA==="), StringDecoder.decodeFormat("CBcTfRoOAxtdIQgXLhQGFQ9aThwUD0IGU0ULGAcTBnFNXlFf=", h));
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            if (h > 0.0f) {
                height = (int) ((float) height / h);
            }

            return height;
        }
        else {
            return 0;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static void launch(Context context, String detail) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Sends only the URL, with no height ratio, so the page opens full screen.
            Intent intent = new Intent(context, LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, detail);
            ActivityRouter.startActivitySafely(context, intent);
        }

        public static void launchWithScale(Context context, String detail, float scale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intent intent = new Intent(context, LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, detail);
            // A scale above 0 opens the half-screen sheet, and 0 or below gives full screen.
            intent.putExtra(CelloObserverRegisteringView.EXTRA_HEIGHT_RATIO, scale);
            ActivityRouter.startActivitySafely(context, intent);
        }

        /**
         * start and open are both the same as launch.
         */
        public static void start(Context context, String detail) {
            launch(context, detail);
        }

        public static void open(Context context, String detail) {
            launch(context, detail);
        }

        /**
         * The constructor that takes the marker is the one used for the static Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
