/*
 * Shows a screen of member pages: a toolbar, a tab strip and a ViewPager2 whose pages are built
 * only after the view model's count LiveData emits a value. onCreate sets the layout, adds the tab
 * listeners, observes that LiveData and then calls loadSelectedRecordInfo. Each emitted value goes
 * through showPages, which builds the fragment list, labels the tabs, picks the starting tab from
 * the intent and invalidates the options menu so onPrepareOptionsMenu rebuilds the action menu.
 * The member id extra is copied into the view model in obtainViewModel and later formatted into
 * the manage URL. Reselecting a tab calls showMore, which opens the sort popup.
 */
package subarea.filepath.frames.loacl.drumsticks.checkin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder;
import subarea.filepath.frames.registery.spalsh.CalendarLocationModelActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.AppConfig;
import unnamed.BaseFragment2;
import unnamed.BaseViewModel2;
import unnamed.RecognizedRecordHistoryFragment2;
import unnamed.FamilyApplyFragment;
import unnamed.FamilyRoleInfo;
import unnamed.LazyViewProvider;
import unnamed.MemberListFragment;
import unnamed.MenuClickListener;
import unnamed.RecordHistoryViewModel4;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;
import unnamed.UserBadgeUtils;
import unnamed.ViewModelUtils;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Relies on the base class for the viewModel field, getToolbar and backListener used below.
 */
public final class AdSearchGameConfigModelActivity extends CalendarLocationModelActivity {

    /**
     * Intent extra keys: EXTRA_MEMBER_ID carries the int read in obtainViewModel, and EXTRA_TAB
     * carries the page name read in showPages.
     */
    public static final String EXTRA_MEMBER_ID = StringDecoder.decode("HxMVTwMwEQ9DCgUcLxU==");
    public static final String EXTRA_TAB = StringDecoder.decode("HxMVTwMwJw9JBg===");

    static {
        StringDecoder.decode("AhcKTAsd=");
    }

    /**
     * Values accepted for EXTRA_TAB, passed to startWithPage as its page argument.
     */
    public static final String TAB_APPLY = StringDecoder.decode("DgIXQhc==");
    public static final String TAB_MEMBERS = StringDecoder.decode("DhYKRwA==");
    public static final Companion Companion = new Companion(null);
    /**
     * Each Lazy computes its view once, on the first getValue, and keeps it; the require getters
     * below read these and reject a null result.
     */
    public final Lazy tabLayout$delegate = LazyKt.lazy(new LazyViewProvider(this, 0));
    public final Lazy viewPager$delegate = LazyKt.lazy(new LazyViewProvider(this, 1));
    /**
     * The popup most recently built by showMore, or null; showMore dismisses it before building
     * another, and the sort handlers in FamilySortPopupListener dismiss it and set it back to
     * null.
     */
    public Popup sortPopup;
    public final Lazy actionMenu$delegate = LazyKt.lazy(new LazyViewProvider(this, 2));

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTabKey() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return EXTRA_TAB;
        }

        public final String getMemberIdKey() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return EXTRA_MEMBER_ID;
        }

        public final String getApplyTab() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return TAB_APPLY;
        }

        /**
         * Sends only the member id; with no EXTRA_TAB, showPages opens on the first tab.
         */
        public final void start(Context context, int memberId) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent i = new Intent(context, AdSearchGameConfigModelActivity.class).putExtra(getMemberIdKey(), memberId);
            ActivityRouter.startActivitySafely(context, i);
        }

        /**
         * Also puts page under EXTRA_TAB; page must be non-null, and only TAB_APPLY or TAB_MEMBERS
         * select a tab other than the first.
         */
        public final void startWithPage(Context context, int memberId, String page) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(page, "page");
            Intent i = new Intent(context, AdSearchGameConfigModelActivity.class).putExtra(getMemberIdKey(), memberId).putExtra(getTabKey(), page);
            ActivityRouter.startActivitySafely(context, i);
        }
    }

    /**
     * Looks views up by id in the activity's content; the casts fix the view types the layout must
     * use, as do those in findTabLayout and findViewPager.
     */
    private static final ActionMenuView findActionMenu(AdSearchGameConfigModelActivity adSearchGameConfigModelActivity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(adSearchGameConfigModelActivity, "this$0");
        return (ActionMenuView) adSearchGameConfigModelActivity.findViewById(R.id.mihaa_action);
    }

    /**
     * Labels a tab by position: 0 gets a custom view with the member title, 1 gets the apply text
     * only when hasApply is true, any other position gets the admin text. With hasApply true the
     * tabs read member, apply, admin; with it false, member, admin.
     */
    private static final void labelTab(boolean hasApply, TabLayout.Tab tab, int position) {
        TextView textView;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (position == 0) {
            tab.setCustomView(R.layout.mihaa_family_tab_manage);
            View customView = tab.getCustomView();
            // The tab listener in onCreate bolds this same mihaa_tvTitle view, so only this first
            // tab changes weight on selection.
            if (customView == null || (textView = (TextView) customView.findViewById(R.id.mihaa_tvTitle)) == null) {
                return;
            }
            textView.setText(ResourceStrings.getString(R.string.mihaa_family_member));
            return;
        }
        if (position != 1) {
            tab.setText(ResourceStrings.getString(R.string.mihaa_family_admin));
            return;
        }
        tab.setText(ResourceStrings.getString(hasApply ? R.string.mihaa_family_apply : R.string.mihaa_family_admin));
    }

    /**
     * Runs on every emission of the count LiveData; each run creates new fragments and a new
     * adapter, replacing the previous pages. The count must be non-null, since checkNotNull throws
     * otherwise. FamilyRoleInfo.isValidRole decides whether the apply page sits between the member
     * list and the record history, giving three pages or two.
     */
    private static final void showPages(AdSearchGameConfigModelActivity activity, Integer memberCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList<BaseFragment2> pages = new ArrayList<>();
        pages.add(new MemberListFragment());
        Intrinsics.checkNotNull(memberCount);
        final boolean hasApply = FamilyRoleInfo.isValidRole(memberCount);
        if (hasApply) {
            pages.add(new FamilyApplyFragment());
        }
        pages.add(new RecognizedRecordHistoryFragment2());
        activity.requireViewPager().setAdapter(new FamilyMemberPagerAdapter(activity, pages));
        // The lambda captures hasApply from this run, so tab labels match the pages just built.
        activity.requireTabLayout().setupWithViewPager2(activity.requireViewPager(), (tab, position) -> labelTab(hasApply, tab, position));
        // the requested page picks the starting tab: TAB_MEMBERS -> 2, TAB_APPLY -> 1 when that page exists, otherwise 0
        int initialTab;
        String tab = activity.getIntent().getStringExtra(EXTRA_TAB);
        if (tab != null) {
            if (Intrinsics.areEqual(tab, TAB_MEMBERS)) {
                initialTab = 2;
            } else if (Intrinsics.areEqual(tab, TAB_APPLY)) {
                initialTab = hasApply ? 1 : 0;
            } else {
                initialTab = 0;
            }
        } else {
            initialTab = 0;
        }
        // false jumps to the tab without the scroll animation; invalidating the menu lets
        // onPrepareOptionsMenu see the new count.
        activity.requireViewPager().setCurrentItem(initialTab, false);
        activity.invalidateOptionsMenu();
    }

    private static final PlayerDMFilterGlobalApi findTabLayout(AdSearchGameConfigModelActivity adSearchGameConfigModelActivity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(adSearchGameConfigModelActivity, "this$0");
        return (PlayerDMFilterGlobalApi) adSearchGameConfigModelActivity.findViewById(R.id.mihaa_tabLayout);
    }

    private static final ViewPager2 findViewPager(AdSearchGameConfigModelActivity adSearchGameConfigModelActivity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(adSearchGameConfigModelActivity, "this$0");
        return (ViewPager2) adSearchGameConfigModelActivity.findViewById(R.id.mihaa_viewPager);
    }

    /**
     * Opens the manage page in LinkAttrArrayEntityActivity and returns true to mark the menu click
     * handled. The current page holds the member id set in obtainViewModel, so the URL is
     * formatted from that id.
     */
    private static final boolean openManagePage(AdSearchGameConfigModelActivity adSearchGameConfigModelActivity, MenuItem it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(adSearchGameConfigModelActivity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        ActivityRouter.startActivitySafely(adSearchGameConfigModelActivity, new Intent(adSearchGameConfigModelActivity, LinkAttrArrayEntityActivity.class).putExtra(CelloObserverRegisteringView.EXTRA_URL, UserBadgeUtils.formatSafe(AppConfig.FAMILY_MANAGE_URL, Integer.valueOf(((RecordHistoryViewModel4) adSearchGameConfigModelActivity.viewModel).getCurrentPage()))));
        return true;
    }

    /**
     * checkNotNullExpressionValue throws if the lazy view came back null, e.g. when the layout
     * lacks the id.
     */
    private final ActionMenuView requireActionMenu() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.actionMenu$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ActionMenuView) value;
    }

    /**
     * Copies the member id extra into the view model as its current page; a missing extra gives 0.
     */
    public RecordHistoryViewModel4 obtainViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordHistoryViewModel4 recordHistoryViewModel4 = ViewModelUtils.get(this, RecordHistoryViewModel4.class);
        recordHistoryViewModel4.setCurrentPage(getIntent().getIntExtra(EXTRA_MEMBER_ID, 0));
        Intrinsics.checkNotNull(recordHistoryViewModel4);
        return recordHistoryViewModel4;
    }

    private final PlayerDMFilterGlobalApi requireTabLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.tabLayout$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PlayerDMFilterGlobalApi) value;
    }

    private final ViewPager2 requireViewPager() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.viewPager$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ViewPager2) value;
    }

    /**
     * Public static wrappers over the private helpers; access$onMemberCountChanged is what the
     * LiveData observer in onCreate calls.
     */
    public static ViewPager2 access$getViewPager(AdSearchGameConfigModelActivity $this) {
        return findViewPager($this);
    }

    public static PlayerDMFilterGlobalApi access$getTabLayout(AdSearchGameConfigModelActivity $this) {
        return findTabLayout($this);
    }

    public static void access$onMemberCountChanged(AdSearchGameConfigModelActivity lambda, Integer memberCount) {
        showPages(lambda, memberCount);
    }

    public static boolean access$onSettingsItemSelected(AdSearchGameConfigModelActivity lambda, MenuItem menuItem) {
        return openManagePage(lambda, menuItem);
    }

    public static ActionMenuView access$getActionMenu(AdSearchGameConfigModelActivity $this) {
        return findActionMenu($this);
    }

    /**
     * Static forwarders to Companion, so callers need not go through the Companion field.
     */
    public static final String getApplyTab() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Companion.getApplyTab();
    }

    public static final void start(Context context, int memberId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Companion.start(context, memberId);
    }

    public static final void startWithPage(Context context, int memberId, String page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Companion.startWithPage(context, memberId, page);
    }

    /**
     * FamilySortPopupListener reads and clears the popup through these accessors.
     */
    public final Popup getSortPopup() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.sortPopup;
    }

    public final void setSortPopup(Popup popup) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.sortPopup = popup;
    }

    /**
     * Returns false for this screen (no light status bar), as the other family screens do; the
     * toolbar back action is set up in onCreate through ToolbarHelper.
     */
    @Override
    public boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    @Override
    public BaseViewModel2 createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return obtainViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // The tab layout and toolbar used below come from this layout, so it is set before they
        // are read.
        setContentView(R.layout.mihaa_activity_family_member_manage_main);
        ToolbarHelper.setBackAndTitle(getToolbar(), this, ResourceStrings.getString(R.string.mihaa_family_member_manage),
                ContextCompat.getDrawable(this, R.drawable.mihaa_white_icon_more_70), backListener, 0);
        ToolbarHelper.getTitleView(getToolbar()).setTextColor(ResourceStrings.getColor(this, R.color.mihaa_pure_white));
        // Selection bolds the title of a tab that has a custom view and unselection removes the
        // bold; tabs without one pass through the null checks unchanged.
        requireTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView;
                View view;
                Paint paint;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (tab != null && (view = tab.getCustomView()) != null && (textView = (TextView) view.findViewById(R.id.mihaa_tvTitle)) != null && (paint = textView.getPaint()) != null) {
                    paint.setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (tab != null && (tabView = tab.view) != null) {
                    // Anchors the sort popup on the reselected tab's view; showMore decides
                    // whether it actually appears.
                    AdSearchGameConfigModelActivity.this.showMore(tabView);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView;
                View view;
                Paint paint;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (tab != null && (view = tab.getCustomView()) != null && (textView = (TextView) view.findViewById(R.id.mihaa_tvTitle)) != null && (paint = textView.getPaint()) != null) {
                    paint.setFakeBoldText(true);
                }
            }
        });
        ((RecordHistoryViewModel4) this.viewModel).getTotalPagesLiveData().observe(this, memberCount -> access$onMemberCountChanged(this, memberCount));
        ((RecordHistoryViewModel4) this.viewModel).loadSelectedRecordInfo();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Works on the toolbar's ActionMenuView menu, not the menu passed in; clearing first keeps
        // repeated invalidateOptionsMenu calls from stacking duplicate items.
        Menu menuM = requireActionMenu().getMenu();
        if (menuM != null) {
            menuM.clear();
            Integer it = (Integer) ((RecordHistoryViewModel4) this.viewModel).getTotalPagesLiveData().getValue();
            // the more action is left out only when the value is known to be zero
            if (it == null || it.intValue() != 0) {
                MenuItem item = menuM.add(0, 1, 0, "");
                item.setOnMenuItemClickListener(new MenuClickListener(this, 0));
                item.setIcon(R.drawable.mihaa_family_manage_more_action);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, keeping the icon on the bar.
                item.setShowAsAction(2);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds a popup anchored on the given view, with outside-tap dismissal, zero duration and
     * FamilySortPopupListener as its delegate.
     */
    public final void showMore(View anchorView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(anchorView, "view");
        PopupBuilder builder = new PopupBuilder();
        builder.setOutsideDismiss(true).setDuration(0).setAnchor(anchorView);
        builder.setDelegate(new FamilySortPopupListener(this, anchorView));
        // Any earlier popup is dismissed first, so a second reselect does not leave two popups
        // open.
        Popup popup = this.sortPopup;
        if (popup != null) {
            popup.dismiss();
        }
        // the sort popup is only offered on the first tab
        if (requireTabLayout().getSelectedTabPosition() == 0) {
            Popup popup2 = builder.build();
            this.sortPopup = popup2;
            if (popup2 != null) {
                popup2.setCancelable(true);
            }
            Popup popup3 = this.sortPopup;
            if (popup3 != null) {
                popup3.show(this);
            }
        }
    }
}
