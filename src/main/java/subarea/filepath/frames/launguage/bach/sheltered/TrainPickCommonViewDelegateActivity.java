/*
 * Shows a room's VIP member centre, chosen by a room id and member type read from the launching
 * Intent. onCreate sets the layout, reads both extras and closes the page if either is 0;
 * otherwise setupTabs finds the views and builds either a two-page tab view (types 500 and 200) or
 * one fragment in a plain container. onCreateOptionsMenu then inflates the toolbar menu into the
 * mAction view that setupTabs assigned, and wires the rank button and the settings button, which
 * is visible only for type 500. Companion.launch writes the same extra keys that onCreate reads.
 */
package subarea.filepath.frames.launguage.bach.sheltered;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.filepath.frames.registery.spalsh.CalendarLocationModelActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RoomMemberSettingDialog;
import unnamed.ResourceStrings;
import unnamed.MemberAdminFragment;
import unnamed.StringDecoder;
import unnamed.AppConfig;
import unnamed.Dimens2;
import unnamed.MemberManageFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ActivityRouter;
import unnamed.PagedSearchViewModel;
import unnamed.UserBadgeUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import unnamed.BaseViewModel2;
import unnamed.ViewModelUtils;

// 管理员中心-VIP
public final class TrainPickCommonViewDelegateActivity extends CalendarLocationModelActivity {
    /**
     * Single Companion instance; the outer class builds it through the marker constructor because
     * the no-argument constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Key for the room id extra, written by Companion.launch and read in onCreate with a default
     * of 0.
     */
    public static final String EXTRA_ROOM_ID = StringDecoder.decode("CgoTXA8wBQdK=");
    public static final String EXTRA_ROOMID = EXTRA_ROOM_ID;
    /**
     * Key for the member type extra; a missing value reads as 0 and closes the page.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode("CgoTXA8wBQFCBg===");
    /**
     * When the string extra under this key equals MANAGE_VALUE, the tab view opens on its second
     * page.
     */
    public static final String EXTRA_MANAGE = StringDecoder.decode("CgoTXA8wGg9AAg4A=");
    public static final String MANAGE_VALUE = StringDecoder.decode("AhMJTwkK=");
   // ActionMenuView：用于在Toolbar中显示操作按钮（如菜单项）的组件
    public int roomId;
    /**
     * 500 and 200 select the tab view, and only 500 shows the settings button; any other non-zero
     * value gets the single-list view.
     */
    public int memberType;
    public ActionMenuView mAction;// 顶部工具栏按钮（Toolbar 按钮，比如设置图标、排行图标等）
    public ViewPager2 mViewPager; // tab 容器
    /**
     * Tab strip that bindViewPager links to mViewPager with one title per page.
     */
    public PlayerDMFilterGlobalApi mTabLayout; // tab
    public FrameLayout flContainer; // 普通用户视图

    /**
     * Target of the settings click lambda; passes the activity through onSettingAction so that it
     * opens showManageDialog.
     */
    public static void onSettingClicked(TrainPickCommonViewDelegateActivity activity, View view) {
        onSettingAction(activity, view);
    }

    /**
     * Method-reference target for the rank button listener; it forwards the clicked view to
     * openRankPage.
     */
    public static void onRankClicked(View view) {
        openRankPage(view);
    }

    /** Companion.launch for Kotlin callers, which reach a Java class's Companion field only as the nested class. */
    public static void launch(int roomId, int actionTye, String manage) {
        Companion.launch(roomId, actionTye, manage);
    }

    /**
     * The four static getters return the key constants, and the Companion getters call them when
     * launch builds its Intent.
     */
    public static final String getRoomIdExtra() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return EXTRA_ROOM_ID;
    }

    public static final String getTypeExtra() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return EXTRA_TYPE;
    }

    public static final String getManageExtra() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return EXTRA_MANAGE;
    }

    public static final String getManageValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return MANAGE_VALUE;
    }

    // 控件初始化
    private final void setupTabs() {
        // Needs the layout from setContentView to be in place already, and must assign mAction
        // before onCreateOptionsMenu reads it.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.mAction = (ActionMenuView) findViewById(R.id.mihaa_action); // 二层页面右上角工具栏
        this.mTabLayout = (PlayerDMFilterGlobalApi) findViewById(R.id.mihaa_tabLayout); // tab
        this.mViewPager = (ViewPager2) findViewById(R.id.mihaa_viewPager); // tab
        this.flContainer = (FrameLayout) findViewById(R.id.mihaa_flContainer); // 普通用户

        // 类型为500或200时显示tab
        if (this.memberType == 500 || this.memberType == 200) {
            this.mTabLayout.setVisibility(View.VISIBLE);
            this.mViewPager.setVisibility(View.VISIBLE);
            this.flContainer.setVisibility(View.GONE);
            this.toggleCheckState(R.string.mihaa_room_vip_member_center, true);

            // Tab indicator that fades from the primary colour on the left to transparent on the
            // right.
            GradientDrawable indicatorDrawable = new GradientDrawable();
            indicatorDrawable.setColors(new int[] {
                    ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_primary),
                    ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_transparent),
            });

            int size = Dimens2.INDICATOR_SIZE;
            indicatorDrawable.setBounds(0, 0, size, size);
            indicatorDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // A corner radius equal to the square's side rounds the indicator fully.
            indicatorDrawable.setCornerRadius((float) size);

            this.mTabLayout.setTabSpacing(Dimens2.TAB_SPACING);
            this.mTabLayout.setSelectedTabIndicatorColor(0);
            this.mTabLayout.setSelectedTabIndicator(indicatorDrawable);

            // Both fragments are built here, and createFragment hands back these same instances,
            // so page 0 is the VIP list and page 1 is member management.
            ArrayList fragments = new ArrayList();
            fragments.add(MemberAdminFragment.Companion.newInstance(this.roomId, this.memberType)); // VIP成员列表
            fragments.add(MemberManageFragment.Companion.newInstance(this.roomId, this.memberType)); // 成员管理

            this.mViewPager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return (Fragment) fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return fragments.size();
                }
            });

            // Titles go in the same order as the fragments, so title index 1 belongs to the
            // management page.
            ArrayList titles = new ArrayList(); // tab内容
            titles.add(ResourceStrings.getString(R.string.mihaa_room_vip_member_list));
            titles.add(ResourceStrings.getString(R.string.mihaa_room_member_manage));
            this.mTabLayout.bindViewPager(this.mViewPager, titles);
            // Intrinsics.areEqual is null-safe, so a missing extra just leaves the pager on page
            // 0.
            if (Intrinsics.areEqual(this.getIntent().getStringExtra(EXTRA_MANAGE), MANAGE_VALUE))
                this.mViewPager.setCurrentItem(1);
        }
        // 普通用户
        else {
            this.mTabLayout.setVisibility(View.GONE);
            this.mViewPager.setVisibility(View.GONE);
            this.flContainer.setVisibility(View.VISIBLE);
            this.toggleCheckState(R.string.mihaa_room_vip_member_list, true);
            // replace swaps out any fragment already in the container; commitAllowingStateLoss
            // commits even if state was already saved, at the risk of losing this change.
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mihaa_flContainer, MemberAdminFragment.Companion.newInstance(this.roomId, this.memberType))
                    .commitAllowingStateLoss();
        }
    }

    private static final void onSettingAction(TrainPickCommonViewDelegateActivity activity, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.showManageDialog();
    }

    @Override
    public BaseViewModel2 createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return obtainViewModel();
    }

    public PagedSearchViewModel obtainViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PagedSearchViewModel viewModel = ViewModelUtils.obtain(this, PagedSearchViewModel.class);
        // Throws a NullPointerException at once if the utility returns null, rather than failing
        // later.
        Intrinsics.checkNotNull(viewModel);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // The layout must be set before setupTabs looks up its views.
        this.setContentView(R.layout.mihaa_activity_room_center_vip);
        // 返回目标房间ID，如果未找到指定的key，则返回默认值 0
        this.roomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0); // 房间ID
        this.memberType = getIntent().getIntExtra(EXTRA_TYPE, 0); // 成员类型
        // 缺少房间ID或类型时直接关闭页面
        if (roomId != 0 && memberType != 0) {
            this.setupTabs();
        } else {
            this.finish();
        }
    }

    // 在页面上方的右侧按钮区域，根据id加载布局、渲染
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MenuInflater menuInflater = this.getMenuInflater();
        View settingView = null;
        // The items go into mAction's own menu; the menu argument is not changed and is only
        // passed on to super.
        menuInflater.inflate(R.menu.mihaa_menu_room_member_list, this.mAction.getMenu());//加载指定的菜单布局文件

        // 为“排行”按钮设置点击监听器
        Menu actionMenu = this.mAction.getMenu();
        MenuItem memberItem;
        View actionView;
        View rankView;
        // If the menu, the item or its action view is null, rankView stays null and the
        // checkNotNull below throws.
        if (actionMenu != null && (memberItem = actionMenu.findItem(R.id.mihaa_menu_room_member)) != null
                && (actionView = memberItem.getActionView()) != null) {
            rankView = actionView.findViewById(R.id.mihaa_room_member_rank);
        } else {
            rankView = null;
        }

        Intrinsics.checkNotNull(rankView);//确保rankView不为null，否则会抛出异常
        // The rank button opens the rank page whatever the member type.
        rankView.setOnClickListener(TrainPickCommonViewDelegateActivity::onRankClicked);

        // Repeats the same lookup for the settings button inside the same action view.
        Menu settingMenu = this.mAction.getMenu();
        if (settingMenu != null) {
            MenuItem findItem = settingMenu.findItem(R.id.mihaa_menu_room_member);
            if (findItem != null) {
                View view = findItem.getActionView();
                if (view != null) {
                    settingView = view.findViewById(R.id.mihaa_room_member_setting);
                }
            }
        }

        Intrinsics.checkNotNull(settingView);
        // Example: type 500 shows the settings button and type 200 hides it, even though both get
        // the tab view.
        settingView.setVisibility(this.memberType == 500 ? View.VISIBLE : View.GONE);
        settingView.setOnClickListener(clicked -> TrainPickCommonViewDelegateActivity.onSettingClicked(this, clicked));

        return super.onCreateOptionsMenu(menu);
    }

    // 成员设置弹窗
    public final void showManageDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog receives only the fragment manager and roomId, not the member type.
        RoomMemberSettingDialog.Companion dialogCompanion = RoomMemberSettingDialog.companion;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        dialogCompanion.show(supportFragmentManager, this.roomId);
    }

    /**
     * 功能：点击排行按钮后跳转
     */
    private static final void openRankPage(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Starts the page through the app-wide instance from SnsCapaAlbumExport, not the clicked
        // view's context, passing AppConfig.RANK_PAGE formatted with 3.
        LinkAttrArrayEntityActivity.Companion.start(SnsCapaAlbumExport.Companion.getInstance(),
                UserBadgeUtils.formatSafe(AppConfig.RANK_PAGE, 3));
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getManageExtra() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return TrainPickCommonViewDelegateActivity.getManageExtra();
        }

        public final String getRoomIdExtra() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return TrainPickCommonViewDelegateActivity.getRoomIdExtra();
        }

        public final String getTypeExtra() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return TrainPickCommonViewDelegateActivity.getTypeExtra();
        }

        public final String getManageValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return TrainPickCommonViewDelegateActivity.getManageValue();
        }

        /**
         * Stores roomId under the room-id key, actionTye under the type key and manage under the
         * manage key; both ints must be non-zero or the opened page closes itself.
         */
        public final void launch(int roomId, int actionTye, String manage) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            SnsCapaAlbumExport.Companion appCompanion = SnsCapaAlbumExport.Companion;
            ActivityRouter.startActivitySafely(appCompanion.getInstance(),
                    (new Intent(appCompanion.getInstance(), TrainPickCommonViewDelegateActivity.class))
                            .putExtra(this.getRoomIdExtra(), roomId)
                            .putExtra(this.getTypeExtra(), actionTye)
                            .putExtra(this.getManageExtra(), manage));
        }

        /**
         * Takes the marker only to reach the private constructor; the marker itself is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
