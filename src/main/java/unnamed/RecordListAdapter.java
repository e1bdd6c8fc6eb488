/*
 * RecyclerView adapter that shows SearchResultItem entries as conversation rows, all using one row
 * layout and holder class. onCreateViewHolder inflates the row, and RecordViewHolder looks up its
 * child views once. bindItem clears shared indicators, picks one cell binder by sortOrder and then
 * groupId, and fills the unread badge and time for every row. When SnsCapaAlbumExport.isEnabled()
 * is true, the special-entry binders collapse the row to zero size and save its original layout
 * params in the view tag; bindRecordCell restores them, which matters because holders are recycled
 * between entry kinds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.deadline.SFLayerVideoCollectionViewCellLayout;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.registery.beginner.CommonActionLogView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 会话列表适配器
 */
final public class RecordListAdapter extends BaseSelectableAdapter<SearchResultItem> {

    public transient long lastStamp;
    public transient int counter;
    public transient float ratio;

    /**
     * Used to inflate rows, read dimensions and colors, and start an activity when an avatar is
     * clicked.
     */
    public final Context context;

    public RecordListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a RecordViewHolder only for STD_MESSAGE_TYPE and returns null for any other viewType,
     * so this method and getItemViewType must agree on that single type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordViewHolder viewHolder = null;
        if (viewType == STD_MESSAGE_TYPE) {
            // attachToRoot is false so RecyclerView attaches the row itself while parent still
            // supplies the layout params.
            View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_msg_list_item, parent, false);
            viewHolder = new RecordViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Every position reports STD_MESSAGE_TYPE whatever its entry, so all rows share one holder
     * class and layout.
     */
    @Override
    public int getItemViewType(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem messageEntry = getItem(position);

        return STD_MESSAGE_TYPE;
    }
    
    public long getItemId(long position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int resolveRange(int position, int positionStart) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long resolveStamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int dataSize() {
        return getDataSize();
    }

    public SearchResultItem itemOrNull(int position) {
        return getItemOrNull(position);
    }

    /**
     * Redraws the row at index after its entry changed in place.
     */
    public void setCurrentIndex(int index) {
        notifyItemChanged(index);
    }

    /**
     * Binds one row in a fixed order: reset the margin and indicators that some binders turn back
     * on, dispatch to exactly one cell binder, then fill the unread badge and time shared by all
     * kinds.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem messageEntry = getItem(position);
        RecordViewHolder holder = (RecordViewHolder) viewHolder;
        LinearLayout.LayoutParams actionParams = (LinearLayout.LayoutParams) holder.actionLayout.getLayoutParams();
        // Reset on every bind because bindRecordCell sets this margin to 0 for invitation rows and
        // the holder may be reused for another entry.
        actionParams.topMargin = (int) context.getResources().getDimension(R.dimen.mihaa_std_second_line_margin_top);

        SFLayerVideoCollectionViewCellLayout nickLayout = holder.nickLayout;
        // The cp marker, medal level, room, online and location indicators are cleared here; only
        // bindRecordCell sets them again, so special cells never show stale ones from a recycled
        // holder.
        nickLayout.setCpVisible(false);
        nickLayout.setMedalLevel(0);
        // 最下角的小房子
        holder.inRoomIcon.setVisibility(View.GONE);
        holder.onlineIcon.setVisibility(View.GONE);
        holder.locationView.setVisibility(View.GONE);

        // sortOrder is checked before groupId, so an entry with sortOrder 10000 always gets the
        // helper cell; for example sortOrder 10000 with groupId 3000 shows as helper, not recruit.
        if (messageEntry.sortOrder == 10000) {
            this.bindHelperCell(holder, messageEntry);
        } else {
            // groupId 3000, 2456, 1234 and 2000 select the recruit, new-fans, roam and family
            // cells; any other value, including 0, falls through to the ordinary record cell.
            int messageType = messageEntry.groupId;
            if (messageType == 3000) {
                // 招募消息
                this.bindRecruitCell(holder, messageEntry);
            } else if (messageType == 2456) {
                this.bindNewFansCell(holder, messageEntry);
            } else if (messageType == 1234) {
                // 漫游消息
                this.bindRoamCell(holder, messageEntry);
            } else if (messageType == 2000) {
                // 家族消息
                this.bindFamilyCell(holder, messageEntry);
            } else {
                // 普通的消息
                this.bindRecordCell(holder, messageEntry, actionParams);
            }
        }

        int unreadCount = messageEntry.size;
        TextView unreadTextView = holder.unreadView;
        // The badge is shown only for a positive size. From 1 to 99 it shows the number (42 shows
        // "42"), 100 or more shows a fixed decoded text, and 0 or a negative size hides it.
        if (unreadCount > 0) {
            if (unreadCount > 99) {
                unreadTextView.setText(StringDecoder.decode("VktM="));
            } else {
                unreadTextView.setText(String.valueOf(unreadCount));
            }
            unreadTextView.setVisibility(View.VISIBLE);
        } else {
            unreadTextView.setVisibility(View.GONE);
        }
        // The time text comes from createdAt for every row kind, including collapsed ones.
        String relativeDate = TimeFormatter.formatDateWithYear(messageEntry.createdAt);
        holder.timeView.setText(relativeDate);
    }

    /**
     * Fills the fixed helper row with a resource title, black nickname, helper logo, no avatar
     * click, and the entry title as description. When SnsCapaAlbumExport.isEnabled() is true it
     * hides the row and shrinks it to 0 by 0 instead.
     */
    private void bindHelperCell(RecordViewHolder holder, SearchResultItem messageEntry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (SnsCapaAlbumExport.isEnabled()) {
            View itemView = holder.itemView;
            // 将条目进行隐藏
            itemView.setVisibility(View.GONE);
            // Only the first collapse stores the real params; otherwise a second collapse of the
            // same holder would save the 0 by 0 params, and bindRecordCell could not restore the
            // original size.
            if (itemView.getTag() == null) {
                itemView.setTag(itemView.getLayoutParams());
            }
            // The saved tag is what lets a later ordinary bind undo this 0 by 0 size.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            return;
        }
        holder.nickLayout.setNickTextRes(R.string.mihaa_helper, false);
        //设置聊天界面昵称颜色
        holder.nickLayout.setNickColor(context.getResources().getColor(R.color.mihaa_black));
        
        //设置聊天界面头像
        QOfflineMapView iconView = holder.iconView;
        iconView.setBackgroundRes(R.drawable.mihaa_helper_logo);
        // A null listener clears any avatar click handler that bindRecordCell left on a recycled
        // holder.
        iconView.setOnClickListener(null);
        // 设置消息的描述
        holder.actionLog.setText(messageEntry.title);
    }
    /**
     * Same collapse rule and fixed layout as bindHelperCell, used for groupId 2456 with the
     * new-fans title and follow icon.
     */
    private void bindNewFansCell(RecordViewHolder holder, SearchResultItem messageEntry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (SnsCapaAlbumExport.isEnabled()) {
            View itemView = holder.itemView;
            itemView.setVisibility(View.GONE);
            if (itemView.getTag() == null) {
                itemView.setTag(itemView.getLayoutParams());
            }
            itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            return;
        }

        holder.nickLayout.setNickTextRes(R.string.mihaa_new_fans, false);
        //设置聊天界面昵称颜色
        holder.nickLayout.setNickColor(context.getResources().getColor(R.color.mihaa_black));

        //设置聊天界面头像
        QOfflineMapView iconView = holder.iconView;
        iconView.setBackgroundRes(R.drawable.mihaa_follow_icon);
        iconView.setOnClickListener(null);
        // 设置消息的描述
        holder.actionLog.setText(messageEntry.title);
    }

    /**
     * Follows the same collapse rule as bindHelperCell.
     */
    private void bindRecruitCell(RecordViewHolder holder, SearchResultItem messageEntry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (SnsCapaAlbumExport.isEnabled()) {
            View itemView = holder.itemView;
            // 将条目进行隐藏
            itemView.setVisibility(View.GONE);
            if (itemView.getTag() == null) {
                itemView.setTag(itemView.getLayoutParams());
            }
            itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            return;
        }
        // Used for groupId 3000; only the title resource and icon differ from the other special
        // cells.
        holder.nickLayout.setNickTextRes(R.string.mihaa_recruit_hub, false);
        //设置聊天界面昵称颜色
        holder.nickLayout.setNickColor(context.getResources().getColor(R.color.mihaa_black));

        //设置聊天界面头像
        QOfflineMapView iconView = holder.iconView;
        iconView.setBackgroundRes(R.drawable.mihaa_recruit);
        iconView.setOnClickListener(null);
        // 设置消息的描述
        holder.actionLog.setText(messageEntry.title);
    }

    /**
     * Same pattern for groupId 1234, with the roam title and icon.
     */
    private void bindRoamCell(RecordViewHolder holder, SearchResultItem messageEntry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (SnsCapaAlbumExport.isEnabled()) {
            View itemView = holder.itemView;
            // 将条目进行隐藏
            itemView.setVisibility(View.GONE);
            if (itemView.getTag() == null) {
                itemView.setTag(itemView.getLayoutParams());
            }
            itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            return;
        }

        holder.nickLayout.setNickTextRes(R.string.mihaa_roam_msg, false);
        //设置聊天界面昵称颜色
        holder.nickLayout.setNickColor(context.getResources().getColor(R.color.mihaa_black));

        //设置聊天界面头像
        QOfflineMapView iconView = holder.iconView;
        iconView.setBackgroundRes(R.drawable.mihaa_roam_msg);
        iconView.setOnClickListener(null);
        // 设置消息的描述
        holder.actionLog.setText(messageEntry.title);
    }

    /**
     * Same pattern for groupId 2000, with the family notice title and icon.
     */
    private void bindFamilyCell(RecordViewHolder holder, SearchResultItem messageEntry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (SnsCapaAlbumExport.isEnabled()) {
            View itemView = holder.itemView;
            // 将条目进行隐藏
            itemView.setVisibility(View.GONE);
            if (itemView.getTag() == null) {
                itemView.setTag(itemView.getLayoutParams());
            }
            itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            return;
        }

        holder.nickLayout.setNickTextRes(R.string.mihaa_family_notice, false);
        //设置聊天界面昵称颜色
        holder.nickLayout.setNickColor(context.getResources().getColor(R.color.mihaa_black));

        //设置聊天界面头像
        QOfflineMapView iconView = holder.iconView;
        iconView.setBackgroundRes(R.drawable.mihaa_family_notice);
        iconView.setOnClickListener(null);
        // 设置消息的描述
        holder.actionLog.setText(messageEntry.title);
    }

    /**
     * Binds an ordinary conversation. It restores a collapsed row and sets nickname, cp marker,
     * medal, clickable avatar, room or online indicator, and either an invitation line or the
     * plain title. actionParams is passed in so the invitation case can drop the top margin that
     * bindItem just set.
     */
    private void bindRecordCell(RecordViewHolder holder, SearchResultItem messageEntry, LinearLayout.LayoutParams actionParams) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Restores under the same condition that makes special cells collapse; the tag holds the
        // params saved by the first collapse.
        if (SnsCapaAlbumExport.isEnabled()) {
            View itemView = holder.itemView;
            // 将条目恢复
            itemView.setVisibility(View.VISIBLE);
            Object tag = itemView.getTag();
            // instanceof also fails for null, so a holder that was never collapsed keeps its
            // current params.
            if (tag != null && tag instanceof ViewGroup.LayoutParams) {
                itemView.setLayoutParams((ViewGroup.LayoutParams) tag);
            }
        }

        SFLayerVideoCollectionViewCellLayout nickLayout = holder.nickLayout;
        CommonActionLogView actionLog = holder.actionLog;

        holder.locationView.setVisibility(View.VISIBLE);
        // Removes any compound drawables from the location text before it is shown.
        holder.locationView.setCompoundDrawablesRelative(null, null, null, null);
        // 设置名称颜色
        nickLayout.setNickColor(context.getResources().getColor(R.color.mihaa_black));

        // The entry's url is used as the nickname text, and null is shown as an empty string.
        nickLayout.setNickTextColored(messageEntry.url == null ? "" : messageEntry.url, false);
        nickLayout.setCpVisible(messageEntry.visible);
        nickLayout.setMedalLevel(messageEntry.quantity);

        QOfflineMapView iconView = holder.iconView;
        iconView.loadImage(messageEntry.code);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color.
        iconView.setMaskStyle(0.67F, Color.parseColor(StringDecoder.decode("TDRXaF4pRw===")));
        // The listener captures the messageEntry of this bind, and each rebind replaces it, so a
        // click always acts on the entry currently shown.
        iconView.setOnClickListener(new View.OnClickListener() {
            public transient int clickCount;
            public transient float clickScale;

            public float scaleFor(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public int weigh(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (messageEntry != null) {
                    // A non-zero weight becomes the room path as text (weight 812 gives path
                    // "812"). The room is joined with sortOrder and a decoded string, and an
                    // analytics event is reported. A weight of 0 opens an activity for sortOrder
                    // instead.
                    if (messageEntry.weight != 0) {
                        RoomInfo2 contactEntry = new RoomInfo2();
                        contactEntry.setPath("" + messageEntry.weight);
                        RoomController.getInstance().joinRoomWithPassword(contactEntry, messageEntry.sortOrder, StringDecoder.decode("CxcGQjscEhxtCwgR="));
                        // 数据统计
                        EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                                new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                                        .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("iu7PyObQkPqGheHSg9Xbl+Sh=")),
                                "");
                    } else {
                        AudioKit6AKDripActivity.start(context, messageEntry.sortOrder);
                    }
                }
            }
        });

        // 更新在线图标
        if (messageEntry.weight != 0) {
            // A non-zero weight shows the in-room icon and skips the online check entirely.
            holder.inRoomIcon.setVisibility(View.VISIBLE);
        } else {
            // The online icon depends only on scores[0]: 0 shows it and any other value hides it.
            // A null or empty array leaves it hidden, as bindItem set it.
            int[] messageEvents = messageEntry.scores;
            if (messageEvents != null && messageEvents.length > 0) {
                int value = messageEvents[0];
                int visible = View.GONE;
                if (value == 0) {
                    visible = View.VISIBLE;
                }
                holder.onlineIcon.setVisibility(visible);
            }
        }

        // The invitation layout needs both isActive() and a non-empty url; an active entry with a
        // null or empty url gets the plain title.
        boolean flag = messageEntry.isActive();
        if (flag && !TextUtils.isEmpty(messageEntry.url)) {
            // 该内容是邀约类型
            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            // The description becomes a span carrying a 19 by 19 dp tag image. The url color span
            // starts at its length, so only the url is tinted.
            CharSequence messageTitle = ImageSpanFactory.create(messageEntry.description, Dimens2.dpToPx(19.0F), Dimens2.dpToPx(19.0F), R.drawable.mihaa_msg_list_tag);
            spanStr.append(messageTitle);
            spanStr.append(messageEntry.url);
            spanStr.setSpan(new ForegroundColorSpan(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_primary)), messageTitle.length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String courtingTip = ResourceStrings.getString(R.string.mihaa_courting_tip);
            spanStr.append(courtingTip);
            // The span starts at total length minus tip length and so covers exactly the appended
            // tip; for example a 10-char prefix and a 4-char tip give a span from 10 to 14.
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TEoEFldWQg==="))), spanStr.length() - courtingTip.length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionLog.setText(spanStr);

            // Changes the same params object bindItem reset; the next bind of this holder sets the
            // dimension again.
            actionParams.topMargin = 0;
            nickLayout.setCourtingVisible(true);
        } else {
            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            // Plain rows show the title converted by TextDrawables.toDisplayText with 18 as its
            // last argument, and hide the courting marker.
            spanStr.append(TextDrawables.toDisplayText(context, messageEntry.title, 18));
            nickLayout.setCourtingVisible(false);
            actionLog.setText(spanStr);
        }
    }

    /**
     * The single view type shared by getItemViewType and onCreateViewHolder.
     */
    private final static int STD_MESSAGE_TYPE = -44;

    /**
     * Holds the row's child views, looked up once per inflated row so binds avoid repeated
     * findViewById calls.
     */
    public final static class RecordViewHolder extends RecyclerView.ViewHolder {

        public transient char marker;
        public transient long holderStamp;

        public final TextView locationView;
        public final QOfflineMapView iconView;
        public final LinearLayout actionLayout;
        public final CommonActionLogView actionLog;
        public final SFLayerVideoCollectionViewCellLayout nickLayout;
        public final TextView timeView;
        public final TextView unreadView;
        public final ImageView inRoomIcon;
        public final ImageView onlineIcon;

        public RecordViewHolder(View itemView) {
            super(itemView);
            // 位置信息
            locationView = (TextView) itemView.findViewById(R.id.mihaa_tv_location);
            // 头像
            iconView = (QOfflineMapView) itemView.findViewById(R.id.mihaa_msg_list_item_icon);
            // The avatar starts with no mask; only bindRecordCell applies one.
            iconView.clearMask();
            // 未读消息
            unreadView = (TextView) itemView.findViewById(R.id.mihaa_msg_list_item_unread);
            actionLayout = (LinearLayout) itemView.findViewById(R.id.mihaa_rl_action);
            inRoomIcon = (ImageView) itemView.findViewById(R.id.mihaa_iv_in_the_room);
            onlineIcon = (ImageView) itemView.findViewById(R.id.mihaa_tv_on_line);
            nickLayout = (SFLayerVideoCollectionViewCellLayout) itemView.findViewById(R.id.mihaa_nick_layout);
            // Initial nickname styling uses resources from SnsCapaAlbumExport.requireInstance(),
            // since the holder has no adapter context; binds later override the color with black.
            nickLayout.setNickColor(SnsCapaAlbumExport.requireInstance().getResources().getColor(R.color.mihaa_color_333333));
            nickLayout.getNickView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            nickLayout.getNickView().setTypeface(Typeface.DEFAULT_BOLD);
            actionLog = (CommonActionLogView) itemView.findViewById(R.id.mihaa_msg_list_item_action);
            timeView = (TextView) itemView.findViewById(R.id.mihaa_msg_list_item_time);
        }

        public float measureGap(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }
}
