/*
 * One adapter object implements several listener interfaces and forwards each callback to a static
 * dispatch method on its target. Each callback casts target to a different type, so an instance
 * works only for the interface whose dispatch type matches target. Any other callback throws
 * ClassCastException when it fires.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import java.util.List;

import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import subarea.filepath.axis.dete.talent.bilateral.zhaokao.QAvatarPendantDIYManagerProtocolActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import kotlin.jvm.functions.Function3;

/**
 * Shared callback implementation; {@link #kind} selects which target the call is forwarded to.
 */
public final class CallbackDispatcher2 implements HttpClient.LoadCallback,
        ProfileCacheManager.ProfileResultCallback, BaseRecyclerAdapter.OnItemClickListener,
        EventHandler, ActionMenuView.OnMenuItemClickListener,
        MediaPickerHelper.Callback {
    /**
     * Only onItemClick reads kind. Every other method
     * casts target to one fixed type whatever kind holds.
     */
    public final int kind;
    /**
     * The object that callbacks are forwarded to. Its required type depends on which callback is
     * invoked.
     */
    public final Object target;

    public CallbackDispatcher2(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    /**
     * Casts target to Function3 and obj to String, so either mismatch throws ClassCastException.
     */
    @Override
    public void onLoaded(int i, Object obj, int i2, Object obj2) {
        // Kind 0 goes to the room-info callback.
        RoomInfoRepository.fireCallback((Function3) this.target, i, (String) obj, i2, obj2);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        // Kind 12 goes to QAvatarPendantDIYManagerProtocolActivity; kind 14 (and any other) to
        // RushingDialogFragment.
        switch (this.kind) {
            case 12:
                // With kind 12, target must be this activity or the cast fails.
                QAvatarPendantDIYManagerProtocolActivity.onItemClickStatic((QAvatarPendantDIYManagerProtocolActivity) this.target, baseRecyclerAdapter, view, i);
                return;
            default:
                // No kind is checked here, so every kind other than 12 requires target to be a
                // RushingDialogFragment.
                RushingDialogFragment.accessPayItemSelected((RushingDialogFragment) this.target, baseRecyclerAdapter, view, i);
                return;
        }
    }

    @Override
    public void onSelected(List list) {
        // The picked list is passed through unchanged; target must be this activity.
        TouTiaoTingSoundItemActivity.dispatchPickedImages((TouTiaoTingSoundItemActivity) this.target, list);
    }

    @Override
    public void onResult(boolean z, FeedItem userProfile2, Object obj) {
        MallIPHomeInfoApiActivity.dispatchAvatarLoaded((MallIPHomeInfoApiActivity) this.target, z, userProfile2, obj);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns whatever the activity's dispatcher returns, and the menu uses it as the handled
        // flag for the click.
        return SpaceStageHandleProtocolActivity.dispatchMenuItemClick((SpaceStageHandleProtocolActivity) this.target, menuItem);
    }
}
