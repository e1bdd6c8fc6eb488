/*
 * Fills a RecyclerView from a shared item list with three kinds of rows: a visited-rooms section
 * holding its own nested grid (view type 1001), a single-text blank row (1003) and a room row
 * (1004). Types at or above TYPE_HEADER and positions past the list are left to
 * BaseSelectableAdapter. getItemViewType picks the type from the item's class, onCreateViewHolder
 * inflates the matching holder, and bindItem recomputes the type for the same position to cast
 * holder and item. Tapping a room in the nested grid or a room row posts TaskDispatcher event 6601
 * with the room's path code and sends an analytics report; other clicks go through onClick to the
 * RankPageListener.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.BARDeepBeautyStateModelView;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.dete.talent.TWTRFrameSheetActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GroupRoomListAdapter extends BaseSelectableAdapter
        implements View.OnClickListener {

    public transient char markerChar;
    public transient long markerTime;
    public final Context context;
    public final RankPageListener listener;
    /**
     * Positions index directly into this list; positions at or beyond its size are handled by the
     * base adapter instead.
     */
    public final ArrayList<Object> items;
    /**
     * Assigned in every RoomVisitHolder constructor, so it holds the grid adapter of the most
     * recently created visit holder; bindItem's 1001 branch fills that adapter, which requires a
     * RoomVisitHolder to have been created before binding.
     */
    public VisitCellDelegate visitAdapter;
    public final DisplayOptions imageOptions;

    public GroupRoomListAdapter(
            ArrayList<Object> items,
            Context context,
            RankPageListener listener) {
        // The list is kept by reference and also handed to replaceItems, so later changes to it
        // are seen by getItemViewType and bindItem.
        this.items = items;
        this.context = context;
        this.listener = listener;
        replaceItems(items);
        removeItemAt(R.string.mihaa_no_more);
        // Avatar options used by bindRoomItem: the same logo serves as placeholder, error and
        // fallback image, with a center crop and corners rounded by 6.67 dp converted to pixels.
        imageOptions = new DisplayOptions.Builder()
                .placeholder(R.drawable.mihaa_default_diagram_logo)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .error(R.drawable.mihaa_default_diagram_logo)
                .transform(new RoundedCorners(DimensionUtils.dpToPx(6.67f)))
                .fallback(R.drawable.mihaa_default_diagram_logo)
                .build();
        new DisplayOptions.Builder()
                .placeholder(R.drawable.mihaa_default_load_icon_logo)
                .error(R.drawable.mihaa_default_load_icon_logo)
                .skipTransform()
                .fallback(R.drawable.mihaa_default_load_icon_logo)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                      final int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Types at or above TYPE_HEADER belong to BaseSelectableAdapter, which creates their
        // holders.
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(viewGroup, viewType);
        RecyclerView.ViewHolder holder = null;
        Context context = this.context;
        // Each case inflates without attaching to the parent, as RecyclerView requires, and wraps
        // the view in the holder that bindItem later casts to for the same type.
        switch (viewType) {
            case 1001:
                holder = new RoomVisitHolder(LayoutInflater.from(context)
                .inflate(R.layout.mihaa_include_kroom_visit, viewGroup, false));
                break;
            case 1003:
                holder = new BlankHolder(LayoutInflater.from(context)
                        .inflate(R.layout.mihaa_item_my_kroom_blank2, viewGroup, false));
                break;
            case 1004:
                holder = new HotRoomHolder(LayoutInflater.from(context)
                        .inflate(R.layout.mihaa_list_item_kroom2, viewGroup, false));
                break;
        }
        return holder;
    }


    /**
     * VisitGroup gives 1001. HistoryRecord3 gives 1003 when its count is 1 and 1004 otherwise.
     * RoomInfo2 and every other item type give 1004, the room-row layout.
     */
    @Override
    public int getItemViewType(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Positions at or past items.size() take their type from the base adapter, so the item
        // lookup below never runs out of range.
        if (position >= items.size()) return super.getItemViewType(position);
        Object item = items.get(position);
        if (item instanceof VisitGroup) {
            return 1001;
        } else if (item instanceof HistoryRecord3) {
            HistoryRecord3 listItem = (HistoryRecord3) item;
            if (listItem.count == 1) {
                return 1003;
            } else {
                return 1004;
            }
        } else if (item instanceof RoomInfo2) {
            return 1004;
        }
        return 1004;
    }

    public long stableItemId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void markTime(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * The casts below assume getItemViewType gives the same type for the same position
     * and item.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only types 1001, 1003 and 1004 are handled below, so positions of other types bind
        // nothing here.
        Object item = items.get(position);
        switch (getItemViewType(position)) {
            case 1003: {
                BlankHolder holder = (BlankHolder) viewHolder;
                HistoryRecord3 blankHolder = (HistoryRecord3) item;
                holder.blankText.setText(blankHolder.title);
            }
            break;
            case 1004: {
                bindRoomItem((HotRoomHolder) viewHolder, position);
            }
            break;
            case 1001: {
                final VisitGroup visitRoom = (VisitGroup) item;
                RoomVisitHolder holder = (RoomVisitHolder) viewHolder;
                holder.titleView.setText(visitRoom.getTitle());
                // A new listener is attached on each bind; it starts TWTRFrameSheetActivity from
                // the adapter's context.
                final View.OnClickListener moreClickListener = new View.OnClickListener() {
                    public transient float moreScale;
                    public transient char moreMark;
                    public transient long moreTime;

                    public void scaleMore(float first, float second) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public void resetMore() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public int moreCount(long value) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    @Override
                    public void onClick(View v) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        Intent intent = new Intent(context, TWTRFrameSheetActivity.class);
                        context.startActivity(intent);
                    }
                };
                holder.moreView.setOnClickListener(moreClickListener);
                ViewGroup.LayoutParams params = holder.totalLayout.getLayoutParams();
                // Only StaggeredGridLayoutManager params carry a full-span flag; there it
                // stretches the visit section across every column, and other layout params are
                // left untouched.
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams)params).setFullSpan(true);
                }
                final View roomListView = holder.gridView;
                final View noListView = holder.noDataView;
                // A null group, a null room list or an empty one all show the no-data view instead
                // of the grid; both visibilities are set in each branch because the holder may be
                // recycled from either state.
                if (visitRoom != null && null != visitRoom.getRooms() && visitRoom.getRooms().size() > 0) {
                    noListView.setVisibility(View.GONE);
                    roomListView.setVisibility(View.VISIBLE);
                    // Feeds the rooms to the shared visitAdapter field and replaces its click
                    // listener on every bind, so the listener always captures the group bound
                    // last.
                    visitAdapter.setItems(visitRoom.getRooms());
                    visitAdapter.setClickListener(new VisitCellDelegate.OnItemClickListener() {
                        public transient int visitCount;
                        public transient float visitScale;

                        public long visitTime(int value) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1L;
                        }

                        public float visitRatio(float first, float second) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1.0F;
                        }

                        @Override
                        public void onItemClick(int position) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            // The index points into getRooms() as it stands at click time. Every
                            // element is expected to be a RoomInfo2.
                            RoomInfo2 visitedRoom = visitRoom.getRooms().get(position);
                            // A path code of 0 ends the tap here, with no event dispatched and
                            // nothing reported.
                            if (visitedRoom.getPathCode() == 0) {
                                return;
                            }
                            Bundle extras = new Bundle();
                            extras.putInt(MusicRoomFragment.KEY_ROOM_ID, visitedRoom.getPathCode());
                            // Event 6601 carries the path code under MusicRoomFragment.KEY_ROOM_ID. A
                            // room-row tap sends the same event and report.
                            TaskDispatcher.Event tMessage = new TaskDispatcher.Event(6601);
                            tMessage.extras = extras;
                            TaskDispatcher.getInstance().dispatch(tMessage);
                            EventReporter.executeQuery("HR0IQzEbDh5L=",
                            new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                                            .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("ivfRytX5="))
                                            .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), "")
                                            , "");
                        }
                    });
                } else {
                    roomListView.setVisibility(View.GONE);
                    noListView.setVisibility(View.VISIBLE);
                }

            }
            break;
        }
    }

    /**
     * Binds one room row. The item at this position must be a RoomInfo2.
     */
    private void bindRoomItem(HotRoomHolder holder, final int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // position is captured at bind time by the handlers below, so they act on the index this
        // row had when it was bound.
        final RoomInfo2 room = (RoomInfo2) items.get(position);
        holder.backgroundLayout.setOnClickListener(this);
        // Stores the position under the rl_bg id key; onClick reads it back from the same key to
        // tell the listener which row was tapped.
        holder.backgroundLayout.setTag(R.id.mihaa_rl_bg, position);
        holder.backgroundLayout.setOnClickListener(this);
        holder.backgroundLayout.setOnLongClickListener(new View.OnLongClickListener() {
            public transient long pressTime;
            public transient int pressCount;
            public transient float pressScale;

            public void resetPress() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void notifyPress(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long pressDuration(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public boolean onLongClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (listener != null) {
                    listener.onItemLongPress(position);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        int extraTag = room.getExtraCount();
        // Extra counts 200 and 500 each put their own start drawable on the name; any other value
        // clears it, which is needed because a recycled row may still show the previous room's
        // icon.
        switch (extraTag) {
            case 200:
                holder.roomNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_i_like_the_room, 0, 0, 0);
                break;
            case 500:
                holder.roomNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_i_create_the_room, 0, 0, 0);
                break;
            default:
                holder.roomNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        String roomImgUrl = room.getEmail();
        ImageLoaderProxy.getInstance().displayWithTransform(roomImgUrl, holder.avatarView,
                imageOptions);
        String roomName = room.getLabel();
        // An empty or null label falls back to the zone text as the displayed name.
        if (TextUtils.isEmpty(roomName)) {
            roomName = room.getZone();
        }

        // Fill the online-user row with five empty avatar slots
        ViewGroup onlineUsersLayout = holder.onlineUsersLayout;
        // Clearing first keeps a recycled row from accumulating slots, so each bind leaves exactly
        // five.
        onlineUsersLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            onlineUsersLayout.addView(new ImageView(context));
        }

        holder.roomNameView.setText(roomName);
        // Converted to a String because TextView.setText(int) would treat a bare int as a resource
        // id.
        String amount = room.getAmount() + "";
        holder.userCountView.setText(amount);

        int roomType = room.getDigits();
        // The level overrides digits: levels 1, 2, 3 and 8 map to types 3, 4, 5 and 6. For
        // example, digits 1 with level 0 stays type 1 (singing), while level 2 gives type 4 (draw)
        // whatever digits says.
        if (room.getLevel() == 1) {
            roomType = 3;
        } else if (room.getLevel() == 2) {
            roomType = 4;
        } else if (room.getLevel() == 3) {
            roomType = 5;
        } else if (room.getLevel() == 8) {
            roomType = 6;
        }

        int bgid;
        // Types 2 and 3 share the party label and icon. For values outside 1 to 6 the switch sets
        // nothing, so the text read below is whatever typeView already holds.
        switch (roomType) {
            case 1:
                bgid = R.drawable.mihaa_room_type_sing;
                holder.typeView.setText(ResourceStrings.getString(R.string.mihaa_singing_type));
                holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(bgid, 0, 0, 0);
                break;
            case 2:
            case 3:
                bgid = R.drawable.mihaa_room_type_party;
                holder.typeView.setText(ResourceStrings.getString(R.string.mihaa_dating_party));
                holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(bgid, 0, 0, 0);
                break;
            case 4:
                bgid = R.drawable.mihaa_room_type_draw;
                holder.typeView.setText(ResourceStrings.getString(R.string.mihaa_mood_draw));
                holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(bgid, 0, 0, 0);
                break;
            case 5:
                // Type 5 shows the party label and icon when SnsCapaAlbumExport.isEnabled() is
                // true, and the ktv ones otherwise.
                int resId = SnsCapaAlbumExport.isEnabled() ? R.string.mihaa_dating_party : R.string.mihaa_ktv;
                bgid = SnsCapaAlbumExport.isEnabled() ? R.drawable.mihaa_room_type_party : R.drawable.mihaa_room_type_ktv;
                holder.typeView.setText(ResourceStrings.getString(resId));
                holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(bgid, 0, 0, 0);
                break;
            case 6:
                bgid = R.drawable.mihaa_room_type_heart_match;
                holder.typeView.setText(ResourceStrings.getString(R.string.mihaa_heart_match));
                holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(bgid, 0, 0, 0);
                break;

        }
        // The label just set is read back and passed with the topic-name template to formatSafe,
        // along with a decoded prefix joined to the path code; the result is parsed as HTML and
        // replaces the label.
        String mihaaString = holder.typeView.getText().toString();
        String strName = ResourceStrings.getString(R.string.mihaa_call_room_topic_name);
        String url = UserBadgeUtils.formatSafe(strName, mihaaString, StringDecoder.decode("JjZd=") + room.getPathCode());
        holder.typeView.setText(Html.fromHtml(url));

        View.OnClickListener onItemClickListener = new View.OnClickListener() {
            public transient char clickMark;
            public transient long clickTime;

            public void markClick(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int clickCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(final View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Repeated taps on the same view id within ClickGuard's window are dropped, so one
                // tap dispatches at most one event.
                if (ClickGuard.isRapidClick(view.getId())) {
                    return;
                }
                Bundle extras = new Bundle();
                extras.putInt(MusicRoomFragment.KEY_ROOM_ID, room.getPathCode());
                TaskDispatcher.Event tMessage = new TaskDispatcher.Event(6601);
                tMessage.extras = extras;
                TaskDispatcher.getInstance().dispatch(tMessage);
                EventReporter.executeQuery("HR0IQzEbDh5L=",
                new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                    .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("ivfRytX5="))
                    .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), "")
                    , "");
            }
        };
        // Room taps are handled on the whole item view, while clicks on backgroundLayout go to
        // this adapter's onClick instead.
        holder.itemView.setOnClickListener(onItemClickListener);


    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int id = v.getId();
        // The create button reloads the room list through RoomApi rather than notifying the
        // listener.
        if (id == R.id.mihaa_create_tv) {
            RoomApi.getInstance().fetchRoomList();
        } else if (id == R.id.mihaa_rl_bg) {
            // Background taps pass the row position stored by bindRoomItem under the rl_bg key.
            listener.onItemClick(v.getId(), (Integer) v.getTag(R.id.mihaa_rl_bg));
        } else {
            // Every other view must carry an Integer as its default tag, which is passed as the
            // position.
            listener.onItemClick(v.getId(), (Integer) v.getTag());
        }
    }

    public static final class BlankHolder extends RecyclerView.ViewHolder {

        public transient int blankCount;
        public transient float blankScale;
        public final TextView blankText;

        public BlankHolder(View itemView) {
            super(itemView);
            RelativeLayout blankLayout = (RelativeLayout) itemView.findViewById(R.id.mihaa_blank_layout);
            blankText = (TextView) itemView.findViewById(R.id.mihaa_blank_tv);
        }

        public void markBlank(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long blankTime() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * Not static, because its constructor reads the adapter's context and assigns the adapter's
     * visitAdapter field.
     */
    public final class RoomVisitHolder extends RecyclerView.ViewHolder {

        public transient float holderScale;
        public transient char holderMark;
        public transient long holderTime;
        public final TextView titleView;
        public final RecyclerView gridView;
        public final TextView moreView;
        public final TextView noDataView;
        public final RelativeLayout totalLayout ;

        public RoomVisitHolder(View itemView) {
            super(itemView);
            totalLayout = (RelativeLayout) itemView.findViewById(R.id.mihaa_total_rl);
            titleView = (TextView) itemView.findViewById(R.id.mihaa_kroom_visit_name);
            moreView = (TextView) itemView.findViewById(R.id.mihaa_kroom_visit_more);
            gridView = (RecyclerView) ViewFinder2.findView(R.string.mihaa_more, moreView, itemView, R.id.mihaa_kroom_visit_grid);
            // Nested scrolling is off so the inner grid does not scroll on its own inside the
            // outer list.
            gridView.setNestedScrollingEnabled(false);
            MCATRouteDetailWalkControllerManager layoutManager = new MCATRouteDetailWalkControllerManager(context, 3);
            visitAdapter = new VisitCellDelegate();
            gridView.setAdapter(visitAdapter);
            gridView.setLayoutManager(layoutManager);
            noDataView = (TextView) itemView.findViewById(R.id.mihaa_tv_no_data);
            // The no-data text is set once here, since binding only toggles this view's
            // visibility.
            noDataView.setText(ResourceStrings.getString(R.string.mihaa_no_recent_room));

        }

        public long visitHolderTime(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void markVisitHolder(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int visitHolderCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    public final static class HotRoomHolder extends RecyclerView.ViewHolder {

        public transient long roomTime;
        public transient int roomCount;
        public transient float roomScale;
        public final TextView roomNameView;
        public final LinearLayout onlineUsersLayout;
        public final ImageView avatarView;
        public final TextView typeView;
        public final TextView userCountView;
        public final RelativeLayout backgroundLayout;

        public HotRoomHolder(final View itemView) {
            super(itemView);
            onlineUsersLayout = (LinearLayout) itemView.findViewById(R.id.mihaa_ll_ol_users);
            BARDeepBeautyStateModelView sivView = (BARDeepBeautyStateModelView) itemView.findViewById(R.id.mihaa_siv);
            backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.mihaa_rl_bg);
            typeView = (TextView) itemView.findViewById(R.id.mihaa_rtv_hot_type);
            avatarView = (ImageView) itemView.findViewById(R.id.mihaa_riv_hot_avatar);
            roomNameView = (TextView) itemView.findViewById(R.id.mihaa_tv_hot_room_name);
            userCountView = (TextView) itemView.findViewById(R.id.mihaa_tv_room_users);
        }

        public int roomCountFor(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int roomCountNow() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void scaleRoom(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

}
