/*
 * Loads stored records on a background queue each time the screen starts, marks them read, reports
 * their frameRate ids to the server in comma-separated batches and shows the records in a
 * RecyclerView. refreshList hands any list to applyList, which posts to the main thread to replace
 * the adapter data, dismiss the loading dialog and toggle the empty view. Server results come back
 * through ListCallback and ListUpdateTask, and 3103 events received while resumed set a single
 * row's enabled flag. The adapter's items are shared across all of these paths, and onPause writes
 * each row's enabled flag back to the database.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.CallbackDispatcher;
import unnamed.DatabaseHelper;
import unnamed.DialogUtils;
import unnamed.HttpClient;
import unnamed.MainThreadPoster;
import unnamed.NewFansAdapter;
import unnamed.RecorderSettings;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.ThreadUtils;
import unnamed.ToolbarHelper;

public class ClickMessageTabLoginManagerProtocolActivity extends NewDiscoveryViewControllerActivity implements TaskDispatcher.Listener {
    public transient int pendingCount;
    public transient float pendingRatio;

    /**
     * Holds the displayed RecorderSettings rows, which the IO tasks, onEvent and ListUpdateTask
     * read and change in place.
     */
    public NewFansAdapter adapter;
    /**
     * Shown with a no-data message when the adapter is empty after applyList, hidden otherwise.
     */
    public SBJson5StreamParserStateObjectGotKey emptyView;
    public RecyclerView recyclerView;

    /**
     * Runs off the main thread. It loads records, marks them read, dispatches event -210, reports
     * ids, then passes the list to applyList. Any exception passes an empty list to applyList
     * instead.
     */
    private void loadAndReportRead() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // The dialog shown here is dismissed in applyList, which both the success and failure
        // paths below reach.
        DialogUtils.showLoading(this);

        ThreadUtils.executeOnIoQueue(new Runnable() {
            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                List<RecorderSettings> list;
                try {
                    // The records are queried before markRead is called, and both calls are given
                    // the same argument 3.
                    list = DatabaseHelper.getInstance(
                            SnsCapaAlbumExport.requireInstance()).queryRecords(3);
                    DatabaseHelper.getInstance(SnsCapaAlbumExport.requireInstance())
                            .markRead(3);

                    TaskDispatcher.getInstance().dispatch(
                            new TaskDispatcher.Event(-210));

                    List<Integer> uids = new ArrayList<Integer>();
                    // Null entries are skipped but stay in the list handed to refreshList; each
                    // other row is enabled and contributes its frameRate as an id.
                    for (RecorderSettings data : list) {
                        if (data != null) {
                            data.enabled = true;
                            uids.add(data.frameRate);
                        }
                    }

                    int size = uids.size();
                    if (size > 0) {
                        // Ids are reported in batches of 20.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < uids.size(); i++) {
                            // For 45 ids, nothing is sent at i=0 because the builder is empty, ids
                            // 0–19 go at i=20, 20–39 at i=40, and the final 5 are sent after the
                            // loop.
                            if ((i % 20) == 0) {
                                if (stringBuilder.length() > 0) {
                                    sendIds(
                                            ClickMessageTabLoginManagerProtocolActivity.this,
                                            stringBuilder.toString());
                                    stringBuilder.setLength(0);
                                }
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(uids.get(i));
                        }

                        if (stringBuilder.length() > 0) {
                            sendIds(
                                    ClickMessageTabLoginManagerProtocolActivity.this,
                                    stringBuilder.toString());
                        }
                    }

                    // This is reached only after every batch has been handed to sendIds.
                    refreshList(ClickMessageTabLoginManagerProtocolActivity.this, list);
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshList(ClickMessageTabLoginManagerProtocolActivity.this,
                            new ArrayList<RecorderSettings>());
                }
            }
        });
    }

    /**
     * Safe to call from any thread because the work is posted to the main thread; exceptions
     * inside the posted block are swallowed.
     */
    private void applyList(final List<RecorderSettings> records) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                try {
                    DialogUtils.dismissLoading();
                    adapter.setNewData(records);
                    // The count is read after setNewData, so an empty list, such as the one from
                    // the failure path, shows the no-data view.
                    if (adapter.getDataSize() > 0) {
                        emptyView.hide();
                    } else {
                        emptyView.showNoData();
                    }
                } catch (Exception e) {
                    // no-op
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_fans_new);
        // adapter and emptyView are assigned here, and applyList relies on them once onStart's
        // load finishes.
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_new_fans, backListener);

        recyclerView = (RecyclerView) findViewById(R.id.mihaa_rv_new_fans);
        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(this));
        adapter = new NewFansAdapter(this);
        recyclerView.setAdapter(adapter);

        emptyView = (SBJson5StreamParserStateObjectGotKey) findViewById(R.id.mihaa_no_data);
        emptyView.setTitleRes(R.string.mihaa_no_fan);
    }

    @Override
    public void onPause() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        super.onPause();
        // Unregistering first stops 3103 events from reaching this activity after it pauses. This
        // is paired with the register call in onResume.
        TaskDispatcher.getInstance().unregister(this);

        // A snapshot of the adapter's rows is written back so that enabled states changed by the
        // server or by events persist as 1 or 0 per frameRate.
        ThreadUtils.executeOnIoQueue(new Runnable() {
            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                final List<RecorderSettings> list = new ArrayList<RecorderSettings>();
                list.addAll(adapter.getData());
                for (RecorderSettings data : list) {
                    if (data != null) {
                        DatabaseHelper.getInstance(
                                SnsCapaAlbumExport.requireInstance()).updateFlag(
                                data.frameRate, data.enabled ? 1 : 0);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        super.onStart();
        // The load runs on every start, so returning to the screen re-queries and re-reports the
        // records.
        loadAndReportRead();
    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        super.onResume();
        TaskDispatcher.getInstance().register(this, 3103);
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            // Only type 3103 is handled; any other type falls through untouched.
            switch (event.type) {
                case 3103:
                    DialogUtils.dismissLoading();
                    // A null or non-Integer payload throws here and is caught below; the loading
                    // dialog has already been dismissed at that point.
                    int uid = (Integer) event.payload;
                    // A uid of 0, a handled error or an unsuccessful event leaves the rows as they
                    // are.
                    if (uid == 0 || event.handleError()) {
                        // no-op
                    } else {
                        if (!event.success) {
                            // no-op
                        } else {
                            // Only the first row whose frameRate equals uid is enabled and
                            // persisted; notifyDataChanged runs even when no row matches.
                            for (int i = 0; i < adapter.getDataSize(); i++) {
                                RecorderSettings data = adapter.getItem(i);
                                if (data != null) {
                                    if (uid == data.frameRate) {
                                        data.enabled = true;
                                        DatabaseHelper.getInstance(
                                                SnsCapaAlbumExport.requireInstance())
                                                .updateFlag(
                                                        data.frameRate,
                                                        data.enabled ? 1
                                                                : 0);
                                        break;
                                    }
                                }
                            }

                            adapter.notifyDataChanged();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendIds(ClickMessageTabLoginManagerProtocolActivity activity, String ids) {
        activity.reportIds(ids);
    }

    /**
     * An empty or null id string returns at once, so no request is made.
     */
    private void reportIds(String uids) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (TextUtils.isEmpty(uids)) {
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The first entry's key comes from chaining putFirstAndDecode and putSecondAndDecode, each
        // of which is also handed the same map.
        hashMap.put(
                CallbackDispatcher.putSecondAndDecode(
                        CallbackDispatcher.putFirstAndDecode(StringDecoder.decode("GhsD="), "Gx0MSwA==", hashMap), "DhETRwEB=", hashMap),
                StringDecoder.decode("GgECXEANFhpNCy4AEiQcFxVHAAkYOBw=="));
        hashMap.put(StringDecoder.decode("Gx0SRwo=="), uids);
        // The ListCallback holds this activity so that the response can be merged into its rows.
        HttpClient.request(hashMap, new ListCallback(this));
    }

    /**
     * Raw List parameter; it only forwards to applyList and is called from background threads here
     * and in ListUpdateTask.
     */
    public static void refreshList(ClickMessageTabLoginManagerProtocolActivity activity, List data) {
        activity.applyList(data);
    }

    /**
     * Returns 1.0F whatever the arguments.
     */
    public float getRowScale(int orientation, int pose) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1.0F;
    }

    /**
     * Returns 1.0F.
     */
    public float getColumnScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1.0F;
    }
}
