/*
 * Binds member profiles into rows of a recycler list and passes accept or reject taps to a
 * registered callback. createItemHolder inflates the row layout, and bindItem fills the nick,
 * avatar, uid text and expiry month from a VipMedalProfile. Each row's two buttons call the
 * callback with false or true and the item's rank. A callback must be set through
 * setRoomMemberManageCallback or bindRoomMemberManageCallback before any button is tapped, because
 * the click handlers fetch it through a getter that throws when it is unset.
 */
package unnamed;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.deadline.SFLayerVideoCollectionViewCellLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RoomMemberManageAdapter
        extends BaseRecyclerAdapter {

    public RoomMemberManageCallback roomMemberManageCallback;
    /**
     * Throws UninitializedPropertyAccessException when no callback has been set, instead of
     * returning null.
     */
    public final RoomMemberManageCallback getRoomMemberManageCallback() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomMemberManageCallback callback = roomMemberManageCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomMemberManageCallback");
        }
        return callback;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The holder must be the CellViewHolder made by createItemHolder and the item a
        // VipMedalProfile, or the casts throw ClassCastException.
        bindMemberHolder((CellViewHolder) holder, (VipMedalProfile) item);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflateViewHolder(parent, viewType);
    }

    public void bindMemberHolder(CellViewHolder holder, final VipMedalProfile item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The nick layout is looked up again for each step, and each step is skipped when the row
        // has no such view.
        SFLayerVideoCollectionViewCellLayout nickLayout = (SFLayerVideoCollectionViewCellLayout)holder.findView(R.id.mihaa_nick_layout);
        if (nickLayout != null) {
            nickLayout.setNickColor(context.getResources().getColor(R.color.mihaa_primary_container));
        }

        nickLayout = (SFLayerVideoCollectionViewCellLayout)holder.findView(R.id.mihaa_nick_layout);
        if (nickLayout != null) {
            TextView nickView = nickLayout.getNickView();
            if (nickView != null) {
                // 14dp, which does not follow the user's font scale.
                nickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
            }
        }

        nickLayout = (SFLayerVideoCollectionViewCellLayout)holder.findView(R.id.mihaa_nick_layout);
        if (nickLayout != null) {
            // A null item clears the nick text by passing null.
            nickLayout.setNickText(item != null ? item.getNick() : null);
        }

        QOfflineMapView ivHead = (QOfflineMapView)holder.findView(R.id.mihaa_user_item_head);
        if (ivHead != null) {
            ivHead.loadImage(item != null ? item.getAvatar() : null);
        }

        // The uid line formats the resource string with the item's rank, passing null when the
        // item is null.
        holder.setText(R.id.mihaa_user_uid, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_uid), item != null ? item.getRank() : null));
        // The expiry time is multiplied by 1000 to turn seconds into milliseconds. Example: 86400
        // becomes 86400000. A null item gives 0.
        String date = TimeFormatter.formatYearMonth((item != null ? item.getExpireTime() : 0L) * (long)1000);
        holder.setText(R.id.mihaa_user_date, date);
        // The listeners capture this row's item, so its rank is read when the button is tapped,
        // not when the row is bound.
        holder.setOnClickListener(R.id.mihaa_ivReject, view -> rejectMember(this, item, view));
        holder.setOnClickListener(R.id.mihaa_ivAccept, view -> acceptMember(this, item, view));
    }

    public CellViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View itemView = LayoutInflater.from(context).inflate(R.layout.mihaa_room_member_manage_item, parent, false);
        return new CellViewHolder(itemView);
    }

    private static final void rejectMember(RoomMemberManageAdapter adapter, VipMedalProfile item, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomMemberManageAdapter.RoomMemberManageCallback callback = adapter.getRoomMemberManageCallback();
        Integer rank = item != null ? item.getRank() : null;
        // A null item or null rank throws NullPointerException here before the callback runs.
        // Otherwise the rank is unboxed to int.
        Intrinsics.checkNotNull(rank);
        callback.onDecision(false, rank);
    }

    private static final void acceptMember(RoomMemberManageAdapter adapter, VipMedalProfile item, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomMemberManageAdapter.RoomMemberManageCallback callback = adapter.getRoomMemberManageCallback();
        Integer rank = item != null ? item.getRank() : null;
        Intrinsics.checkNotNull(rank);
        callback.onDecision(true, rank);
    }

    public final void setRoomMemberManageCallback( RoomMemberManageCallback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        roomMemberManageCallback = callback;
    }

    public final void bindRoomMemberManageCallback( RoomMemberManageCallback roomMemberManageCallback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.setRoomMemberManageCallback(roomMemberManageCallback);
    }

    /**
     * Receives true from the accept button and false from the reject button, together with the
     * member's rank.
     */
    public interface RoomMemberManageCallback {
        void onDecision(boolean accepted, int rank);
    }
}
