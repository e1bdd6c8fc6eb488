/*
 * Recycler adapter for a gift ranking list. A null entry renders a placeholder slot, and a ranked
 * user renders name, charm value and avatar, plus a badge and an optional action button for the
 * top three ranks. Each row holder owns a nested gift list. rankData pairs one user with that
 * user's gifts, and only the row whose userId matches shows the arrow and gift list. Avatar and
 * action clicks go to the item click listener with the row position. setRankData refreshes every
 * row; setMaxRank and setCurrentUserId don't refresh anything themselves.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftRankAdapter2 extends BaseRecyclerAdapter<UserRank, RecyclerView.ViewHolder> {
    /**
     * The first element is the expanded user and the second is that user's gifts; a null pair
     * hides the gift list on every row.
     */
    public Pair<UserRank, List<GiftItem>> rankData;
    /**
     * When this equals the session user id, the action button is hidden on every ranked row.
     */
    public int currentUserId;
    /**
     * Zero or less turns the limit off; a positive value hides the action for ranks above it.
     */
    public int maxRank;

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, UserRank item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The cast holds because every holder comes from createRankHolder; bindItem relies on the
        // same fact when it casts to RankHolder.
        bindItem((CellViewHolder) holder, item);
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createRankHolder(parent, viewType);
    }

    public final void setMaxRank(int rank) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.maxRank = rank;
    }

    public final void setCurrentUserId(int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.currentUserId = id;
    }

    @Override
    public int getItemTypeAt(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // View type 1 marks a missing entry and 0 a user entry; createRankHolder ignores the type,
        // so both use one layout.
        return getItemOrNull(position) == null ? 1 : 0;
    }

    public final void setRankData(Pair<UserRank, List<GiftItem>> data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        rankData = data;
        // A full refresh is needed because any row may gain or lose the expanded gift list.
        notifyDataSetChanged();
    }

    /**
     * Reports an avatar tap with the holder's current layout position; without a listener the tap
     * does nothing.
     */
    private static final void onAvatarClick(GiftRankAdapter2 adapter, RankHolder holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        OnItemClickListener listener;
        listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(adapter, view, holder.getLayoutPosition());
        }
    }

    public void bindItem(CellViewHolder holder, UserRank userRank) {
        int pos;
        int actionVisibility;
        int nameRes;
        int avatarRes;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The layout position drives the placeholder text, the placeholder avatar and the fallback
        // rank number.
        pos = holder.getLayoutPosition();
        if (userRank == null) {
            // Position 0 shows the invite-to-rank text and every other position shows the vacant
            // text.
            if (pos != 0) {
                nameRes = R.string.mihaa_gift_vacant;
            } else {
                nameRes = R.string.mihaa_gift_to_rank;
            }

            holder.setText(R.id.mihaa_tvUserName, ResourceStrings.getString(nameRes));
            holder.setText(R.id.mihaa_tvCharmValue, ResourceStrings.getString(R.string.mihaa_give_gifts_to_rank));
            // 4 is View.INVISIBLE, which keeps the badge's space in the row; 8 is View.GONE.
            holder.setVisibility(R.id.mihaa_ivRank, 4);
            holder.setVisibility(R.id.mihaa_tvAction, 8);
            if (pos == 0) {
                avatarRes = R.drawable.mihaa_gift_rank_not_1;
            } else {
                avatarRes = R.drawable.mihaa_gift_rank_not_other;
            }

            holder.setImageResource(R.id.mihaa_ivUserAvatar, avatarRes);
            holder.setVisibility(R.id.mihaa_ivArrow, 8);
            holder.setVisibility(R.id.mihaa_recyGift, 8);
            // The placeholder rank is the 1-based position, e.g. position 2 shows 3.
            holder.setText(R.id.mihaa_tvRank, String.valueOf(pos + 1));
        } else {
            // Real entries show the rank from the data, not from the position.
            holder.setText(R.id.mihaa_tvRank, String.valueOf(userRank.rank));
            holder.setText(R.id.mihaa_tvUserName, userRank.userName);
            holder.setText(R.id.mihaa_tvCharmValue, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_charm_value_num), userRank.charmValue));
            ImageLoaderProxy.getInstance().displayInImageView(userRank.avatarUrl, (ImageView) holder.getView(R.id.mihaa_ivUserAvatar));
            Pair<UserRank, List<GiftItem>> pair = rankData;
            if (pair == null) {
                holder.setVisibility(R.id.mihaa_ivArrow, 8);
                holder.setVisibility(R.id.mihaa_recyGift, 8);
            } else {
                UserRank rUser = pair.first;
                // Matching by userId means a different UserRank object for the same user still
                // expands.
                if (rUser != null && rUser.userId == userRank.userId) {
                    holder.setVisibility(R.id.mihaa_ivArrow, 0);
                    holder.setVisibility(R.id.mihaa_recyGift, 0);
                    BaseRecyclerAdapter giftAdapter = ((RankHolder) holder).getSelectionHelper();
                    List<GiftItem> gifts = pair.second;
                    // A null gift list becomes an empty list, so a recycled holder does not keep
                    // gifts from an earlier row.
                    giftAdapter.setItems(gifts == null ? new ArrayList<>() : gifts);
                } else {
                    holder.setVisibility(R.id.mihaa_ivArrow, 8);
                    holder.setVisibility(R.id.mihaa_recyGift, 8);
                }
            }

            // the action is hidden for the own entry, for the user set in currentUserId and for ranks beyond maxRank
            switch (userRank.rank) {
                // Ranks 1 to 3 all show the badge and apply the same action rule; only the badge
                // drawable differs.
                case 1:
                    holder.setVisibility(R.id.mihaa_ivRank, 0);
                    if (userRank.userId == UserSession.getUserId() || this.currentUserId == UserSession.getUserId() || (maxRank > 0 && userRank.rank > maxRank)) {
                        actionVisibility = 8;
                    } else {
                        actionVisibility = 0;
                    }

                    holder.setVisibility(R.id.mihaa_tvAction, actionVisibility);
                    holder.setImageResource(R.id.mihaa_ivRank, R.drawable.mihaa_top_1_44);
                    break;
                case 2:
                    holder.setVisibility(R.id.mihaa_ivRank, 0);
                    if (userRank.userId == UserSession.getUserId() || this.currentUserId == UserSession.getUserId() || (maxRank > 0 && userRank.rank > maxRank)) {
                        actionVisibility = 8;
                    } else {
                        actionVisibility = 0;
                    }

                    holder.setVisibility(R.id.mihaa_tvAction, actionVisibility);
                    holder.setImageResource(R.id.mihaa_ivRank, R.drawable.mihaa_top_2_44);
                    break;
                case 3:
                    holder.setVisibility(R.id.mihaa_ivRank, 0);
                    // Example: with maxRank 2, a rank-3 entry for another user hides the action,
                    // while maxRank 0 skips this check.
                    if (userRank.userId == UserSession.getUserId() || this.currentUserId == UserSession.getUserId() || (maxRank > 0 && userRank.rank > maxRank)) {
                        actionVisibility = 8;
                    } else {
                        actionVisibility = 0;
                    }

                    holder.setVisibility(R.id.mihaa_tvAction, actionVisibility);
                    holder.setImageResource(R.id.mihaa_ivRank, R.drawable.mihaa_top_3_44);
                    break;
                // Rank 0, a negative rank or a rank above 3 hides the badge (keeping its space)
                // and the action.
                default:
                    holder.setVisibility(R.id.mihaa_ivRank, 4);
                    holder.setVisibility(R.id.mihaa_tvAction, 8);
                    break;
            }

        }
    }

    /**
     * Forwards the same way as onAvatarClick, so the listener tells the two apart by the clicked
     * view.
     */
    private static final void onActionClick(GiftRankAdapter2 adapter, RankHolder holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        OnItemClickListener listener;
        listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(adapter, view, holder.getLayoutPosition());
        }
    }

    /**
     * viewType is unused, so placeholder and user rows share one layout and one kind of holder.
     */
    public RankHolder createRankHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RankHolder holder = new RankHolder(parent, R.layout.mihaa_dynamic_recy_item_gift_rank);
        RecyclerView view = (RecyclerView) holder.getView(R.id.mihaa_recyGift);
        // The nested gift list gets its layout manager and adapter once per holder; bindItem only
        // swaps the items.
        view.setLayoutManager(new PanDownloadSettingHeaderManager(this.context, 0, false));
        view.setAdapter(holder.getSelectionHelper());
        // The action label and arrow drawable never change per row, so they are set once here
        // rather than on each bind.
        holder.setTextRes(R.id.mihaa_tvAction, R.string.mihaa_kick_gift_rank);
        holder.setImageDrawable(R.id.mihaa_ivArrow, new TriangleDrawable(Dimens2.dpToPx(10.0F), Dimens2.dpToPx(8.0F), ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_color_f0f0f0), 1));
        // The lambdas read the position when clicked, so they stay correct after the holder is
        // rebound to another row.
        holder.setOnClickListener(R.id.mihaa_ivUserAvatar, clicked -> onAvatarClick(this, holder, clicked));
        holder.setOnClickListener(R.id.mihaa_tvAction, clicked -> onActionClick(this, holder, clicked));
        return holder;
    }


    public static final class RankHolder extends CellViewHolder {
        /**
         * Each holder owns its own nested gift adapter, which bindItem fills for the expanded row.
         */
        public final GiftRecordDelegate selectionHelper = new GiftRecordDelegate();


        public RankHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }


        public final GiftRecordDelegate getSelectionHelper() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.selectionHelper;
        }
    }
}
