/*
 * Shows ranked rooms in a RecyclerView list. onCreateViewHolder inflates the rank row layout, and
 * bindItem fills a row from the RoomRankInfo at that position: rank, avatar, names, hot amount,
 * level and hall icons, national flag and a nested list of title labels. The avatar click
 * dispatches event 6601 with the room id and records an analytics entry. It does so only under the
 * same condition that makes the row show room fields instead of the user's. shouldShowTips returns
 * false in every case.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RoomRankAdapter extends BaseSelectableAdapter<RoomRankInfo> {
    /**
     * Reached through onRankClickStatic from the avatar listener; when a user is attached and the
     * SnsCapaAlbumExport check is off, the click does nothing.
     */
    private static final void onRankClick(RoomRankInfo this_run, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        if (this_run.user == null || SnsCapaAlbumExport.Companion.isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putInt(MusicRoomFragment.KEY_ROOM_ID, this_run.roomId);
            TaskDispatcher.Event event = new TaskDispatcher.Event(6601);
            event.extras = bundle;
            TaskDispatcher.getInstance().dispatch(event);
            CallbackDispatcher.addDecodedParam("icbZy8HWkeCGi+T1S5fJ7oKj+w===",
                    new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")),
                    StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // CallbackDispatcher.createWrapper inflates the rank row layout for parent; bindItem casts
        // the resulting holder to CellViewHolder.
        return CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_rank_recy_item_room_rank);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder vholder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        UserTitleAdapter userTitleAdapter;
        Intrinsics.checkNotNullParameter(vholder, "vholder");
        CellViewHolder cellViewHolder = (CellViewHolder) vholder;
        boolean isCellHolder = vholder instanceof CellViewHolder;
        CellViewHolder cellViewHolder2 = isCellHolder ? (CellViewHolder) vholder : null;
        if (cellViewHolder2 == null) {
            return;
        }
        // A position without an item returns before any view is touched, so the row keeps its
        // previous content.
        RoomRankInfo room = getItemOrNull(position);
        if (room == null) {
            return;
        }
        cellViewHolder.setText(R.id.mihaa_tvRanking, UserBadgeUtils.formatCappedCount(room.rank));
        // Rooms without a user, or any room while SnsCapaAlbumExport reports enabled, show the
        // room picture and names; otherwise the user's avatar, subtitle and nickname fill the same
        // views.
        if (room.user == null || SnsCapaAlbumExport.Companion.isEnabled()) {
            ImageLoaderProxy.getInstance().displayInImageView(room.picUrl, (ImageView) cellViewHolder.getView(R.id.mihaa_ivAvater));
            cellViewHolder.setText(R.id.mihaa_tvRoomName, room.roomName);
            cellViewHolder.setText(R.id.mihaa_tvUserName, room.userName);
        } else {
            ImageLoaderProxy.getInstance().displayInImageView(room.user.getAvatarUrl(), (ImageView) cellViewHolder.getView(R.id.mihaa_ivAvater));
            cellViewHolder.setText(R.id.mihaa_tvRoomName, room.user.getSubtitle());
            cellViewHolder.setText(R.id.mihaa_tvUserName, room.user.getNickname());
        }
        cellViewHolder.setText(R.id.mihaa_tvHot, MedalNumberFormatter.formatCompact(room.amount));
        cellViewHolder.getView(R.id.mihaa_tvRoomName).requestLayout();
        RoomRankInfo.RankLevelInfo rankLevelInfo = room.level;
        // Rows are recycled, so each branch sets visibility explicitly; a missing level or a blank
        // icon URL hides the level icon.
        if (rankLevelInfo == null || UserBadgeUtils.isBlank(rankLevelInfo.iconUrl)) {
            cellViewHolder.setViewVisibility(R.id.mihaa_ivRoomLevel, View.GONE);
        } else {
            cellViewHolder.setViewVisibility(R.id.mihaa_ivRoomLevel, View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(room.level.iconUrl, (ImageView) cellViewHolder.getView(R.id.mihaa_ivRoomLevel));
        }
        NationalFlagLoader.load(room.nationalFlag, cellViewHolder.itemView, R.id.mihaa_iv_national_flag);
        // Hall levels of zero or below hide the hall icon.
        if (room.hallLevel > 0) {
            cellViewHolder.setViewVisibility(R.id.mihaa_iv_hall_level, View.VISIBLE);
            ((ImageView) cellViewHolder.getView(R.id.mihaa_iv_hall_level)).setImageResource(UserBadgeUtils.getHallIcon(room.hallLevel));
        } else {
            cellViewHolder.setViewVisibility(R.id.mihaa_iv_hall_level, View.GONE);
        }
        // The title list is filled only when the row has mihaa_recyclerTitle, and every bind
        // replaces its layout manager and adapter with new ones.
        RecyclerView recyclerView = (RecyclerView) cellViewHolder2.getView(R.id.mihaa_recyclerTitle);
        if (recyclerView != null) {
            PanDownloadSettingHeaderManager nodeLinearLayoutManager = new PanDownloadSettingHeaderManager(recyclerView.getContext(), 0, UserBadgeUtils.isRtlLayout());
            nodeLinearLayoutManager.setCanScrollCallback((kotlin.jvm.functions.Function0) new ValueSupplierSwitch(0));
            recyclerView.setLayoutManager(nodeLinearLayoutManager);
            recyclerView.setAdapter(new UserTitleAdapter());
            ArrayList labelItems = new ArrayList();
            // Labels keep this order: a noble icon of type 4 only when nobleLevel is above 0, then
            // each tag as type 2. For example, nobleLevel 3 with tags a and b gives three labels,
            // noble first.
            if (room.nobleLevel > 0) {
                labelItems.add(new RankLabelItem(4, Integer.valueOf(UserBadgeUtils.getNobleImageIcon(room.nobleLevel))));
            }
            Iterable rankingLabels = room.tags;
            if (rankingLabels != null) {
                Iterator it = rankingLabels.iterator();
                while (it.hasNext()) {
                    labelItems.add(new RankLabelItem(2, (String) it.next()));
                }
            }
            // The adapter read back here is the UserTitleAdapter set just above, so the labels
            // reach it.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof UserTitleAdapter) {
                userTitleAdapter = (UserTitleAdapter) adapter;
            } else {
                userTitleAdapter = null;
            }
            if (userTitleAdapter != null) {
                userTitleAdapter.setItems(labelItems);
            }
        }
        // The lambda captures this row's room, so a click acts on the item most recently bound to
        // this holder.
        cellViewHolder.setOnClickListener(R.id.mihaa_ivAvater, v -> RoomRankAdapter.onRankClickStatic(room, v));
    }

    public static void onRankClickStatic(RoomRankInfo room, View v) {
        onRankClick(room, v);
    }

    public static boolean shouldShowTipsStatic() {
        return shouldShowTips();
    }

    /**
     * Returns false in every case, and shouldShowTipsStatic passes the same value on.
     */
    static final boolean shouldShowTips() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }
}
