/*
 * Implements a popup gift panel for rooms. It fetches gift tabs from the server, feeds them to a
 * ViewPager2 through GiftPagerAdapter, and lets the user pick a gift or a luck box, a count and
 * one or more recipients before sending. Picking an item in a page calls setSelectedGift or
 * setLuckBox; these clear each other's selection and decide which optional sections are shown,
 * most of them inflated lazily from ViewStubs. The send button enters onClick, which routes to
 * sendGift for one recipient or sendGiftToUsers for several. Both throttle clicks and check the
 * network and the wallet before calling the doSend methods, which log the send and may post a
 * combo event. showAtLocation, onTabSelected and loadTabs drive loading each time the panel opens.
 */
package subarea.filepath.axis.deadline.hugging.toprk;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.filepath.frames.recoginition.fitsize.ViewTrackerHelperView;
import subarea.filepath.frames.registery.beginner.CommonActionLogView;

import unnamed.ProfileCacheManager;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.BackpackTipStore;
import unnamed.BasePopupWindow;
import unnamed.DialogCallback;
import unnamed.ConfirmDialog;
import unnamed.BalanceCheckFragment;
import unnamed.ItemPainter;
import unnamed.CountdownRecord;
import unnamed.RechargeGiftBoxDialog;
import unnamed.GiftManager;
import unnamed.FirstRechargeDialog;
import unnamed.RoomMemberInfo;
import unnamed.GiftApi;
import unnamed.WalletManager;
import unnamed.GiftCustomBubble;
import unnamed.TraceFacade;
import unnamed.SeatDialogController;
import unnamed.GiftData;
import unnamed.RequestCallback;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.DisplayOptions;
import unnamed.JsonHelper;
import unnamed.Logger2;
import unnamed.CachedRecord;
import unnamed.MedalDialogFragment;
import unnamed.MarqueeItem;
import unnamed.RebateListLoader;
import unnamed.RoomUserInfo;
import unnamed.GiftUserAdapter;
import unnamed.ActivityRouter;
import unnamed.NetworkUtils;
import kotlin.jvm.functions.Function2;
import unnamed.PendingGift;
import unnamed.BaseRecyclerAdapter;
import unnamed.ResourceStrings;
import unnamed.ApiEnvelope;
import unnamed.RoomController;
import unnamed.Dimens2;
import unnamed.DimensionUtils;
import unnamed.ImageSpanFactory;
import unnamed.Analytics;
import unnamed.CallbackDispatcher;
import unnamed.EventReporter;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.UserBadgeUtils;
import unnamed.ToastUtil2;
import unnamed.TriangleDrawable;
import kotlin.Unit;
import unnamed.UpgradeGiftAdapter;
import unnamed.UpgradeGiftFragment;
import unnamed.FeedItem;
import kotlin.jvm.functions.Function1;
import unnamed.GradientBuilder;
import unnamed.HashUtils2;

/**
 * Acts as the click listener for every clickable section it wires and picks the action by view id
 * in onClick. It also serves as the touch listener of its root view only. Subclasses supply the
 * two abstract methods and may override createEmptyParams.
 */
public abstract class GiftPanel extends BasePopupWindow implements View.OnClickListener, View.OnTouchListener {
    /**
     * loadTabs picks one of these keys by tabType: 5 uses GIFT_TAB_URL_CHAT, 7 uses
     * GIFT_TAB_URL_FESTIVAL, and any other value uses GIFT_TAB_URL_LIVE.
     */
    public static final String GIFT_TAB_URL_OPEN_LIVE = StringDecoder.decode("IhsPTw8oHghaMwYVMRgBFghZ=");
    public static final String GIFT_TAB_URL_LIVE = StringDecoder.decode("HR0IQw===");
    public static final String GIFT_TAB_URL_CHAT = StringDecoder.decode("Ah0KSwAb=");
    public static final String GIFT_TAB_URL_FESTIVAL = StringDecoder.decode("Bh8==");
    /** The log tag of the panel's tab refresh (ProfileFragment$TabRefreshTask). */
    public static final String giftPanelTag = "GiftPanel";

    /**
     * 半屏时 ViewPager 的高度
     */
    public static final int halfPanelHeight = Dimens2.screenWidth() * 240 / 375;

    /**
     * 选中扩展tab后，展示的高度
     */
    public static final int expandedPanelHeight = Dimens2.dp(36.0F) + GiftPanel.halfPanelHeight;

    /**
     * Server tab list kept between shows. loadTabs fetches only when it is empty and is replaced
     * only by a non-empty successful response. clearState empties it, so the next loadTabs fetches
     * again.
     */
    public final ArrayList<GiftData> tabItems = new ArrayList<>();

    /**
     * 選中tab的index
     */
    public int tabPosition = 0;

    /**
     * tab類型
     */
    public int tabType = 0;

    // 送禮點擊的最小間隔（毫秒）
    public int clickIntervalMs = 500;

    // 上次送禮點擊的時間
    public long lastClickTime = 0L;

    /**
     * Clicks reach onClick by this view's id. setSendButtonState sets its visibility, selected and
     * enabled flags per mode.
     */
    public TextView sendGiftButton;

    /**
     * Shows giftCount. Every selection change writes 1 back here, and the count popup writes the
     * chosen value before calling setGiftCount.
     */
    public TextView countText;

    public TextView balanceText;

    /**
     * setSelectedGift and setLuckBox each null the other selection, so after either call at most
     * one of the two is set. onClick reads both when sending.
     */
    public CachedRecord selectedLuckBox;

    public RoomMemberInfo selectedGift;

    /**
     * Reset to 1 on each selection and by resetState. onClick refuses to send when it is 0 or
     * below.
     */
    public int giftCount;

    public final Activity activity;

    public GiftUserAdapter userAdapter;

    /**
     * Created once in initViews. Its dismiss listener switches countText's arrow back to
     * downMoreDrawable.
     */
    public GiftCountPopupWindow giftCountPopup;

    public View sendBg;

    public View giftUserLayout;

    public TextView allUserButton;

    public View bannerTitleLayout;

    public TextView bannerTitleText;

    public TextView bannerDescText;

    public RecyclerView userList;

    public View bannerLayout;

    public ImageView bannerImage;

    public ImageView customBannerImage;

    public View desBannerLayout;

    public TextView giftDescText;

    public View titleBg;

    public View backActionView;

    public UpgradeGiftAdapter upgradeGiftAdapter;

    public RelativeLayout upgradeLayout;

    public RecyclerView upgradeList;

    public TextView upgradeTitle;

    public final View rootView;

    /**
     * 切到返利 tab 时暂存已选用户，切回其他 tab 时恢复
     */
    public final ArrayList carriedUsers;

    /**
     * Resource last applied to backgroundView. onPageSelected compares against it, so the
     * background is set again only when moving to or from tab id 10003.
     */
    public int backgroundRes;

    public TextView rebateContent;

    public ViewTrackerHelperView giftMarquee;

    public ViewStub bannerStub;

    public ViewStub upgradeStub;

    public LinearLayout exclusiveGiftLayout;

    public TextView exclusiveGiftName;

    public CommonActionLogView exclusiveGiftView;

    public ConstraintLayout luxuriousGiftLayout;

    public LinearLayout namingGiftLayout;

    public TextView namingGiftName;

    public CommonActionLogView namingGiftView;

    public ConstraintLayout rebateLayout;

    public ViewStub namingStub;

    public ViewStub exclusiveStub;

    public ViewStub luxuriousStub;

    public ViewStub firstChargeStub;

    public ViewStub rebateStub;

    /**
     * Each tab's custom view must contain mihaa_image for the icon swap in the tab selection
     * listener; otherwise the swap throws and is silently skipped.
     */
    public PlayerDMFilterGlobalApi tabLayout;

    public ViewPager2 viewPager;

    /**
     * Shared by the pager, the tab listener and clearState. Its tabs collection is indexed by tab
     * position, and its tabs and pages are emptied on reset.
     */
    public final GiftPagerAdapter pagerAdapter;

    /**
     * One ShowTabsRunnable instance, reused by every post that refreshLayout makes.
     */
    public final ShowTabsRunnable layoutRunnable;

    /**
     * Non-null only after initFirstCharge. updateFirstChargeVisibility never inflates it, so the
     * first-charge banner first appears through loadFirstChargeBanner.
     */
    public View firstChargeLayout;

    public TextView firstChargeDesc;

    public ImageView firstChargeIcon;

    public UpgradeGiftFragment upgradeDialog;

    /**
     * Arrow icons for the count field: upMoreDrawable while the count popup is open,
     * downMoreDrawable after it closes.
     */
    public final Drawable downMoreDrawable;

    public final Drawable upMoreDrawable;

    /**
     * Coin image span built once in the constructor. setSelectedGift and loadRealtimePrize place
     * it in front of the banner's amount text.
     */
    public final Spannable coinSpannable;

    /**
     * Its value is passed as the first argument to BalanceCheckFragment in showRechargeDialog.
     */
    public abstract int getTabCount();

    public abstract List<GiftData> getTabs();

    /**
     * Every field the listeners read is set before initViews, which runs last because it wires
     * listeners onto those fields: carriedUsers, pagerAdapter, layoutRunnable, activity, rootView
     * and both drawables. The layout is inflated with no parent through the application's
     * inflater, set as the popup content, and its root gets this panel as touch listener.
     */
    public GiftPanel(Activity context) {
        super(context);
        Integer goldIcon = org.nown.ciefq.R.drawable.mihaa_gold;
        int iconSize = Dimens2.spanIconSize;
        coinSpannable = ImageSpanFactory.imageSpan(goldIcon, iconSize, iconSize, org.nown.ciefq.R.drawable.mihaa_gold);
        carriedUsers = new ArrayList<>();
        backgroundRes = org.nown.ciefq.R.drawable.mihaa_gift_bg;
        // Clicks inside a page reach the panel only through this listener. A gift goes to
        // setSelectedGift and a luck box to setLuckBox; the tab argument is not used.
        pagerAdapter = new GiftPagerAdapter(new U30OptionArgsPage.GiftListener() {
            @Override
            public void onGiftClicked(GiftData tab, RoomMemberInfo gift) {
                setSelectedGift(gift);
            }

            @Override
            public void onLuckyBoxClicked(GiftData tab, CachedRecord box) {
                setLuckBox(box);
            }
        });
        layoutRunnable = new ShowTabsRunnable(this);
        activity = context;
        this.rootView = ((LayoutInflater) SnsCapaAlbumExport.requireInstance().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(org.nown.ciefq.R.layout.mihaa_gift_input_layout2,
                null);
        setContentView(rootView);
        this.upMoreDrawable = context.getResources().getDrawable(org.nown.ciefq.R.drawable.mihaa_up_more);
        this.downMoreDrawable = context.getResources().getDrawable(org.nown.ciefq.R.drawable.mihaa_down_more);
        rootView.setOnTouchListener(this);

        setDimEnabled(false);

        initViews();
    }

    /**
     * Finds every view that is always present, routes click targets to onClick, and creates the
     * count popup, the recipient list and the pager listeners. The optional sections stay as
     * ViewStubs until their init methods run. resetState comes last because it needs countText and
     * allUserButton to be found already.
     */
    public void initViews() {
        View view = rootView;
        balanceText = view.findViewById(org.nown.ciefq.R.id.mihaa_gift_input_head_balance_tv);
        sendBg = view.findViewById(org.nown.ciefq.R.id.mihaa_sendBg);
        sendGiftButton = view.findViewById(org.nown.ciefq.R.id.mihaa_bottom_layout_send_gift_tv);
        sendGiftButton.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_give));
        sendGiftButton.setOnClickListener(this);
        sendGiftButton.setTag(0);
        countText = view.findViewById(org.nown.ciefq.R.id.mihaa_bottom_layout_gift_count_dct);
        countText.setOnClickListener(this);
        view.findViewById(org.nown.ciefq.R.id.mihaa_gift_input_head_pay_layout).setOnClickListener(this);
        // Picking a count closes the popup first. With no gift selected it shows a toast and keeps
        // the old count; otherwise the text and giftCount are updated together.
        giftCountPopup = new GiftCountPopupWindow(view.getContext(), new GiftCountHost.CountSelectedListener() {
            public void onCountSelected(int count) {
                BasePopupWindow popup = giftCountPopup;
                if (popup != null) {
                    popup.dismiss();
                }
                if (selectedGift == null) {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_please_select_gift);
                    return;
                }
                TextView countView = countText;
                if (countView != null) {
                    countView.setText(String.valueOf(count));
                    setGiftCount(count);
                }
            }
        });
        giftCountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCountDrawable(downMoreDrawable);
            }
        });
        userList = view.findViewById(org.nown.ciefq.R.id.mihaa_recyUser);
        userList.setAdapter(userAdapter = new GiftUserAdapter());
        RecyclerView list = userList;
        // Recipients scroll horizontally. Toggling one re-syncs the all-users button with
        // isAllSelected, so the button and the list do not disagree.
        list.setLayoutManager(new PanDownloadSettingHeaderManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        userAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View itemView, int position) {
                GiftUserAdapter users = userAdapter;
                users.toggleUser((RoomUserInfo) users.getItem(position));
                allUserButton.setSelected(userAdapter.isAllSelected());
            }
        });
        giftUserLayout = view.findViewById(org.nown.ciefq.R.id.mihaa_gift_user_layout);
        backgroundView = view.findViewById(org.nown.ciefq.R.id.mihaa_bg_layout);
        allUserButton = view.findViewById(org.nown.ciefq.R.id.mihaa_tvAllUser);
        allUserButton.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_all_e));
        allUserButton.setOnClickListener(this);
        TextView rechargeView = view.findViewById(org.nown.ciefq.R.id.mihaa_tv_recharge);
        // When SnsCapaAlbumExport.isEnabled() is true the recharge entry is hidden and gets no
        // click listener. The recharge cases in onClick check the same flag.
        if (SnsCapaAlbumExport.isEnabled()) {
            rechargeView.setVisibility(View.GONE);
        } else {
            rechargeView.setText(UserBadgeUtils.format(StringDecoder.decode("SgE=="), ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_recharge)));
            rechargeView.setOnClickListener(this);
        }
        bannerStub = view.findViewById(org.nown.ciefq.R.id.mihaa_vsBannner);
        upgradeStub = view.findViewById(org.nown.ciefq.R.id.mihaa_vsUpgrade);
        namingStub = view.findViewById(org.nown.ciefq.R.id.mihaa_vsNaming);
        exclusiveStub = view.findViewById(org.nown.ciefq.R.id.mihaa_vsExclusive);
        luxuriousStub = view.findViewById(org.nown.ciefq.R.id.mihaa_vsLuxurious);
        firstChargeStub = view.findViewById(org.nown.ciefq.R.id.mihaa_vsFirstCharge);
        rebateStub = view.findViewById(org.nown.ciefq.R.id.mihaa_vsRebate);
        tabLayout = view.findViewById(org.nown.ciefq.R.id.mihaa_tabLayout);
        viewPager = view.findViewById(org.nown.ciefq.R.id.mihaa_viewPager);
        // Starts at the half height. onPageSelected switches to the expanded height for view type
        // 2 pages and back for the others.
        setPagerHeight(halfPanelHeight);
        GiftPagerAdapter adapter = pagerAdapter;
        // needRefresh is set before the adapter is attached; clearState sets it again whenever
        // tabs are reset.
        adapter.needRefresh = true;
        viewPager.setAdapter(adapter);
        LayoutTransition layoutTransition = viewPager.getLayoutTransition();
        if (layoutTransition != null) {
            // Keeps layout transitions inside the pager from also animating its parent views when
            // its size changes.
            layoutTransition.setAnimateParentHierarchy(false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used as an index into a copy of the adapter's tabs, so the
                // tab layout and the adapter must hold tabs in the same order. The icon is swapped
                // only when both the selected and unselected URLs are set. Any exception, such as
                // a tab with no custom view, is ignored.
                GiftData tab2 = (GiftData) new ArrayList<>(pagerAdapter.tabs).get(tab.getPosition());
                if (!UserBadgeUtils.isEmpty(tab2.selectedIcon) && !UserBadgeUtils.isEmpty(tab2.unselectedIcon)) {
                    try {
                        ImageView img = tab.getCustomView().findViewById(org.nown.ciefq.R.id.mihaa_image);
                        DisplayOptions options = new DisplayOptions.Builder()
                                .placeholder(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo)
                                .error(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo)
                                .fallback(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo)
                                .centerInside(true)
                                .build();
                        ImageLoader.getInstance().displayWithTransform(tab2.selectedIcon, img, options);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                GiftData tab2 = (GiftData) new ArrayList<>(pagerAdapter.tabs).get(tab.getPosition());
                if (!UserBadgeUtils.isEmpty(tab2.selectedIcon) && !UserBadgeUtils.isEmpty(tab2.unselectedIcon)) {
                    try {
                        ImageView img = tab.getCustomView().findViewById(org.nown.ciefq.R.id.mihaa_image);
                        DisplayOptions options = new DisplayOptions.Builder()
                                .placeholder(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo)
                                .error(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo)
                                .fallback(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo)
                                .centerInside(true)
                                .build();
                        ImageLoader.getInstance().displayWithTransform(tab2.unselectedIcon, img, options);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Pages of view type 2 get the taller pager and are not loaded here. Every
                    // other page gets the half height and is loaded through loadPage.
                    if (2 == pagerAdapter.getItemViewType(position)) {
                        // expandedPanelHeight is halfPanelHeight plus Dimens2.dp(36.0F).
                        setPagerHeight(expandedPanelHeight);
                    } else {
                        setPagerHeight(halfPanelHeight);
                        pagerAdapter.loadPage(position);
                    }
                    GiftData tab = (GiftData) new ArrayList<>(pagerAdapter.tabs).get(position);
                    if (tab == null) {
                        return;
                    }
                    // The red point of tab id -5 is cleared on the tab data and hidden in its
                    // custom view the first time that page is selected.
                    if (tab.tabId == -5 && tab.showRedPoint) {
                        tab.showRedPoint = false;
                        TabLayout.Tab tabItem = tabLayout.getTabAt(position);
                        if (tabItem != null && tabItem.getCustomView() != null) {
                            View redPoint = tabItem.getCustomView().findViewById(org.nown.ciefq.R.id.mihaa_red_point);
                            if (redPoint != null) {
                                redPoint.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (backgroundView != null) {
                        // Moving to tab 10003 switches to the rebate background and moving away
                        // restores the default. Moving between two other tabs leaves backgroundRes
                        // unchanged and skips setBackgroundResource.
                        int resId = (tab.tabId == 10003) ? org.nown.ciefq.R.drawable.mihaa_gift_bg_rebate : org.nown.ciefq.R.drawable.mihaa_gift_bg;
                        if (backgroundRes != resId) {
                            backgroundRes = resId;
                            backgroundView.setBackgroundResource(resId);
                        }
                    }
                    // 返利 tab：暂存并全选用户，清空当前选中的礼物
                    if (tab.tabId == 10003) {
                        // The current recipients are appended to carriedUsers, not copied over it,
                        // and then every recipient is selected. clearSelection is posted so it
                        // runs after the current page-change callback. The gift and the luck box
                        // are dropped, so sending from this tab needs a new pick.
                        if (userAdapter != null) {
                            carriedUsers.addAll(userAdapter.getSelectedUsers());
                            userAdapter.selectAllUsers();
                            allUserButton.setSelected(true);
                        }
                        if (pagerAdapter != null) {
                            viewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    pagerAdapter.clearSelection();
                                }
                            });
                        }
                        selectedGift = null;
                        selectedLuckBox = null;
                    } else if (!carriedUsers.isEmpty()) {
                        if (userAdapter != null) {
                            userAdapter.setSelectedUsers(carriedUsers);
                        }
                        carriedUsers.clear();
                    }
                    if (userAdapter != null) {
                        allUserButton.setSelected(userAdapter.isAllSelected());
                    }
                    // Tab analytics go out only for tabType 0 and carry the tab id. Any exception
                    // thrown anywhere in this callback is swallowed.
                    if (tabType == 0) {
                        new Analytics.Builder(
                                StringDecoder.decode("DgIXcQkGERpsDAgXAi4MHg5NBQ==="))
                                .put(
                                        StringDecoder.decode("CBsBWjEbFgxnJw==="),
                                        String.valueOf(tab.tabId))
                                .build()
                                .send();
                    }
                } catch (Exception ignored) {
                }
            }
        });
        // When the adapter changes tab data, the new tab stores the previous position in
        // selectedIndex and carried recipients are restored, as on a page change. Nothing happens
        // when there was no previous tab.
        adapter.setOnTabChangeListener(new GiftPagerAdapter.OnTabChangeListener() {
            public void onTabChanged(GiftData current, GiftData old, int oldPosition) {
                if (old != null) {
                    current.selectedIndex = oldPosition;
                    if (!carriedUsers.isEmpty()) {
                        if (userAdapter != null) {
                            userAdapter.setSelectedUsers(carriedUsers);
                        }
                        carriedUsers.clear();
                    }
                    if (userAdapter != null) {
                        allUserButton.setSelected(userAdapter.isAllSelected());
                    }
                }
            }
        });
        resetState();
    }

    /**
     * Opens the rebate rule page at scale 1.0. initRebate binds it as the click listener of the
     * rebate container.
     */
    private void openGiftRule(View v) {
        String link = AppConfig.rebateRuleUrl;
        LinkAttrArrayEntityActivity.launchWithScale(activity, link, 1.0F);
    }

    /**
     * Given to GiftCustomBubble as a method reference so the bubble can close the panel. It
     * returns null in place of Unit.
     */
    private Unit dismissGiftPanel() {
        dismiss();
        return null;
    }

    /**
     * Inflates the banner stub on the first call, using bannerLayout as the marker, so later calls
     * only make desBannerLayout visible. Callers that touch bannerImage, titleBg, giftDescText or
     * bannerDescText must call this first, because those fields stay null until then. The title
     * background gets a left-to-right two-color gradient with the corner radius, stroke width and
     * stroke color shown.
     */
    public void initBanner() {
        if (bannerLayout == null) {
            View view = bannerStub.inflate();
            bannerImage = rootView.findViewById(org.nown.ciefq.R.id.mihaa_ivGift);
            customBannerImage = rootView.findViewById(org.nown.ciefq.R.id.mihaa_gift_custom_banner);
            bannerTitleLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_layoutBannerTitle);
            bannerTitleText = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tvBannerTitle);
            bannerDescText = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tvBannerDesc);
            bannerTitleText.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_real_time_prize_pool));
            bannerLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_layoutGiftBanner);
            backActionView = view.findViewById(org.nown.ciefq.R.id.mihaa_ivBackAction);
            backActionView.setOnClickListener(this);

            titleBg = rootView.findViewById(org.nown.ciefq.R.id.mihaa_viewTitleBg);
            desBannerLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_layoutDesBanner);
            desBannerLayout.setOnClickListener(this);
            giftDescText = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tvGiftDesc);
            giftDescText.setHorizontallyScrolling(true);
            giftDescText.setSelected(true);
            GradientBuilder.with(titleBg).gradient(new int[]{ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_color_a5282e), ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_color_74080b)}, GradientDrawable.Orientation.LEFT_RIGHT, 0, Dimens2.cornerRadius, Dimens2.strokeWidth, ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_color_ff961d));
        }
        desBannerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the upgrade section once and sets its width to 55% of the screen width; for
     * example, (int)(1080 * 0.55F) = 594 pixels. The list scrolls horizontally and its clicks
     * change which sub-gift is selected.
     */
    public void initUpgrade() {
        if (upgradeLayout == null) {
            upgradeStub.inflate();

            upgradeLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_rl_upgrade_gift);
            ((LinearLayout.LayoutParams) upgradeLayout.getLayoutParams()).width = (int) (Dimens2.screenWidth() * 0.55F);
            rootView.findViewById(org.nown.ciefq.R.id.mihaa_iv_upgrade_gift_des).setOnClickListener(this);
            upgradeTitle = (TextView) HashUtils2.setTextAndFind(org.nown.ciefq.R.string.mihaa_upgrade_gift_title, (TextView) rootView.findViewById(org.nown.ciefq.R.id.mihaa_tv_upgrade_gift_title), rootView, org.nown.ciefq.R.id.mihaa_tv_upgrade_gift_content);
            upgradeList = rootView.findViewById(org.nown.ciefq.R.id.mihaa_rv_upgrade_gift);
            upgradeList.setLayoutManager(new PanDownloadSettingHeaderManager(context, RecyclerView.HORIZONTAL, false));
            upgradeGiftAdapter = new UpgradeGiftAdapter();
            upgradeGiftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                    // Both levels are read through UserBadgeUtils.toInt. For example, a variant
                    // with level 4 and currentLevel 3 ignores the click. Both lists are refreshed
                    // even when the click is ignored.
                    RoomMemberInfo itemGift = (RoomMemberInfo) upgradeGiftAdapter.getData().get(position);
                    int level = UserBadgeUtils.toInt(itemGift.currentLevel);
                    int maxLevel = UserBadgeUtils.toInt(itemGift.level);
                    // 只有已解锁的等级才能被选中
                    if (level >= maxLevel) {
                        // This loop sets selected on the same RoomMemberInfo objects that sit in the parent
                        // gift's subGifts (see setSelectedGift). sendGift, sendGiftToUsers and the
                        // doSend methods scan those objects to pick the sub-gift to send. After a
                        // valid click exactly one item is selected.
                        for (int i = 0; i < upgradeGiftAdapter.getDataCount(); i++) {
                            RoomMemberInfo _gift = (RoomMemberInfo) upgradeGiftAdapter.getData().get(i);
                            _gift.selected = i == position;
                        }
                    }
                    upgradeGiftAdapter.notifyDataSetChanged();
                    // Notifying the current pager item lets the visible page redraw with the
                    // changed sub-gift selection.
                    viewPager.getAdapter().notifyItemChanged(viewPager.getCurrentItem());
                }
            });
            upgradeList.setAdapter(upgradeGiftAdapter);
        }
    }

    /**
     * 刷新余额，并按首充配置显示首充 banner
     */
    public void loadFirstChargeBanner() {
        // The balance arrives asynchronously, so the result is dropped when the activity is
        // finishing or destroyed. Otherwise the balance text is updated on every callback before
        // the banner is decided.
        WalletManager.getInstance().requestBalance(new WalletManager.BalanceListener() {
            @Override
            public void onBalanceChanged(int usableCoin, long balance, long maxLimit, int step, String goods) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                if (balanceText != null) {
                    balanceText.setText(String.valueOf(balance));
                }

                // With a countdown config, the text comes from its tag. Retries 1 to 5 each pick a
                // fixed background and icon pair and always show the banner. Any other retries
                // value, or no config, shows it only when step is 0. Without a config the text is
                // goods. For example, retries 4 uses the luck background and icon, while retries 0
                // with step 2 shows nothing.
                CountdownRecord chargeConfig = GiftManager.countdownRecord;
                boolean isCharged = false;
                String desc = goods;
                int bgId = org.nown.ciefq.R.drawable.mihaa_kroom_gift_first_charge_banner_bg;
                int icon = org.nown.ciefq.R.drawable.mihaa_kroom_firstcharge_gift;
                CountdownRecord.CountdownState config;
                if (chargeConfig != null && (config = chargeConfig.timer) != null) {
                    desc = config.getTag();
                    int type = chargeConfig.timer.getRetries();
                    switch (type) {
                        case 1:
                            isCharged = true;
                            bgId = org.nown.ciefq.R.drawable.mihaa_kroom_gift_first_charge_banner_contact;
                            icon = org.nown.ciefq.R.drawable.mihaa_kroom_gift_banner_contact;
                            break;
                        case 2:
                            isCharged = true;
                            bgId = org.nown.ciefq.R.drawable.mihaa_kroom_gift_first_charge_banner_contact;
                            icon = org.nown.ciefq.R.drawable.mihaa_kroom_gift_banner_party;
                            break;
                        case 3:
                            isCharged = true;
                            bgId = org.nown.ciefq.R.drawable.mihaa_kroom_gift_first_charge_banner_contact;
                            icon = org.nown.ciefq.R.drawable.mihaa_kroom_gift_banner_game;
                            break;
                        case 4:
                            isCharged = true;
                            bgId = org.nown.ciefq.R.drawable.mihaa_kroom_gift_first_charge_banner_luck;
                            icon = org.nown.ciefq.R.drawable.mihaa_kroom_gift_banner_luck;
                            break;
                        case 5:
                            isCharged = true;
                            bgId = org.nown.ciefq.R.drawable.mihaa_kroom_gift_first_charge_banner_dasn;
                            icon = org.nown.ciefq.R.drawable.mihaa_kroom_gift_banner_dasn;
                            break;
                        default:
                            isCharged = step == 0;
                            break;
                    }
                } else {
                    isCharged = step == 0;
                }

                // initFirstCharge must run before the text and icon are set, because those views
                // exist only after inflation. updateFirstChargeVisibility may still hide the
                // banner if another section is visible.
                if (isCharged) {
                    initFirstCharge();
                    firstChargeDesc.setText(desc);
                    firstChargeDesc.setBackgroundResource(bgId);
                    ImageLoader.getInstance().displayInImageView(icon, firstChargeIcon);
                    updateFirstChargeVisibility();
                }
            }
        });
    }

    /**
     * The null check makes this a no-op when no count popup exists.
     */
    public void dismissGiftCountPopup() {
        BasePopupWindow popup = giftCountPopup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Inflates once and sets the description to scroll horizontally, selected and focused.
     * updateFirstChargeVisibility repeats these settings each time it shows the banner.
     */
    public void initFirstCharge() {
        if (firstChargeLayout == null) {
            firstChargeStub.inflate();
            firstChargeLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_fLFirstCharge);
            firstChargeLayout.setOnClickListener(this);
            firstChargeDesc = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tvFirstChargeDesc);
            firstChargeIcon = firstChargeLayout.findViewById(org.nown.ciefq.R.id.mihaa_ivFirstChargerDesc);
            firstChargeDesc.setHorizontallyScrolling(true);
            firstChargeDesc.setSelected(true);
            firstChargeDesc.requestFocus();
        }
    }

    // 独家礼物
    public void initExclusiveGift() {
        if (exclusiveGiftLayout == null) {
            exclusiveStub.inflate();
            exclusiveGiftLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_ll_exclusive_gift);
            exclusiveGiftName = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tv_exclusive_gift_name);
            exclusiveGiftView = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tv_exclusive_gift);
        }
    }

    /**
     * Each hide method is a no-op until its section has been inflated.
     */
    private void hideExclusiveGift() {
        if (exclusiveGiftLayout != null) {
            exclusiveGiftLayout.setVisibility(View.GONE);
        }
    }

    //命名礼物
    public void initNamingGift() {
        if (namingGiftLayout == null) {
            namingStub.inflate();
            namingGiftLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_ll_naming_gift);
            namingGiftName = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tv_tv_naming_gift_name);
            namingGiftView = rootView.findViewById(org.nown.ciefq.R.id.mihaa_tv_naming_gift);
        }
    }

    private void hideNamingGift() {
        if (namingGiftLayout != null) {
            namingGiftLayout.setVisibility(View.GONE);
        }
    }

    //奢华礼物
    public void initLuxuriousGift() {
        if (luxuriousGiftLayout == null) {
            luxuriousStub.inflate();
            luxuriousGiftLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_luxurious_gift);
        }
    }

    private void hideLuxuriousGift() {
        if (luxuriousGiftLayout != null) {
            luxuriousGiftLayout.setVisibility(View.GONE);
        }
    }

    //充值返利
    public void initRebate() {
        // The first call inflates the section, wires the rule link and the marquee, and requests
        // marquee data; the marquee stays hidden until data arrives. Later calls only restart
        // auto-scroll if it was stopped. In both cases the section is made visible.
        if (rebateLayout == null) {
            rebateStub.inflate();
            rebateLayout = rootView.findViewById(org.nown.ciefq.R.id.mihaa_layout_rebate);
            rebateContent = rootView.findViewById(org.nown.ciefq.R.id.mihaa_rebate_content);
            View container = rootView.findViewById(org.nown.ciefq.R.id.mihaa_rebate_container);
            if (container != null) {
                container.setOnClickListener(this::openGiftRule);
            }

            giftMarquee = rootView.findViewById(org.nown.ciefq.R.id.mihaa_gift_marquee);
            giftMarquee.setVisibility(View.GONE);
            giftMarquee.setItemClickCallback(new Function1() {
                public Unit onItemClick(MarqueeItem item) {
                    LinkAttrArrayEntityActivity.launchWithScale(activity, AppConfig.rebateMarqueeUrl, 1.0F);
                    return null;
                }

                @Override
                public Object invoke(Object item) {
                    return onItemClick((MarqueeItem) item);
                }
            });
            // The marquee asks for fresh data through this listener, which repeats the same
            // request as the first load.
            giftMarquee.setListener(new ViewTrackerHelperView.Listener() {
                public void onRequestData() {
                    registerMarqueeListener();
                }
            });
            registerMarqueeListener();
        } else if (giftMarquee != null && !giftMarquee.isRunning()) {
            giftMarquee.startAutoScroll();
        }
        rebateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null result changes nothing. An empty list stops and hides the marquee, and a non-empty
     * list shows it and replaces its items.
     */
    private void registerMarqueeListener() {
        RebateListLoader.INSTANCE.requestRebateList(activity, new Function1() {
            public Unit onItemsLoaded(List<MarqueeItem> items) {
                if (items != null) {
                    if (giftMarquee != null) {
                        if (!items.isEmpty()) {
                            giftMarquee.setVisibility(View.VISIBLE);
                            giftMarquee.setItems(items);
                        } else {
                            giftMarquee.stop();
                            giftMarquee.setVisibility(View.GONE);
                        }
                    }
                }
                return null;
            }

            @Override
            public Object invoke(Object items) {
                return onItemsLoaded((List) items);
            }
        });
    }

    /**
     * Hides the whole rebate section, not just the marquee, and stops scrolling only if it is
     * running. setSelectedGift, setLuckBox and resetState rely on this to clear the rebate view.
     */
    private void hideMarquee() {
        if (rebateLayout != null) {
            rebateLayout.setVisibility(View.GONE);
        }
        if (giftMarquee != null && giftMarquee.isRunning()) {
            giftMarquee.stop();
        }
    }

    /**
     * The medal image loads only when medalUrl is set. The click listener is replaced on each
     * call, so it opens the medal dialog for the gift passed most recently; the activity is cast
     * to NewDiscoveryViewControllerActivity on click.
     */
    private void showLuxuriousGift(RoomMemberInfo gift) {
        initLuxuriousGift();
        luxuriousGiftLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(gift.medalUrl)) {
            ImageView ivMedal = luxuriousGiftLayout.findViewById(org.nown.ciefq.R.id.mihaa_ivMedal);
            if (ivMedal != null) {
                ImageLoader.getInstance().displayInImageView(gift.medalUrl, ivMedal);
            }
        }
        luxuriousGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedalDialogFragment.showById((NewDiscoveryViewControllerActivity) activity, gift.luxuryId);
            }
        });
    }

    /**
     * Unlike updateFirstChargeVisibility, this ignores the rebate, luxurious and first-charge
     * sections. It reports true only when none of the four listed views is visible.
     */
    private boolean isNoBannerVisible() {
        if (desBannerLayout != null && desBannerLayout.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (bannerLayout != null && bannerLayout.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (namingGiftLayout != null && namingGiftLayout.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (exclusiveGiftLayout != null && exclusiveGiftLayout.getVisibility() == View.VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * formatText turns escaped line breaks in the description into real ones before display.
     */
    private void showRebate(RoomMemberInfo gift) {
        initRebate();
        if (rebateContent != null) {
            rebateContent.setText(formatText(gift.description));
        }
    }

    /**
     * The throttle comes first. A click within clickIntervalMs of the last accepted one returns
     * without updating lastClickTime: clicks at 10000 and 10300 ms go through once, and one at
     * 10600 ms is accepted. The time is recorded before the network and selection checks, so a
     * rejected attempt still starts a new interval. A gift with quantity above 0 skips the wallet
     * check.
     */
    public void sendGift(RoomUserInfo user, RoomMemberInfo gift, CachedRecord luckBox, int count, Map<String, Object> giftExtraParams, int roomType) {
        if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (!NetworkUtils.isConnected()) {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_net_is_invalid_tip);
            return;
        }
        if (gift == null && luckBox == null) {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_please_select_gift);
            return;
        }

        if (gift != null && gift.quantity > 0) {
            doSendGift(user, gift, luckBox, count, giftExtraParams, roomType);
        } else {
            /*
             * 需要付费，检查余额
             */
            WalletManager.CheckResult check = WalletManager.CheckResult.COIN_NOT_ENOUGH;
            if (luckBox != null) {
                check = WalletManager.getInstance().checkLuckBox(luckBox, count);
            } else {
                // This loop has no break, so if several variants are flagged selected, the last
                // one is the one checked against the wallet.
                RoomMemberInfo _gift = gift;
                if (gift != null) {
                    List<RoomMemberInfo> subgifts = gift.variants;
                    if (gift.variantCount > 0 && subgifts != null && subgifts.size() > 0) {
                        // 使用当前选中的进阶礼物
                        for (int j = 0; j < subgifts.size(); j++) {
                            RoomMemberInfo subgift = subgifts.get(j);
                            if (subgift.selected) {
                                _gift = subgift;
                            }
                        }
                    }
                }
                check = WalletManager.getInstance().checkGift(_gift, count);
            }

            // COIN_NOT_ENOUGH shows an error toast, BALANCE_NOT_ENOUGH opens the recharge dialog
            // and BOTH_ENOUGH sends; any other result sends nothing. The parent gift is passed on,
            // and doSendGift picks the variant again.
            if (check == WalletManager.CheckResult.COIN_NOT_ENOUGH) {
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_error_10004);
            } else if (check == WalletManager.CheckResult.BALANCE_NOT_ENOUGH) {
                showRechargeDialog();
            } else if (check == WalletManager.CheckResult.BOTH_ENOUGH) {
                doSendGift(user, gift, luckBox, count, giftExtraParams, roomType);
            }
        }
    }

    /**
     * Same throttle, network and selection checks as sendGift, but without luck boxes. The wallet
     * is asked about count times the number of recipients; for example, 3 users at count 10 checks
     * 30 of the selected variant.
     */
    public void sendGiftToUsers(List<RoomUserInfo> users, RoomMemberInfo gift, int count, Map<String, Object> extraParams, boolean isAllMicUser, int roomType) {
        if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (!NetworkUtils.isConnected()) {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_net_is_invalid_tip);
            return;
        }
        if (gift == null) {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_please_select_gift);
            return;
        }

        if (gift.quantity > 0) {
            doSendGiftToUsers(users, gift, count, extraParams, isAllMicUser, roomType);
        } else {
            /*
             * 需要付费，检查余额
             */
            RoomMemberInfo _gift = gift;

            List<RoomMemberInfo> subgifts = _gift.variants;
            if (gift.variantCount > 0 && subgifts != null && subgifts.size() > 0) {
                // 使用当前选中的进阶礼物
                for (int j = 0; j < subgifts.size(); j++) {
                    RoomMemberInfo subgift = subgifts.get(j);
                    if (subgift.selected) {
                        _gift = subgift;
                    }
                }
            }
            WalletManager.CheckResult check = WalletManager.getInstance().checkGift(_gift, users.size() * count);

            if (check == WalletManager.CheckResult.COIN_NOT_ENOUGH) {
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_error_10004);
            } else if (check == WalletManager.CheckResult.BALANCE_NOT_ENOUGH) {
                showRechargeDialog();
            } else if (check == WalletManager.CheckResult.BOTH_ENOUGH) {
                doSendGiftToUsers(users, gift, count, extraParams, isAllMicUser, roomType);
            }
        }
    }

    /**
     * A null user stops here with a toast. consumeNewFlag runs on the gift as passed and clears
     * its isNew flag; when that flag was set, the panel stays open and no combo event is posted. A
     * luck box is logged by its primary id. Otherwise the first selected variant, or the gift
     * itself, is logged with its quantity and a flag telling whether that quantity is above 0.
     */
    public void doSendGift(RoomUserInfo user, RoomMemberInfo _gift, CachedRecord luckBox, int count, Map<String, Object> giftExtraParams, int roomType) {
        RoomMemberInfo parentGift = _gift;
        if (user == null) {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_select_give_users);
            return;
        }

        boolean isNeedClearNew = consumeNewFlag(_gift);

        if (luckBox != null) {
            TraceFacade.logEventDefault(String.valueOf(user.getUserId()), 0,
                    2, count, 0, 1,
                    luckBox.getPrimaryId(),
                    giftExtraParams, roomType);
        } else if (_gift != null) {
            List<RoomMemberInfo> overlays = _gift.variants;
            if (_gift.variantCount > 0 && overlays != null && overlays.size() > 0) {
                for (int i = 0; i < overlays.size(); i++) {
                    RoomMemberInfo height = overlays.get(i);
                    if (height.selected) {
                        parentGift = height;
                        break;
                    }
                }
            }
            TraceFacade.logEventDefault(String.valueOf(user.getUserId()), parentGift.giftId,
                    parentGift.quantity > 0 ? 1 : 0, count, parentGift.quantity, 0, 0, giftExtraParams, roomType);

            // In tabType 0, a combo gift posts event -622 carrying a PendingGift with this single
            // recipient, in the same shape resendPending accepts.
            if (tabType == 0 && parentGift.isComboGift() && !isNeedClearNew) {
                PendingGift gin = new PendingGift();
                gin.gift = parentGift;
                gin.count = count;
                gin.users = new ArrayList<>();
                gin.users.add(user);
                gin.params = giftExtraParams;
                TaskDispatcher.Event event = new TaskDispatcher.Event(-622);
                event.data = gin;
                TaskDispatcher.getInstance().post(event);
            }
        }

        // Here the panel is dismissed last, after the event has been posted.
        if (!isNeedClearNew) {
            dismiss();
        }
    }

    /**
     * Does nothing unless the activity is a NewDiscoveryViewControllerActivity. The callback
     * ignores both the pay result and the coin amount, so nothing is sent after a recharge.
     */
    public void showRechargeDialog() {
        if (activity != null && activity instanceof NewDiscoveryViewControllerActivity) {
            BalanceCheckFragment.newInstanceWithFlag((NewDiscoveryViewControllerActivity) activity, getTabCount(), Long.MAX_VALUE, true, new Function2() {
                public Unit onRechargeResult(Boolean isPaySuccess, Long needCoin) {
                    return null;
                }

                @Override
                public Object invoke(Object isPaySuccess, Object needCoin) {
                    return onRechargeResult((Boolean) isPaySuccess, (Long) needCoin);
                }
            });
        }
    }

    /**
     * An empty recipient list stops here. Unlike doSendGift, the variant loop has no break, so the
     * last selected variant wins, and consumeNewFlag runs on that variant rather than on the
     * parent. Recipient ids are joined with commas, so users 11, 12 and 13 give 11,12,13, and
     * isAllMicUser is logged as 1 or 0.
     */
    public void doSendGiftToUsers(List<RoomUserInfo> users, RoomMemberInfo _gift, int count, Map<String, Object> giftExtraParams, boolean isAllMicUser, int roomType) {
        RoomMemberInfo parentGift = _gift;
        if (users.isEmpty()) {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_select_give_users);
            return;
        }

        List<RoomMemberInfo> overlays = _gift.variants;
        if (_gift.variantCount > 0 && overlays != null && overlays.size() > 0) {
            for (int i = 0; i < overlays.size(); i++) {
                RoomMemberInfo height = overlays.get(i);
                if (height.selected) {
                    parentGift = height;
                }
            }
        }
        StringBuffer userSB = new StringBuffer();
        for (RoomUserInfo user : users) {
            if (userSB.length() > 0) {
                userSB.append(",");
            }
            userSB.append(user.getUserId());
        }
        TraceFacade.logEvent(userSB.toString(), parentGift.giftId,
                parentGift.quantity > 0 ? 1 : 0, count, parentGift.quantity, 0, 0,
                isAllMicUser ? 1 : 0, giftExtraParams, roomType);
        boolean isNeedClearNew = consumeNewFlag(parentGift);
        // Here the panel is dismissed before the combo event is posted. The event holds a new list
        // copied from users, so later changes to the caller's list do not reach it.
        if (!isNeedClearNew) {
            dismiss();
        }

        if (tabType == 0 && parentGift.isComboGift() && !isNeedClearNew) {
            PendingGift gin = new PendingGift();
            gin.gift = parentGift;
            gin.count = count;
            gin.users = new ArrayList<>(users);
            gin.allMicUser = isAllMicUser;
            gin.params = giftExtraParams;
            TaskDispatcher.Event event = new TaskDispatcher.Event(-622);
            event.data = gin;
            TaskDispatcher.getInstance().post(event);
        }
    }

    /**
     * Runs on every gift click in a page. It first hands the gift to GiftCustomBubble with a
     * callback that can close the panel, then clears any luck box and resets the count to 1.
     * Unless the gift is null or SnsCapaAlbumExport.isEnabled() is true, it then sets up, in a
     * fixed order, the text area, the image banner, the exclusive and naming rows, the upgrade
     * list and the luxurious section. The luxurious check and updateFirstChargeVisibility must
     * stay after the others because they read the visibility those steps set.
     */
    public void setSelectedGift(RoomMemberInfo gift) {
        GiftCustomBubble.showCustomGiftDialog(gift, this::dismissGiftPanel);
        selectedLuckBox = null;
        selectedGift = gift;
        giftCount = 1;
        if (countText != null) {
            countText.setText(String.valueOf(1));
        }

        if (gift != null && !SnsCapaAlbumExport.isEnabled()) {
            // When both the description and the banner URL are empty, the description banner
            // container is hidden before the branches below run.
            if (TextUtils.isEmpty(gift.description) && TextUtils.isEmpty(gift.bannerUrl)) {
                if (desBannerLayout != null) {
                    desBannerLayout.setVisibility(View.GONE);
                }
            }

            // There are three cases for the text area. No description hides it and the rebate.
            // bannerType 2 hides the description and image banners and the upgrade list, then
            // shows the rebate with the description. Any other case shows the description in the
            // banner and hides the rebate.
            if (TextUtils.isEmpty(gift.description)) {
                if (titleBg != null) {
                    titleBg.setVisibility(View.GONE);
                }
                if (giftDescText != null) {
                    giftDescText.setVisibility(View.GONE);
                }
                if (backActionView != null) {
                    backActionView.setVisibility(View.GONE);
                }
                hideMarquee();
            } else if (gift.bannerType == 2) {
                if (desBannerLayout != null) {
                    desBannerLayout.setVisibility(View.GONE);
                }
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                }
                if (titleBg != null) {
                    titleBg.setVisibility(View.GONE);
                }
                if (giftDescText != null) {
                    giftDescText.setVisibility(View.GONE);
                }
                if (upgradeLayout != null) {
                    upgradeLayout.setVisibility(View.GONE);
                }
                showRebate(gift);
            } else {
                initBanner();
                desBannerLayout.setVisibility(View.VISIBLE);
                giftDescText.setVisibility(View.VISIBLE);
                titleBg.setVisibility(View.VISIBLE);
                giftDescText.setText(gift.description);
                hideMarquee();
            }

            // The image banner follows bannerUrl. When it is set, the banner is inflated and shown
            // with the coin span plus a fixed suffix; bannerType 1 also requests the prize pool
            // and shows the back action, and other types hide the prize title row. For bannerType
            // 2 this block shows the banner containers again after the rebate branch hid them.
            if (TextUtils.isEmpty(gift.bannerUrl)) {
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                }
                if (backActionView != null) {
                    backActionView.setVisibility(View.GONE);
                }
            } else {
                initBanner();
                desBannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayWithTransform(gift.bannerUrl, bannerImage, DisplayOptions.DEFAULT);
                SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(coinSpannable).append(StringDecoder.decode("T0I=="));
                bannerDescText.setText(ssb);

                if (gift.bannerType == 1) {
                    loadRealtimePrize();
                    backActionView.setVisibility(View.VISIBLE);
                } else {
                    bannerTitleLayout.setVisibility(View.GONE);
                    backActionView.setVisibility(View.GONE);
                }
                showBannerImage(gift);
            }

            // giftType "2" with an owner id, owner name and icon URL shows the exclusive row, and
            // giftType "0" with the same fields shows the naming row. In every other case each row
            // is hidden.
            if (gift.giftType.equals("2") && gift.ownerId != 0 && !TextUtils.isEmpty(gift.ownerName) && !TextUtils.isEmpty(gift.iconUrl)) {
                showExclusiveGift(gift);
            } else {
                hideExclusiveGift();
            }

            if (gift.giftType.equals("0") && gift.ownerId != 0 && !TextUtils.isEmpty(gift.ownerName) && !TextUtils.isEmpty(gift.iconUrl)) {
                showNamingGift(gift);
            } else {
                hideNamingGift();
            }

            // Gifts with variants show the upgrade list. The title shows the max-level text when
            // currentLevel equals the number of variants, for example 3 of 3. Otherwise it shows
            // the upgrade value and the name of the variant whose level matches currentLevel,
            // rendered from HTML.
            if (gift.variantCount > 0) {
                initUpgrade();
                upgradeLayout.setVisibility(View.VISIBLE);

                List<RoomMemberInfo> subgifts = gift.variants;
                // 进阶道具已升至最高等级时显示最高文案
                if (subgifts != null && UserBadgeUtils.toInt(gift.currentLevel) == subgifts.size()) {
                    upgradeTitle.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_lock_gift_lv_max));
                } else {
                    if ((gift.variantCount > 0) && (subgifts != null && subgifts.size() > 0)) {
                        for (int i = 0; i < subgifts.size(); i++) {
                            RoomMemberInfo itemGift = subgifts.get(i);
                            if (itemGift.level == gift.currentLevel) {
                                String desc = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_upgrade_gift_content), gift.upgradeValue, itemGift.name);
                                upgradeTitle.setText(Html.fromHtml(desc));
                            }
                        }
                    }
                }
                List<RoomMemberInfo> ups = new ArrayList<>();
                // The new list holds the same RoomMemberInfo objects as gift.variants. Selection flags set
                // through the upgrade list therefore land on this gift's sub-gifts.
                ups.addAll(gift.variants);
                upgradeGiftAdapter.setNewData(ups);
                upgradeGiftAdapter.setCurrentLevel(gift.currentLevel);
            } else {
                if (upgradeLayout != null) {
                    upgradeLayout.setVisibility(View.GONE);
                }
            }
            //显示奢华礼物
            if (gift.luxuryId > 0) {
                if (isNoBannerVisible()) {
                    showLuxuriousGift(gift);
                } else {
                    hideLuxuriousGift();
                }
            } else {
                hideLuxuriousGift();
            }
        } else {
            // With no gift, or when SnsCapaAlbumExport.isEnabled() is true, every gift-specific
            // section is hidden.
            if (titleBg != null) {
                titleBg.setVisibility(View.GONE);
            }
            if (giftDescText != null) {
                giftDescText.setVisibility(View.GONE);
            }
            if (backActionView != null) {
                backActionView.setVisibility(View.GONE);
            }
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.GONE);
            }
            if (desBannerLayout != null) {
                desBannerLayout.setVisibility(View.GONE);
            }
            if (upgradeLayout != null) {
                upgradeLayout.setVisibility(View.GONE);
            }
            hideNamingGift();
            hideExclusiveGift();
            hideLuxuriousGift();
            hideMarquee();
        }
        updateFirstChargeVisibility();
    }

    /**
     * Shows FirstRechargeDialog on the context's fragment manager with an empty tag. The
     * first-charge click uses it when no countdown type applies.
     */
    private void showNewDiscoveryDialog() {
        new FirstRechargeDialog().show(((NewDiscoveryViewControllerActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * The fragment is created once and reused. isAdded prevents showing it twice, and it is shown
     * only from a NewDiscoveryViewControllerActivity.
     */
    private void showUpgradeDialog() {
        if (upgradeDialog == null) upgradeDialog = new UpgradeGiftFragment();
        if (!upgradeDialog.isAdded()) {
            if (activity != null && activity instanceof NewDiscoveryViewControllerActivity) {
                upgradeDialog.show(((NewDiscoveryViewControllerActivity) activity).getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Fetches the prize pool asynchronously; a failure leaves the text already shown. On success
     * the amount is shown only when it is a Number and the current gift still has bannerType 1,
     * because the selection may have changed while the request ran. For example, a value of
     * 12500.0 is shown as 12500 through longValue.
     */
    public void loadRealtimePrize() {
        HttpClient.enqueue(GiftApi.prizePool(), new RequestCallback() {
            @Override
            public void onFailure(int reqid, String message, int statusCode, Object headers) {
            }

            public void onPrizeLoaded(int reqid, ApiResponse2<Map<String, Object>> result, int statusCode, Object headers) {
                if (result != null) {
                    Map<String, Object> response = result.data;
                    if (response != null) {
                        Object giftPrizeCoin = response.get(StringDecoder.decode("DB0OQB0=="));
                        if (giftPrizeCoin != null) {
                            RoomMemberInfo gift = selectedGift;
                            if (gift != null && gift.bannerType == 1 && giftPrizeCoin instanceof Number) {
                                initBanner();
                                SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(coinSpannable).append(StringDecoder.decode("Tw===")).append(String.valueOf(((Number) giftPrizeCoin).longValue()));
                                bannerDescText.setText(ssb);
                                bannerTitleLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccess(int reqid, Object result, int statusCode, Object headers) {
                onPrizeLoaded(reqid, (ApiResponse2) result, statusCode, headers);
            }
        });
    }

    /**
     * Bounds are set to the drawable's intrinsic size because setCompoundDrawablesRelative draws
     * with the bounds as given. The drawable goes on the end side.
     */
    public void setCountDrawable(Drawable drawable) {
        if (countText != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            countText.setCompoundDrawablesRelative(null, null, drawable, null);
        }
    }

    /**
     * Ids not listed fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        Context context = this.context;
        switch (v.getId()) {
            case org.nown.ciefq.R.id.mihaa_bottom_layout_send_gift_tv: {
                // Checks run in this order: no recipients at all, then no recipient selected, then
                // a count at or below 0. Each failure shows its own toast and stops.
                if (userAdapter.getData().isEmpty()) {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_select_give_users_mic_empty);
                    return;
                }
                List<RoomUserInfo> users = userAdapter.getSelectedUsers();
                int usersNum = users.size();
                if (usersNum < 1) {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_select_give_users);
                    return;
                }
                if (giftCount <= 0) {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.string.mihaa_deal_error);
                    return;
                }
                Map<String, Object> giftExtra = createEmptyParams();

                // With the base createEmptyParams the map is always empty, so this guard can stop
                // a send only when a subclass returns entries.
                if (selectedGift != null
                        && selectedGift.quantity <= 0
                        && StringDecoder.decode("WA===").equals(selectedGift.giftType)
                        && giftCount < 10
                        && !giftExtra.isEmpty()) {
                    return;
                }
                // Several recipients go through sendGiftToUsers, with isAllMicUser true only when
                // the all-users button is on. A single recipient goes through sendGift, which also
                // carries the luck box. This button always passes roomType 1.
                if (allUserButton.isSelected() && usersNum > 1) {
                    sendGiftToUsers(users, selectedGift, giftCount, giftExtra, true, 1);
                } else if (usersNum > 1) {
                    sendGiftToUsers(users, selectedGift, giftCount, giftExtra, false, 1);
                } else {
                    for (RoomUserInfo user : users) {
                        sendGift(user, selectedGift, selectedLuckBox, giftCount, giftExtra, 1);
                    }
                }
                break;
            }
            case org.nown.ciefq.R.id.mihaa_iv_upgrade_gift_des:
                showUpgradeDialog();
                break;
            case org.nown.ciefq.R.id.mihaa_bottom_layout_gift_count_dct: {
                // Luck boxes have no count choice. The popup uses the gift's countOptions and
                // falls back to WalletManager.defaultCounts only when both countOptions and
                // countConfig are empty. If countOptions is empty but countConfig is set, nothing
                // is shown.
                if (selectedLuckBox != null) {
                    break;
                }
                if (selectedGift == null) {
                    ToastUtil2.show(context, org.nown.ciefq.R.string.mihaa_no_data_no_select_gift);
                    break;
                }
                int[] customCounts = selectedGift.countOptions;
                if ((customCounts == null || customCounts.length <= 0) && UserBadgeUtils.isEmpty(selectedGift.countConfig)) {
                    customCounts = WalletManager.defaultCounts;
                }
                if (customCounts != null && customCounts.length > 0) {
                    giftCountPopup.setGiftCounts(customCounts);
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        // Anchored at the bottom on the end side (start in right-to-left layouts),
                        // offset 45 dp sideways and 50 dp above the navigation bar. The arrow
                        // switches to upMoreDrawable while the popup is open.
                        int gravity = Gravity.BOTTOM | (AppConfig.isRtl() ? Gravity.START
                                : Gravity.END);
                        BasePopupWindow dialog = giftCountPopup;
                        dialog.showAtLocation(activity.getWindow().getDecorView(), gravity, Dimens2.dp(45.0F), DimensionUtils.getNavigationBarHeight(activity) + Dimens2.dp(50.0F));
                        setCountDrawable(upMoreDrawable);
                    }
                }
                break;
            }
            // Both recharge entries open the web home and close the panel, unless
            // SnsCapaAlbumExport.isEnabled() is true.
            case org.nown.ciefq.R.id.mihaa_tv_recharge:
                if (activity != null && !SnsCapaAlbumExport.isEnabled()) {
                    ActivityRouter.openWebHome(activity);
                    dismiss();
                }
                break;
            case org.nown.ciefq.R.id.mihaa_gift_input_head_pay_layout:
                if (activity != null && !SnsCapaAlbumExport.isEnabled()) {
                    ActivityRouter.openWebHome(activity);
                    dismiss();
                }
                break;
            case org.nown.ciefq.R.id.mihaa_tvAllUser:
                // A luck box cannot be sent to all users. Turning the button off never leaves an
                // empty selection: it clears the list and selects the first recipient again.
                if (selectedLuckBox != null) {
                    ToastUtil2.show(context, org.nown.ciefq.R.string.mihaa_luck_box_not_all_user);
                    return;
                }
                allUserButton.setSelected(!allUserButton.isSelected());
                if (allUserButton.isSelected()) {
                    userAdapter.selectAllUsers();
                } else {
                    if (userAdapter.getData().size() > 0) {
                        userAdapter.clearSelection();
                        userAdapter.toggleUser((RoomUserInfo) userAdapter.getData().get(0));
                    }
                }
                break;
            case org.nown.ciefq.R.id.mihaa_ivBackAction:
                showCallbackDialog();
                break;
            case org.nown.ciefq.R.id.mihaa_layoutDesBanner: {
                // Picks the link and the dialog height. A luck box uses its rule link at 1.304; a
                // linkType 3 gift uses the activity rule link at 0.0; a bannerType 1 gift uses its
                // own link at 1.25; any other gift uses its own link at 1.304. An empty link does
                // nothing.
                String linkUrl;
                float dialogHeight = 1.304f;
                if (selectedLuckBox != null) {
                    linkUrl = AppConfig.luckBoxRuleUrl;
                } else if (selectedGift != null) {
                    if (selectedGift.linkType == 3) {
                        linkUrl = AppConfig.activityGiftRuleUrl;
                        CallbackDispatcher.addDecodedParam("iuLqytTVks6s=", new Analytics.Builder(StringDecoder.decode("DgIXcQkGERpsAgcLAwMwEQtHDQQ==")),
                                StringDecoder.decode("DRMJQAsdKBpXEww=="));
                        dialogHeight = 0.0f;
                    } else {
                        if (selectedGift.bannerType == 1) {
                            CallbackDispatcher.addDecodedParam("h83zy9bukMqShODM=", new Analytics.Builder(StringDecoder.decode("DgIXcQkGERpsAgcLAwMwEQtHDQQ==")),
                                    StringDecoder.decode("DRMJQAsdKBpXEww=="));
                            dialogHeight = 1.25f;
                        }
                        linkUrl = selectedGift.linkUrl;
                    }
                } else {
                    linkUrl = null;
                }
                if (!TextUtils.isEmpty(linkUrl)) {
                    // StBatchTicketQueryRspActivity is tested first and gets a web dialog through
                    // SeatDialogController. Any other AppCompatActivity opens
                    // LinkAttrArrayEntityActivity with the same bundle; other contexts do nothing.
                    if (context instanceof StBatchTicketQueryRspActivity) {
                        Bundle data = new Bundle();
                        data.putString(CelloObserverRegisteringView.KEY_URL, linkUrl);
                        data.putFloat(CelloObserverRegisteringView.KEY_HEIGHT, dialogHeight);
                        SeatDialogController.getInstance().openWebDialog(data);
                    } else if (context instanceof AppCompatActivity) {
                        Bundle data = new Bundle();
                        data.putString(CelloObserverRegisteringView.KEY_URL, linkUrl);
                        data.putFloat(CelloObserverRegisteringView.KEY_HEIGHT, dialogHeight);
                        Intent intent = new Intent(context, LinkAttrArrayEntityActivity.class);
                        intent.putExtras(data);
                        ActivityRouter.startActivitySafely(context, intent);
                    }
                }
                break;
            }
            case org.nown.ciefq.R.id.mihaa_fLFirstCharge: {
                //跳转
                CountdownRecord charge = GiftManager.countdownRecord;
                String _f_charge_desc;
                if (charge != null && charge.timer != null && charge.getTimer().getRetries() > 0) {
                    int type = charge.getTimer().getRetries();
                    if (type == 4) {
                        ShimmeringLayerActivity.start(activity);
                        _f_charge_desc = StringDecoder.decode("h8TiydTIkteWi9b1gdXTl+ur=");
                    } else if (type == 5) {
                        RechargeGiftBoxDialog _dialog = RechargeGiftBoxDialog.newInstance(type);
                        _dialog.show(((NewDiscoveryViewControllerActivity) activity).getSupportFragmentManager(), "");
                        _f_charge_desc = StringDecoder.decode("ivTVyM/MkMqShuXg=");
                    } else {
                        RechargeGiftBoxDialog fragment = RechargeGiftBoxDialog.newInstance(type);
                        fragment.show(((NewDiscoveryViewControllerActivity) activity).getSupportFragmentManager(), "");
                        switch (type) {
                            case 2:
                                _f_charge_desc = StringDecoder.decode("icbZy8HWkMqShuXg=");
                                break;
                            case 3:
                                _f_charge_desc = StringDecoder.decode("icrfyObgkMqShuXg=");
                                break;
                            default:
                                _f_charge_desc = "";
                                break;
                        }
                    }
                } else {
                    showNewDiscoveryDialog();
                    _f_charge_desc = StringDecoder.decode("ivz4yPLmnsi4huvNgdXTl+ur=");
                }
                // The panel closes before both analytics events are sent.
                dismiss();
                new Analytics.Builder(
                        StringDecoder.decode("DgIXcQkGERpsAgcLAwMwEQtHDQQ=="))
                        .put(
                                StringDecoder.decode("DRMJQAsdKBpXEww=="),
                                StringDecoder.decode("htTxy+zHkeG+hM3f="))
                        .build()
                        .send();
                EventReporter.executeQuery(
                        "HRcQTxwLKBpXEww==",
                        new Analytics.Builder(StringDecoder.decode("DgIXcRwKFAZPEQ4AORIDGwRF="))
                                .put(
                                        StringDecoder.decode("HRcERg8dEAtxBgcRFBABEQI=="), StringDecoder.decode("ifrYx/nbkMqShODMBBABHAJci+rSi6HA=")), _f_charge_desc
                );
                break;
            }
            default:
                break;
        }
    }

    /**
     * The all-users button is turned off on every dismiss. The selection and pages are reset only
     * when the selected gift has quantity above 0, so a paid selection is kept across closing and
     * reopening.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        allUserButton.setSelected(false);
        if (selectedGift != null && selectedGift.quantity > 0) {
            resetState();
            pagerAdapter.clearSelection();
        }
    }

    /**
     * With reset, the state is cleared and nothing loads while the panel is hidden. Cached tabs
     * skip the network and go to refreshTabs. When SnsCapaAlbumExport.isEnabled() is true, no
     * request is made and the layout refreshes with no tabs.
     */
    public void loadTabs(boolean reset) {
        if (reset) {
            clearState();
            if (!isShowing()) {
                return;
            }
        }
        if (tabItems.isEmpty()) {
            int type = tabType;
            String tabKey = type == 5 ? GIFT_TAB_URL_CHAT : type == 7 ? GIFT_TAB_URL_FESTIVAL : GIFT_TAB_URL_LIVE;
            if (SnsCapaAlbumExport.isEnabled()) {
                refreshLayout();
                return;
            }
            HttpClient.enqueue(GiftApi.giftTabs(tabKey, tabType == 0 ? RoomController.getInstance().getRoomId() : 0), new RequestCallback() {
                @Override
                public void onFailure(int reqid, String message, int statusCode, Object headers) {
                    // Failures and empty results still call refreshLayout, so the panel lays out
                    // without server tabs. tabItems is replaced only by a non-empty list.
                    refreshLayout();
                }

                public void onTabsLoaded(int reqid, ApiResponse2<List<GiftData>> result, int statusCode, Object headers) {
                    if (result != null) {
                        Object data = result.data;
                        if (data != null && !((List) data).isEmpty()) {
                            tabItems.clear();
                            tabItems.addAll(result.data);
                            refreshLayout();
                            return;
                        }
                    }
                    refreshLayout();
                }

                // Runs at the callback's parse step. It reads the status envelope and, only on
                // success, builds one GiftData per tab with its groups. Each group inherits the
                // tab id, keeps its position in index, and goes into both the groups list and the
                // groupMap keyed by groupId. If a groupId repeats, the list keeps both entries but
                // the map keeps the later one.
                public ApiResponse2<List<GiftData>> parseTabs(okhttp3.Response response) throws Throwable {
                    JSONObject object = new JSONObject(response.body().string());
                    ApiResponse2 result = new ApiResponse2<>();
                    result.status = JsonHelper.fromJson(object.optString(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")), ApiEnvelope.class);
                    if (result.isSuccess()) {
                        JSONArray array = object.optJSONArray(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
                        ArrayList list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject tabObject = array.optJSONObject(i);
                            GiftData tab = new GiftData();
                            tab.label = tabObject.optString(StringDecoder.decode("ARMKSw==="));
                            tabObject.optInt(StringDecoder.decode("GwsXSw==="));
                            tab.tabId = tabObject.optInt(StringDecoder.decode("BBsJSg==="));
                            tab.defaultSelected = tabObject.optBoolean(StringDecoder.decode("HBcLSw0bEgo=="));
                            tab.selectedIcon = tabObject.optString(StringDecoder.decode("HBcLSw0bKAdDAg4A="));
                            tab.unselectedIcon = tabObject.optString(StringDecoder.decode("CxcBTxsDAzFHDggCAw==="));
                            JSONArray groups = tabObject.optJSONArray(StringDecoder.decode("HAcFQgccAw==="));
                            if (groups != null) {
                                for (int j = 0; j < groups.length(); j++) {
                                    JSONObject groupObject = groups.optJSONObject(j);
                                    GiftData group = new GiftData();
                                    group.tabId = tab.tabId;
                                    group.label = groupObject.optString(StringDecoder.decode("ARMKSw==="), "");
                                    groupObject.optInt(StringDecoder.decode("GwsXSw==="));
                                    group.groupId = groupObject.optInt(StringDecoder.decode("BhY=="));
                                    groupObject.optDouble(StringDecoder.decode("HRMTRwE=="));
                                    group.filterKey = groupObject.optString(StringDecoder.decode("DgIXcRsdGw==="));
                                    group.tagText = groupObject.optString(StringDecoder.decode("AxsJRQ==="));
                                    group.iconKey = groupObject.optString(StringDecoder.decode("Bh8GSQs=="));
                                    if (tab.groups == null) {
                                        tab.groups = new ArrayList<>();
                                    }
                                    if (tab.groupMap == null) {
                                        tab.groupMap = new SparseArray<>();
                                    }
                                    group.index = j;
                                    tab.groups.add(group);
                                    tab.groupMap.put(group.groupId, group);
                                }
                            }
                            list.add(tab);
                        }
                        // 只有一个 tab 时默认选中
                        if (list.size() == 1) {
                            ((GiftData) list.get(0)).defaultSelected = true;
                        }
                        result.data = list;
                    }
                    return result;
                }

                @Override
                public void onSuccess(int reqid, Object result, int statusCode, Object headers) {
                    onTabsLoaded(reqid, (ApiResponse2) result, statusCode, headers);
                }

                @Override
                public Object parse(okhttp3.Response response) throws Throwable {
                    return parseTabs(response);
                }
            });
        } else {
            refreshTabs();
        }
    }

    /**
     * Posts a new RefreshTabsRunnable to the root view's queue, so the cached tabs are applied
     * after pending UI work.
     */
    public void refreshTabs() {
        RefreshTabsRunnable runnable = new RefreshTabsRunnable(this);
        rootView.post(runnable);
    }

    /**
     * If the root is attached, the shared layoutRunnable is posted now. Otherwise the panel waits
     * for the next global layout and removes the listener first, so each call posts the runnable
     * once.
     */
    public void refreshLayout() {
        View root = rootView;
        if (root.isAttachedToWindow()) {
            root.post(layoutRunnable);
        } else {
            Dimens2.addGlobalLayoutListener(root, new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    rootView.post(layoutRunnable);
                }
            });
        }
    }

    /**
     * Returns a new mutable map for each send, so params put in by one send do not carry into the
     * next.
     */
    public Map<String, Object> createEmptyParams() {
        return new HashMap<>();
    }

    public void setGiftCount(int count) {
        giftCount = count;
    }

    /**
     * Counterpart of setSelectedGift for luck boxes: it clears the gift and every gift-only
     * section and resets the count. It then shows the banner with the fixed luck-box image,
     * description and an amount of 0. The second initBanner call only makes desBannerLayout
     * visible again.
     */
    public void setLuckBox(CachedRecord luckBox) {
        if (exclusiveGiftLayout != null) {
            exclusiveGiftLayout.setVisibility(View.GONE);
        }
        if (upgradeLayout != null) {
            upgradeLayout.setVisibility(View.GONE);
        }
        hideNamingGift();
        hideExclusiveGift();
        hideLuxuriousGift();
        hideMarquee();
        selectedGift = null;
        selectedLuckBox = luckBox;
        giftCount = 1;
        if (countText != null) {
            countText.setText(String.valueOf(1));
        }
        if (luckBox != null) {
            initBanner();
            titleBg.setVisibility(View.VISIBLE);
            giftDescText.setVisibility(View.VISIBLE);
            giftDescText.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_luck_box_desc));
            initBanner();
            bannerLayout.setVisibility(View.VISIBLE);
            bannerImage.setImageResource(org.nown.ciefq.R.drawable.mihaa_luck_box_banner);
            bannerDescText.setText("0");
            bannerTitleLayout.setVisibility(View.GONE);
        } else {
            if (titleBg != null) {
                titleBg.setVisibility(View.GONE);
            }
            if (giftDescText != null) {
                giftDescText.setVisibility(View.GONE);
            }
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.GONE);
            }
            if (backActionView != null) {
                backActionView.setVisibility(View.GONE);
            }
        }

        updateFirstChargeVisibility();
    }

    /**
     * Builds one line of text: the owner icon as a 17 dp image span, a fixed separator, the owner
     * name in white and the exclusive label in a fixed color. Tapping it closes the panel and
     * starts AudioKit6AKDripActivity with ownerId.
     */
    private void showExclusiveGift(RoomMemberInfo gift) {
        initExclusiveGift();
        exclusiveGiftLayout.setVisibility(View.VISIBLE);
        exclusiveGiftName.setText(gift.name);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ImageSpanFactory.urlImageSpan(gift.iconUrl, Dimens2.dp(17.0F), Dimens2.dp(17.0F), true, context.getDrawable(org.nown.ciefq.R.drawable.mihaa_default_load_icon_logo), Dimens2.dp(0.34F), Color.WHITE));
        ssb.append(StringDecoder.decode("Tw==="));

        SpannableStringBuilder ssb_1 = new SpannableStringBuilder(gift.ownerName);
        ssb_1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssb_1);

        SpannableStringBuilder ssb_2 = new SpannableStringBuilder(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_exclusive_gift));
        ssb_2.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TDQha15ZRg==="))), 0, ssb_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssb_2);

        exclusiveGiftView.setText(ssb);

        exclusiveGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context != null) {
                    AudioKit6AKDripActivity.start(context, gift.ownerId);
                }
            }
        });
    }

    /**
     * Same text layout and click target as showExclusiveGift, but with the naming label; a click
     * also sends an analytics event.
     */
    private void showNamingGift(RoomMemberInfo gift) {
        initNamingGift();
        namingGiftLayout.setVisibility(View.VISIBLE);
        namingGiftName.setText(gift.name);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ImageSpanFactory.urlImageSpan(gift.iconUrl, Dimens2.dp(17.0F), Dimens2.dp(17.0F), true, context.getDrawable(org.nown.ciefq.R.drawable.mihaa_default_load_icon_logo), Dimens2.dp(0.34F), Color.WHITE));
        ssb.append(StringDecoder.decode("Tw==="));

        SpannableStringBuilder ssb_1 = new SpannableStringBuilder(gift.ownerName);
        ssb_1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssb_1);

        SpannableStringBuilder ssb_2 = new SpannableStringBuilder(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_naming_gift));
        ssb_2.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TDQha15ZRg==="))), 0, ssb_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssb_2);

        namingGiftView.setText(ssb);

        namingGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context != null) {
                    AudioKit6AKDripActivity.start(context, gift.ownerId);
                }
                CallbackDispatcher.addDecodedParam("i8r0y9/xkMqShODM=", new Analytics.Builder(StringDecoder.decode("DgIXcQkGERpsAgcLAwMwEQtHDQQ==")),
                        StringDecoder.decode("DRMJQAsdKBpXEww=="));
            }
        });
    }

    /**
     * Runs only for a FragmentActivity context that is not finishing or destroyed. It shows a
     * centered dialog with one confirm button, which only closes the dialog.
     */
    private void showCallbackDialog() {
        if (context != null) {
            if (context instanceof FragmentActivity) {
                if (((FragmentActivity) context).isDestroyed() || ((FragmentActivity) context).isFinishing()) {
                    return;
                }
                ConfirmDialog dialogfg = new ConfirmDialog(context);
                dialogfg.setGravity(Gravity.CENTER);
                dialogfg.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_gift_call_back));
                dialogfg.setPositiveButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm), new ItemPainter() {
                    @Override
                    public void paint(DialogCallback dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogfg.setMessageSize(15);
                dialogfg.hideNegativeButton();
                dialogfg.show();
            }
        }
    }

    /**
     * Mode 0 shows the count, the button and its background, enabled and unselected. Modes 1 to 3
     * hide the count and the background and keep the button visible: 1 disables it without
     * touching its selected state, 2 enables and selects it, and 3 enables and unselects it. Any
     * other value only closes the count popup.
     */
    public void setSendButtonState(int type) {
        if (giftCountPopup.isShowing()) {
            giftCountPopup.dismiss();
        }
        if (type == 0) {
            countText.setVisibility(View.VISIBLE);
            sendGiftButton.setVisibility(View.VISIBLE);
            sendGiftButton.setSelected(false);
            sendGiftButton.setEnabled(true);
            sendBg.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            countText.setVisibility(View.GONE);
            sendGiftButton.setVisibility(View.VISIBLE);
            sendBg.setVisibility(View.GONE);
            sendGiftButton.setEnabled(false);
        } else if (type == 2) {
            countText.setVisibility(View.GONE);
            sendGiftButton.setVisibility(View.VISIBLE);
            sendBg.setVisibility(View.GONE);
            sendGiftButton.setSelected(true);
            sendGiftButton.setEnabled(true);
        } else if (type == 3) {
            countText.setVisibility(View.GONE);
            sendGiftButton.setVisibility(View.VISIBLE);
            sendBg.setVisibility(View.GONE);
            sendGiftButton.setSelected(false);
            sendGiftButton.setEnabled(true);
        }
    }

    /**
     * @param position index of item
     * @param type     type of item
     */
    public void onTabSelected(int position, int type) {
        boolean sameSelection = (tabType == type && tabPosition == position);
        tabPosition = position;
        tabType = type;
        if (!sameSelection) {
            clearState();
        }
        pagerAdapter.setTab(position, type);
        loadTabs(false);
    }

    /**
     * Replays a PendingGift through the normal send path, so the throttle, network and wallet
     * checks apply again. A multi-user item keeps its allMicUser flag, and a single-user item is
     * sent without a luck box. Null items and items with no users are ignored.
     */
    public void resendPending(PendingGift giftItem, int type) {
        if (giftItem == null) return;
        ArrayList users = giftItem.users;
        if (users.isEmpty()) return;
        if (users.size() > 1) {
            sendGiftToUsers(users, giftItem.gift, giftItem.count, giftItem.params, giftItem.allMicUser, type);
        } else {
            for (RoomUserInfo user : (ArrayList<RoomUserInfo>) users) {
                sendGift(user, giftItem.gift, null, giftItem.count, giftItem.params, type);
            }
        }
    }

    /**
     * Clears the selection and hides the banner, upgrade, naming and exclusive sections, plus the
     * rebate section through hideMarquee. The luxurious and first-charge sections stay as they
     * are. The send button returns to mode 0.
     */
    public void resetState() {
        selectedLuckBox = null;
        selectedGift = null;
        giftCount = 1;

        if (desBannerLayout != null) {
            desBannerLayout.setVisibility(View.GONE);
        }
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }
        if (bannerTitleLayout != null) {
            bannerTitleLayout.setVisibility(View.GONE);
        }
        if (upgradeLayout != null) {
            upgradeLayout.setVisibility(View.GONE);
        }
        if (namingGiftLayout != null) {
            namingGiftLayout.setVisibility(View.GONE);
        }
        if (exclusiveGiftLayout != null) {
            exclusiveGiftLayout.setVisibility(View.GONE);
        }

        hideMarquee();
        allUserButton.setSelected(false);
        selectedGift = null;
        selectedLuckBox = null;
        giftCount = 1;
        countText.setText("1");
        setSendButtonState(0);
    }

    /**
     * New layout params are applied only when the height changes, so repeated page selections at
     * the same height request no layout.
     */
    public void setPagerHeight(int height) {
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        if (layoutParams.height != height) {
            layoutParams.height = height;
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /** Runs after each tab refresh: asks the server for the backpack state (ProfileFragment$BackpackCheckTask). */
    public void postAction() {
        rootView.post(new ProfileFragment$BackpackCheckTask(this));
    }

    /**
     * Shown only to a new user when BackpackTipStore allows it. After its first inflate the stub
     * leaves the view tree, so findViewById returns null and later calls return early; the tip
     * appears at most once per panel. It hides after 5000 ms or on the first finger lift. Until
     * then the interceptor consumes every touch on the popup, so the panel's views receive none.
     */
    public void showBackpackTip() {
        FeedItem currentUser = ProfileCacheManager.getInstance().getCurrentRecord();
        if (currentUser == null) {
            return;
        }
        if (!currentUser.isNewUser() || !BackpackTipStore.getInstance().shouldShowTip()) {
            return;
        }
        ViewStub viewStub = rootView.findViewById(org.nown.ciefq.R.id.mihaa_vsTabTip);
        if (viewStub == null) {
            return;
        }
        View tabTip = viewStub.inflate();
        TextView tvDesc = tabTip.findViewById(org.nown.ciefq.R.id.mihaa_tvDesc);
        tvDesc.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_send_gifts_backpack_desc));
        GradientBuilder.with(tvDesc).solid(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_primary), Dimens2.tipCornerRadius);

        ImageView ivIndicator = tabTip.findViewById(org.nown.ciefq.R.id.mihaa_ivIndicator);
        ivIndicator.setImageDrawable(new TriangleDrawable(Dimens2.triangleWidth, Dimens2.triangleHeight, ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_primary)));

        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabTip.setVisibility(View.GONE);
                setTouchInterceptor(null);
            }
        }, 5000L);

        // 提示显示期间，抬起手指即关闭提示
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    tabTip.setVisibility(View.GONE);
                    setTouchInterceptor(null);
                }
                return true;
            }
        });
    }

    /** Touches on the panel's empty areas stop at its root, so they reach nothing behind it. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Returns true only the first time for a gift marked new, and clears the mark. For example,
     * isNew true gives TRUE on one send and FALSE on the next. A null gift gives FALSE.
     */
    private Boolean consumeNewFlag(RoomMemberInfo gift) {
        if (gift != null && gift.isNew) {
            gift.isNew = false;
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Turns the two-character sequences backslash-r and backslash-n into real carriage returns and
     * newlines, so text sent with a literal backslash-n shows as two lines. A null or empty text
     * gives an empty string.
     */
    private CharSequence formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replace("\\r", "\r").replace("\\n", "\n");
    }

    /**
     * Empties the cached tabs and the adapter's selection, tabs and pages, marks the adapter for
     * refresh, notifies it, and resets the panel. Any exception is logged and the remaining steps
     * are skipped.
     */
    public void clearState() {
        GiftPagerAdapter adapter = pagerAdapter;
        try {
            tabItems.clear();
            adapter.clearSelection();
            adapter.tabs.clear();
            adapter.pages.clear();
            adapter.needRefresh = true;
            adapter.notifyDataSetChanged();
            resetState();
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode("KBsBWicBBxtaLwgcCQQbQA==="), e);
        }
    }

    /**
     * customBanner is parsed as an integer. Above 0, the custom image view shows bannerUrl and the
     * standard one is hidden. Otherwise the standard image, already loaded by the caller, is
     * shown.
     */
    private void showBannerImage(RoomMemberInfo gift) {
        String customBanner = gift.customBanner;
        if (customBanner != null && Integer.parseInt(customBanner) > 0) {
            bannerImage.setVisibility(View.GONE);
            customBannerImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayWithTransform(gift.bannerUrl, customBannerImage, DisplayOptions.DEFAULT);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            customBannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * 没有其他 banner 显示时才显示首充 banner
     */
    public void updateFirstChargeVisibility() {
        // Each check below can only turn the flag off: a visible rebate, description banner,
        // naming, exclusive or luxurious section hides the first-charge banner. The text settings
        // are reapplied in a post so they run after the visibility change has been laid out.
        boolean showFirstCharge = !SnsCapaAlbumExport.isEnabled();

        if (showFirstCharge && rebateLayout != null && rebateLayout.getVisibility() == View.VISIBLE) {
            showFirstCharge = false;
        }

        if (showFirstCharge && desBannerLayout != null && desBannerLayout.getVisibility() == View.VISIBLE) {
            showFirstCharge = false;
        }

        if (showFirstCharge && namingGiftLayout != null && namingGiftLayout.getVisibility() == View.VISIBLE) {
            showFirstCharge = false;
        }

        if (showFirstCharge && exclusiveGiftLayout != null && exclusiveGiftLayout.getVisibility() == View.VISIBLE) {
            showFirstCharge = false;
        }

        if (showFirstCharge && luxuriousGiftLayout != null && luxuriousGiftLayout.getVisibility() == View.VISIBLE) {
            showFirstCharge = false;
        }

        if (showFirstCharge && firstChargeLayout != null) {
            initFirstCharge();
            firstChargeLayout.setVisibility(View.VISIBLE);
            firstChargeLayout.post(new Runnable() {
                @Override
                public void run() {
                    firstChargeDesc.setHorizontallyScrolling(true);
                    firstChargeDesc.setSelected(true);
                    firstChargeDesc.requestFocus();
                    firstChargeDesc.requestLayout();
                }
            });
        } else if (firstChargeLayout != null) {
            firstChargeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * super runs first so the panel is showing before the balance request and the page load (the
     * tabs' load while it has none yet); load errors are dropped. The marquee resumes only if both
     * the rebate section and the marquee were left visible.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        GiftPagerAdapter adapter = pagerAdapter;
        super.showAtLocation(parent, gravity, x, y);
        loadFirstChargeBanner();
        try {
            if (adapter.getItemCount() > 0) {
                adapter.loadPage(viewPager.getCurrentItem());
            } else {
                onTabSelected(tabPosition, tabType);
            }
        } catch (Exception ignored) {
        }
        if (rebateLayout != null && rebateLayout.getVisibility() == View.VISIBLE && giftMarquee != null && giftMarquee.getVisibility() == View.VISIBLE) {
            giftMarquee.startAutoScroll();
        }
    }
}
