/*
 * Shows a paged list of rooms. onCreate inflates the layout, connects a RecyclerView to a
 * RoomActivityAdapter and requests the first page. Each request sends the current page number
 * through HttpClient and shows a loading dialog until a result or an error comes back. The shared
 * page counter is raised by onLoadMore and rolled back by onError. In handleResult it decides
 * whether the returned rows replace the list (page 1) or are appended to it.
 */
package subarea.filepath.axis.dete.talent;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ToolbarHelper;
import unnamed.HttpClient;
import unnamed.ResourceStrings;
import unnamed.RoomActivityAdapter;
import unnamed.DialogUtils;
import unnamed.AppConfig;
import unnamed.LoadMoreListener;
import unnamed.RequestCallback;
import unnamed.RoomListResult;
import unnamed.RequestParams4;
import unnamed.ApiResponse2;

public class KryptonEffectResourceDownloaderActivity extends NewDiscoveryViewControllerActivity
        implements LoadMoreListener {

    // Placeholder fields, never read
    public transient long spareTime;
    public transient int spareCount;
    public transient float spareScale;
    public RecyclerView roomList;
    public RoomActivityAdapter adapter;
    /**
     * One-based page number sent with every request. For example, a load-more from page 1 asks for
     * page 2; if that fails, onError sets it back to 1, so the next load-more asks for page 2
     * again.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById needs the inflated views.
        setContentView(R.layout.mihaa_activity_activity_main);
        initViews();
        // Runs after initViews because the response callback writes into adapter, which must
        // already exist.
        loadRooms();
    }

    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        roomList = (RecyclerView) findViewById(R.id.mihaa_rv_room_list);
        roomList.setLayoutManager(new PanDownloadSettingHeaderManager(this));
        adapter = new RoomActivityAdapter();
        // The adapter calls onLoadMore on this activity when it wants the next page.
        adapter.setLoadMoreListener(this);
        roomList.setAdapter(adapter);

        // backListener comes from the superclass; the title text comes from a string resource.
        ToolbarHelper.setBackButtonText(getToolbar(), this, ResourceStrings.getString(R.string.mihaa_activity_room_list), backListener);
        ToolbarHelper.setActionBarColor(KryptonEffectResourceDownloaderActivity.this, Color.TRANSPARENT);
        ToolbarHelper.getTitleView(getToolbar()).getPaint().setFakeBoldText(true);
    }

    private void loadRooms() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Shown for every request, including load-more; both handleResult and onError dismiss it.
        DialogUtils.show(this);
        // The parameters are built from page as it is at call time, so onLoadMore must raise page
        // before calling here.
        HashMap<String, Object> map = RequestParams4.build(page);
        HttpClient.request(AppConfig.cacheDirPath, map,
                new RequestCallback() {
                    // Placeholder fields, never read
                    public transient int spareIndex;
                    public transient float spareFactor;

                    public void handleResult(int configId, ApiResponse2<RoomListResult> w, int requestId, Object
                            obj) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        DialogUtils.dismiss();
                        ArrayList moreList = new ArrayList<>();
                        // The checks short-circuit from left to right, so getRooms() is only
                        // called once data is known to be non-null.
                        if (w.isSuccess() && w.data != null && w.data.getRooms() != null && w.data.getRooms().size() > 0) {
                            moreList.addAll(w.data.getRooms());
                            // Page 1 replaces whatever the adapter held; any later page is
                            // appended after the rows already shown.
                            if (page == 1) {
                                adapter.setNewData(moreList);
                            } else {
                                adapter.addData(moreList);
                            }
                        }
                        // An empty moreList ends loading more, whether it comes from an
                        // unsuccessful response or an empty page. onError only completes the load, so more can be asked.
                        if (moreList.isEmpty()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(int configId, String errorString, int requestId, Object obj) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        DialogUtils.dismiss();
                        // Undoes the increment from onLoadMore so a retry asks for the same page;
                        // page 1 is never lowered below 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreComplete();
                    }

                    // Placeholder methods returning constants
                    public float spareWeight(int index) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public long spareSpan(float from, float to) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    @Override
                    public void onResult(int configId, Object result, int requestId, Object obj) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The cast is unchecked; a result that is not an ApiResponse2 throws
                        // ClassCastException here.
                        handleResult(configId, (ApiResponse2) result, requestId, obj);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Incremented first so that loadRooms sends the next page number.
        page++;
        loadRooms();
    }

    // Placeholder methods returning constants
    public int spareMeasure(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int spareTotal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int spareRatio(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
