/*
 * Runs a keyword search for rooms and shows the results in a paged list. A search starts from the
 * IME search key or from the adapter's load-more callback, and both paths end in performSearch.
 * performSearch checks the network and the keyword, sets the offset, shows a loading dialog, sends
 * the request through SearchRequester with this activity as the callback, and then records the
 * keyword in a history file in the cache directory. The reply comes back through onResult into
 * handleSearchResponse, which appends parsed RoomInfo2 rows to resultItems, the same list the
 * adapter was built on. onCreate must run setupSearchInput and setupResultList before any search,
 * because performSearch uses searchInput, resultItems and resultAdapter directly.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RankPageListener;
import unnamed.LoadingDialog;
import unnamed.TaskDispatcher;
import unnamed.ToolbarHelper;
import unnamed.GroupRoomListAdapter;
import unnamed.ClipboardUtil;
import unnamed.NetworkClient;
import unnamed.ResourceUtils;
import unnamed.StringDecoder;
import unnamed.ApiEndpoints;
import unnamed.JsonHelper;
import unnamed.SearchRequester;
import unnamed.NetworkUtils;
import unnamed.VisibilityListener;
import unnamed.PageLifecycle;
import unnamed.CacheUtils;
import unnamed.MusicRoomFragment;
import unnamed.RoomInfo2;
import unnamed.ToastUtils2;

public class HighBoomFounderLRUCacheActivity extends NewDiscoveryViewControllerActivity implements NetworkClient.NetworkCallback,
        View.OnClickListener, VisibilityListener, PageLifecycle, RankPageListener {

    /**
     * The dialog is created on the first search and reused after that. It is dismissed on every
     * network reply and in onDestroy.
     */
    public LoadingDialog loadingDialog2 = null;

    /**
     * This list is shared by reference with resultAdapter, so it is changed in place and then
     * followed by notifyDataChanged. onItemClick casts its entries to RoomInfo2.
     */
    public ArrayList<Object> resultItems = null;
    public RecyclerView resultList;public ActionMenuView actionMenu;public EditText searchInput;public GroupRoomListAdapter resultAdapter;
    /**
     * This is the offset sent with each request. A refresh sets it to 0, and a next-page load sets
     * it to the current list size, so with 20 rows loaded the next request asks from offset 20.
     */
    public int resultOffset = 0;

    public transient int retryCount;
    public transient float scaleFactor;
    public transient long resultOffsetUnused;

    public long resolveDelay(long baseDelay, long attemptCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float scaleValue(float input) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int getSpanCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        //do nothing
    }

    /**
     * Every search started here is a refresh, so the list is cleared and the offset restarts at 0.
     */
    public static void restartSearch(HighBoomFounderLRUCacheActivity activity, String keyword) {
        activity.performSearch(true, keyword);
    }

    private void setupSearchInput() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        searchInput = ToolbarHelper.addSearchRoomBar(getToolbar(), this);
        // Only the IME search action starts a search. The text is trimmed, so a field holding just
        // spaces counts as empty.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public transient int actionCount;
            public transient float weight;

            public long lookupAction(int actionId) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float mix(float from, float to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    HighBoomFounderLRUCacheActivity.restartSearch(HighBoomFounderLRUCacheActivity.this, searchInput.getText().toString().trim());
                }
                // Returning false lets the framework carry on with its default handling of the
                // editor action.
                return false;
            }
        });
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        ClipboardUtil.attach(searchInput);
        ToolbarHelper.setActionBarColor(this, Color.TRANSPARENT);
    }

    private void setupResultList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        resultList = (RecyclerView) findViewById(R.id.mihaa_search_rv);
        resultItems = new ArrayList<>();
        // The adapter gets resultItems itself rather than a copy, which is why later code can add
        // to the list and just notify.
        resultAdapter = new GroupRoomListAdapter(resultItems, this, this);
        resultAdapter.setClickListener(this);
        // Each load-more request goes to onLoadMore, which reads the current text from the search
        // field.
        resultAdapter.setOnLoadMoreListener(this::onLoadMore); // the last row asks for the next page
        SBJson5StreamParserStateObjectGotKey emptyView = new SBJson5StreamParserStateObjectGotKey(resultList.getContext());
        emptyView.setTitleRes(R.string.mihaa_no_data_search_room);
        emptyView.showNoData();
        resultAdapter.setEmptyView(emptyView);
        resultList.setAdapter(resultAdapter);
        resultList.setLayoutManager(new PanDownloadSettingHeaderManager(this));
    }

    private void performSearch(boolean refresh, String keyword) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Focus is cleared first, so this happens even when the method returns early below.
        if (searchInput != null) {
            searchInput.clearFocus();
        }
        if (isFinishing()) {
            return;
        }

        // The network check comes before the list is reset, so a refresh with no connection keeps
        // the old results on screen.
        if (!NetworkUtils.isAvailable()) {
            ToastUtils2.showToast(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_net_is_invalid_tip);
            return;
        }
        // The reset runs before the keyword is validated. A refresh with no usable keyword
        // therefore still leaves the list empty.
        if (refresh) {
            resultOffset = 0;
            resultItems.clear();
            resultAdapter.notifyDataChanged();
        } else {
            resultOffset = resultItems.size();
        }
        // An empty argument falls back to the field text. A keyword typed after a load-more is
        // therefore used for that next page too.
        if (keyword.isEmpty())
            keyword = searchInput.getText().toString().trim();
        if (keyword == null || keyword.equals("")) {
            ToastUtils2.showTip(this, null, null, R.string.mihaa_input_search_room);
            return;
        }
        hideKeyboard(searchInput);
        if (loadingDialog2 == null) loadingDialog2 = new LoadingDialog(this);
        loadingDialog2.show();
        // The request is sent before the history file is updated. Its reply arrives later through
        // onResult.
        SearchRequester.send(resultOffset, keyword, this);

        // The history is a single text file named by ApiEndpoints.authPrefix under the cache
        // directory, holding keywords joined by the split symbol.
        String textEntity = CacheUtils.getCacheDir2() + "/" + ApiEndpoints.authPrefix;
        File file = new File(textEntity);
        String content = CacheUtils.readTextWithLog(file, false);
        final String splitSymbol = ResourceUtils.getString(R.string.mihaa_split_symbol);
        String[] history = content.split(splitSymbol);
        // Splitting empty content yields a single empty element. In that case the keyword is
        // written alone with no separator in front.
        if (!history[0].isEmpty()) {
            int hadIndex = -1;
            boolean had = false;
            for (int i = 0; i < history.length; i++) if (history[i].equals(keyword)) {
                had = true;
                hadIndex = i;
                break;
            }
            // If the keyword is already stored, it is moved to the end so the newest search comes
            // last. For example, with S as the separator, "aSbSc" and keyword b give [a, c, b]:
            // index 0 copies a, index 1 takes history[2] = c, and the last slot gets b.
            if (had) {
                // move the keyword to the end of the history
                String[] newHistory = new String[history.length];
                for (int i = 0; i < newHistory.length; i++)
                    if (i < hadIndex) newHistory[i] = history[i];
                    else if (i >= hadIndex) {
                        if (i == newHistory.length - 1) newHistory[i] = keyword;
                        else newHistory[i] = history[i + 1];
                    }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < newHistory.length; i++) {
                    sb.append(newHistory[i]);
                    if (i != newHistory.length - 1) sb.append(splitSymbol);
                }
                // This branch writes the whole rebuilt list and passes false as the last argument.
                // The other two branches write only the new entry and pass true.
                CacheUtils.writeText(file, sb.toString(), false);
            } else {
                // A keyword not found yet is added after a separator, so "aSb" becomes "aSbSc" for
                // keyword c.
                CacheUtils.writeText(file, splitSymbol + keyword, true);
            }
        } else {
            CacheUtils.writeText(file, (keyword), true);
        }
    }

    @Override
    public void onPageChanged(int pageIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        //do nothing
    }

    @Override
    public void onLoadMore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The offset for this page is taken from the list size in performSearch, not from
        // resultOffset.
        performSearch(false, searchInput.getText().toString().trim());
    }

    @Override
    public void onItemClick(int viewType, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The position indexes resultItems directly, so the list and the adapter must stay in
        // step.
        RoomInfo2 roomInfo = (RoomInfo2) resultItems.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt(MusicRoomFragment.KEY_ROOM_ID, roomInfo.getPathCode());
        // The room id is sent in a dispatched event with code 6601, with the id stored under
        // MusicRoomFragment.KEY_ROOM_ID.
        TaskDispatcher.Event eventBus = new TaskDispatcher.Event(6601);
        eventBus.extras = bundle;
        TaskDispatcher.getInstance().dispatch(eventBus);
    }

    @Override
    public void finish() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.finish();
        // The fade transition is set after super.finish so it applies to this activity's exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void hideKeyboard(EditText mEditText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (mEditText == null)
            return;
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is found through the field's window token, so a field that is not attached
        // to a window has nothing to close.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public void onResult(int statusCode, Object response, int resultSign, Object originalRequest) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The response is cast to String, so any other response type throws a ClassCastException
        // here.
        handleSearchResponse(statusCode, (String) response, resultSign, originalRequest);
    }

    public void handleSearchResponse(int statusCode, String response, int resultSign, Object originalRequest) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is dismissed before any checks, so failed or unrelated replies also close it.
        if (loadingDialog2 != null) loadingDialog2.dismiss();

        // 搜索房间
        if (resultSign == 5 && statusCode == 200) {
            try {
                JSONObject resObject = new JSONObject(response);
                String error = JsonHelper.getError(resObject);
                if (TextUtils.isEmpty(error)) {
                    JSONObject dataObject = JsonHelper.getData(resObject);
                    // A non-empty error from JsonHelper skips parsing, which leaves the list and
                    // the load-more state unchanged.
                    JSONArray dataArray = dataObject.getJSONArray(StringDecoder.decode("HR4OXRo=="));
                    // The adapter is told whether this page had any rows; an empty page passes
                    // false.
                    resultAdapter.setLoading(dataArray.length() != 0);
                    for (int i = 0; i < dataArray.length(); i++) {
                        RoomInfo2 info = RoomInfo2.parse(dataArray.getJSONObject(i));
                        // Rows are appended, not replaced, and a refresh depends on performSearch
                        // having cleared the list first.
                        resultItems.add(info);
                    }
                    resultAdapter.notifyDataChanged();
                }
            } catch (JSONException e) {
                // On a JSON parse failure only the stack trace is printed. Rows added before the
                // failure stay in the list.
                e.printStackTrace();
            }
        }
    }

    /** PageLifecycle and RankPageListener both offer this; the search page has no pager. */
    @Override
    public void onPageSelected(int page) {
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the action menu, the toolbar search bar and the
        // RecyclerView are all looked up in it.
        setContentView(R.layout.mihaa_activity_search_for_room);
        actionMenu = (ActionMenuView) findViewById(R.id.mihaa_action);
        setupSearchInput();
        setupResultList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The menu is inflated into actionMenu's own menu, not the menu passed in, so the cancel
        // item shows inside the layout's ActionMenuView.
        this.getMenuInflater().inflate(R.menu.mihaa_menu_search_song, actionMenu.getMenu());
        ((TextView) actionMenu.getMenu().findItem(R.id.mihaa_menu_search_cancel).getActionView()).setText(ResourceUtils.getString(R.string.mihaa_cancel));
        ((TextView) actionMenu.getMenu().findItem(R.id.mihaa_menu_search_cancel).getActionView()).setTextColor(getResources().getColor(R.color.mihaa_black));
        // The cancel item's action view is a TextView, and tapping it closes the search page.
        actionMenu.getMenu().findItem(R.id.mihaa_menu_search_cancel).getActionView().setOnClickListener(new View.OnClickListener() {
            public transient float alpha;
            public transient char label;
            public transient long clickTime;

            public long interpolate(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int getClickCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float toSeconds(long millis) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is dismissed before the activity is destroyed, so it is not left showing over
        // a dead window. The adapter is told its data is empty before super.onDestroy runs.
        if (loadingDialog2 != null)
            loadingDialog2.dismiss();
        if (resultAdapter != null)
            resultAdapter.onDataEmpty();
        super.onDestroy();
    }

}
