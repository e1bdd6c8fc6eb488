/*
 * Shows a paged list of sound records in a RecyclerView, with pull-to-refresh and load-more.
 * pageIndex is the shared state: onRefresh resets it to 0, onLoadMore increments it, and
 * loadSounds sends it with each request. The response callback stops the refresh spinner, replaces
 * the adapter contents on page 0 or appends only unseen records on later pages, and then tells the
 * adapter whether more pages may follow. onCreate must call initViews before the first loadSounds,
 * because the callback uses swipeRefresh and soundAdapter.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.KGLyricDaoLayout;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.MapFactory;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.LoadMoreListener;
import unnamed.RecordData2;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.RoomListAdapter4;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;

public class Yun10LayerModelActivity extends NewDiscoveryViewControllerActivity implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public transient long startTime;
    public transient int itemState;
    public transient float scaleRatio;
    public RecyclerView soundRecycler;
    public RoomListAdapter4 soundAdapter;
    /**
     * Zero-based page sent with each request; it defaults to 0, so the load started from onCreate
     * asks for the first page.
     */
    public int pageIndex;
    /**
     * Cast from the layout, so the view with this id must be a KGLyricDaoLayout or the cast fails.
     */
    public KGLyricDaoLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_user_sweet);
        // initViews has to come first, since the request callback dereferences swipeRefresh and
        // soundAdapter.
        initViews();
        this.loadSounds();
    }
    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        swipeRefresh = (KGLyricDaoLayout) findViewById(R.id.mihaa_swiperefreshlayout);
        swipeRefresh.setOnRefreshListener(this);

        soundRecycler = (RecyclerView) findViewById(R.id.mihaa_rv_sound_list);
        soundRecycler.setLayoutManager(new PanDownloadSettingHeaderManager(this));
        soundAdapter = new RoomListAdapter4();
        // The adapter calls onLoadMore on this activity when it needs the next page.
        soundAdapter.setLoadMoreListener(this);
        this.soundRecycler.setAdapter(soundAdapter);

        // 中文注释：设置标题栏的返回按钮和标题。
        ToolbarHelper.setBackButtonText(getToolbar(), this, ResourceStrings.getString(R.string.mihaa_sound_loveer), backListener);
    }

    @Override
    public void onRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Resetting to 0 makes the response handler replace the list instead of appending to it.
        pageIndex = 0;
        this.loadSounds();
    }
    @Override
    public void onLoadMore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Incremented before loading, so the request asks for the next page.
        pageIndex++;
        loadSounds();
    }

    private void loadSounds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.SessionParams
                .sessionDefaults();
        // The page index is added to the session default parameters under an encoded key.
        params.put(StringDecoder.decode("HxMASw==="), pageIndex);
        HttpClient.request(AppConfig.cacheDirPath,
                params, new RequestCallback() {
                    public transient int stateFlag;
                    public transient float progress;

                    // Returns 1 whatever ratio is.
                    public long getTimeFor(final float ratio) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }
                    // Always returns 1.
                    public int getType() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    @Override
                    public void onSuccess(int code, Object result, int count, Object total) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The result is cast unchecked, so the response object must be an
                        // ApiResponse2.
                        handleResponse(code, (ApiResponse2) result, count, total);
                    }

                    public void handleResponse(int code, ApiResponse2<RecordData2> result, int count, Object total) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The spinner is cleared whether or not the response reports success;
                        // onFailure does the same.
                        swipeRefresh.setRefreshing(false);
                        // On an unsuccessful response, the list and the adapter's load-more state
                        // are left as they were.
                        if (result.isSuccess()) {
                            // 只保留列表中尚未出现的记录
                            ArrayList<RecordData2.RecordItem> records = new ArrayList<>();
                            records:
                            for (int i = 0; i < result.data.getItems().size(); i++) {
                                RecordData2.RecordItem log = (RecordData2.RecordItem) result.data.getItems().get(i);
                                // Example: if the adapter holds items of type 3 and 5 and the page
                                // brings 5 and 7, only the item of type 7 reaches records.
                                for (int j = 0; j < soundAdapter.getDataSize(); j++) {
                                    // Two items count as the same record when their getType values
                                    // are equal, not when they are the same object.
                                    if (((RecordData2.RecordItem) soundAdapter.getDataList().get(j)).getType() == log.getType()) {
                                        continue records;
                                    }
                                }
                                records.add(log);
                            }

                            if (pageIndex == 0) {
                                // Page 0 uses the unfiltered page, so it fully replaces whatever
                                // the adapter showed before.
                                soundAdapter.setItems(result.data.getItems());
                            } else {
                                soundAdapter.addItems(records);
                            }

                            // records was built against the adapter contents from before setItems
                            // or addItems ran, so the first page counts the unfiltered items.
                            if ((pageIndex == 0 ? result.data.getItems().size() : records.size()) == 0) {
                                // Example: on page 2, if every returned item is already listed,
                                // records is empty and the adapter is told that no more pages
                                // follow.
                                soundAdapter.loadMoreEnd();
                            } else {
                                soundAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, int count, Object total) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        swipeRefresh.setRefreshing(false);
                        // Ends the adapter's pending load-more without adding any items.
                        soundAdapter.stopLoadMore();
                    }
                });
    }

    /**
     * Returns 1.0 whatever pivotX is.
     */
    public float getScaleFor(final float pivotX) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Returns 1 for any pair of ids, so it never reports equal or smaller.
     */
    public int compareIds(final long r10id1, final long r10id2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Always 1.0.
     */
    public float getDefaultScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
