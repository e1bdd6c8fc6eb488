/*
 * Shows one list row per user and keeps the rows current from three sources. Stored records are
 * reloaded on resume or group change (LoadChatListTask, then ApplyChatListTask). Incoming IM
 * messages are turned into row updates by parseMessages. Server profile data for the visible rows
 * is requested by fetchVisibleUserInfo and merged by updateItemInfo. All of these share chatItems,
 * and the parse and merge paths walk or change it while synchronized on
 * FeedMessageListFragment.class. Rows are keyed by sortOrder, which the code treats as the user
 * id, and listeners live from onCreateView to onDestroyView.
 */
package unnamed;

import okhttp3.Response;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.deadline.ListLayoutManager;
import unnamed.ListDialogs.ListItem;

public class RoomChatListFragment extends BaseFragment2 implements TaskDispatcher.Listener, ImSessionManager.ChatMessageListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.ItemSelectListener {
    public RecyclerView recyclerView;
    public RecordListAdapter chatAdapter;
    /**
     * Backing rows for the list. ApplyChatListTask replaces them in place, and parseMessages,
     * updateItemInfo and the menu delete edit them. Item clicks index into this list by adapter
     * position.
     */
    public final ArrayList<SearchResultItem> chatItems = new ArrayList<>();
    /**
     * Empty-state view: shown with icon and text whenever the adapter has no rows, hidden
     * otherwise.
     */
    public SBJson5StreamParserStateObjectGotKey emptyView;
    /**
     * The current long-press menu. At most one is kept, because a new long press and onDestroyView
     * both dismiss the old one.
     */
    public MessageViewHelper menuDialog;
    public ChatItemClickListener itemClickListener;
    /**
     * Created on first use by showAddBlackDialog and reused afterwards.
     */
    public CountdownDialog addBlackDialog;

    /**
     * Receives a plain tap on a row. It is set through setItemClickListener, and taps are ignored
     * while it is null.
     */
    public interface ChatItemClickListener {
        void onChatItemSelected(SearchResultItem item);
    }

    /**
     * userList is one user id or several ids joined by commas, as built in fetchVisibleUserInfo.
     * Each returned item is merged into the row with the same sortOrder (the user id); rows with no match are left
     * alone.
     */
    private void requestRoomItems(String userList) {
        HashMap<String, Object> params = new HashMap<>();
        // The request's fixed parameters go into params through CallbackDispatcher with keys from
        // StringDecoder. The comma-joined id list then goes in under its own key.
        params.put(CallbackDispatcher.putSecondAndDecode(CallbackDispatcher.putFirstAndDecode(StringDecoder.decode("GhsD="), "Gx0MSwA==", params), "DhETRwEB=", params), StringDecoder.decode("GgECXEANFhpNCy4AEiQcFxVHAAkYOBw=="));
        params.put(StringDecoder.decode("Gx0SRwo=="), userList);
        NetworkClient.request(params, new RequestCallback() {

            // Parses the body as an ApiResponse2 holding a list of rows and merges each returned
            // row into chatItems. This happens before handleResponse refreshes the adapter. A
            // failed response or one with no data merges nothing.
            public ApiResponse2<List<SearchResultItem>> parseBody(Response response) throws Throwable {
                JsonReader scanner = new JsonReader(response.body().charStream());
                ApiResponse2<List<SearchResultItem>> resp = (ApiResponse2<List<SearchResultItem>>) GsonUtils.fromJsonReader(scanner, new TypeToken<ApiResponse2<List<SearchResultItem>>>() {
                }.getType());
                if (resp.isSuccess() && resp.data != null) {
                    for (SearchResultItem item : resp.data) {
                        updateItemInfo(item);
                    }
                }
                response.close();
                return resp;
            }

            public long getTimeout() {
                return 1L;
            }

            public int getDelay(int back, int q) {
                return 1;
            }

            // Only refreshes the list, since the rows were already merged while parsing.
            public void handleResponse(int isTip, ApiResponse2<List<SearchResultItem>> response, int realSend, Object realOption) {
                chatAdapter.notifyDataChanged();
            }

            // Errors are dropped. Rows keep their old data and their lastLoadTime, so the
            // one-minute limit in fetchVisibleUserInfo does not hold back the next attempt.
            @Override
            public void onError(int errorCode, String errorDesc, int realSend, Object o1) {

            }

            @Override
            public void onLoaded(int isTip, Object response, int realSend, Object realOption) {
                // The object returned by parseResponse arrives here and is cast back to the
                // ApiResponse2 built in parseBody.
                handleResponse(isTip, (ApiResponse2<List<SearchResultItem>>) response, realSend, realOption);
            }

            @Override
            public Object parseResponse(Response response) throws Throwable {
                return parseBody(response);
            }
        });

    }

    /**
     * Wires the list to chatItems and to this fragment's click and select callbacks. It needs
     * getView(), so it runs from onViewCreated.
     */
    private void initViews() {
        emptyView = getView().findViewById(R.id.mihaa_empty);
        recyclerView = (RecyclerView) getView().findViewById(R.id.mihaa_listview);
        recyclerView.setLayoutManager(new ListLayoutManager(getActivity()));
        chatAdapter = new RecordListAdapter(getActivity());
        chatAdapter.replaceItems(chatItems);
        chatAdapter.setOnItemClickListener(this);
        chatAdapter.setItemSelectListener(this);
        recyclerView.setAdapter(chatAdapter);

        ((RelativeLayout.LayoutParams) this.getView().findViewById(R.id.mihaa_empty_rl).getLayoutParams()).topMargin = Dimens2.dpToPx(44.0F);
    }

    /**
     * Posted through MainThreadPoster once after each parsed message batch.
     */
    private void refreshAdapter() {
        chatAdapter.notifyDataChanged();
    }

    /**
     * Reloads rows from RecordDao through TaskRunner2. ApplyChatListTask applies the result later
     * and also schedules the visible-row fetch.
     */
    private void loadChatList() {
        TaskRunner2.execute(new LoadChatListTask(this));
    }

    /**
     * For each message, derives the user id and the preview text for its type. It then updates
     * that user's row (timestamp, size counter and title) or, if none exists, inserts a new row.
     * Messages without a custom element are plain text, image or sound, while custom ones are
     * routed by a status number. Any exception stops the rest of the batch, including the refresh
     * and the profile request after the loop.
     */
    private void parseMessages(List<V2TIMMessage> list) {
        try {
            // Declared outside the loop, so it keeps the last id any message set. Messages that
            // set none, such as status 500, an unhandled status or an empty gift payload, leave
            // the previous value for the request at the end.
            int userId = 0;
            for (V2TIMMessage msg : list) {
                // Reset per message: inflated marks that an existing row was updated, and addUser
                // holds a new row to insert.
                boolean inflated = false;
                SearchResultItem addUser = null;
                V2TIMCustomElem customElem = msg.getCustomElem();
                if (customElem == null) {
                    // Integer.valueOf throws on a non-numeric sender, which ends the whole batch
                    // through the outer catch.
                    userId = Integer.valueOf(msg.getSender()).intValue();
                    // Plain messages from id 10000 always land in the row with sortOrder 10000. An
                    // empty text falls back to the share-moment string only when that row is new,
                    // so an existing row can get an empty title.
                    if (userId == 10000) {
                        String text = msg.getTextElem() != null ? msg.getTextElem().getText() : "";
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        // The search holds the FeedMessageListFragment.class lock, the same lock
                        // updateItemInfo and the insert at the end of the loop use.
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == 10000) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.size++;
                                    addUser1.title = text;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            if (TextUtils.isEmpty(text)) {
                                text = ResourceStrings.getString(R.string.mihaa_share_moment);
                            }
                            addUser.title = text;
                        }
                    } else {
                        // Preview text for other senders: the message text, else the picture or
                        // voice label, else an empty string.
                        String text2 = "";
                        if (msg.getTextElem() != null) {
                            text2 = msg.getTextElem().getText();
                        } else if (msg.getImageElem() != null) {
                            text2 = ResourceStrings.getString(R.string.mihaa_msg_pic);
                        } else if (msg.getSoundElem() != null) {
                            text2 = ResourceStrings.getString(R.string.mihaa_msg_voice);
                        }
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.size++;
                                    addUser1.title = text2;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.sortOrder = userId;
                            addUser.createdAt = msg.getTimestamp();
                            addUser.size++;
                            addUser.title = text2;
                        }
                    }
                } else {
                    // The description JSON carries the status number that selects the payload
                    // format. Most branches then read the element's data as UTF-8 JSON, and getInt
                    // throws if the status key is missing.
                    JSONObject jsonObject = new JSONObject(msg.getCustomElem().getDescription());
                    int status = jsonObject.getInt(StringDecoder.decode("GwsXSw==="));
                    if (status == 1500) {
                        // The payload is mapped to CallbackTargetInfo. The row id comes from the
                        // message's user id rather than the sender, and the title is the content
                        // field.
                        CallbackTargetInfo custom = GsonUtils.fromJsonType(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), new ChatMessageTypeToken(this).getType());
                        userId = UserBadgeUtils.toIntSafe(msg.getUserID());
                        String kwai_id = custom.content;
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.size++;
                                    addUser1.title = kwai_id;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.title = kwai_id;
                        }
                    } else if (status == 1600) {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        // Both the user id and the title come from the payload, not from the
                        // sender.
                        userId = chatmsg.getInt(StringDecoder.decode("Gx0SRwo=="));
                        String nickName1 = chatmsg.getString(StringDecoder.decode("GxcfWg==="));
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.size++;
                                    addUser1.title = nickName1;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.title = nickName1;
                        }
                    } else if (status == 1200) {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        // optInt gives 0 when the id key is absent, and optString gives an empty
                        // title. A zero id changes no row and creates none.
                        userId = chatmsg.optInt(StringDecoder.decode("CQAIQzsGEw==="));
                        String description = chatmsg.optString(StringDecoder.decode("AgEA="));
                        if (userId != 0) {
                            Iterator<SearchResultItem> iterator = chatItems.listIterator();
                            synchronized (FeedMessageListFragment.class) {
                                while (iterator.hasNext()) {
                                    SearchResultItem addUser1 = iterator.next();
                                    if (addUser1.sortOrder == userId) {
                                        addUser1.createdAt = msg.getTimestamp();
                                        addUser1.size++;
                                        addUser1.title = description;
                                        inflated = true;
                                        break;
                                    }
                                }
                            }
                            if (inflated) {
                                addUser = null;
                            } else {
                                addUser = new SearchResultItem();
                                addUser.createdAt = msg.getTimestamp();
                                addUser.sortOrder = userId;
                                addUser.size++;
                                addUser.title = description;
                            }
                        }
                    } else if (status == 700) {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        // An empty nickname is replaced by the share-moment string for both
                        // updated and new rows.
                        String nickName = chatmsg.getString(StringDecoder.decode("HBoGXAs7EhZa="));
                        userId = Integer.valueOf(msg.getSender()).intValue();
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.sortOrder = userId;
                                    addUser1.size++;
                                    addUser1.title = TextUtils.isEmpty(nickName) ? ResourceStrings.getString(R.string.mihaa_share_moment) : nickName;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            if (TextUtils.isEmpty(nickName)) {
                                nickName = ResourceStrings.getString(R.string.mihaa_share_moment);
                            }
                            addUser.title = nickName;
                        }
                    } else if (status == 600) {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        int journeyStatus = chatmsg.getInt(StringDecoder.decode("GxsKSzEcGwFa="));
                        long totalFoods = chatmsg.getLong(StringDecoder.decode("HBEIXAs=="));
                        int earFlag = chatmsg.getInt(StringDecoder.decode("DBMVWjEcAw9aFho=="));
                        String nickName2 = "";
                        // The title comes from one of four templates, filled with totalFoods.
                        // earFlag 0 selects the for-self strings and any other value the
                        // two-person tips. journeyStatus 1 selects the morn variant over the night
                        // one.
                        if (earFlag == 0) {
                            String str = ResourceStrings.getString(journeyStatus == 1 ? R.string.mihaa_morn_one_check_in_tip_for_self : R.string.mihaa_night_one_check_in_tip_for_self);
                            nickName2 = UserBadgeUtils.formatSafe(str, totalFoods);
                        } else {
                            String str2 = ResourceStrings.getString(journeyStatus == 1 ? R.string.mihaa_morn_two_check_in_tips : R.string.mihaa_night_two_check_in_tips);
                            nickName2 = UserBadgeUtils.formatSafe(str2, totalFoods);
                        }

                        userId = Integer.valueOf(msg.getSender()).intValue();
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.sortOrder = Integer.valueOf(msg.getSender()).intValue();
                                    addUser1.size++;
                                    addUser1.title = nickName2;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.title = nickName2;
                        }
                    } else if (status == 500) {
                        // Status 500 reads its text from the description JSON itself and always
                        // targets the row with id 10000. userId is left unchanged.
                        String nickName = jsonObject.getString(StringDecoder.decode("GxcfWg==="));
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == 10000) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.size++;
                                    addUser1.title = nickName;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = 10000;
                            addUser.size++;
                            addUser.title = nickName;
                        }
                    } else if (status == 601) {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        String ringName = chatmsg.getString(StringDecoder.decode("HRsJSTEBFgNL="));
                        String tip1 = ResourceStrings.getString(R.string.mihaa_send_ring_text);
                        String tip2 = UserBadgeUtils.formatSafe(tip1, ringName);
                        userId = Integer.valueOf(msg.getSender()).intValue();
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.sortOrder = userId;
                                    addUser1.size++;
                                    addUser1.title = tip2;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.title = tip2;
                        }
                    } else if (status == 602) {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        userId = Integer.valueOf(msg.getSender()).intValue();
                        String cause = "";
                        // A payload without the key gets the plain disconnect tip. A value of 2
                        // selects the forced-disconnect text for the receiver, and any other value
                        // the plain tip.
                        if (!chatmsg.has(StringDecoder.decode("HRcT="))) {
                            cause = ResourceStrings.getString(R.string.mihaa_disconnect_cp_tip);
                        } else {
                            int initiator = chatmsg.getInt(StringDecoder.decode("HRcT="));
                            cause = ResourceStrings.getString(initiator == 2 ? R.string.mihaa_forced_disconnect_cp_for_receiveer : R.string.mihaa_disconnect_cp_tip);
                        }
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.sortOrder = userId;
                                    addUser1.size++;
                                    addUser1.title = cause;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        // Here addUser is only assigned for a new row. When a row was updated it
                        // stays null from the start of the iteration.
                        if (!inflated) {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.title = cause;
                        }
                    } else if (status == 603) {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        int sex = chatmsg.getInt(StringDecoder.decode("HRsJSScL="));
                        String signature = chatmsg.getString(StringDecoder.decode("HRsJSTsdGw==="));
                        String tip = ResourceStrings.getString(R.string.mihaa_courting_tip);
                        userId = Integer.valueOf(msg.getSender()).intValue();
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.sortOrder = userId;
                                    addUser1.size++;
                                    addUser1.courtingType = sex;
                                    addUser1.courtingText = signature;
                                    addUser1.courtingState = 1;
                                    addUser1.title = tip;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.courtingType = sex;
                            addUser.courtingText = signature;
                            addUser.courtingState = 1;
                            addUser.title = tip;
                        }

                        // The courting state is persisted for both updated and new rows.
                        // LoadChatListTask clears it again once createdAt is a day old.
                        RecordDao.getInstance(getActivity()).updateStatus(userId, 1, sex, signature);
                    } else if (status == 606) {
                        // A courting reply with the user id taken from the payload. status6 1
                        // selects the congratulations text and anything else the refusal text, and
                        // the row's courting fields are cleared either way.
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        int status6 = chatmsg.getInt(StringDecoder.decode("HRcT="));
                        userId = chatmsg.getInt(StringDecoder.decode("Gx04WwcL="));
                        String tip2 = ResourceStrings.getString(status6 == 1 ? R.string.mihaa_congratulations_for_cp : R.string.mihaa_courting_status_refuse_tip_for_sender);
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.sortOrder = userId;
                                    addUser1.size++;
                                    addUser1.title = tip2;
                                    addUser1.courtingType = 0;
                                    addUser1.courtingText = "";
                                    addUser1.courtingState = 0;
                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.title = tip2;
                            addUser.courtingType = 0;
                            addUser.courtingText = "";
                            addUser.courtingState = 0;
                        }
                    } else if (status != 607) {
                        if (status != 201) {
                            addUser = null;
                        } else {
                            JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                            // Gift payload. If the current user sent it, the row belongs to the
                            // receiver and the text depends on whether receiver gender is 0.
                            // Otherwise the row belongs to the sender.
                            GiftMessage itemBean = GsonUtils.fromJson(chatmsg.toString(), GiftMessage.class);
                            if (itemBean != null) {
                                String giftMsg = "";
                                if (itemBean.getSenderId() == UserSession.getUserId()) {
                                    userId = itemBean.getReceiverId();
                                    String tip3 = ResourceStrings.getString(itemBean.getReceiverGender() == 0 ? R.string.mihaa_session_body_gift_boy : R.string.mihaa_session_body_gift_girl);
                                    giftMsg = UserBadgeUtils.formatSafe(tip3, itemBean.getGiftName(), itemBean.getGiftCount());
                                } else {
                                    userId = itemBean.getSenderId();
                                    String tip4 = ResourceStrings.getString(R.string.mihaa_session_body_gift);
                                    giftMsg = UserBadgeUtils.formatSafe(tip4, itemBean.getGiftName(), itemBean.getGiftCount());
                                }
                                Iterator<SearchResultItem> iterator = chatItems.listIterator();
                                synchronized (FeedMessageListFragment.class) {
                                    while (iterator.hasNext()) {
                                        SearchResultItem addUser1 = iterator.next();
                                        if (addUser1.sortOrder == userId) {
                                            addUser1.createdAt = msg.getTimestamp();
                                            addUser1.sortOrder = userId;
                                            addUser1.size++;
                                            addUser1.title = giftMsg;
                                            inflated = true;
                                            break;
                                        }
                                    }
                                }
                                if (inflated) {
                                    addUser = null;
                                } else {
                                    addUser = new SearchResultItem();
                                    addUser.createdAt = msg.getTimestamp();
                                    addUser.sortOrder = userId;
                                    addUser.size++;
                                    addUser.title = giftMsg;
                                }
                            }
                        }
                    } else {
                        JSONObject chatmsg = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        // Status 607, with the user id from the payload. status7 1 and 3 select
                        // the agree and refuse texts for the sender.
                        int status7 = chatmsg.getInt(StringDecoder.decode("HRcT="));
                        userId = chatmsg.getInt(StringDecoder.decode("Gx04WwcL="));
                        String score;
                        if (status7 == 1) {
                            score = ResourceStrings.getString(R.string.mihaa_agree_disconnect_cp_for_sender);
                        } else if (status7 == 3) {
                            score = ResourceStrings.getString(R.string.mihaa_refuse_disconnect_cp_for_sender);
                        } else {
                            score = ResourceStrings.getString(0);
                        }
                        Iterator<SearchResultItem> iterator = chatItems.listIterator();
                        synchronized (FeedMessageListFragment.class) {
                            while (iterator.hasNext()) {
                                SearchResultItem addUser1 = iterator.next();
                                if (addUser1.sortOrder == userId) {
                                    addUser1.createdAt = msg.getTimestamp();
                                    addUser1.sortOrder = userId;
                                    addUser1.size++;
                                    addUser1.title = score;

                                    inflated = true;
                                    break;
                                }
                            }
                        }
                        if (inflated) {
                            addUser = null;
                        } else {
                            addUser = new SearchResultItem();
                            addUser.createdAt = msg.getTimestamp();
                            addUser.sortOrder = userId;
                            addUser.size++;
                            addUser.title = score;
                        }

                    }
                }
                // New rows go to index 0, while updated rows keep their position in the list.
                if (addUser != null) {
                    synchronized (FeedMessageListFragment.class) {
                        chatItems.add(0, addUser);
                    }
                }
            }
            // One adapter refresh per batch, then one profile request for the last derived id,
            // made only if it is positive.
            MainThreadPoster.post(() -> refreshAdapter());
            if (userId > 0) {
                requestRoomItems(userId + "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collects the ids of visible rows whose profile data was never loaded or is over a minute
     * old. It requests them through requestRoomItems in batches of up to 20. The work is handed to
     * TaskRunner2, and ApplyChatListTask schedules it one second after each reload.
     */
    void fetchVisibleUserInfo() {
        TaskRunner2.execute(new Runnable() {
            @Override
            public void run() {
                List loadList = new ArrayList();
                int e;
                int f;
                try {
                    e = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    f = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    // Only fully visible rows count. When both positions are negative and rows
                    // exist, positions 0 to min(size, 20) are used instead, so with 35 rows
                    // indices 0 to 20 are checked.
                    if (e < 0 && f < 0 && chatAdapter.getData().size() > 0) {
                        e = 0;
                        f = Math.min(chatAdapter.getData().size(), 20);
                    }
                } catch (Exception ex) {
                    // Any failure reading the positions, such as a failed cast of the layout
                    // manager, ends the fetch without a request.
                    ex.printStackTrace();
                    return;
                }

                // f is inclusive, and the size check stops early on short lists: with 5 rows and f
                // = 5, indices 0 to 4 are read.
                for (int i = e; i <= f && chatAdapter.getData().size() > i; i++) {
                    SearchResultItem item = null;
                    try {
                        item = chatAdapter.getData().get(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    // Ids 10000, 10001 and 10002 are never requested, and an id already collected
                    // is skipped.
                    if (item != null && item.sortOrder != 10000 && item.sortOrder != 10001
                            && item.sortOrder != 10002 && !loadList.contains(item.sortOrder)) {
                        // reload at most once a minute per item
                        if ((item.lastLoadTime == 0) || (System.currentTimeMillis() - item.lastLoadTime) > (1 * 60 * 1000)) {
                            // Empty code or url fields are first filled from ProfileCacheManager's
                            // record for that id, if it returns one.
                            if (TextUtils.isEmpty(item.code) || TextUtils.isEmpty(item.url)) {
                                FeedItem user = ProfileCacheManager.getInstance().loadRecord(item.sortOrder, null, null, false, false);
                                if (user != null) {
                                    if (TextUtils.isEmpty(item.code)) {
                                        item.code = user.avatarUrl;
                                    }
                                    if (TextUtils.isEmpty(item.url)) {
                                        item.url = user.locationText;
                                    }
                                }
                            }

                            // lastLoadTime is stamped only when the reply is merged in
                            // updateItemInfo, not when the id is queued.
                            loadList.add(item.sortOrder);
                        }
                    }
                }

                if (loadList.size() > 0) {
                    // request user info in batches of 20 ids
                    StringBuilder loadString = new StringBuilder();
                    for (int i = 0; i < loadList.size(); i++) {
                        // Flushes before appending every 20th id, so 45 ids go out as requests of
                        // 20, 20 and 5.
                        if (i % 20 == 0 && loadString.length() > 0) {
                            requestRoomItems(loadString.toString());
                            loadString.setLength(0);
                        }

                        if (loadString.length() > 0) {
                            loadString.append(",");
                        }
                        loadString.append(loadList.get(i));
                    }

                    if (loadString.length() > 0) {
                        requestRoomItems(loadString.toString());
                    }
                }
            }
        });
    }

    /**
     * Copies server profile fields onto the first row with the same sortOrder (the user id) and stamps
     * lastLoadTime. That timestamp drives the one-minute limit in fetchVisibleUserInfo. The row is
     * then saved through RecordDao.
     */
    private void updateItemInfo(SearchResultItem user) {
        Iterator iterator = chatItems.listIterator();
        synchronized (FeedMessageListFragment.class) {
            while (iterator.hasNext()) {
                SearchResultItem item = (SearchResultItem) iterator.next();
                if (item.sortOrder == user.sortOrder) {
                    item.code = user.code;
                    item.url = user.url;
                    item.badge = user.badge;
                    item.level = user.level;
                    item.status = user.status;
                    item.lastLoadTime = System.currentTimeMillis();
                    RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
                    break;
                }
            }
        }
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        // Events 3301 and 3302 are acted on only while the fragment is active, and the row change
        // is posted through MainThreadPoster.
        if (isActive()) {
            int type = event.type;
            if (type == 3301 || type == 3302) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        // Walks chatItems by index and stops at the first matching row, so a later
                        // row with the same id keeps its flag.
                        for (int i = 0; ; i++) {
                            if (i >= chatItems.size()) {
                                break;
                            }
                            SearchResultItem item = chatItems.get(i);
                            // event.targetId must be an Integer user id, or the cast throws on the
                            // main thread.
                            if (item != null && item.sortOrder == ((Integer) event.targetId).intValue()) {
                                // Flips rather than sets the flag, so either event inverts it:
                                // false becomes true and true becomes false.
                                item.blacklisted ^= true;
                                chatAdapter.notifyDataChanged();
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onMessagesReceived(List<V2TIMMessage> list, boolean isEmojiData) {
        // Messages that arrive while the fragment is not resumed are not parsed.
        if (isResumed()) {
            TaskRunner2.execute(() -> parseMessages(list));
        }
    }

    @Override
    public void onGroupIdChanged(String groupId) {
        // Keeps the interface's default handling, then reloads rows for the new group.
        ImSessionManager.ChatMessageListener.super.onGroupIdChanged(groupId);
        loadChatList();
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        // Any open menu is dismissed first so that only one exists at a time.
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
        SearchResultItem item = chatItems.get(position);
        int type = item.type;
        // Rows of type 2000 or 2456 and the row with id 10000 get no menu, but the long press is
        // still consumed by returning true.
        if (type != 2000 && item.sortOrder != 10000 && type != 2456) {
            // The last ListItem arguments, 0 to 3, match the action codes
            // ChatItemMenuClickListener handles: report, blacklist, delete and cancel.
            ArrayList<ListItem> listItems = new ArrayList<>();
            listItems.add(new ListItem(ResourceStrings.getString(R.string.mihaa_report_complain), false, 0, 0));
            // The blacklist entry's label follows the row's blacklisted flag, which onEvent flips
            // on events 3301 and 3302.
            if (item.blacklisted) {
                listItems.add(new ListItem(ResourceStrings.getString(R.string.mihaa_to_unblack), false, 0, 1));
            } else {
                listItems.add(new ListItem(ResourceStrings.getString(R.string.mihaa_to_black), false, 0, 1));
            }
            listItems.add(new ListItem(ResourceStrings.getString(R.string.mihaa_delete), false, 0, 2));
            listItems.add(new ListItem(ResourceStrings.getString(R.string.mihaa_cancel), false, 0, 3));
            this.menuDialog = ListDialogs.createListDialog(getContext(), listItems, new ChatItemMenuClickListener(this, item));
            menuDialog.show();
        }
        return true;
    }

    @Override
    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public void onLazyLoad() {

    }

    public void mergeChars(char nextByte, char b) {

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        // position is used directly as an index into chatItems. This relies on the adapter showing
        // those rows in the same order.
        SearchResultItem item = chatItems.get(position);
        if (itemClickListener != null) {
            itemClickListener.onChatItemSelected(item);
        }
    }

    public float getScaleFactor() {
        return 1.0F;
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns tap forwarding off.
     */
    public void setItemClickListener(ChatItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The dialog, its title, message and cancel button are built only on the first call and reused
     * afterwards.
     */
    public void showAddBlackDialog(int kwai) {
        if (addBlackDialog == null) {
            addBlackDialog = new CountdownDialog(getActivity());
            addBlackDialog.setTitle(ResourceStrings.getString(R.string.mihaa_confirm_add_black));
            addBlackDialog.setMessage(ResourceStrings.getString(R.string.mihaa_add_black_tip));
            addBlackDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
                @Override
                public void paint(DialogCallback dialogCallback, int index) {
                    dialogCallback.cancel();
                }
            });
        }

        // The OK handler is replaced on every call so it uses the current kwai. If the dialog is
        // shown for 5 and then for 9, OK adds 9 to the blacklist.
        addBlackDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_ok), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialogCallback, int index) {
                BlacklistManager.getInstance().addToBlacklist(kwai);
            }
        });

        addBlackDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for events 3301, 3302 and -210 and for IM messages before the view is
        // inflated.
        TaskDispatcher.getInstance().register(this, 3301, 3302, -210);
        ImSessionManager.getInstance().addListener(this);
        return inflater.inflate(R.layout.mihaa_fragment_room_chat_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations made in onCreateView and dismisses any open menu.
        TaskDispatcher.getInstance().unregister(this);
        ImSessionManager.getInstance().removeListener(this);
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are reloaded from RecordDao on every resume.
        loadChatList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }
}
