package subarea.filepath.axis.dete.perf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.nown.ciefq.R;

import kotlin.Unit;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.LiveSendGiftAction;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import unnamed.ActivityRouter;
import unnamed.ClickHandlerHost;
import unnamed.DialogQueueManager;
import unnamed.HomeTabListener;
import unnamed.MessageTabsFragment;
import unnamed.MomentFragment;
import unnamed.MusicRoomFragment;
import unnamed.ReportFragment;
import unnamed.ResourceUtils;
import unnamed.RoomController;
import unnamed.RoomHomeFragment;
import unnamed.SquareListFragment;
import unnamed.StringDecoder;
import unnamed.TabPagerFragment;
import unnamed.TaskDispatcher;
import unnamed.ToastHelper;

/**
 * The main screen: four tabs (party, moments, messages, me) over a bottom tab bar. The tab to open
 * comes from the intent: a tab name under {@link #EXTRA_TAB}, or a tab index under the int key the
 * deep links and the pickers put. A room tapped in a list, a search or a chat card (event 6601, the
 * room under MusicRoomFragment.KEY_ROOM_ID in its extras) is joined from here.
 */
public class TimonDelegateActivity extends NewDiscoveryViewControllerActivity implements TaskDispatcher.Listener {
    /** String extra: the name of the tab to open ({@link #TAB_HOME} is the party tab). */
    public static final String EXTRA_TAB = "tab";
    public static final String TAB_HOME = "home";
    /** String extra: the page the opened tab shows, named by its fragment's class name. */
    public static final String EXTRA_SUB_TAB = "sub_tab";
    /** The party tab's room list page. */
    public static final String SUB_TAB_HOME_KEY = RoomHomeFragment.class.getName();
    /** Int extras that the deep links, the pickers and the login put: the tab and the page in it. */
    private static final String EXTRA_TAB_INDEX = StringDecoder.decode("BQcKXg===");
    private static final String EXTRA_PAGE_INDEX = StringDecoder.decode("DBoOQgowHRtDEw===");
    /** Boolean extra: the screen opens straight after a login. */
    public static final String EXTRA_FLAG = "from_login";
    public static final String KEY_FLAG = EXTRA_FLAG;

    private static final int TAB_COUNT = 4;
    private static final String[] TAB_NAMES = {TAB_HOME, "moments", "messages", "me"};

    public LiveSendGiftAction tabBar;
    public int currentTab = -1;
    /** The dialogs the screen shows one after another (the new-user gift pack). */
    public final DialogQueueManager dialogQueue = DialogQueueManager.Companion.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_main_tabs);
        tabBar = findViewById(R.id.mihaa_main_tab_bar);
        tabBar.setShowText(true);
        tabBar.setListener(new HomeTabListener(this));
        tabBar.setDataSource(new MainTabDataSource());
        // No tab is marked yet, so the first switchTab marks the one it opens.
        tabBar.selectedIndex = -1;
        // After a login the screen takes what the app kept for it (SessionManager3: the tab and page the login
        // names; ActivityRouter: a link or a screen asked for while logged out).
        SnsCapaAlbumExport app = SnsCapaAlbumExport.requireInstance();
        Intent pending = app.getPendingIntent();
        if (pending != null) {
            app.setPendingIntent(null);
            if (TextUtils.isEmpty(app.getCachedInfo()) || getClass().getName().equals(app.getCachedInfo())) setIntent(pending);
            else ActivityRouter.startActivityByClassName(this, app.getCachedInfo(), pending);
        }
        // A recreated screen keeps the tab it showed; its intent's page and link, and the new-user pack (a dialog the
        // fragments keep), were handled when it was first made.
        switchTab(this, savedInstanceState != null ? savedInstanceState.getInt(EXTRA_TAB, 0) : tabFromIntent(getIntent()));
        TaskDispatcher.getInstance().register(this, 6601);
        if (savedInstanceState != null) return;
        openPage(getIntent());
        if (getIntent().getData() != null) ActivityRouter.openLink(this, getIntent().getDataString());
        // The server answers the prizes only to a user who has the pack coming; an empty list shows nothing.
        ClickHandlerHost.Companion.show(null, this, dialogQueue);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TAB, currentTab);
    }

    @Override
    public void onDestroy() {
        TaskDispatcher.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        if (event.type == 6601) {
            Bundle room = (Bundle) event.extras;
            RoomController.getInstance().joinRoom(room.getInt(MusicRoomFragment.KEY_ROOM_ID),
                    room.getString(MusicRoomFragment.KEY_ROOM_EXTRA));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        switchTab(this, tabFromIntent(intent));
        openPage(intent);
        if (intent.getData() != null) ActivityRouter.openLink(this, intent.getDataString());
    }

    /** Shows the page the intent names inside the opened tab, when that tab has pages. */
    private void openPage(Intent intent) {
        if (intent == null || currentTab < 0) return;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_NAMES[currentTab]);
        if (!(fragment instanceof TabPagerFragment)) return;
        String page = intent.getStringExtra(EXTRA_SUB_TAB);
        if (!TextUtils.isEmpty(page)) {
            ((TabPagerFragment) fragment).selectPageByName(page);
        } else if (intent.hasExtra(EXTRA_PAGE_INDEX)) {
            ((TabPagerFragment) fragment).selectPageIndex(intent.getIntExtra(EXTRA_PAGE_INDEX, 0));
        }
    }

    /** The tab the intent asks for: the tab name first, then the int index, else the party tab. */
    private int tabFromIntent(Intent intent) {
        if (intent == null) return 0;
        String name = intent.getStringExtra(EXTRA_TAB);
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < TAB_NAMES.length; i++) {
                if (TAB_NAMES[i].equals(name)) return i;
            }
        }
        int index = intent.getIntExtra(EXTRA_TAB_INDEX, 0);
        return index >= 0 && index < TAB_COUNT ? index : 0;
    }

    /** Shows the tab at index (its fragment is made once and then kept) and marks it in the tab bar. */
    public static void switchTab(TimonDelegateActivity owner, int index) {
        if (owner == null || index < 0 || index >= TAB_COUNT || owner.isFinishing()) return;
        FragmentManager manager = owner.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_NAMES[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.mihaa_main_container, createTab(i), TAB_NAMES[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        owner.currentTab = index;
        if (owner.tabBar != null && owner.tabBar.selectedIndex != index) {
            owner.tabBar.selectTab(index);
            android.view.View tab = owner.tabBar.getTabAt(index);
            if (tab instanceof LiveSendGiftAction.MihaaTabView) {
                ((LiveSendGiftAction.MihaaTabView) tab).updateSelection(true);
            }
        }
    }

    private static Fragment createTab(int index) {
        switch (index) {
            case 1:
                return MomentFragment.newInstance(0);
            case 2:
                return new MessageTabsFragment();
            case 3:
                return new ReportFragment();
            default:
                return new SquareListFragment();
        }
    }

    /** A result for this screen: a message that is not empty is shown as a toast. */
    public static Unit handleResult(TimonDelegateActivity activity, Integer code, String message, String data) {
        if (activity != null && !TextUtils.isEmpty(message)) {
            ToastHelper.showToast(activity, message);
        }
        return Unit.INSTANCE;
    }

    /** The four tabs of the bar, with their titles and icons. */
    private static final class MainTabDataSource implements LiveSendGiftAction.TabDataSource {
        private static final int[] TITLES = {R.string.mihaa_party, R.string.mihaa_tab_moments,
                R.string.mihaa_tab_messages, R.string.mihaa_my};

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public String getTabAnimation(int position) {
            // The tabs have no animation of their own.
            return null;
        }

        @Override
        public int getTabIcon(int position, boolean selected) {
            return selected ? R.drawable.mihaa_main_tab_selected : R.drawable.mihaa_main_tab_normal;
        }

        @Override
        public CharSequence getTabTitle(int position) {
            return ResourceUtils.getString(TITLES[position]);
        }

        @Override
        public boolean hasTabs() {
            return true;
        }
    }
}
