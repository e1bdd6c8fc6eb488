/*
 * Shows the user's friend list so that one of them can be picked as the target for sharing
 * whatever model the launching intent carried. On start, loadFriends fetches a page by POST,
 * parses each entry into a FeedItem and either replaces or extends the shared friends list that
 * the adapter renders. A search replaces that list with matching results and keeps the previous
 * rows in allFriends; clearing the search field puts them back. Tapping a row hands the friend to
 * a share panel, or for a conversation payload sends a message directly, reports the outcome as an
 * event and a toast, and closes the activity on success.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;

import unnamed.FriendListAdapter;
import unnamed.UserSession;
import unnamed.ShareCardData;
import unnamed.ConcatHelper;
import unnamed.TaskDispatcher;
import unnamed.CallbackDispatcher;
import unnamed.ToolbarHelper;
import unnamed.ClipboardUtil;
import unnamed.HttpClient;
import unnamed.ResourceStrings;
import unnamed.SearchResultItem;
import unnamed.StringDecoder;
import unnamed.AppConfig;
import unnamed.ActionPayload;
import unnamed.RecordDao;
import unnamed.ShareGamePopup;
import unnamed.ResponseChecker;
import unnamed.SharePopupWindow;
import unnamed.LoadMoreListener;
import unnamed.MediaItem;
import unnamed.FeedItem;
import unnamed.ShareRoomPopup;
import unnamed.ImSessionManager;
import unnamed.RoomInfo2;
import unnamed.ToastUtil2;

public class VIModuleActivity extends NewDiscoveryViewControllerActivity implements FriendListAdapter.OnItemClickListener, TextWatcher, View.OnClickListener,
        LoadMoreListener {
    /**
     * Keys for the four share models that onCreate reads from the intent: the one named PARCELABLE
     * is read with getParcelableExtra, the other three with getSerializableExtra.
     */
    public static final String EXTRA_PARCELABLE_MODEL = StringDecoder.decode("CgoTXA8wBAFABA===");
    public static final String EXTRA_SERIALIZABLE_MODEL = StringDecoder.decode("CgoTXA8wBQFBDg===");
    public static final String EXTRA_MESSAGE_MODEL = StringDecoder.decode("CgoTXA8wAAtM=");
    public static final String EXTRA_CARD_MODEL = StringDecoder.decode("CgoTXA8wEA9DBg===");
    public EditText searchEditText;
    public Button deleteButton;
    public RecyclerView friendsRecycler;
    public SBJson5StreamParserStateObjectGotKey emptyView;
    public GProQueryRecommendGuildInfoCallbackView loadingView;
    /**
     * friends is the same list object the adapter holds, so it is mutated in place and never
     * reassigned. allFriends holds a copy of the unfiltered rows only while search results are
     * shown, and is empty otherwise.
     */
    public ArrayList<FeedItem> friends;
    public ArrayList<FeedItem> allFriends;
    public FriendListAdapter friendsAdapter;
    /**
     * The share models from the intent; onItemClick checks them in this field order and acts on
     * the first one that is set and has its panel.
     */
    public RoomInfo2 shareItem;
    public MediaItem messageModel;
    public ActionPayload imConversation;
    public ShareCardData cardModel;
    public ShareRoomPopup sourcePanel;
    public SharePopupWindow messagePanel;
    public ShareGamePopup cardPanel;

    /**
     * Must run after setContentView because every view is looked up by id, and before the first
     * loadFriends call, which writes into friends and friendsAdapter.
     */
    private void initViews() {
        loadingView = findViewById(R.id.mihaa_loading_view);

        searchEditText = findViewById(R.id.mihaa_search_focus_friend_edittext);
        searchEditText.setHint(ResourceStrings.getString(R.string.mihaa_search_friends_nick));
        deleteButton = findViewById(R.id.mihaa_delete_btn);

        friendsRecycler = findViewById(R.id.mihaa_focus_friend_recyclerview);
        friendsRecycler.setHasFixedSize(true);
        friendsRecycler.setLayoutManager(new PanDownloadSettingHeaderManager(VIModuleActivity.this));
        emptyView = findViewById(R.id.mihaa_focus_friend_emptyview);
        emptyView.setTitle(ResourceStrings.getString(R.string.mihaa_no_focus_user_tip));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries a full reload from offset 0, hiding itself and
                // showing the spinner until the response arrives.
                emptyView.setVisibility(View.INVISIBLE);
                loadingView.show();
                reloadFriends(VIModuleActivity.this);
            }
        });
        allFriends = new ArrayList<>();
        friends = new ArrayList<>();
        // The adapter wraps the friends list directly, so the callbacks below only change its
        // contents and then call notifyDataSetChanged.
        friendsAdapter = new FriendListAdapter(friends);
        friendsAdapter.setLoadMoreListener(VIModuleActivity.this);
        friendsRecycler.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(this);

        searchEditText.addTextChangedListener(this);
        deleteButton.setOnClickListener(this);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // The spinner is shown only for a non-blank keyword, because searchFriends sends
                // no request for blank text and nothing would hide it. Returning false leaves the
                // key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (loadingView != null && searchEditText.getText().toString().trim().length() != 0) {
                        loadingView.show();
                    }
                    onSearchSubmit(VIModuleActivity.this);
                }
                return false;
            }
        });
    }

    public static void onSearchSubmit(VIModuleActivity activity) {
        activity.searchFriends();
    }

    public static void reloadFriends(VIModuleActivity activity) {
        activity.loadFriends(0);
    }

    /**
     * offset is the number of rows already shown; 0 means a fresh first page. The helper calls
     * write the request parameters, offset among them, into params, and the same decoded value
     * stored by the outer put is used as the request address.
     */
    private void loadFriends(int offset) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put(ConcatHelper.chainIntParam(offset, params,
                        CallbackDispatcher.putSecondAndDecode(CallbackDispatcher.putFirstAndDecode(StringDecoder.decode("GhsD="), "Gx0MSwA==", params), "HAYGXBo==", params),
                        "DhETRwEB="),
                StringDecoder.decode("GgECXEAIEhpoEQAACBUjGxRa="));

        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("GgECXEAIEhpoEQAACBUjGxRa="), HttpClient.HttpMethod.POST, params, new HttpClient.LoadCallback() {
            @Override
            public void handleResult(int statusCode, String content, int id, Object tag) {
                // The spinner is hidden on every outcome. A non-200 status, a failed check or a
                // parse error leaves tmp empty, so a first-page call clears the list and shows the
                // empty view, while a later page adds nothing. Load-more is turned off only when a
                // successful page has zero entries, for example offset 40 returning an empty
                // array.
                loadingView.hide();
                ArrayList<FeedItem> tmp = new ArrayList<>();
                if (statusCode == 200) {
                    try {
                        JSONObject json = new JSONObject(content);
                        if (ResponseChecker.isSuccess(json)) {
                            JSONArray array = ResponseChecker.getDataArray(json);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                FeedItem user = FeedItem.parseProfile(jsonObject);
                                tmp.add(user);
                            }
                            friendsAdapter.setHasMore(tmp.size() != 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Only the first page replaces the list; later pages are appended after the
                // existing rows.
                if (offset == 0) {
                    friends.clear();
                }
                friends.addAll(tmp);
                friendsAdapter.notifyDataSetChanged();
                if (friends.isEmpty()) {
                    emptyView.showIconAndText(0, R.string.mihaa_no_friends);
                } else {
                    emptyView.hide();
                }
            }
        }, 0, null);
    }

    /**
     * A blank keyword does nothing, so no request is sent and the delete button keeps its current
     * visibility.
     */
    private void searchFriends() {
        String keyWord = searchEditText.getText().toString().trim();
        if (keyWord.length() != 0) {
            deleteButton.setVisibility(View.VISIBLE);
            HashMap<String, Object> params = new HashMap<>();
            params.put(CallbackDispatcher.putFirstAndDecode(StringDecoder.decode("GhsD="), "Gx0MSwA==", params), UserSession.getToken());
            params.put(StringDecoder.decode("ARsERQ==="), keyWord);
            params.put(StringDecoder.decode("DhETRwEB="), StringDecoder.decode("HBcGXA0HWQhcCgwLAiIKExVNBg==="));

            HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HBcGXA0HWQhcCgwLAiIKExVNBg==="), HttpClient.HttpMethod.POST, params, new HttpClient.LoadCallback() {
                @Override
                public void handleResult(int statusCode, String content, int id, Object tag) {
                    loadingView.hide();
                    if (statusCode == 200) {
                        try {
                            JSONObject json = new JSONObject(content);
                            if (ResponseChecker.isSuccess(json)) {
                                // Keep the unfiltered list so it can be restored when the search is cleared
                                if (allFriends.size() == 0) {
                                    allFriends.addAll(friends);
                                }
                                // allFriends is filled only while it is empty, so a second search
                                // keeps the original rows rather than the first search's results.
                                // The results then replace the contents of friends.
                                friends.clear();
                                JSONArray array = ResponseChecker.getDataArray(json);
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    FeedItem user = FeedItem.parseProfile(jsonObject);
                                    friends.add(user);
                                }
                                // A result count below 20 turns load-more off; onLoadMore also
                                // refuses to page while a keyword is entered.
                                if (array.length() < 20) {
                                    friendsAdapter.setHasMore(false);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // If the request failed, friends still holds the rows shown before the search,
                    // so the empty view reflects those rows.
                    friendsAdapter.notifyDataSetChanged();
                    if (friends.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleRes(R.string.mihaa_cant_find_friend);
                        emptyView.showNoFriend();
                    } else {
                        emptyView.setVisibility(View.INVISIBLE);
                    }
                }
            }, 0, null);
        }
    }

    @Override
    public void onLoadMore() {
        // Pages by the current row count. Search results are not paged.
        if (searchEditText.getText().toString().trim().length() != 0) {
            friendsAdapter.setHasMore(false);
            return;
        }
        // The next page starts at the current row count, so with 20 rows shown this calls
        // loadFriends(20), which appends.
        loadFriends(friends != null ? friends.size() : 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A blank field ends the search: the snapshot is restored when one exists, then emptied so
        // the next search takes a fresh one, and paging is enabled again. If no search succeeded,
        // allFriends is empty and friends is left as it is.
        if (s.toString().trim().length() == 0) {
            deleteButton.setVisibility(View.INVISIBLE);
            friendsAdapter.setKeyword(null);
            friendsAdapter.setHasMore(true);
            if (allFriends.size() != 0) {
                friends.clear();
                friends.addAll(allFriends);
            }
            friendsAdapter.notifyDataSetChanged();
            allFriends.clear();
            if (friends.isEmpty()) {
                emptyView.showIconAndText(0, R.string.mihaa_no_friends);
            } else {
                emptyView.hide();
            }
            searchEditText.setHint(ResourceStrings.getString(R.string.mihaa_search_friends_nick));
        } else {
            // The hint is cleared while any text is present and restored when the field becomes
            // blank.
            searchEditText.setHint("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mihaa_delete_btn) {
            // Clearing the text fires onTextChanged, which restores the unfiltered list.
            searchEditText.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews runs before the extras are read, so the lists and adapter exist before any
        // click can reach onItemClick.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_share_to_friends);
        initViews();
        shareItem = (RoomInfo2) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE_MODEL);
        messageModel = getIntent().getParcelableExtra(EXTRA_PARCELABLE_MODEL);
        imConversation = (ActionPayload) getIntent().getSerializableExtra(EXTRA_MESSAGE_MODEL);
        cardModel = (ShareCardData) getIntent().getSerializableExtra(EXTRA_CARD_MODEL);
        ToolbarHelper.setBackButtonRes(getToolbar(), VIModuleActivity.this, R.string.mihaa_share_friend, backListener);
        sourcePanel = new ShareRoomPopup(VIModuleActivity.this);
        messagePanel = new SharePopupWindow(VIModuleActivity.this);
        // All three panels are always created, so in onItemClick the outcome depends only on which
        // share model is non-null.
        cardPanel = new ShareGamePopup(VIModuleActivity.this);
    }

    @Override
    public void onStart() {
        // Each start reloads from offset 0, which replaces any pages appended earlier. The spinner
        // is shown only when no rows are on screen yet.
        super.onStart();
        if (friends == null || friends.size() == 0) {
            if (loadingView != null) {
                loadingView.show();
            }
        }
        loadFriends(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingView != null) {
            loadingView.hide();
        }
        // Stopping also hides the soft keyboard tied to the search field.
        ClipboardUtil.hideSoftInput(searchEditText);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes friends, the list the adapter renders, so it refers to the same rows
        // the user sees, including search results.
        final FeedItem item = friends.get(position);
        // Pick the share target according to which model the activity was started with
        if (sourcePanel != null && shareItem != null) {
            sourcePanel.showForRoom(getWindow().getDecorView(), Gravity.CENTER, 0, 0, item, shareItem);
        } else if (messageModel != null && messagePanel != null) {
            messagePanel.showAt(getWindow().getDecorView(), Gravity.CENTER, 0, 0, item, messageModel);
        } else if (imConversation != null) {
            // The conversation payload is sent directly, with item.getMaxValue() as the target,
            // instead of opening a panel.
            ImSessionManager.getInstance().sendStructMessage(imConversation, item.getMaxValue(), new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    // On failure an event with code -603 and success false is dispatched and a
                    // failure toast is shown; the activity stays open so another friend can be
                    // tried.
                    TaskDispatcher.Event event = new TaskDispatcher.Event(-603);
                    event.title = ResourceStrings.getString(R.string.mihaa_app_name);
                    event.targetId = item.getMaxValue();
                    event.success = false;
                    TaskDispatcher.getInstance().dispatch(event);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_share_fail));
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    SearchResultItem record = new SearchResultItem();
                    record.sortOrder = item.getMaxValue();
                    record.createdAt = System.currentTimeMillis();
                    record.title = imConversation.title;
                    // The record is stored only when the target value is non-zero.
                    if (record.sortOrder != 0) {
                        RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(record, 0);
                    }
                    TaskDispatcher.Event event = new TaskDispatcher.Event(-603);
                    event.title = ResourceStrings.getString(R.string.mihaa_app_name);
                    event.targetId = item.getMaxValue();
                    event.success = true;
                    TaskDispatcher.getInstance().dispatch(event);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_share_success));
                    // Only a successful send closes the activity; the panel paths leave it open.
                    VIModuleActivity.this.finish();
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } else if (cardPanel != null && cardModel != null) {
            cardPanel.showAt(getWindow().getDecorView(), Gravity.CENTER, 0, 0, item, cardModel);
        }
    }
}
