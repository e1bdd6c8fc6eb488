/*
 * Runs a user search screen. A search bar in the toolbar starts a search on the keyboard's search
 * action. search checks the network and the input, shows a shared loading dialog and asks
 * UserSearchApi for the adapter's current page; the reply comes back through onResult into
 * handleResponse, which appends the parsed users. Tapping an item's action button either opens
 * that user's detail screen or submits a request tagged 3103. The dispatcher event of that same
 * type, registered in onCreate and dropped in onDestroy, marks the matching row and may show a
 * one-time follow tip.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BlacklistManager;
import unnamed.ClipboardUtil;
import unnamed.FollowTipsDialog;
import unnamed.HttpClient;
import unnamed.LoadMoreListener;
import unnamed.LoadingDialog;
import unnamed.NetworkUtils;
import unnamed.RankPageListener;
import unnamed.ResourceStrings;
import unnamed.ResponseChecker;
import unnamed.SearchResultAdapter;
import unnamed.SharedPrefsHolder;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.FeedItem;
import unnamed.UserSearchApi;

public class LivePushShoppingCouponNodeActivity
        extends NewDiscoveryViewControllerActivity
        implements HttpClient.LoadCallback, View.OnClickListener, LoadMoreListener, RankPageListener, TaskDispatcher.EventSubscriber {
    public transient char spareChar;
    public transient long spareLong;
    /**
     * Created by the first search that gets as far as the request, then reused. handleResponse
     * dismisses it on every reply, and onDestroy dismisses it again.
     */
    public LoadingDialog loadingDialog3 = null;
    public RecyclerView resultRecycler;
    public EditText searchInput;
    /**
     * Holds the listed users and supplies the page number sent with each request; search clears it
     * on a refresh and handleResponse appends to it.
     */
    public SearchResultAdapter resultAdapter;
    /**
     * Hosts the cancel item: onCreateOptionsMenu inflates into this view's menu, not into the menu
     * passed to it.
     */
    public ActionMenuView actionMenuView;

    /**
     * Uses getToolbar, so onCreate calls it only after setContentView. The keyboard's search
     * action runs a refresh search with the trimmed input text.
     */
    private void initSearchInput() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.searchInput = ToolbarHelper.addSearchUserBar(getToolbar(), this);
        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public void ignoreFloat(float f) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long defaultLong(char c, char c1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float defaultFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(true, searchInput.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
        this.searchInput.setHint(ResourceStrings.getString(R.string.mihaa_search_input_user_tip));
        this.searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        ClipboardUtil.attach(this.searchInput);
    }

    /**
     * The empty view is put in its no-data state with the user-search title and handed to the
     * adapter before the adapter is attached to the list.
     */
    private void initResultList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.resultRecycler = (RecyclerView) this.findViewById(R.id.mihaa_search_rv);
        this.resultAdapter = new SearchResultAdapter(this);
        this.resultAdapter.setOnItemActionListener(this);
        SBJson5StreamParserStateObjectGotKey emptyView = new SBJson5StreamParserStateObjectGotKey(this.resultRecycler.getContext());
        emptyView.setTitleRes(R.string.mihaa_no_data_search_user);
        emptyView.showNoData();
        this.resultAdapter.setEmptyView(emptyView);
        this.resultRecycler.setAdapter(this.resultAdapter);
        this.resultRecycler.setLayoutManager(new PanDownloadSettingHeaderManager(this));
    }

    /**
     * Stops early, in this order, when the activity is finishing or when the network is down,
     * which also shows a toast. An empty key falls back to the trimmed input: key "" with input "
     * ann " searches for "ann". If that is still empty, a tip is shown and no request is made.
     * Otherwise a refresh clears the adapter before getPage is read, the keyboard is hidden and
     * the loading dialog stays up until the reply.
     */
    private void search(boolean isRefresh, String key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Focus is cleared before any early return, so the field loses focus even when no request
        // is sent.
        if (this.searchInput != null) {
            this.searchInput.clearFocus();
        }
        if (this.isFinishing()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtil2.showShort(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_net_is_invalid_tip);
            return;
        }
        if (key.isEmpty()) {
            key = this.searchInput.getText().toString().trim();
        }
        if (key != null && !key.equals("")) {
            if (isRefresh) {
                this.resultAdapter.clearData();
            }
            this.hideKeyboard(this.searchInput);
            if (this.loadingDialog3 == null) {
                this.loadingDialog3 = new LoadingDialog(this);
            }
            this.loadingDialog3.show();
            // This activity is passed in as the callback; the reply reaches onResult, which
            // dismisses the dialog shown above.
            UserSearchApi.searchUsers(this.resultAdapter.getPage(), key, this);
        } else {
            ToastUtil2.showTip(this, null, null, R.string.mihaa_search_input_user_tip);
        }
    }

    /**
     * Has no behaviour; the cancel item installs its own listener in onCreateOptionsMenu.
     */
    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Shows the follow tip only while the stored notify setting is on and the screen is visible.
     * The setting is switched off before the dialog opens, so later matches skip it.
     */
    private void showConfirmDialog(String tipText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (SharedPrefsHolder.getInstance().isNotifyEnabled() && this.isVisible()) {
            SharedPrefsHolder.getInstance().setNotifyEnabled(false);
            new FollowTipsDialog().showFollowTips(tipText, getSupportFragmentManager());
        }
    }

    /**
     * The layout must be set before the init methods look up views. Registering for type 3103
     * pairs with the tag that onItemAction gives to submitRequest, so those results arrive in
     * onTaskEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mihaa_activity_user_search);
        this.actionMenuView = (ActionMenuView) this.findViewById(R.id.mihaa_action);
        this.initSearchInput();
        this.initResultList();
        TaskDispatcher.getInstance().register(this, 3103);
    }

    /**
     * The menu is inflated into actionMenuView rather than into menu. The cancel item's action
     * view is treated as a TextView, and tapping it closes the screen through finish, which adds a
     * fade.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.getMenuInflater().inflate(R.menu.mihaa_menu_search_song, this.actionMenuView.getMenu());
        TextView cancelTv = (TextView) this.actionMenuView.getMenu().findItem(R.id.mihaa_menu_search_cancel).getActionView();
        cancelTv.setText(ResourceStrings.getString(R.string.mihaa_cancel));
        cancelTv.setTextColor(this.getResources().getColor(R.color.mihaa_color_8c8995));
        this.actionMenuView.getMenu().findItem(R.id.mihaa_menu_search_cancel).getActionView().setOnClickListener(new View.OnClickListener() {
            public transient int spareInt;
            public transient float spareFloat;

            public float defaultFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void ignoreFloat(float f) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dismisses the dialog before the window goes away, and unregisters from the dispatcher so no
     * 3103 event reaches this destroyed activity.
     */
    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.loadingDialog3 != null) {
            this.loadingDialog3.dismiss();
        }
        if (this.resultAdapter != null) {
            this.resultAdapter.onDataEmpty();
        }
        TaskDispatcher.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles only type 3103, whose data is an Integer compared against each row's getMaxValue. It
     * stops on a zero value, on an error that handleError reports, or on an empty list. On success
     * the first matching row is set to state "1" and redrawn; for example, value 42 matched at
     * position 5 redraws row 5 only. Unless that user's level value is 3, the follow tip may then
     * be shown with its locationText.
     */
    @Override
    public void onTaskEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (event.type == 3103) {
            int maxValue = (Integer) event.data;
            if (maxValue == 0) {
                return;
            }
            if (event.handleError()) {
                return;
            }
            List<FeedItem> list = resultAdapter.getItems();
            if (list == null || list.isEmpty()) {
                return;
            }
            if (event.success) {
                for (int i = 0, size = list.size(); i < size; i++) {
                    FeedItem userProfile = list.get(i);
                    if (userProfile.getMaxValue() == maxValue) {
                        userProfile.setState("1");
                        resultAdapter.notifyItemChangedAt(i);
                        if (userProfile.getLevelValue() != 3) {
                            showConfirmDialog(userProfile.locationText);
                        }
                        // The loop stops at the first match, so a duplicate value further down the
                        // list is left unchanged.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onTabChanged(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Asks for the next page with the current input text. isRefresh is false, so the rows already
     * shown are kept and the new page is appended.
     */
    @Override
    public void onLoadMore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.search(false, searchInput.getText().toString().trim());
    }

    public float defaultFloat(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void onProgress(long l, long l1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * On the action button, a subscribed user opens the detail screen, and any other user gets a
     * request submitted under tag 3103, whose outcome comes back in onTaskEvent. Tapping the rest
     * of the row opens AudioKit6AKDripActivity for that user's getMaxValue.
     */
    @Override
    public void onItemAction(int actionId, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        FeedItem userProfile = resultAdapter.getItem(position);
        if (actionId == R.id.mihaa_user_item_action_tv) {
            if (userProfile.isSubscribed()) {
                openDetail(userProfile);
            } else {
                BlacklistManager.getInstance().submitRequest(userProfile.getMaxValue(), 3103);
            }
        } else if (actionId == R.id.mihaa_user_item_layout) {
            AudioKit6AKDripActivity.start(this, userProfile.getMaxValue());
        }
    }

    /**
     * The fade is set after super.finish so it replaces the default exit animation.
     */
    @Override
    public void finish() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Static entry that runs a refresh search; an empty content falls back to the input text, as
     * in search.
     */
    public static void startSearch(LivePushShoppingCouponNodeActivity activity, String content) {
        activity.search(true, content);
    }

    /**
     * Sends the user's getMaxValue as the target id extra.
     */
    public void openDetail(FeedItem user) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent intent = new Intent(this, ValkyrieGeometricalChordSegmentActivity.class);
        intent.putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, user.getMaxValue());
        startActivity(intent);
    }

    /**
     * A null field is ignored; otherwise the keyboard is hidden using the field's window token.
     */
    public void hideKeyboard(EditText editText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Treats the second argument as the response body string and passes the rest through
     * unchanged.
     */
    @Override
    public void onResult(int tag, Object code, int i1, Object uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        handleResponse(tag, (String) code, i1, uri);
    }

    /**
     * Dismisses the loading dialog for any reply, then parses only when flag1 is 6 and type is
     * 200. A successful body's user array is appended, and setLoading is told whether the page had
     * rows, so an empty page (size 0) turns further loading off. A JSONException is printed and
     * leaves the list as it was.
     */
    public void handleResponse(int type, String data, int flag1, Object flag2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.loadingDialog3 != null) {
            this.loadingDialog3.dismiss();
        }
        //处理用户信息返回值
        if (flag1 == 6 && type == 200) {
            try {
                JSONObject rootData = new JSONObject(data);
                if (ResponseChecker.isSuccess(rootData)) {
                    JSONObject dataObj = ResponseChecker.getData(rootData);
                    // The array's key is produced at runtime by StringDecoder.
                    List<FeedItem> userProfiles = FeedItem.parseList(dataObj.getJSONArray(StringDecoder.decode("GgECXB0==")));
                    resultAdapter.setLoading(userProfiles.size() != 0);
                    resultAdapter.addItems(userProfiles);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
