/*
 * Shows a list of family rooms. Each row gets the room's cover image, name, topic, member count
 * and country flag, plus a horizontal nested list of the room's members. Tapping a row joins the
 * room by its path and logs an analytics event. onCreateViewHolder inflates the row layout and
 * caches its views in RoomViewHolder, and onBindViewHolder fills that row for its room.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomListAdapter3 extends BaseRecyclerAdapter<FamilyRoomList.Room, RoomListAdapter3.RoomViewHolder> {
    public transient char spareChar;
    public transient long spareLong;


    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passing parent with attachToRoot set to false applies the parent's layout params without
        // adding the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_family_rooms, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, final FamilyRoomList.Room room) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        ImageLoaderProxy.getInstance().displayInImageView(room.getCoverUrl(), holder.coverView);


        String roomName = room.getName();
        holder.roomName.setText(roomName);

        String topic = room.getTopic();
        holder.topicView.setText(topic);

        // Concatenation turns the int into text. Passing the int straight to setText would look it
        // up as a string resource id instead.
        String userCount = room.getUserCount() + "";
        holder.userCount.setText(userCount);


        String flag = room.getCountryCode();

        // The flag view is found inside itemView by id on each bind rather than held in
        // RoomViewHolder.
        NationalFlagLoader.load(flag, holder.itemView, R.id.mihaa_ivNationalFlag);


        //初始化用户资料列表
        RecyclerView rvUserList = holder.userList;
        // A new layout manager and member adapter are made on every bind, so a recycled row
        // replaces whatever list the previous room showed.
        PanDownloadSettingHeaderManager layoutManager = new PanDownloadSettingHeaderManager(context, RecyclerView.HORIZONTAL, false);
        rvUserList.setLayoutManager(layoutManager);

        BaseRecyclerAdapter<RecordData2.RecordItem, RecyclerView.ViewHolder> userListAdapter = new RoomListAdapter4();
        rvUserList.setAdapter(userListAdapter);
        userListAdapter.setItems(room.getMembers());

        // room is final so the anonymous listener can capture it. The listener is reset on each
        // bind, so a recycled row joins the room it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public long oneFor(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long oneForPair(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void idle() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RoomInfo2 roomInfo2 = new RoomInfo2();
                roomInfo2.setPath(room.getPath());
                // Only the path is set on the RoomInfo2; its other fields keep their defaults.
                RoomController.getInstance().joinRoomByPassword(roomInfo2, StringDecoder.decode("CRMKRwIWJQFBDiARAxwsHg5NBQ==="));
                // After the join call, an analytics builder is filled with one key/value pair and
                // passed, with an empty JSON string, to EventReporter.executeQuery.
                Analytics.Builder builder = new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="));

                String strJSonData = "";
                EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                        builder.put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("itzRyPngk9aVisjQ=")),
                        strJSonData);
            }
        });

    }


    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    public static final class RoomViewHolder extends RecyclerView.ViewHolder {
        public transient char spareChar;
        public transient long spareLong;
        public final ImageView coverView;
        public final TextView roomName;
        public final TextView userCount;
        public final TextView topicView;
        public final RecyclerView userList;

        public RoomViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.mihaa_ivRoomCover);
            roomName = (TextView) itemView.findViewById(R.id.mihaa_tvRoomName);
            ImageView nationalFlag = (ImageView) itemView.findViewById(R.id.mihaa_ivNationalFlag);
            userCount = (TextView) itemView.findViewById(R.id.mihaa_tvUserCount);
            topicView = (TextView) itemView.findViewById(R.id.mihaa_tvTopic);
            userList = (RecyclerView) itemView.findViewById(R.id.mihaa_rvUser);
        }

        public void idle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long oneFor(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

    }

    public void setCacheTime(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void clearCache() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
