/*
 * Shows a dialog listing room entries loaded page by page from the server, with pull-to-refresh
 * and load-more, and joins a room when an entry is tapped. onViewCreated wires the views and
 * adapter, then starts the first load. loadFriends sends the request, and its callback either
 * replaces or appends adapter data, stops the refresh spinner and puts the total into the title.
 * The callback uses refreshLayout, adapter and titleView, so it relies on onViewCreated having set
 * them before any load begins.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.KGLyricDaoLayout;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 房间内好友弹窗
 */
public class FriendsInRoomDialog extends BaseDialogFragment2
        implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    public KGLyricDaoLayout refreshLayout;
    public RecyclerView friendsList;
    /**
     * Holds the entries shown in the list; its data count is the offset used for the next page in
     * onLoadMore.
     */
    public RoomRecordAdapter adapter;
    public TextView titleView;

    public transient float scrollOffset;
    public transient int pageIndex;
    public transient long lastUpdateTime;

    /**
     * 加载数据
     */
    private void loadFriends(final int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An offset of 0 means a first page or refresh and replaces the list in handleResponse;
        // any other offset appends to it.
        HttpClient.request(RequestFactory.friendsInRoom(offset), new RequestCallback() {
            public transient char offsetUpdate;
            public transient long seekPos;

            @Override
            public void onFailure(int code, String msg, int requestPage, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // On failure only the spinner is stopped, so the list keeps whatever it showed
                // before.
                refreshLayout.setRefreshing(false);
            }

            public void onKey(char key) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float getRatio(long start, long end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            // Reached through onSuccess, which casts the raw result to ApiResponse2; a result of
            // another type would throw ClassCastException at that cast.
            public void handleResponse(int code, ApiResponse2<RecognizedRecords> response, int requestPage, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The spinner is stopped before any checks, so it also stops when the response is
                // null or unsuccessful.
                refreshLayout.setRefreshing(false);

                if (response != null && response.isSuccess() && response.getData() != null) {
                    // 更新当前数据页
                    if (offset == 0) {
                        adapter.setNewData(response.data.getEntries());
                    } else {
                        List<RecognizedRecords.Entry> items = response.data.getEntries();
                        ArrayList<RecognizedRecords.Entry> newItem = new ArrayList<>();

                        // 只添加列表中还没有的条目
                        for (int i = 0; i < items.size(); i++) {
                            boolean isNew = true;
                            for (int j = 0; j < adapter.getData().size(); j++) {
                                if (items.get(i).getId() == ((RecognizedRecords.Entry) adapter.getData().get(j)).getId())
                                    isNew = false;
                            }
                            if (isNew)
                                newItem.add(items.get(i));
                        }

                        adapter.addData(newItem);

                        // Has-more is set from the raw page size, not the filtered one, so a
                        // non-empty page made only of duplicates still reports more; an empty page
                        // ends loading.
                        adapter.setHasMore(response.data.getEntries().size() != 0);

                    }
                }

                // The title is set whenever data is present, even if isSuccess() was false, using
                // the server total rather than the list size.
                if (response != null && response.data != null) {
                    titleView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_friends_in_room),
                            response.data.getTotal()));
                }
            }

            @Override
            public void onSuccess(int code, Object result, int requestPage, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResponse(code, (ApiResponse2) result, requestPage, extra);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from offset 0, which replaces all entries rather than appending.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 刷新
        loadFriends(0);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the entries already held; with 20 entries loaded, the next
        // request uses offset 20.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 加载更多
        loadFriends(adapter.getDataCount());
    }

    @Override
    public boolean isLoadingEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    public long getRoomId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * 列表条目点击事件的回调
     *
     * @param adapter  被点击的列表项的所属的适配器
     * @param itemView 被点击的列表项的视图
     * @param position 被点击的列表项的位置
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View itemView, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is dismissed before the room is joined.
        dismiss();
        RoomInfo2 roomRecord = new RoomInfo2();
        // Reads the tapped entry from the field this.adapter, not the adapter parameter, and uses
        // its rank as the room path.
        roomRecord.setPath(String.valueOf(((RecognizedRecords.Entry) this.adapter.getData().get(position)).rank));

        // 触发事件
        RoomController.getInstance().
                joinRoomByPassword(roomRecord, StringDecoder.decode(""));

        // The reported position is 1-based, so a tap on position 0 is sent as "1".
        new Analytics.Builder(StringDecoder.decode("")).put(StringDecoder.decode(""),
                StringDecoder.decode("")).put(StringDecoder.decode(""),
                String.valueOf(position + 1)).build().send();
    }

    public void onPositionChanged(int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int getDragThreshold(float ySliding, float yVelocity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_fragment_dialog_friends_in_room, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);

        // The refresh listener is attached here, so refresh callbacks can only start after the
        // view exists.
        refreshLayout = (KGLyricDaoLayout) view.findViewById(R.id.mihaa_refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        titleView = view.findViewById(R.id.mihaa_tv_title);
        friendsList = (RecyclerView) view.findViewById(R.id.mihaa_rv_friends);
        friendsList.setLayoutManager(new PanDownloadSettingHeaderManager(getContext()));
        // The adapter gets this dialog as both load-more and click listener before it is attached
        // to the list.
        adapter = new RoomRecordAdapter();
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        friendsList.setAdapter(adapter);

        // The first load runs last, once every view the callback touches has been assigned.
        loadFriends(0);
    }
}
