package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.material.search.SearchBar;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;

import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import subarea.filepath.axis.dete.talent.bilateral.zhaokao.QAvatarPendantDIYManagerProtocolActivity;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import androidx.core.util.Consumer;

/**
 * Shared callback implementation; {@link #kind} selects which target the call is forwarded to.
 */
public final class CallbackDispatcher2 implements HttpClient.LoadCallback, LoginClient.OnCompletedListener,
        ProfileCacheManager.ProfileResultCallback, LoadMoreListener, BaseRecyclerAdapter.OnItemClickListener,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, DialogHost.Listener, DatabaseUtils.Listener, DatabaseUtils.Callback,
        Observers.Callback, EventHandler, Consumer, ActionMenuView.e, CancelSignal.OnCancelListener, DisposeHandler,
        WindowInsetsListener, Validation.Validator, Navigator.Callback {
    /**
     * Only getDatabase, onCallback, onItemClick, onRetry and execute read kind. Every other method
     * casts target to one fixed type whatever kind holds.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first and kind second. The caller must pair each kind with a target of the
     * type its branch casts to. A mismatch shows up as a ClassCastException when the callback
     * fires, not here.
     */
    public CallbackDispatcher2(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    /**
     * Ignores kind. The target must be a HashMap and the argument a Cursor.
     */
    @Override
    public Object apply(Object obj) {
        return DatabaseUtils.queryRow((HashMap) this.target, (Cursor) obj);
    }

    @Override
    public Object getDatabase() {
        // Kind 15 reads through a SQLiteDatabase target. Any other kind treats target as a
        // SqliteHelper and returns its writable database.
        switch (this.kind) {
            case 15:
                return DatabaseUtils.readFromDatabase((SQLiteDatabase) this.target);
            default:
                return ((SqliteHelper) this.target).getWritableDatabase();
        }
    }

    @Override
    public void onCallback(int i, Object obj, int i2, Object obj2) {
        // Kind 0 goes to ResultHandler. Any other value, including one never assigned, falls
        // through to ImSessionManager rather than being rejected.
        switch (this.kind) {
            case 0:
                ResultDispatcher.dispatch((ResultHandler) this.target, i, (String) obj, i2, obj2);
                return;
            default:
                ImSessionManager.init((ImSessionManager) this.target, i, (String) obj, i2, obj2);
                return;
        }
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.s.c.a((androidx.fragment.app.s.c) this.target);
    }

    @Override
    public void onCompleted(LoginClient.Result result) {
        LoginFragment.P1((LoginFragment) this.target, result);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        // Kinds without a case, such as 6, 8, 11 or 13, all reach GoodItemListFragment through the
        // default branch.
        switch (this.kind) {
            case 4:
                Agent0.onItemClick((Agent0) this.target, baseRecyclerAdapter, view, i);
                return;
            case 5:
                MemberListFragment.onItemClickStatic((MemberListFragment) this.target, baseRecyclerAdapter, view, i);
                return;
            case 7:
                GoodsViewActivity.onItemClick((GoodsViewActivity) this.target, baseRecyclerAdapter, view, i);
                return;
            case 9:
                AndroidPlatformInfo.onItemClick((AndroidPlatformInfo) this.target, baseRecyclerAdapter, view, i);
                return;
            case 10:
                NotCpHisFragment.onPagePreSelected((NotCpHisFragment) this.target, baseRecyclerAdapter, view, i);
                return;
            case 12:
                QAvatarPendantDIYManagerProtocolActivity.onItemClickStatic((QAvatarPendantDIYManagerProtocolActivity) this.target, baseRecyclerAdapter, view, i);
                return;
            case 14:
                ImageDetailFormatFragment.onItemClick((ImageDetailFormatFragment) this.target, baseRecyclerAdapter, view, i);
                return;
            default:
                GoodItemListFragment.onItemClick((GoodItemListFragment) this.target, baseRecyclerAdapter, view, i);
                return;
        }
    }

    @Override
    public Object onPageBannerInfo(Task2 task) {
        return TaskRunner.run((TaskRunner) this.target, task);
    }

    @Override
    public void onRefresh(int i, long j, long j2, int i2, String str) {
        QzoneSettingShimmeringNickViewControllerActivity.handleRefresh((QzoneSettingShimmeringNickViewControllerActivity) this.target, i, j,
                j2, i2, str);
    }

    @Override
    public void onRetry() {
        // Kind 3 retries GoodNumListFragment. Every other kind is cast to RetryFragment.
        switch (this.kind) {
            case 3:
                GoodNumListFragment.onRetry((GoodNumListFragment) this.target);
                return;
            default:
                RetryFragment.onRetry((RetryFragment) this.target);
                return;
        }
    }

    @Override
    public void onSelected(List list) {
        TouTiaoTingSoundItemActivity.dispatchPickedImages((TouTiaoTingSoundItemActivity) this.target, list);
    }

    @Override
    public void onResult(boolean z, FeedItem userProfile2, Object obj) {
        MallIPHomeInfoApiActivity.dispatchAvatarLoaded((MallIPHomeInfoApiActivity) this.target, z, userProfile2, obj);
    }

    /**
     * Tab setup always goes to CountryPartyFragment. The position is passed through unchanged.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        CountryPartyFragment.configureTab((CountryPartyFragment) this.target, tab, position);
    }

    @Override
    public InsetsState onApplyInsets(View view, InsetsState insets) {
        return InsetsUtils.applyInsets((InsetsUtils.Callback) this.target, view, insets);
    }

    @Override
    public Object execute() {
        // Kinds 27 and 28 return the store's result. All others run the UploadTask.
        switch (this.kind) {
            case 27:
                return ((EventStore) this.target).size();
            case 28:
                return ((StoreCleaner) this.target).clean();
            default:
                return UploadTask.runTask((UploadTask) this.target);
        }
    }

    @Override
    public void dispose() {
        Disposer.Helper.dispose((Action) this.target);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return SpaceStageHandleProtocolActivity.dispatchMenuItemClick((SpaceStageHandleProtocolActivity) this.target, menuItem);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        SearchBar.A0((SearchBar) this.target, z);
    }
}
