/*
 * Binds activity-room items to cards in a RecyclerView, leaving view types at or above TYPE_HEADER
 * to the base adapter. bindItem paints each card from its ActivityRoomResponse.Item: a gradient
 * and accent colours from the item's colour strings, a state label, up to three member avatars,
 * dates, counts and a foldable description. Tapping the card or its join view enters the item's
 * room through RoomController and reports an analytics event. Tapping the sign-up view hands off
 * to JoinClickListener, whose callback later edits the same item and calls notifyItemChanged so
 * bindItem repaints the row. ActivityRoomHolder finds and styles the card's views once and owns
 * the description's expand and collapse toggle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.sized.NameCardServiceImplView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * @Description:     活动房间 Adapter
 */
public final class RoomActivityAdapter extends BaseSelectableAdapter {
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;

    /**
     * Exposes the adapter's context to JoinResponseCallback, which needs it to show the
     * join-success toast.
     */
    public static Context getContext(RoomActivityAdapter adapter) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Types at or above TYPE_HEADER go to the base adapter. Every lower type gets a card
        // inflated without attaching it to the parent, as RecyclerView requires.
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType);
        View headerView = LayoutInflater.from(context).inflate(R.layout.mihaa_item_activity_room, parent, false);
        return new ActivityRoomHolder(headerView);
    }

    public int getSpanCount(long raffleId, long totalJoinUsers) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getMaxCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scaleValue(float currentValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // This cast and the one below need an ActivityRoomHolder and an ActivityRoomResponse.Item
        // at this position; anything else throws ClassCastException.
        ActivityRoomHolder holder = (ActivityRoomHolder) viewHolder;
        final ActivityRoomResponse.Item item = (ActivityRoomResponse.Item) getData().get(position);
        // The gradient is built only when both colour strings are non-empty. Color.parseColor
        // throws IllegalArgumentException on text it cannot parse.
        if (!TextUtils.isEmpty(item.getStartColor()) && !TextUtils.isEmpty(item.getEndColor())) {
            GradientDrawable drawable = new GradientDrawable();
            //半径
            drawable.setCornerRadius(Dimens2.dpToPx(10.0F));
            //方向
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            // Repeating the start colour spreads three stops over the height, so the top half is
            // solid start colour and the bottom half fades to the end colour.
            int[] colors = {Color.parseColor(item.getStartColor()), Color.parseColor(item.getStartColor()), Color.parseColor(item.getEndColor())};
            drawable.setColors(colors);
            holder.backgroundLayout.setBackground(drawable);
        }

        //游戏模式
        holder.gameModeView.setText(item.getGameModeName());
        // The end colour is the accent for the mode label and both action views. It is applied
        // even when no gradient was built.
        if (!TextUtils.isEmpty(item.getEndColor())) {
            holder.gameModeView.setTextColor(Color.parseColor(item.getEndColor()));
            holder.enterNameView.setTextColor(Color.parseColor(item.getEndColor()));
            holder.joinRoomView.setTextColor(Color.parseColor(item.getEndColor()));
        }
        ImageLoaderProxy.getInstance().displayWithTransform(item.getGameModeIconUrl(), holder.gameModeIcon, DisplayOptions.ICON);

        // State 0 shows only the sign-up view and every other state shows only the join view, so
        // exactly one of them is visible.
        if (item.getState() == 0) {
            holder.enterNameView.setVisibility(View.VISIBLE);
            holder.joinRoomView.setVisibility(View.GONE);
        } else {
            holder.enterNameView.setVisibility(View.GONE);
            holder.joinRoomView.setVisibility(View.VISIBLE);
        }

        //立即加入
        holder.joinRoomView.setOnClickListener(new View.OnClickListener() {
            public transient char charValue;
            public transient long longValue;

            public void noop() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void noop(long value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The room id becomes the room path by string concatenation, and the room is
                // joined with a fixed decoded constant as the password argument.
                RoomInfo2 recordEntry = new RoomInfo2();
                recordEntry.setPath(item.getRoomId() + "");
                RoomController.getInstance().joinRoomByPassword(recordEntry, StringDecoder.decode("BR0YJWdUUHBmWnFTGY==="));
                // The event's position field is one-based; for example, the first card, position
                // 0, is reported as 1.
                Analytics.Builder o = new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).
                        put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("icbZy8HWkdqVhuPNj9P+m+a9=")).
                        put(StringDecoder.decode("HR0IQzEABQpLEQ==="), String.valueOf(position + 1));
                EventReporter.executeQuery("HR0IQzEbDh5L=", o, "");

            }
        });
        // The whole card behaves like the join view, differing only in the constant passed to
        // joinRoomByPassword, so a tap anywhere on it enters the room.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public transient long longValue;
            public transient int intValue;
            public transient float floatValue;

            public int constantInt(long value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long constantLong(int first, int second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float constantFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RoomInfo2 recordEntry = new RoomInfo2();
                recordEntry.setPath(item.getRoomId() + "");
                RoomController.getInstance().joinRoomByPassword(recordEntry, StringDecoder.decode("HR7VOh6kUqatDuEpAjxGSJ==="));
                Analytics.Builder o = new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).
                        put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("icbZy8HWkdqVhuPNj9P+m+a9=")).
                        put(StringDecoder.decode("HR0IQzEABQpLEQ==="), String.valueOf(position + 1));
                EventReporter.executeQuery("HR0IQzEbDh5L=", o, "");

            }
        });
        // A registered item shows registered text on a disabled view, which also makes
        // JoinClickListener ignore further taps.
        holder.enterNameView.setText(ResourceStrings.getString(item.isRegistered()?R.string.mihaa_registered:R.string.mihaa_enter_name));
        holder.enterNameView.setEnabled(!item.isRegistered());
        if(item.isRegistered()){
            // Only registered items get mihaa_pure_white_80 here, replacing the end colour set
            // above.
            holder.enterNameView.setTextColor(context.getResources().getColor(R.color.mihaa_pure_white_80));
        }
        // A listener is created on each bind so it carries this item and position, which the join
        // callback updates and redraws.
        holder.enterNameView.setOnClickListener(new JoinClickListener(this, item, position));

        String description = item.getDescription();
        holder.descriptionView.setFoldTextString(description);
        // Posting defers the check to the text view's message queue, after the current bind. The
        // toggle appears only when collapsedLineCount exceeds maxLines, for example 3 against 2.
        holder.descriptionView.getTextView().post(new Runnable() {
            public transient float floatValue;
            public transient char charValue;
            public transient long longValue;

            public void noop() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float constantFloat(char value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float constantFloat(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                holder.toggleView.setVisibility(holder.descriptionView.collapsedLineCount > holder.descriptionView.maxLines ? View.VISIBLE : View.GONE);
            }
        });
        int state = item.getState();
        // Zero for both means any state outside 0 to 2 clears the background and leaves the label
        // empty.
        int stateBg = 0;
        int stateStrRes = 0;
        switch (state) {
            case 0:
                stateBg = R.drawable.mihaa_shape_activity_state_notice;
                stateStrRes = R.string.mihaa_activity_state_notice;
                break;
            case 1:
                stateBg = R.drawable.mihaa_shape_activity_state_ready;
                stateStrRes = R.string.mihaa_activity_state_ready;
                break;
            case 2:
                stateBg = R.drawable.mihaa_shape_activitying_state;
                stateStrRes = R.string.mihaa_activitying_state;
                break;
            default:
                break;
        }
        holder.stateView.setBackgroundResource(stateBg);
        holder.stateView.setText(stateStrRes != 0 ? ResourceStrings.getString(stateStrRes) : "");
        List<ActivityRoomResponse.Item.Participant>  avaterList = item.getMembers();
        // Each of the three avatar slots shows only if the members list reaches that index. With 2
        // members, slots 1 and 2 show and slot 3 hides; members beyond the third are never shown.
        if (avaterList != null && item.getMembers().size() > 0) {
            holder.avatar1View.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(item.getMembers().get(0).getAvatarUrl(), holder.avatar1View);
        } else {
            holder.avatar1View.setVisibility(View.GONE);
        }
        if (avaterList != null && item.getMembers().size() > 1) {
            holder.avatar2View.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(item.getMembers().get(1).getAvatarUrl(), holder.avatar2View);
        } else {
            holder.avatar2View.setVisibility(View.GONE);

        }
        if (avaterList != null && item.getMembers().size() > 2) {
            holder.avatar3View.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(item.getMembers().get(2).getAvatarUrl(), holder.avatar3View);
        } else {
            holder.avatar3View.setVisibility(View.GONE);
        }
        String activityName = item.getName();
        holder.roomNameView.setText(activityName);
        // One decoded pattern formats the start and end dates, in that order, into a single label.
        String dates = String.format(StringDecoder.decode("SgFHA05KBA==="), item.getStartDate(), item.getEndDate());
        holder.dateView.setText(dates);
        String usersStr = ResourceStrings.getString(R.string.mihaa_activity_room_ol_users);
        // The resource template is filled with the registered user count, while onlineUsersView
        // below shows the separate online count.
        usersStr = UserBadgeUtils.formatSafe(usersStr, item.getUserCount());
        holder.usersNumView.setText(usersStr);

        ImageLoaderProxy.getInstance().displayInImageView(item.getCoverUrl(), holder.coverImage);
        //用户数量
        String onlineUsers = String.valueOf(item.getOnlineCount());
        holder.onlineUsersView.setText(onlineUsers);


        // Type 13 gets its own trailing drawable and, below, black text for name, date, state,
        // description and mode, plus a decoded colour for the user count. These override the
        // accent colours set earlier. Other types get mihaa_party_act_more.
        holder.usersNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getType() == 13 ? R.drawable.mihaa_birthday_party_act_more : R.drawable.mihaa_party_act_more, 0);
        if (item.getType() == 13) {
            holder.roomNameView.setTextColor(context.getResources().getColor(R.color.mihaa_black));
            holder.dateView.setTextColor(context.getResources().getColor(R.color.mihaa_black));
            holder.stateView.setTextColor(context.getResources().getColor(R.color.mihaa_black));
            holder.descriptionView.setFoldTextColorValue(context.getResources().getColor(R.color.mihaa_black));
            holder.gameModeView.setTextColor(context.getResources().getColor(R.color.mihaa_black));
            holder.usersNumView.setTextColor(Color.parseColor(StringDecoder.decode("TEpUHC1dNV0Y=")));
        }

    }


    /**
     * Looks up the card's views once per holder and applies fixed styling: borders on the cover
     * and avatars, and a description with toggle icon 0 and white size-13 text collapsed to two
     * lines. It also sets the toggle's click handler.
     */
    public static final class ActivityRoomHolder extends RecyclerView.ViewHolder {
        public transient char charValue;
        public transient long longValue;
        public final RelativeLayout backgroundLayout;
        public final TextView onlineUsersView, stateView, usersNumView, roomNameView, dateView, toggleView, enterNameView, joinRoomView, gameModeView;
        public final UIBaseSetPswRichViewControllerView avatar1View, avatar2View, avatar3View;
        public final ActionCardLiveRelatedConversationModel coverImage;
        public final ImageView gameModeIcon;
        public final NameCardServiceImplView descriptionView;

        public ActivityRoomHolder(View headerView) {
            super(headerView);
            toggleView = (TextView) headerView.findViewById(R.id.mihaa_tv_all_text);
            toggleView.setText(ResourceStrings.getString(R.string.mihaa_all_text));
            // The listener is attached here once per holder rather than on each bind.
            // descriptionView is assigned later in this constructor, before any tap can reach it.
            toggleView.setOnClickListener(new View.OnClickListener() {
                public transient float floatValue;
                public transient char charValue;
                public transient long longValue;

                public int constantInt() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public long constantLong(char value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public void noop(long first, long second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onClick(View view) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // 点击关闭 / 展开
                    descriptionView.toggle();
                    // The selected state tracks expansion: it flips on each tap, and the label
                    // becomes mihaa_pack_up when selected and mihaa_all_text otherwise.
                    descriptionView.setSelected(!descriptionView.isSelected());
                    toggleView.setText(ResourceStrings.getString(descriptionView.isSelected() ?
                            R.string.mihaa_pack_up : R.string.mihaa_all_text));
                }
            });
            backgroundLayout = (RelativeLayout) headerView.findViewById(R.id.mihaa_rl_bg);
            onlineUsersView = (TextView) headerView.findViewById(R.id.mihaa_tv_ol_users);
            coverImage = (ActionCardLiveRelatedConversationModel) headerView.findViewById(R.id.mihaa_riv_room_cover);
            coverImage.setBorder(1.34F, -1);
            roomNameView = (TextView) headerView.findViewById(R.id.mihaa_tv_room_name);
            dateView = (TextView) headerView.findViewById(R.id.mihaa_tv_avtivity_date);
            stateView = (TextView) headerView.findViewById(R.id.mihaa_tv_avtivity_state);
            descriptionView = (NameCardServiceImplView) headerView.findViewById(R.id.mihaa_tv_avtivity_des);
            descriptionView.setToggleIcon(0);
            descriptionView.setFoldTextColorValue(Color.WHITE);
            descriptionView.setFoldTextSizeValue(13);
            descriptionView.setCollapsedLines(2);
            avatar1View = (UIBaseSetPswRichViewControllerView) headerView.findViewById(R.id.mihaa_riv_user_avatar_1);
            avatar2View = (UIBaseSetPswRichViewControllerView) headerView.findViewById(R.id.mihaa_riv_user_avatar_2);
            avatar3View = (UIBaseSetPswRichViewControllerView) headerView.findViewById(R.id.mihaa_riv_user_avatar_3);
            avatar1View.setBorder(1.0f, -1);
            avatar2View.setBorder(1.0f, -1);
            avatar3View.setBorder(1.0f, -1);
            usersNumView = (TextView) headerView.findViewById(R.id.mihaa_tv_users_num);
            enterNameView = (TextView) headerView.findViewById(R.id.mihaa_tv_enter_name);
            joinRoomView = (TextView) headerView.findViewById(R.id.mihaa_tv_join_room);
            gameModeIcon = (ImageView) HashUtils2.setTextAndFind(R.string.mihaa_join_room, joinRoomView, headerView, R.id.mihaa_iv_game_mode);
            gameModeView = (TextView) headerView.findViewById(R.id.mihaa_tv_game_mode);
        }

        public void noop(char value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long constantLong(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

}
