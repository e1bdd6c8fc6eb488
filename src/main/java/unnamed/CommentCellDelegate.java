/*
 * Fills one comment row of a list: the author's avatar and nickname, the time, the text, a like
 * count, presence badges, a like animation and a nested list of replies. onCreateItemHolder builds
 * a CommentViewHolder and wires its click handlers once per view, and onBindItem fills it from a
 * RecordBean on every bind. The handlers look up the row's bean at click time through
 * getItem(getAdapterPosition() - getHeaderCount()) rather than capturing it, so they keep working
 * after the holder is reused for another item. The shared listener field receives like and
 * reply-footer clicks, while avatar taps are handled here.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGADrawable;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.AssetReverseProtocolView;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 评论信息 itemview
 */
public final class CommentCellDelegate extends BaseRecyclerAdapter {

    /**
     * Read at click time and at bind time. While it is null, like and footer taps do nothing. The
     * reply adapter gets it only when a row with replies is bound.
     */
    public CommentClickListener listener;
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;

    /**
     * Both casts must hold: the holder must come from createComment and the item must be a
     * RecordBean. Otherwise a ClassCastException is thrown here or inside bindComment.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindComment((CellViewHolder) holder, (RecordBean) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createComment(parent, viewType);
    }

    /**
     * Gives every item a span of 1, whatever the width and height.
     */
    public int computeSpan(float width, float height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns 1L for any item value.
     */
    public long getItemIdFor(long item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Every view is set or reset on each bind, because the holder may still show a previous item.
     * The only exceptions are the avatar and nickname when owner is null.
     */
    public void bindComment(CellViewHolder holder, RecordBean recordBean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageView ivAvatar = (ImageView) holder.getView(R.id.mihaa_ivAvatar);
        // createTime is treated as seconds. The long literal makes the product a long, so 90
        // becomes 90000 ms without int overflow.
        holder.setText(R.id.mihaa_tvTime, TimeFormatter.formatDateWithWeekday(recordBean.createTime * 1000L));
        holder.setText(R.id.mihaa_tvComment, recordBean.title);
        TextView tvLikeCount = (TextView) holder.getView(R.id.mihaa_tvLike);
        // A status of zero or below shows "0". Positive values go through formatCappedValue with a
        // cap of 999.
        tvLikeCount.setText(recordBean.status > 0 ? UserBadgeUtils.formatCappedValue(recordBean.status, 999):"0");

        // bindComment accepts any CellViewHolder but needs a CommentViewHolder here.
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        ImageView inRoomBadge = commentViewHolder.inRoomBadge;
        // Both badges start hidden so a recycled row drops the previous item's badge. At most one
        // is shown afterwards.
        inRoomBadge.setVisibility(View.GONE);
        ImageView onlineBadge = commentViewHolder.onlineBadge;
        onlineBadge.setVisibility(View.GONE);
        // A nonzero roomId wins, and the online badge is then left hidden even if onlineStates
        // says online.
        if (recordBean.owner != null && recordBean.owner.roomId != 0) {
            inRoomBadge.setVisibility(View.VISIBLE);

        } else if (recordBean.owner != null && recordBean.owner.onlineStates != null) {
            // Only the first state counts, and 0 means visible. An empty array throws
            // ArrayIndexOutOfBoundsException.
            onlineBadge.setVisibility(recordBean.owner.onlineStates[0] == 0 ? View.VISIBLE : View.GONE);
        }

        // Shows the like icon at full progress (100) when type is 1 and at 0 otherwise, without
        // playing it.
        bindLikeAnimation(recordBean.type ==1?100:0,false, (VSVoiceBusinessUIDataSourceView) holder.getView(R.id.mihaa_ivLike));
        // Uses the same type == 1 test as the animation, so the count view and the icon are
        // flagged together.
        holder.setViewFlag(R.id.mihaa_tvLike,recordBean.type ==1);
        holder.setViewFlag(R.id.mihaa_ivLike,recordBean.type ==1);
        UserInfo  owner = recordBean.owner;
        // With a null owner, the avatar and nickname are left as the recycled holder had them.
        if (owner!=null){
            ImageLoaderProxy.getInstance().displayInImageView(owner.avatarUrl, ivAvatar);
            holder.setText(R.id.mihaa_tvUserNick, owner.nickname);
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mihaa_llConment);
        CommentReplyAdapter adapter = commentViewHolder.commentAdapter;
        List<CommentItem> items = recordBean.items;
        if (items!=null&&items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // Copied so that appending the footer marker does not change recordBean.items.
            ArrayList<CommentItem> list = new ArrayList<>(recordBean.items);
            // The footer is added only when level exceeds the replies present. With 3 replies and
            // level 10, the text is formatted with 10 - 3 = 7. With 5 replies and level 10, the
            // plain expansion string is used.
            if (recordBean.level > list.size()) {
                String footerStr = ResourceStrings.getString(R.string.mihaa_expansion_comment);
                if (list.size() <= 3) {
                    footerStr = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_expansion_comment_num), recordBean.level - list.size());
                }
                // a null entry is the "show more" footer row
                list.add(null);
                // Set before setItems so the footer row is bound with the new text.
                adapter.setFooterText(footerStr);
            }
            adapter.setItems(list);
            adapter.setCommentListener(listener);
        } else {
            recyclerView.setVisibility(View.GONE);
            // Cleared so a recycled holder shows no replies from a previous item.
            adapter.clearItems();
        }
    }

    /**
     * Sets up each holder once: the reply list, the avatar border, the initial like state and
     * three click handlers. All handlers close over this holder.
     */
    public CellViewHolder createComment(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final CommentViewHolder holder = new CommentViewHolder(parent, R.layout.mihaa_song_recy_item_comment);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mihaa_llConment);
        // With nested scrolling off, the reply list does not scroll on its own inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(holder.commentAdapter);
        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(parent.getContext()));
        ((AssetReverseProtocolView) holder.getView(R.id.mihaa_ivAvatar)).setBorderWidth(0);
        VSVoiceBusinessUIDataSourceView ivLike = (VSVoiceBusinessUIDataSourceView) holder.getView(R.id.mihaa_ivLike);
        // Starts the icon at progress 0. bindComment later sets the real state.
        bindLikeAnimation(0,false,ivLike);
        holder.commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public transient char charValue;
            public transient long longValue;

            // Returns 1L for any pair of characters.
            public long packChars(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                CommentViewHolder commentViewHolder = holder;
                Object object = commentViewHolder.commentAdapter.getItem(position);
                // Only the null footer row reacts here; taps on real replies do nothing.
                if (object == null && listener != null) {
                    // Converts the outer row's adapter position into a data index. With one header
                    // and adapter position 4, this reads item 3.
                    RecordBean parentBean = (RecordBean) getItem(commentViewHolder.getAdapterPosition() - getHeaderCount());
                    listener.onReplyClick(parentBean);
                }
            }

            // Returns 1 in every case.
            public int defaultCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        });

        // The like container reports the row's bean through onVoteClick. This handler changes no
        // views itself.
        holder.setOnClickListener(R.id.mihaa_llLike, new View.OnClickListener() {
            public transient long longValue;
            public transient int intValue;
            public transient float floatValue;

            public void prepare() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            // Returns 1.0F for any value.
            public float ratioOf(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            // Returns 1L for any range.
            public long spanOf(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (listener != null) {
                    // Same lookup as the footer click.
                    RecordBean parentBean = (RecordBean) getItem(holder.getAdapterPosition() - getHeaderCount());
                    listener.onVoteClick(parentBean);
                }
            }
        });

        holder.setOnClickListener(R.id.mihaa_ivAvatar, new View.OnClickListener() {
            public transient int intValue;
            public transient float floatValue;

            public void applyIndex(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void applyRange(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onClick(View view) {
                // Needs no listener. A null owner does nothing. A nonzero roomId joins that room
                // and reports an event. Any other owner launches AudioKit6AKDripActivity with the
                // owner's userId.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int position = holder.getAdapterPosition();
                RecordBean recordBean = (RecordBean) getItem(position - getHeaderCount());
                UserInfo owner = recordBean.owner;
                if (owner != null && owner.roomId != 0) {
                    final RoomInfo2 recordEntity = new RoomInfo2();
                    // Turns the numeric room id into text, so 42 becomes "42".
                    recordEntity.setRoomId(recordBean.owner.roomId+"");
                    RoomController.getInstance().joinRoomWithPassword(recordEntity, (int) recordBean.owner.userId, StringDecoder.decode("BgJjQN2hSglkHpWGCO==="));
                    // Reported only after the join request is issued.
                    EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                            new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                                    .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("iu7PyObQkPqGheHSg9Xbl+Sh="))
                                    , ""
                    );
                } else if (owner!=null) {
                    AudioKit6AKDripActivity.launch(view.getContext(), (int) recordBean.owner.userId);
                }
            }
        });
        return holder;
    }

    /**
     * Affects later clicks at once. Reply adapters pick up the new value only when their row is
     * bound again.
     */
    public void setListener(CommentClickListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;
    }

    /**
     * Sets the like icon to progress value, or plays it when isDes is true. Both calls in this
     * class pass isDes false. Each call installs a new callback and complete listener on the view.
     */
    public void bindLikeAnimation(final int value, final boolean isDes, final VSVoiceBusinessUIDataSourceView mvLike) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        mvLike.setCallback(new AnimationCallback() {
            public transient float floatValue;
            public transient char charValue;
            public transient long longValue;

            public long spanOf(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float defaultRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float ratioFor(long time) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onStep(int frame, double percentage) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onRepeat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onPause() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onFinished() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Pins the icon at full progress (100) when playback finishes, whatever value was
                // requested.
                mvLike.setProgress(100.0, false);
            }
        });
        mvLike.setOnCompleteListener(new VSVoiceBusinessUIDataSourceView.OnCompleteListener() {
            public transient char charValue;
            public transient long longValue;

            public void prepare() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void applyDelay(long delay) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onComplete() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // When playing, progress is left where playback put it. Otherwise the requested
                // value is applied once loading completes.
                if (!isDes) {
                    mvLike.setProgress(value, false);
                }
            }
        });
        Drawable drawable = mvLike.getDrawable();
        // The asset is loaded only when the view has no SVGADrawable yet, so rebinding
        // does not reload it.
        if (null != drawable && drawable instanceof SVGADrawable) {
            // An already loaded asset gets the value at once. On the load path, only the complete
            // listener sets it.
            if (!isDes) {
                mvLike.setProgress(value, false);
            }
        } else {
            mvLike.loadAsset(StringDecoder.decode("HAQAT0ECHgZPAjYBHx8OHw5NQQIeBk8CNggJHAocE3ECBhwLABAfAgc=="));
        }

        // Started after the listeners are installed, so onFinished and onComplete see this call's
        // value.
        if (isDes) {
            mvLike.play();
        }
    }

    /**
     * Each holder creates its own CommentReplyAdapter, so rows never share a reply list. The two
     * badge views are looked up once, in the constructor.
     */
    public static final class CommentViewHolder extends CellViewHolder {
        public transient float floatValue;
        public transient char charValue;
        public transient long longValue;
        public final CommentReplyAdapter commentAdapter = new CommentReplyAdapter();
        public final ImageView onlineBadge;
        public final ImageView inRoomBadge;

        public CommentViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            onlineBadge = itemView.findViewById(R.id.mihaa_tv_on_line);
            inRoomBadge = itemView.findViewById(R.id.mihaa_iv_in_the_room);
        }

        /**
         * Changes nothing, whatever the opacity.
         */
        public void setOpacity(float opacity) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        /**
         * Changes nothing, whatever the characters.
         */
        public void combineChars(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        /**
         * Returns 1L regardless of the bound data.
         */
        public long getLikeCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

    }

    /**
     * onVoteClick comes from the like container, and onReplyClick comes from the reply list's
     * footer row. Both pass the row's RecordBean.
     */
    public interface CommentClickListener {
        void onCommentSelected(String targetUserId, String commentId, String contentText);

        void onVoteClick(RecordBean recordBean);

        void onReplyClick(RecordBean recordBean);
    }
}
