/*
 * Shows a room's chat messages in a RecyclerView, building and filling a different row layout for
 * each message type. getItemViewType turns an item's level into a view type, createItemHolder
 * builds a holder for that type once, and bindItem fills it for each position. The DiffUtil
 * callback in the constructor decides which rows change when a new list is submitted. Every holder
 * routes clicks to the single ActionListener stored on the adapter, and that listener can be set
 * before or after holders exist.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

/**
 * Items live in the ListAdapter's list, so read them through getItem or getItemOrNull and replace
 * them with submitList rather than editing a list held here.
 */
public final class RoomMsgAdapter extends ListAdapter<ListItemModel, CellViewHolder> {
    /**
     * Public and read again on every click, so assigning it directly or through setListener takes
     * effect for existing rows too; null makes every click a no-op.
     */
    public ActionListener listener;

    /**
     * One callback for both whole-row clicks and action-icon clicks; the view argument tells them
     * apart (itemView vs the icon view) and position is the holder's adapter position at click
     * time.
     */
    public interface ActionListener {
        void onChildItemEvent(RecyclerView.Adapter adapter, View view, int position);
    }

    /**
     * The diff callback and stable ids are fixed here; setHasStableIds must run before the adapter
     * gets observers, so calling it in the constructor keeps it ahead of any attachment to a
     * RecyclerView.
     */
    public RoomMsgAdapter() {
        super(new DiffUtil.ItemCallback<ListItemModel>() {
            @Override
            @SuppressLint("DiffUtilEquals")
            public boolean areContentsTheSame(ListItemModel oldItem, ListItemModel newItem) {
                // A row is redrawn when any of these differs: level (its view type), flagged (set
                // by bindItem), the visible flag that drives the action icon, or the payload as
                // compared by UserBadgeUtils.isEqual.
                return (oldItem.level == newItem.level
                        && oldItem.flagged == newItem.flagged
                        && oldItem.isVisible() == newItem.isVisible()
                        && UserBadgeUtils.isEqual(oldItem.payload, newItem.payload));
            }

            @Override
            public boolean areItemsTheSame(ListItemModel oldItem, ListItemModel newItem) {
                // Identity, not uid: a new ListItemModel object with the same uid counts as a
                // different item, so DiffUtil reports a removal plus an insertion instead of a
                // change.
                return oldItem == newItem;
            }
        });
        // With stable ids on, RecyclerView uses getItemId to match rows across updates, so ids
        // must stay unique per item.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        ListItemModel item = getItemOrNull(position);
        // Falls back to the position when there is no item, e.g. position 5 in a 3-item list gives
        // id 5; real items use their uid.
        return item != null ? item.uid : position;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            ListItemModel item = getItemOrNull(position);
            // An out-of-range position yields 16, and createItemHolder has no case 16, so it ends
            // in the default hidden empty view; any other level without a case ends there too.
            return item == null ? 16 : item.level;
        } catch (Exception e) {
            // Any exception while reading the item also maps to 16, so a bad item produces an
            // invisible row rather than a crash.
            return 16;
        }
    }

    public ListItemModel getItemOrNull(int position) {
        // Guards getItem, which throws on out-of-range positions; the valid range is 0 to
        // getItemCount() - 1.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return getItem(position);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position) {
        // Binding lives in bindItem so the same code can be called outside RecyclerView's
        // callbacks.
        bindItem(holder, position);
    }

    public void bindItem(CellViewHolder holder, int position) {
        ListItemModel item = getItemOrNull(position);
        if (item == null) {
            return;
        }
        RoomUserInfo start = item.getStart();
        RoomUserInfo end = item.getEnd();
        // Every non-null item is marked before any branch runs, including items handed to
        // ItemViewHolder; since areContentsTheSame compares flagged, an item already bound differs
        // from a new one still false.
        item.flagged = true;
        final int type = item.level;
        // Holders that extend ItemViewHolder fill themselves from the adapter, item and position,
        // and the type branches below are skipped.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(this, item, position);
            return;
        }
        // The branches must match createItemHolder's layouts: each one writes only the view ids
        // that its type's layout contains, and a level with no branch gets no per-item data.
        if (type == 24) {
            // Types 24 and 12 show the raw label field, while most others use getLabel().
            holder.setText(R.id.mihaa_list_item_notify_tv, item.label);
        } else if (type == 7 || type == 48 || type == 9) {
            holder.setText(R.id.mihaa_list_item_notify_tv, item.getLabel());
            // Types 7, 48 and 9 share one text color and type 21 gets another; both are set on
            // every bind because the notify layout is shared with types 1 and 12.
            holder.setTextColorRes(R.id.mihaa_list_item_notify_tv, R.color.mihaa_color_86d7dc);
        } else if (type == 21) {
            holder.setText(R.id.mihaa_list_item_notify_tv, item.getLabel());
            holder.setTextColorRes(R.id.mihaa_list_item_notify_tv, R.color.mihaa_color_90dc86);
        } else if (type == 12) {
            holder.setText(R.id.mihaa_list_item_notify_tv, item.label);
        }
        //猜一猜
        else if (type == 19 || type == 20) {
            // One text view shows the sender's nickname and the label together, merged through a
            // format pattern by UserBadgeUtils.formatSafe.
            holder.setText(R.id.mihaa_tv_user_nick_and_content, UserBadgeUtils.formatSafe(StringDecoder.decode("SgFdCx0=="), start.getNickname(), item.label));
            // The number shown is one-based: an index of 0 displays "1" through the
            // mihaa_num_number format, and a negative index hides the number view.
            int index = start.getUserInfo().getIndex();
            if (index >= 0) {
                holder.setVisibility(R.id.mihaa_tv_user_number, View.VISIBLE);
                holder.setText(R.id.mihaa_tv_user_number, UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_num_number), String.valueOf(index + 1)));
            } else {
                // Hidden explicitly because the holder may be reused from a row that showed a
                // number; createItemHolder makes it visible at creation.
                holder.setVisibility(R.id.mihaa_tv_user_number, View.GONE);
            }
        } else if (type == 1) {
            // A RoomMsgData payload supplies its own look; a null or other payload falls back to
            // the default color and background in the else branch.
            Object object = item.payload;
            if (object != null && object instanceof RoomMsgData) {
                RoomMsgData roomMsgData = (RoomMsgData) object;
                // With no image URL the background comes from the bundled drawable when
                // useDrawable is set, or from backgroundColor otherwise.
                if (UserBadgeUtils.isBlank(roomMsgData.imageUrl)) {
                    if (roomMsgData.useDrawable) {
                        holder.setBackgroundRes(R.id.mihaa_list_item_notify_tv, R.drawable.mihaa_shape_kroom_msg_bg2);
                    } else {
                        holder.setBackgroundColor(R.id.mihaa_list_item_notify_tv, roomMsgData.backgroundColor);
                    }
                } else {
                    // With an image URL the loader draws the image into the notify text view
                    // instead of setting a background here.
                    ImageLoaderProxy.getInstance().displayWithCallback(roomMsgData.imageUrl, holder.findView(R.id.mihaa_list_item_notify_tv), DisplayOptions.defaultOptions);
                }
                // Text color is applied in both payload cases, after the background.
                holder.setTextColor(R.id.mihaa_list_item_notify_tv, roomMsgData.textColor);
            } else {
                // Restored on each bind because a recycled holder may still carry a previous
                // payload's color or background.
                holder.setTextColorRes(R.id.mihaa_list_item_notify_tv, R.color.mihaa_color_86d7dc);
                holder.setBackgroundRes(R.id.mihaa_list_item_notify_tv, R.drawable.mihaa_shape_kroom_msg_bg2);
            }
            // Set last, so the text is refreshed in every type-1 path.
            holder.setText(R.id.mihaa_list_item_notify_tv, item.getLabel());
        } else if (type == 10) {
            // Types 10 and 27 use the icon-and-action layout: the start user's avatar, title, and
            // the action icon shown only when the item's visible flag is set.
            ImageLoaderProxy.getInstance().displayInImageView(item.getStart().getUserInfo().getAvatarUrl(), (ImageView) holder.findView(R.id.mihaa_ivImage));
            holder.setViewVisible(R.id.mihaa_ivAction, item.isVisible());
            holder.setText(R.id.mihaa_tvTitle, start.getTitle());
            holder.setText(R.id.mihaa_tvSubTitle, item.getLabel());
        } else if (type == 27) {
            holder.setText(R.id.mihaa_tvTitle, item.getStart().getTitle());
            ImageLoaderProxy.getInstance().displayInImageView(item.getStart().getUserInfo().getAvatarUrl(), (ImageView) holder.findView(R.id.mihaa_ivImage));
            holder.setViewVisible(R.id.mihaa_ivAction, item.isVisible());
        } else if (type == 14) {
            //分享房间
            holder.setViewVisible(R.id.mihaa_ivAction, item.isVisible());
        } else if (type == 17) {
            holder.setText(R.id.mihaa_tvContent, item.getLabel());
            holder.setViewVisible(R.id.mihaa_ivAction, item.isVisible());
            // The icon drawable follows the visible flag, followed vs follow, and is mirrored for
            // right-to-left layouts through the image options.
            ImageLoaderProxy.getInstance().displayWithTransform((item.isVisible() ? R.drawable.mihaa_kroom_msg_action_followed : R.drawable.mihaa_kroom_msg_action_follow), (ImageView) holder.findView(R.id.mihaa_ivAction), ImageOptions.newBuilder(true).flipForRtl(UserBadgeUtils.isRtlLayout()).build());
        } else if (type == 25) {
            holder.setText(R.id.mihaa_tvContent, item.label);
        } else if (type == 28) {
            holder.setText(R.id.mihaa_tvContent, item.getLabel());
            // Each avatar loads only when its user exists; the start and end users are checked
            // independently.
            if (start != null) {
                ImageLoaderProxy.getInstance().displayInImageView(start.getUserInfo().getAvatarUrl(), (ImageView) holder.findView(R.id.mihaa_ivAvatarLeft));
            }
            if (end != null) {
                ImageLoaderProxy.getInstance().displayInImageView(end.getUserInfo().getAvatarUrl(), (ImageView) holder.findView(R.id.mihaa_ivAvatarRight));
            }
        } else if (type == 30) {
            holder.setText(R.id.mihaa_tvContent, item.getLabel());
        } else if (type == 31) {
            holder.setText(R.id.mihaa_tvContent, item.getLabel());
        }
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CellViewHolder createItemHolder(final ViewGroup parent, int viewType) {
        CellViewHolder viewHolder;
        // Creation is keyed by view type, i.e. the item level returned by getItemViewType; static
        // parts of each row (layout, background, fixed text, icon, icon listener) are set once
        // here, not on every bind.
        switch (viewType) {
            case 0: {
                viewHolder = new ChatMessageViewHolder(parent);
                break;
            }
            case 1:
            case 7:
            case 9:
            case 12:
            case 21:
            case 48:
                // Types 1, 7, 9, 12, 21 and 48 share the notify layout; the background set here is
                // only the starting state, and bindItem may replace it for type 1.
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_list_item_kroom_msg_notify);
                viewHolder.setBackgroundRes(R.id.mihaa_list_item_notify_tv, R.drawable.mihaa_shape_kroom_msg_bg2);
                break;
            case 5:
                viewHolder = new TypeFiveHolder(parent);
                break;
            case 8:
                viewHolder = new ActionMessageHolder(parent);
                break;
            case 10: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_msg_item_icon_action);
                // The action icon gets its own listener, so a tap on it reports the icon view,
                // while a tap elsewhere in the row reports itemView through the listener added
                // after the switch.
                viewHolder.setImageRes(R.id.mihaa_ivAction, R.drawable.mihaa_kroom_msg_action_tick);
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_bg_apply_for_mic);
                // The listener is read at click time, so a listener set after the holder is
                // created still receives the event.
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                            // holder has no settled position, and that value is passed to the
                            // listener as is.
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            }
            case 13:
                viewHolder = new TypeThirteenHolder(parent);
                break;
            case 14:
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
                viewHolder.setImageRes(R.id.mihaa_ivAction, R.drawable.mihaa_kroom_msg_room_share_bg);
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_bg_share_room);
                // The text for type 14 is fixed at creation; bindItem only toggles the action icon
                // for this type.
                viewHolder.setText(R.id.mihaa_tvContent, ResourceUtils.getString(R.string.mihaa_share_room_tip));
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            case 15:
                viewHolder = new ChatMessageViewHolder(parent);
                break;
            case 17:
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
                viewHolder.setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white);
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            case 18:
                viewHolder = new ActionMessageViewHolder(parent);
                break;
            case 19: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_list_item_kroom_guess);
                // Types 19 and 20 share the guess layout and differ only in this text color,
                // parsed from a decoded color string.
                viewHolder.setTextColor(R.id.mihaa_tv_user_nick_and_content, Color.parseColor(StringDecoder.decode("TDQhGFhZTg===")));
                viewHolder.setVisibility(R.id.mihaa_tv_user_number, View.VISIBLE);
                break;
            }
            case 20: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_list_item_kroom_guess);
                viewHolder.setTextColor(R.id.mihaa_tv_user_nick_and_content, Color.parseColor(StringDecoder.decode("TEJWalgrQA===")));
                viewHolder.setVisibility(R.id.mihaa_tv_user_number, View.VISIBLE);
                break;
            }
            case 23: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
                viewHolder.setText(R.id.mihaa_tvContent, ResourceUtils.getString(R.string.mihaa_want_to_talk));
                viewHolder.setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white);
                // The icon for type 23 is loaded once at creation and never changes on bind.
                ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_msg_topic_edit, (ImageView) viewHolder.findView(R.id.mihaa_ivAction));
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            }
            case 24: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_cp);
                break;
            }
            case 25: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
                ImageLoaderProxy.getInstance().displayWithTransform(R.drawable.mihaa_kroom_msg_action_to, (ImageView) viewHolder.findView(R.id.mihaa_ivAction), ImageOptions.newBuilder(true).flipForRtl(UserBadgeUtils.isRtlLayout()).build());
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            }
            case 26: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
                ImageLoaderProxy.getInstance().displayWithTransform(R.drawable.mihaa_kroom_msg_action_to,
                        (ImageView) viewHolder.findView(R.id.mihaa_ivAction),
                        ImageOptions.newBuilder(true).flipForRtl(UserBadgeUtils.isRtlLayout()).build());
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_bg_kroom_treasure_r7);
                // Type 26 gets its text, background and icon at creation; bindItem has no branch
                // for it, so rows of this type show the same content.
                viewHolder.setText(R.id.mihaa_tvContent, ResourceUtils.getString(R.string.mihaa_treasure_start_desc));
                break;
            }
            case 27: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_msg_item_icon_action);
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_bg_kroom_user_join_role);
                viewHolder.setImageRes(R.id.mihaa_ivAction, R.drawable.mihaa_kroom_msg_to_mic_bg);
                // The subtitle set here for type 27 is never overwritten, because bindItem sets
                // only the title, avatar and icon visibility for this type.
                viewHolder.setText(R.id.mihaa_tvSubTitle, ResourceUtils.getString(R.string.mihaa_welcome));
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            }
            case 28:
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_heartbeat_success);
                break;
            case 30: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
                viewHolder.setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white);
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
                ImageLoaderProxy.getInstance().displayWithTransform(R.drawable.mihaa_kroom_msg_gather,
                        (ImageView) viewHolder.findView(R.id.mihaa_ivAction),
                        ImageOptions.newBuilder(true).flipForRtl(UserBadgeUtils.isRtlLayout()).build());
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            }
            case 31: {
                viewHolder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
                viewHolder.setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
                ImageLoaderProxy.getInstance().displayWithTransform(R.drawable.mihaa_kroom_msg_action_msg,
                        (ImageView) viewHolder.findView(R.id.mihaa_ivAction),
                        ImageOptions.newBuilder(true).flipForRtl(UserBadgeUtils.isRtlLayout()).build());
                viewHolder.setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white);
                viewHolder.setClickListener(R.id.mihaa_ivAction, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null) {
                            getListener().onChildItemEvent(RoomMsgAdapter.this, v, viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            }
            case 32:
                viewHolder = new TypeThirtyTwoHolder(parent);
                break;
            case 33:
                viewHolder = new TreasureChestViewHolder(parent);
                break;
            case 34:
                viewHolder = new TypeThirtyFourHolder(parent);
                break;
            case 35:
                viewHolder = new TypeThirtyFiveHolder(parent);
                break;
            case 37:
                viewHolder = new TypeThirtySevenHolder(parent);
                break;
            case 38:
                viewHolder = new TypeThirtyEightHolder(parent);
                break;
            case 39:
                viewHolder = new LuckyBagMessageHolder(parent);
                break;
            case 40:
                viewHolder = new ChatMessageViewHolder(parent);
                break;
            case 41:
                viewHolder = new TypeFortyOneHolder(parent);
                break;
            case 42:
                viewHolder = new ChatMessageViewHolder(parent);
                break;
            case 43:
                viewHolder = new ActionMsgViewHolder(parent);
                break;
            case 44:
                viewHolder = new MsgRightActionHolder(parent);
                break;
            case 45:
                viewHolder = new ActionMessageViewHolder2(parent);
                break;
            case 46:
                viewHolder = new GameMsgViewHolder(parent);
                break;
            case 47:
                viewHolder = new CoinRebateHolder(parent);
                break;
            case 49:
                viewHolder = new CoinRebateHolder(parent);
                break;
            default:
                // Unknown types, including the fallback 16, get a bare View hidden with GONE, so
                // they take no visible space in the list.
                viewHolder = new CellViewHolder(new View(parent.getContext()));
                viewHolder.itemView.setVisibility(View.GONE);
                break;
        }
        //所有条目统一监听
        final CellViewHolder finalViewHolder = viewHolder;
        // Runs for every type, the hidden default included, reporting taps on the whole row with
        // the holder's adapter position at click time.
        viewHolder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null) {
                    getListener().onChildItemEvent(RoomMsgAdapter.this, v, finalViewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    /**
     * Final, so callers always get the field's current value.
     */
    public final ActionListener getListener() {
        return listener;
    }

    /**
     * Replaces any previous listener; passing null turns off all click reporting.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
