package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;

// Forwards each callback to a static handler, chosen by kind where several share one method.
public final class ForwardingCallback implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Kind 1 (the room banner), 21 (the backpack's nav tabs) and the store's nav tabs (any other kind) are built; onItemClick serves them.
     */
    public final int kind;
    /**
     * Both fields are cast to the types each handler expects only when a callback fires, so a
     * mismatched pair fails with ClassCastException at that point, not at construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, kind, while fields are read back as target first and
     * argument second.
     */
    public ForwardingCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final void onChildItemEvent(RecyclerView.Adapter hVar, View view, int i) {
        ChatListController.onChatItemClick((ChatListController) this.target, (ViewGroup) this.argument, hVar, view, i);
    }

    /**
     * Kind 1 is the room banner's item click, kind 21 the backpack's tab; every other kind is sent to the nav tab handler.
     */
    @Override
    public final void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        switch (this.kind) {
            case 1:
                RoomListAdapter2.handleRoomClick((RecyclerView.ViewHolder) this.target, (RoomListAdapter2) this.argument, baseRecyclerAdapter, view, i);
                return;
            case 21:
                NearbyAlbumEditViewActivity.onTabClicked((StoresBackpackBinding) this.target, (NearbyAlbumEditViewActivity) this.argument, baseRecyclerAdapter, view, i);
                return;
            default:
                QzoneSettingShimmeringNickViewControllerActivity.onTabItemClick((StoresNavBinding) this.target, (QzoneSettingShimmeringNickViewControllerActivity) this.argument, baseRecyclerAdapter, view, i);
                return;
        }
    }
}
