/*
 * Hosts a one-to-one chat screen with a single peer, including CP request, courting and check-in
 * actions embedded in messages. onViewCreated builds the views and an adapter over chatPresenter's
 * message list. initChat then reads the peer id, loads the peer profile, wires a
 * PrivateChatCallback and TaskDispatcher events, and loads the first history page; when the IM
 * session is not logged in, that load waits behind a loading dialog until event -400. Swipe
 * refresh fetches further pages with touches blocked until the callback finishes. CP answers mark
 * the message through setLocalCustomInt, remove it from the adapter, insert a local notice and
 * refresh the profile.
 */
package subarea.filepath.axis.dete.saves;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.GoodsPOIModelLayout;
import subarea.filepath.axis.deadline.CacheInfoForPhassetManager;
import subarea.filepath.axis.deadline.KGLyricDaoLayout;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.CpRequestClient;
import unnamed.BlacklistManager;
import unnamed.CheckInDialogFragment;
import unnamed.CountdownDialog;
import unnamed.CourtingCardDialog;
import unnamed.ActionResponse;
import unnamed.Dimens2;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.HashUtils2;
import unnamed.ImSessionManager;
import unnamed.PartyInfo;
import unnamed.ProfileCacheManager;
import unnamed.ProgressFragment;
import unnamed.Record;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.TaskRunner2;
import unnamed.ToastUtil2;
import unnamed.UserBadgeUtils;
import unnamed.FeedItem;
import kotlin.Unit;

public class PrivateChatFragment extends ProgressFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ProfileCacheManager.ProfileResultCallback,
        TaskDispatcher.Listener,
        ChatMessageAdapter.MessageActionListener {
    /**
     * Bundle key for the peer's int user id; initChat treats a missing key (default 0) or any
     * value of 0 or less as an error.
     */
    public static final String ARG_USER_ID = StringDecoder.decode("AAIXQR0GAwtxFgAB=");

    public transient long lastTime;
    public transient int counter;
    public transient float ratio;
    /**
     * Writes local notices and the last-message record; loading and sending messages go through
     * chatPresenter instead.
     */
    public final unnamed.ChatMessageManager tipSender = new unnamed.ChatMessageManager();
    /**
     * Issues the requests whose answers come back through lambdas: message state, CP responses and
     * check-in.
     */
    public final CpRequestClient actionQueue = new CpRequestClient();
    public KGLyricDaoLayout tipLayout;
    public RecyclerView messageList;
    public GoodsPOIModelLayout inputLayout;
    public ChatMessageAdapter messageAdapter;
    /**
     * Peer user id, assigned in initChat from the arguments; every history load, notice and
     * profile refresh uses it.
     */
    public int targetId;
    /**
     * Peer profile; null until ProfileCacheManager returns it, replaced on each successful
     * onResult and pushed to the adapter by bindRelation.
     */
    public FeedItem relation;
    /**
     * True only while a history load waits for the IM session; the -400 event clears it and
     * retries the load.
     */
    public boolean pendingLoad;
    public CourtingCardDialog progressDialog2;
    /**
     * Supplies the message list handed to the adapter in bindViews.
     */
    public final ChatMessageManager chatPresenter = new ChatMessageManager();
    public CountdownDialog cpDialog;
    /**
     * Message behind the CP request dialog; set by showCpRequestDialog and marked by
     * acceptCpRequest or rejectCpRequest, which assume it is non-null.
     */
    public V2TIMMessage pendingMessage = null;
    /**
     * One reusable Runnable, so scrollToBottom can cancel a queued scroll; created in initChat.
     */
    public ScrollToLast scrollTask;

    /**
     * Must run before initChat, which clears and fills the adapter created here.
     */
    private void bindViews(View root) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        tipLayout = (KGLyricDaoLayout) HashUtils2.bindLabelView(
                R.string.mihaa_spy_speak_intouch,
                root.findViewById(R.id.mihaa_tv_spy_speak_intouch),
                root,
                R.id.mihaa_activity_private_chat_sw);
        tipLayout.setOnRefreshListener(this);
        messageList = root.findViewById(R.id.mihaa_activity_private_chat_recyclerview);
        messageList.setHasFixedSize(true);
        CacheInfoForPhassetManager manager = new CacheInfoForPhassetManager(getActivity());
        messageList.setLayoutManager(manager);
        // Without an item animator, notifyItemChanged redraws rows in place instead of animating
        // them.
        messageList.setItemAnimator(null);
        messageList.setItemViewCacheSize(0);
        inputLayout = root.findViewById(R.id.mihaa_activity_private_chat_input_layout);
        inputLayout.setListener(createInputListener());
        // The soft-input area height is a third of the screen width in integer division; for
        // example, 1080 px wide gives 360.
        inputLayout.applySoftInputHeight(Dimens2.getScreenWidth(requireContext()) / 3);
        this.inputLayout.updateSendButton(101);
        messageAdapter = new ChatMessageAdapter(getActivity(), targetId);
        messageAdapter.setMessageList(chatPresenter.getMessageList());
        messageAdapter.setListener(this);
        messageList.setAdapter(messageAdapter);
        root.findViewById(R.id.mihaa_chat_bottombar_gift_cb)
                .setBackgroundResource(R.drawable.mihaa_send2_grey);
        inputLayout.showOptions();
    }

    private void bindRelation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        messageAdapter.setData(relation);
    }

    /**
     * Either early exit leaves the presenter unwired and no events registered, so the screen stays
     * empty after the toast.
     */
    private void initChat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (getArguments() == null) {
            showErrorToast();
            return;
        }
        targetId = getArguments().getInt(ARG_USER_ID, 0);
        if (targetId <= 0) {
            showErrorToast();
            return;
        }
        // May return a cached record at once; when it returns null, the record arrives later
        // through onResult.
        relation = ProfileCacheManager.getInstance().refreshRecord(targetId, this, StringDecoder.decode("GBsTRjwKGw9aCgYL="));
        if (relation != null)
            bindRelation();

        // Clearing comes before the peer switch so no rows from an earlier peer remain, and the
        // callback is in place before addMessageListener.
        messageAdapter.clearItems();
        chatPresenter.switchPeer(targetId);
        chatPresenter.setCallback(createChatCallback());
        chatPresenter.addMessageListener();
        scrollTask = new ScrollToLast();
        // onEvent acts on -630, -400, 3103 and 3203; the other registered types fall through it
        // without effect.
        TaskDispatcher.getInstance().register(this, -630, -400, 3103, 3203, 3301, 3302, -180);
        BlacklistManager.getInstance().loadRelationStatus(targetId);
        checkLoginAndLoad();
    }

    private GoodsPOIModelLayout.ChatBottomBarCallback createInputListener() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new GoodsPOIModelLayout.ChatBottomBarCallback() {
            public transient char lastKey;
            public transient long lastInputTime;

            public int compareInput(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void resetInput() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onSendText(String text) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Blank text is ignored, and so is any text while the peer profile is still
                // unknown.
                if (relation != null && !TextUtils.isEmpty(text)) {
                    chatPresenter.sendMessageWithSender(relation, text);
                }
            }

            @Override
            public void onLayoutChanged() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Keeps the newest message in view when the bottom bar changes layout.
                scrollToBottom();
            }
        };
    }

    private ChatMessageManager.ChatCallback createChatCallback() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new PrivateChatCallback(this);
    }

    void scheduleMessageAction(V2TIMMessage message, int itemType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The answer runs updateMessageState, which sets the message state and posts only the row
        // removal to the UI thread.
        actionQueue.fetchMessageState(itemType, partyInfo -> updateMessageState(message, partyInfo));
    }

    void postToUi(Runnable runnable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With no view (before onCreateView, or once it is torn down) the runnable is dropped, not
        // queued.
        View view = getView();
        if (view != null) {
            view.post(runnable);
        }
    }

    private void removeMessage(V2TIMMessage message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The index is looked up at removal time with indexOf (equals), since prepended history
        // pages shift positions.
        messageAdapter.removeItemAt(messageAdapter.getItems().indexOf(message));
    }

    private void showErrorToast() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ToastUtil2.show(getContext(), R.string.mihaa_error);
    }

    /**
     * Maps the answer to a local state: a status of 2 or more is kept (for example, 4 stays 4),
     * lower ones become 1 for the owner and 0 otherwise, and a null answer gives 3. Returns null
     * as the Kotlin Unit the lambda expects.
     */
    private Unit updateMessageState(V2TIMMessage message, PartyInfo partyInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int status;
        if (partyInfo != null) {
            if (partyInfo.getStatus() >= 2) {
                status = partyInfo.getStatus();
            } else {
                status = partyInfo.isOwner() ? 1 : 0;
            }
            message.setLocalCustomInt(status);
        } else {
            message.setLocalCustomInt(3);
        }
        Runnable action = () -> removeMessage(message);
        postToUi(action);
        return null;
    }

    // Entry points for the posted tasks (DispatchRunnable2, SaveTask2).
    public static void onCpResponse(PrivateChatFragment fragment, int result, int senderId, V2TIMMessage message) {
        fragment.onCpDecision(result, senderId, message);
    }

    // The CP answer callbacks (SavesLookupFunction): kind 0 the refusal, kind 1 the acceptance.
    public static Unit handleCpCancelAction1(PrivateChatFragment fragment, int messageIndex, ActionResponse response) {
        return fragment.rejectCpRequest(messageIndex, response);
    }

    public static Unit onCpAccepted(PrivateChatFragment fragment, int messageIndex, ActionResponse response) {
        return fragment.acceptCpRequest(messageIndex, response);
    }

    public static void sendAgreeDisconnect(PrivateChatFragment fragment) {
        fragment.agreeDisconnect();
    }

    public static void sendRefuseDisconnect(PrivateChatFragment fragment) {
        fragment.refuseDisconnect();
    }

    /**
     * Traced through showRewardDialog, the dialog's result arrives as messageIndex and becomes
     * onCpDecision's result, and courtingType arrives as opponentId and becomes the notice's
     * sender id. Nothing happens unless the dialog reports confirmed.
     */
    private void onCpDialogResult(int opponentId, V2TIMMessage message, int messageIndex, boolean action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        progressDialog2.dismiss();
        if (action) {
            Runnable task = () -> onCpDecision(messageIndex, opponentId, message);
            postToUi(task);
        }
    }

    /**
     * Answer to agreeCp (response 1, the button labelled rejected). Only status 1 counts: the
     * refuse-disconnect notice runs on TaskRunner2, pendingMessage is marked 1, and the row at
     * messageIndex, which carries the dialog's itemType, is removed. Any other answer only hides
     * the loading dialog.
     */
    private Unit acceptCpRequest(int messageIndex, ActionResponse response) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.hideLoading();
        if (response != null && response.status == 1) {
            Runnable task = this::refuseDisconnect;
            TaskRunner2.execute(task);
            pendingMessage.setLocalCustomInt(1);
            messageAdapter.removeItemAt(messageIndex);
        }
        return null;
    }

    /**
     * Answer to declineCp (response 3, the button labelled agree). It works the same way as
     * acceptCpRequest, but writes the agree-disconnect notice and marks pendingMessage 3.
     */
    private Unit rejectCpRequest(int messageIndex, ActionResponse response) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.hideLoading();
        if (response != null && response.status == 1) {
            Runnable task = this::agreeDisconnect;
            TaskRunner2.execute(task);
            pendingMessage.setLocalCustomInt(3);
            messageAdapter.removeItemAt(messageIndex);
        }
        return null;
    }

    /**
     * A result of 1 also inserts a local record and picks the congratulation text; any other value
     * picks the refusal tip. The same value becomes the message's local state before its row is
     * removed, and then both the peer's and the current user's records are refreshed.
     */
    private void onCpDecision(int result, int senderId, V2TIMMessage message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (result == 1) {
            chatPresenter.insertLocalRecord();
        }
        String content = ResourceStrings.getString(result == 1
                ? R.string.mihaa_congratulations_for_cp
                : R.string.mihaa_courting_status_refuse_tip_for_receiver);
        long time = System.currentTimeMillis();
        tipSender.insertNotice(senderId, content, time, 0, 0, "");
        message.setLocalCustomInt(result);
        messageAdapter.removeItemAt(messageAdapter.getItems().indexOf(message));
        ProfileCacheManager.getInstance().refreshRecord(targetId, this,
                StringDecoder.decode("GBsTRjwKGw9aCgYL="));
        ProfileCacheManager.getInstance().fetchCurrentRecord(null);
    }

    /**
     * Inserts a notice timestamped now into the peer's conversation, then refreshes the peer
     * profile (answer via onResult) and the current user's record.
     */
    private void refuseDisconnect() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String content = ResourceStrings.getString(R.string.mihaa_refuse_disconnect_cp_for_receiveer);
        long time = System.currentTimeMillis();
        tipSender.insertNotice(targetId, content, time, 0, 0, "");
        ProfileCacheManager.getInstance().refreshRecord(targetId, this,
                StringDecoder.decode("GBsTRjwKGw9aCgYL="));
        ProfileCacheManager.getInstance().fetchCurrentRecord(null);
    }

    /**
     * Two codes count as done. 34567 disables the tapped view and marks the message 1 without
     * opening anything. 200 with data does the same and also opens the check-in dialog and sends a
     * check-in message. Any other code only hides the loading dialog. The host activity must be a
     * NewDiscoveryViewControllerActivity or the cast throws.
     */
    private Unit onGiftResult(View sender, V2TIMMessage message, Integer resultCode, Record data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.hideLoading();
        if (34567 == resultCode) {
            sender.setEnabled(false);
            message.setLocalCustomInt(1);
            return null;
        }
        if (resultCode == 200 && data != null) {
            CheckInDialogFragment.LAUNCHER.launch(
                    (NewDiscoveryViewControllerActivity) getActivity(), data);
            sender.setEnabled(false);
            message.setLocalCustomInt(1);
            chatPresenter.sendCheckIn(data);
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    void setTouchBlocked(boolean blocked) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        messageList.setOnTouchListener((view, event) -> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return blocked;
        });
    }

    /**
     * When logged in, loads 20 messages with no current list passed. Otherwise it shows loading,
     * sets pendingLoad and refreshes the session config; onEvent's -400 branch calls back in here
     * on success.
     */
    private void checkLoginAndLoad() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        messageAdapter.clearItems();
        if (ImSessionManager.getInstance().loggedIn) {
            chatPresenter.loadHistory(targetId, 20, null);
        } else {
            DialogUtils.showLoading(this.requireContext());
            pendingLoad = true;
            ImSessionManager.getInstance().refreshConfig();
        }
    }

    public void onScaleChanged(float gestureScale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * The card dialog is built once and reused on later calls.
     */
    private void showRewardDialog(
            V2TIMMessage message, int courtingType, int index, int reward,
            int rewardType, String title, String message2, String sender) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (progressDialog2 == null) {
            progressDialog2 = new CourtingCardDialog();
        }
        progressDialog2.showCard(
                courtingType, reward, rewardType, title, message2, sender,
                (result, confirmed) -> onCpDialogResult(courtingType, message, result, confirmed),
                this.getFragmentManager());
    }

    /**
     * The dialog is built only on the first call, so its text and the itemType captured by both
     * buttons come from that call; later calls only update pendingMessage and show it again.
     */
    private void showCpRequestDialog(V2TIMMessage message, String alertMessage, int itemType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        pendingMessage = message;
        if (cpDialog == null) {
            cpDialog = new CountdownDialog(getActivity());
            cpDialog.setGravity(Gravity.CENTER);
            cpDialog.setMessage(UserBadgeUtils.formatSafe(
                    ResourceStrings.getString(R.string.mihaa_apply_for_cp_disconnect), alertMessage));
            // The left button, labelled rejected, sends response 1 via agreeCp; the right,
            // labelled agree, sends 3 via declineCp.
            cpDialog.setLeftButton(ResourceStrings.getString(R.string.mihaa_rejected),
                    (dialog, which) -> agreeCp(itemType, dialog, which));
            cpDialog.setRightButton(ResourceStrings.getString(R.string.mihaa_agree),
                    (dialog, which) -> declineCp(itemType, dialog, which));
            cpDialog.setCancelButton(ResourceStrings.getString(R.string.mihaa_think));
        }
        cpDialog.show();
    }

    @Override
    public void onRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTouchBlocked(true);
        int targetId = this.targetId;
        List<V2TIMMessage> list = messageAdapter.getItems();
        chatPresenter.loadHistory(targetId, 20, list);
    }

    private void agreeCp(int position, DialogCallback dialog, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(getActivity());
        int targetId = this.targetId;

        actionQueue.respondCp(targetId, 1, response -> acceptCpRequest(position, response));
    }

    private void declineCp(int position, DialogCallback dialog, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(getActivity());
        int targetId = this.targetId;

        actionQueue.respondCp(targetId, 3, response -> rejectCpRequest(position, response));
    }

    @Override
    public void onDismiss2() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Same steps as refuseDisconnect, with the agree-disconnect text.
     */
    private void agreeDisconnect() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int targetId = this.targetId;
        String content = ResourceStrings.getString(R.string.mihaa_agree_disconnect_cp_for_receiveer);
        long time = System.currentTimeMillis();
        tipSender.insertNotice(targetId, content, time, 0, 0, "");
        ProfileCacheManager.getInstance().refreshRecord(this.targetId, this,
                StringDecoder.decode("GBsTRjwKGw9aCgYL="));
        ProfileCacheManager.getInstance().fetchCurrentRecord(null);
    }

    /**
     * Scroll target for scrollToBottom; it reads the item count at run time, so messages added
     * during the 50 ms delay are included.
     */
    public final class ScrollToLast implements Runnable {
        public transient long startTime;
        public transient int position;
        public transient float offset;

        private ScrollToLast() {
        }

        public float getScale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public float getItemHeight(int index) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long setScale(float x, float y) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // An empty list would give index -1; with 15 rows it scrolls to 14.
            if (messageAdapter.getItemCount() > 0) {
                messageList.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onItemAction(V2TIMMessage message, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Ignored until the peer profile is known, since its getOwner value fills the dialog text.
        if (relation != null) {
            showCpRequestDialog(message, relation.getOwner(), type);
        }
    }

    public void scrollToBottom() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Cancelling first debounces the scroll, so several calls within 50 ms end in one scroll.
        messageList.removeCallbacks(scrollTask);
        messageList.postDelayed(scrollTask, 50L);
    }

    @Override
    public void onAvatarClick(View view, V2TIMMessage message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The host activity must be a NewDiscoveryViewControllerActivity; the answer goes to
        // onGiftResult along with the tapped view.
        DialogUtils.showLoading((NewDiscoveryViewControllerActivity) getActivity());
        actionQueue.checkIn((resultCode, data) -> onGiftResult(view, message, resultCode, data));
    }

    @Override
    public void onResult(boolean success, FeedItem record, Object handler) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A failed or empty lookup keeps the current relation.
        if (success && record != null) {
            relation = record;
            bindRelation();
        }
    }

    @Override
    public void onCourtingAction(V2TIMMessage message, int courtingStatus, int index, int wealthLimit, int charmLimit, String rule, String courtingMessage, String mastText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // wealthLimit, charmLimit and the three strings become the card's reward, reward type,
        // title, message and sender.
        showRewardDialog(message, courtingStatus, index, wealthLimit, charmLimit, rule, courtingMessage, mastText);
    }

    @Override
    public void onImageClick(String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onEvent(TaskDispatcher.Event task) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int action = task.type;
        ChatMessageManager manager = this.chatPresenter;

        boolean handled;
        if (action == -630) {
            manager.sendMessage2(null);
        } else if (action != -400) {
            if (action == 3103) {
                // handled is true when the event concerns another peer, which ends handling.
                handled = ((Integer) task.data).intValue() !=
                        targetId;
                if (handled) {
                    return;
                }

                boolean failed = task.handleError();
                if (failed) {
                    return;
                }

                if (task.success) {
                    ToastUtil2.show(getContext(), R.string.mihaa_focus_success);
                    FeedItem profile = this.relation;
                    if (profile != null) {
                        // Toggles the level: 1 becomes 2, and anything else (for example, 0 or 2)
                        // becomes 1.
                        profile.setLevel(profile.getLevelValue() == 1 ? 2 : 1);
                    }
                    manager.loadLatest();
                    manager.loadMore();
                }
            } else if (action == 3203) {
                handled = ((Integer) task.data).intValue() !=
                        targetId;
                if (handled) {
                    return;
                }

                boolean failed = task.handleError();
                if (failed) {
                    return;
                }

                if (task.success) {
                    FeedItem profile = this.relation;
                    if (profile != null) {
                        // Success resets the level to 0 and clears the local history.
                        profile.setLevel(0);
                    }
                }

                if (task.success) {
                    manager.clearHistory();
                }
            }
        } else {
            DialogUtils.hideLoading();

            // pendingLoad is cleared before the retry, so the load runs once; a failed refresh
            // leaves it set, so a later successful -400 still loads.
            if (task.success && pendingLoad) {
                pendingLoad = false;
                checkLoginAndLoad();
            }
        }
    }

    public int compareTimestamps(long timestamp1, long timestamp2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getStableId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (long) 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_fragment_private_chat, group, false);
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroyView();
        ChatMessageAdapter adapter = messageAdapter;
        if (adapter != null) {
            adapter.release();
            messageAdapter.setOwner(null);
        }
        chatPresenter.removeMessageListener();
        messageAdapter.release();
        TaskDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, bundle);
        bindViews(view);
        initChat();
    }
}
