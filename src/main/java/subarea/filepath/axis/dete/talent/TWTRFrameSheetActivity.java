/*
 * Shows up to 20 recently visited rooms in a RecyclerView with an empty-state label, and lets the
 * user delete one room by long press or all rooms from a menu action. RecordStore is read on the
 * IO queue, and the shared rooms list, which the adapter also holds, is then replaced and redrawn
 * on the UI thread. Both delete paths go through one reusable CustomDialog whose positive button
 * queues the delete and then the same reload. onCreate runs initViews before scheduling a reload,
 * because the reload uses the adapter and the empty view.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;

import unnamed.Analytics;
import unnamed.EventReporter;
import unnamed.MusicRoomFragment;
import unnamed.CustomDialog;
import unnamed.DialogCallback;
import unnamed.TaskDispatcher;
import unnamed.ItemPainter;
import unnamed.PageLifecycle;
import unnamed.RecentRoomAdapter;
import unnamed.RecordStore;
import unnamed.ResourceUtils;
import unnamed.RoomInfo2;
import unnamed.ToolbarHelper;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

// 最近访问的房间列表
public class TWTRFrameSheetActivity extends NewDiscoveryViewControllerActivity implements PageLifecycle, View.OnLongClickListener {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList<RoomInfo2> rooms;
    public RecentRoomAdapter adapter;
    public CustomDialog dialog;
    public int selectedRoomId; //记录长按删除的房间ID
    public ActionMenuView actionMenuView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_history_room);
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_room_visit_recent, backListener);
        ToolbarHelper.setActionBarColor(this, 0);
        initViews();
        scheduleReload();
    }

    public void initViews() {
        // The list is created once and kept by reference: the adapter is given this same list, so
        // later changes to it are what the adapter shows.
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new RecentRoomAdapter(this, rooms, this, this);
        }
        recyclerView = findViewById(R.id.mihaa_riv_list);
        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(this));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.mihaa_no_data);
        emptyView.setText(ResourceUtils.getString(R.string.mihaa_no_recent_room));
        actionMenuView = findViewById(R.id.mihaa_action);
    }

    public void scheduleReload() {
        ThreadUtils.executeOnIoQueue(new Runnable() {
            @Override
            public void run() {
                TWTRFrameSheetActivity.this.refreshList(TWTRFrameSheetActivity.this);
            }
        });
    }

    /**
     * Static entry reached from the IO-queue runnables, including the delete listener's runnable,
     * where loadRecentRooms reads storage before posting to the UI thread.
     */
    public static void refreshList(TWTRFrameSheetActivity activity) {
        activity.loadRecentRooms();
    }

    private void loadRecentRooms() {
        // Skips loading once the activity is finishing, so no UI update is posted to a closing
        // screen.
        if (isFinishing())
            return;
        int limit = 20;
        // Rows are gathered into a separate list here, so the list the adapter holds is only
        // changed on the UI thread below.
        final ArrayList<RoomInfo2> loaded = new ArrayList<>();
        loaded.addAll(RecordStore.getInstance().listRecords(limit));
        // List and view changes must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces rather than appends: if a reload after a delete returns 5 records, the
                // list holds exactly those 5 with no stale entries.
                rooms.clear();
                rooms.addAll(loaded);
                if (rooms.isEmpty() && emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.mihaa_rl_bg) {
            // The row's tag under the same id holds its position, and the room's path code at that
            // position becomes the id deleted on confirm; for example, tag 3 picks rooms.get(3).
            selectedRoomId = rooms.get((Integer) v.getTag(R.id.mihaa_rl_bg)).getPathCode();
            showDeleteDialog(1);
        }
        return true;
    }

    @Override
    public void onItemCountChanged(int count) {

    }

    public void onScaleChanged(float v) {
    }

    public float compareChars(char v, char v1) {
        return 1.0F;
    }

    @Override
    public void reportRoomClick(int eventType, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(MusicRoomFragment.KEY_ROOM_ID, rooms.get(position).getPathCode());
        TaskDispatcher.Event evt = new TaskDispatcher.Event(6601);
        evt.extras = bundle;
        TaskDispatcher.getInstance().dispatch(evt);
        EventReporter.executeQuery("HR0IQzEABQpLEQ===", new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("ivfRytX5=")), "");
    }

    public float scratchFloatValue() {
        return 1.0F;
    }

    private void showDeleteDialog(int deleteFlag) {
        // The dialog and its cancel button are built only on first use; later calls reuse it and
        // only swap the message and the positive handler.
        if (dialog == null) {
            dialog = new CustomDialog(this);
            dialog.setGravity(Gravity.CENTER);
            dialog.setNegativeButton(ResourceUtils.getString(R.string.mihaa_cancel), new ItemPainter() {
                @Override
                public void paint(DialogCallback dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        // Flag 1 is the single-room delete from a long press; any other value, such as 2 from
        // confirmDeleteAll, clears every record.
        if (deleteFlag == 1) {
            dialog.setMessage(ResourceUtils.getString(R.string.mihaa_delete_visited_kroom));
            dialog.setPositiveButton(ResourceUtils.getString(R.string.mihaa_ok), new TWTRFrameSheetActivity$DeleteVisitedListener(this));
        } else {
            dialog.setMessage(ResourceUtils.getString(R.string.mihaa_delete_all_visited_kroom));
            dialog.setPositiveButton(ResourceUtils.getString(R.string.mihaa_ok), new ItemPainter() {
                @Override
                public void paint(DialogCallback dialog, int which) {
                    dialog.cancel();
                    ThreadUtils.executeOnIoQueue(new Runnable() {
                        @Override
                        public void run() {
                            RecordStore.getInstance().deleteAll();
                            TWTRFrameSheetActivity.refreshList(TWTRFrameSheetActivity.this);
                        }
                    });
                }
            });
        }
        dialog.show();
    }

    public void confirmDeleteAll() {
        // The clear-all dialog is only offered when the list holds at least one room.
        if (rooms != null && rooms.size() > 0) {
            showDeleteDialog(2);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates into the toolbar's ActionMenuView rather than the passed menu, so the clear
        // item appears there; its action view is a TextView that gets the label and the click
        // handler.
        getMenuInflater().inflate(R.menu.mihaa_menu_clear, actionMenuView.getMenu());
        ((TextView) actionMenuView.getMenu().findItem(R.id.mihaa_menu_clear).getActionView()).setText(ResourceUtils.getString(R.string.mihaa_clear));
        ((TextView) actionMenuView.getMenu().findItem(R.id.mihaa_menu_clear).getActionView()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteAll();
            }
        });
        return true;
    }
}
