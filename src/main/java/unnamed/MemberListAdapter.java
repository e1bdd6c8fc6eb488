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

/**
 * Adapter for member rows. Each row's buttons depend on the member's level, the viewer's
 * memberRole, and whether the row is the viewer's own.
 */
public final class MemberListAdapter extends BaseRecyclerAdapter {
    public MemberListCallback callback;
    
    /**
     * Defaults to 0, which matches neither 500 nor 200, so reject and accept stay hidden until
     * configure sets a role.
     */
    public int memberRole;

    public static void dispatchRejectClick(MemberListAdapter memberListAdapter, VipMedalProfile vipMedalProfile, View view) {
        onRejectClick(memberListAdapter, vipMedalProfile, view);
    }

    /**
     * The arguments are passed to onAcceptClick in a different order than they arrive.
     */
    public static void dispatchAcceptClick(MemberListAdapter memberListAdapter, VipMedalProfile vipMedalProfile, View view) {
        onAcceptClick(vipMedalProfile, memberListAdapter, view);
    }
    
    /**
     * Most fields accept a null profile and show nothing. The level lookup is the exception.
     */
    public void bindMember(BaseViewHolder holder, VipMedalProfile vipMedalProfile) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        SFLayerVideoCollectionViewCellLayout nickLayout = (SFLayerVideoCollectionViewCellLayout) holder.getViewOrNull(R.id.mihaa_nick_layout);
        if (nickLayout != null) {
            nickLayout.setNickColor(this.context.getResources().getColor(R.color.mihaa_primary_container));
        }
        // The same view is looked up again and null-checked each time, so a layout without it
        // skips every nick step.
        SFLayerVideoCollectionViewCellLayout nickLayout2 = (SFLayerVideoCollectionViewCellLayout) holder.getViewOrNull(R.id.mihaa_nick_layout);
        if (nickLayout2 != null) {
            TextView nameView = nickLayout2.getNameView();
            if (nameView != null) {
                // The name is 14dp.
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 14);
            }
        }
        SFLayerVideoCollectionViewCellLayout nickLayout3 = (SFLayerVideoCollectionViewCellLayout) holder.getViewOrNull(R.id.mihaa_nick_layout);
        if (nickLayout3 != null) {
            Integer level = null;
            if (vipMedalProfile != null) {
                level = Integer.valueOf(vipMedalProfile.getLevel());
            }
            // With a null profile, level is still null when it reaches checkNotNull, instead of
            // being skipped like the other fields.
            Intrinsics.checkNotNull(level);
            nickLayout3.setLevel(level);
        }
        SFLayerVideoCollectionViewCellLayout nickLayout4 = (SFLayerVideoCollectionViewCellLayout) holder.getViewOrNull(R.id.mihaa_nick_layout);
        if (nickLayout4 != null) {
            nickLayout4.setNick(vipMedalProfile == null ? null : vipMedalProfile.getNick());
        }
        QOfflineMapView avatarView = (QOfflineMapView) holder.getViewOrNull(R.id.mihaa_user_item_head);
        if (avatarView != null) {
            avatarView.loadImage(vipMedalProfile == null ? null : vipMedalProfile.getAvatar());
        }
        holder.setText(R.id.mihaa_user_uid, UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_uid), vipMedalProfile == null ? null : Integer.valueOf(vipMedalProfile.getRank())));
        VipMedalInfo medalInfo = vipMedalProfile == null ? null : vipMedalProfile.getVipMedalInfo();
        UserBadgeUtils.loadBackground(medalInfo == null ? null : medalInfo.getBgImage(), holder.getViewOrNull(R.id.mihaa_layoutMembership));
        String vipName = null;
        if (vipMedalProfile != null) {
            VipMedalInfo vipMedalInfo = vipMedalProfile.getVipMedalInfo();
            if (vipMedalInfo != null) {
                vipName = vipMedalInfo.getVipName();
            }
        }
        holder.setText(R.id.mihaa_layoutMembership, vipName);
        holder.setText(R.id.mihaa_tvDiri, ResourceStrings.getString(R.string.mihaa_diri));
        // A row counts as the viewer's own when getRank equals the session user id. 8 and 0 are
        // View.GONE and View.VISIBLE.
        holder.setVisibility(R.id.mihaa_tvDiri, !(vipMedalProfile != null && vipMedalProfile.getRank() == UserSession.getUserId()) ? 8 : 0);
        // Reject is never shown on the viewer's own row. Role 500 sees it on every other row; role
        // 200 sees it only on rows at level 100.
        holder.setVisibility(R.id.mihaa_ivReject, !(vipMedalProfile != null && vipMedalProfile.getRank() == UserSession.getUserId()) && (this.memberRole == 500 || (this.memberRole == 200 && vipMedalProfile != null && vipMedalProfile.getLevel() == 100)) ? 0 : 8);

        holder.setOnClickListener(R.id.mihaa_ivReject, new ClickForwarder(this, vipMedalProfile));
        // Enabled and visible are set separately. A level other than 100 leaves the button visible
        // but disabled for role 500.
        holder.setEnabled(R.id.mihaa_ivAccept, vipMedalProfile != null && vipMedalProfile.getLevel() == 100);
        holder.setVisibility(R.id.mihaa_ivAccept, !(vipMedalProfile != null && vipMedalProfile.getRank() == UserSession.getUserId()) && this.memberRole == 500 ? 0 : 8);

        holder.setOnClickListener(R.id.mihaa_ivAccept, new ClickForwarder(vipMedalProfile, this));
    }

    /**
     * Level 200 calls onApproveMember and level 100 calls onDeclineMember. Any other level, or a
     * null profile, does nothing.
     */
    static final void onAcceptClick(VipMedalProfile vipMedalProfile, MemberListAdapter memberListAdapter, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(memberListAdapter, "this$0");
        if (vipMedalProfile != null) {
            if (vipMedalProfile.getLevel() == 200) {
                memberListAdapter.getCallback().onApproveMember(vipMedalProfile.getRank());
            } else if (vipMedalProfile.getLevel() == 100) {
                memberListAdapter.getCallback().onDeclineMember(vipMedalProfile.getRank());
            }
        }
    }

    static final void onRejectClick(MemberListAdapter memberListAdapter, VipMedalProfile vipMedalProfile, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(memberListAdapter, "this$0");
        MemberListCallback memberCallback = memberListAdapter.getCallback();
        // A null profile leaves rank null, which then reaches checkNotNull.
        Integer rank = vipMedalProfile == null ? null : Integer.valueOf(vipMedalProfile.getRank());
        Intrinsics.checkNotNull(rank);
        memberCallback.onRemoveMember(rank);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both casts fail if the holder is not a BaseViewHolder or the item is not a
        // VipMedalProfile.
        bindMember((BaseViewHolder) viewHolder, (VipMedalProfile) item);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The view type is not used; every row inflates the same layout.
        return inflateItemView(viewGroup, viewType);
    }

    public final MemberListCallback getCallback() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MemberListCallback memberCallback = this.callback;
        if (memberCallback != null) {
            return memberCallback;
        }
        // An unset callback is reported here, so configure or setCallback must run before any
        // button is clicked. The return below is reached only if that call returns.
        Intrinsics.throwUninitializedPropertyAccessException("mRoomMemberListCallback");
        return null;
    }
    
    public BaseViewHolder inflateItemView(ViewGroup viewGroup, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_room_member_list_item, viewGroup, false));
    }
    
    public final void setCallback(MemberListCallback memberCallback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(memberCallback, "<set-?>");
        this.callback = memberCallback;
    }
    
    /**
     * The role is read only while binding, so a new role affects only rows bound after this call.
     */
    public final void configure(MemberListCallback memberCallback, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(memberCallback, "roomMemberListCallback");
        setCallback(memberCallback);
        this.memberRole = i;
    }
    
    public interface MemberListCallback {
        void onDeclineMember(int i);

        void onApproveMember(int i);
        
        void onRemoveMember(int i);
    }
}
