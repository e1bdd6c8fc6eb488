package subarea.filepath.axis.dete.saves;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import unnamed.ActionPayload;
import unnamed.ActivityRouter;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.AudioPlayer2;
import unnamed.BaseSelectableAdapter;
import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventReport;
import unnamed.HashUtils2;
import unnamed.HttpClient;
import unnamed.ImageOptionsHolder;
import unnamed.ListDialogs;
import unnamed.MessageViewHelper;
import unnamed.ProfileCacheManager;
import unnamed.RequestCallback;
import unnamed.RequestParams4;
import unnamed.ResourceStrings;
import unnamed.ShareCardData;
import unnamed.SideSheetCallbackAdapter;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;
import unnamed.UserBadgeUtils;
import unnamed.UserProfile2;

public final class ChatMessageAdapter extends BaseSelectableAdapter<V2TIMMessage> implements
        View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {
    /**
     * Menu actions, matched against the list item id in onPopupItemSelected.
     */
    private static final int MENU_COPY = 0;
    private static final int MENU_DELETE = 1;
    private static final int MENU_DELETE_ALL = 2;

    /**
     * Status passed to submitCourtingApprove when the user agrees to join.
     */
    private static final int STATUS_AGREED = 1;

    public static final class CourtingInfo {
        public transient float floatValue;
        public transient char charValue;
        public transient long longValue;
        public String avatarUrl;
        public String content;
        public int width;
        public int height;
        public String remark;

        public long longFromFloat(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float floatFromChars(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long fixedLong() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public interface MessageActionListener {
        void onItemAction(V2TIMMessage message, int action);
        void onCourtingAction(V2TIMMessage message, int type, int position, int targetId, int uid, String targetName, String target2, String url);
        void onImageClick(String imageUrl);
        void onAvatarClick(View view, V2TIMMessage message);
        void onDismiss2();
    }

    public final Context context;
    public final LayoutInflater inflater;
    public final ImageOptionsHolder cacheHelper;
    public final UserProfile2 courtingUserInfo;
    public MessageActionListener listener;
    public AudioPlayer2 voicePlayer;

    public CountdownDialog dialog;
    public MessageViewHelper loadingDialog;
    public UserProfile2 chatState;
    public String label;

    public boolean selectionMode;
    /**
     * Starts at -1, outside any valid position.
     */
    public int selectedPosition = -1;
    public int conversationId;

    public transient long timeValue;
    public transient int countValue;
    public transient float ratioValue;

    public ChatMessageAdapter(Context context, int conversationId) {
        super();
        this.cacheHelper = new ImageOptionsHolder();
        this.context = context;
        this.conversationId = conversationId;
        this.inflater = LayoutInflater.from(context);
        // Fetched once at construction and kept in a final field.
        this.courtingUserInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        if (voicePlayer == null) {
            voicePlayer = new AudioPlayer2();
        }
        // The adapter listens to its own voice player.
        voicePlayer.setListener(this);
        initialize();
    }

    /**
     * Static forwarders like this one pass straight through to an instance method of the given
     * adapter.
     */
    public static void onRetryClick(ChatMessageAdapter adapter, ShareCardData card, View view) {
        adapter.openAttachment(card, view);
    }

    private static void dismissAlert(DialogCallback callback, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        callback.dismiss();
    }

    public static void onShareInviteClick(CourtingInfo info, View view) {
        openCourtingDetail(info, view);
    }

    private static void dismissConfirm(DialogCallback callback, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        callback.dismiss();
    }

    public static void onCopyClick(String text, View view) {
        openLink(text, view);
    }

    private void joinUnionConfirm(
            V2TIMMessage message,
            int pos,
            int targetId,
            int uid,
            TextView targetName,
            TextView unused2,
            DialogCallback callback,
            int which
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is closed before the approval is submitted.
        callback.dismiss();

        submitCourtingApprove(
                message,
                pos,
                targetId,
                STATUS_AGREED,
                uid,
                targetName,
                unused2
        );
    }

    public static void onItemClickMenu(ChatMessageAdapter adapter, int kind, int userId, View view) {
        adapter.openNoticeDetail(kind, userId, view);
    }

    private void onPopupItemSelected(
            int pos,
            AdapterView parent,
            View itemView,
            int which,
            long itemId
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        loadingDialog.dismiss();

        V2TIMMessage message = getItem(pos);
        // The switch uses the item id rather than the row index, because the copy row only exists
        // for text messages and the rows shift when it is left out. The ids are the MENU_
        // constants given to each ListItem.
        int option = (int) itemId;

        switch (option) {
            case MENU_COPY:
                if (message == null || message.getTextElem() == null) {
                    break;
                }

                Context app = context.getApplicationContext();

                ClipboardManager clipboardManager = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);

                clipboardManager.setText(message.getTextElem().getText());

                ToastUtil2.show(app, ResourceStrings.getString(R.string.mihaa_copied));

                break;

            // Only the local copy is deleted. The callback is given the message it removed.
            case MENU_DELETE:
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(
                        message,
                        new MessageDeleteCallback(this, message)
                );
                break;

            case MENU_DELETE_ALL:
                // Only acts when a message exists at the position, even though the whole
                // conversation is deleted, not just this message.
                if (message == null) {
                    break;
                }

                // The conversation id is formatted from conversationId, not taken from the
                // message.
                String convId = UserBadgeUtils.formatSafe(StringDecoder.decode("DEAEcUsc="), conversationId + "");

                V2TIMManager.getConversationManager().deleteConversation(
                        convId,
                        new ClearMessagesCallback(this)
                );

                break;
        }
    }

    /**
     * The dialog is dismissed first so it closes even when one of the checks below stops the
     * resend.
     */
    private void resendMessage(int pos, DialogCallback callback, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        callback.dismiss();

        // The list may have changed while the confirm dialog was open, so the position is checked
        // again against the current count.
        if (pos >= getDataCount()) {
            return;
        }

        V2TIMMessage msg = getItem(pos);
        // Resending is only done when the chat state level is 2.
        if (chatState == null || chatState.getLevelValue() != 2) {
            return;
        }

        // The bound row view is needed to swap the failed icon for the progress indicator. If it
        // comes back null, the message is not resent at all.
        View section = getRecyclerView().r0().Z(pos);
        if (section == null) {
            return;
        }

        View progressBar = section.findViewById(R.id.mihaa_self_send_progress);
        View resendBtn = section.findViewById(R.id.mihaa_self_send_failed);
        if (progressBar == null || resendBtn == null) {
            return;
        }

        // The indicators are switched before sending, and both views go to MessageSendCallback so
        // the result can be shown on this same row.
        resendBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String convID = conversationId + "";

        // Sent one-to-one with the conversation id as the receiver: no group id, priority 0, not
        // online-only, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
                msg,
                convID,
                null,
                0,
                false,
                null,
                new MessageSendCallback(this, progressBar, resendBtn)
        );
    }

    public static void onUnionInviteClick(
            ChatMessageAdapter adapter,
            int pos,
            V2TIMMessage message,
            int targetId,
            int uid,
            JSONArray unused,
            int unused2,
            RecyclerView.c0 holder,
            View view
    ) {
        adapter.dispatchCourtingClick(pos, message, targetId, uid, unused, unused2, holder, view);
    }

    public static void dismissDialogIndex(DialogCallback callback, int index) {
        dismissAlert(callback, index);
    }

    public static void onLinkClick(ChatMessageAdapter adapter, ActionPayload payload, View view) {
        adapter.openProfile(payload, view);
    }

    public static void onMenuClick(ChatMessageAdapter adapter, View view) {
        adapter.openCourtingPage(view);
    }

    public static void onUserProfileClick(ChatMessageAdapter adapter, ActionPayload payload, View view) {
        adapter.openUserProfile(payload, view);
    }

    public static void onMessageDelete(ChatMessageAdapter adapter, V2TIMMessage message, View view) {
        adapter.notifyDetailClick(message, view);
    }

    public static void onFeedNoticeClick(ChatMessageAdapter view, int userId, int unused, View clickView) {
        view.openFeedNotice(userId, unused, clickView);
    }

    private void showUnionPolicy(
            V2TIMMessage message,
            int pos,
            int targetId,
            JSONArray desList,
            int uid,
            TextView targetName,
            TextView unused
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CountdownDialog dialog = new CountdownDialog(context);
        dialog.setGravity(Gravity.CENTER);
        dialog.setTitle(ResourceStrings.getString(R.string.mihaa_union_policy));

        StringBuilder sb = new StringBuilder();

        // A null list gives an empty message. Entries are joined with newlines, e.g. ["a", "b"]
        // becomes "a\nb".
        if (desList != null) {
            for (int i = 0; i < desList.length(); i++) {
                if (i > 0) {
                    sb.append("\n");
                }

                try {
                    sb.append(desList.get(i));
                } catch (JSONException e) {
                    // A failed read is rethrown unchecked, so the dialog is never shown.
                    throw new RuntimeException(e);
                }
            }
        }

        dialog.setMessage(sb);

        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new HashUtils2(25));

        // Agreeing goes through joinUnionConfirm, which closes the dialog and submits
        // STATUS_AGREED.
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_agree_join_union), (callback, index) -> joinUnionConfirm(
                message,
                pos,
                targetId,
                uid,
                targetName,
                unused,
                callback,
                index
        ));

        dialog.show();
    }

    public static void onMessageRevoke(
            ChatMessageAdapter view,
            V2TIMMessage message,
            int i1,
            View view1
    ) {
        view.notifyMessageAction(message, i1, view1);
    }

    private void showPopupMenu(int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any previous menu is closed first, so the field only ever points at the latest dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (pos < 0 || pos >= getDataCount()) {
            return;
        }

        ArrayList<ListDialogs.ListItem> items = new ArrayList<>();

        // Copy is offered only for messages with a text element.
        if (getItem(pos).getTextElem() != null) {
            items.add(new ListDialogs.ListItem(
                    ResourceStrings.getString(R.string.mihaa_copy),
                    false,
                    0,
                    MENU_COPY
            ));
        }

        items.add(new ListDialogs.ListItem(
                ResourceStrings.getString(R.string.mihaa_delete),
                false,
                0,
                MENU_DELETE
        ));

        items.add(new ListDialogs.ListItem(
                ResourceStrings.getString(R.string.mihaa_delete_all),
                false,
                1,
                MENU_DELETE_ALL
        ));

        // With no top activity no menu is shown, and loadingDialog stays null after the reset
        // above.
        Activity activity = ActivityRouter.getTopActivity();
        if (activity == null) {
            return;
        }

        // pos is captured here so the chosen action applies to the long-pressed row.
        // onPopupItemSelected dismisses this dialog first, so it must still be set when a row is
        // picked.
        loadingDialog = ListDialogs.createListDialog(activity, items, (parent, itemView, which, id) -> onPopupItemSelected(
                pos,
                parent,
                itemView,
                which,
                id
        ));

        loadingDialog.show();
    }

    public static void onPreviewClick(ChatMessageAdapter adapter, View view) {
        adapter.onDetailTap(view);
    }

    private void showConfirmDialog(int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is created lazily. The second check covers initialize leaving it unset.
        if (dialog == null) {
            initialize();
        }

        if (dialog == null) {
            return;
        }

        // The positive button is replaced on every show, so the shared dialog always acts on the
        // latest position.
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_yes), new SideSheetCallbackAdapter(
                this,
                pos
        ));

        dialog.show();
    }

    public static void onMessageContentClick(ChatMessageAdapter view, V2TIMMessage message, View view1) {
        view.onImageLongTap(message, view1);
    }

    public static void onGroupClick(ChatMessageAdapter view, View view1) {
        view.openCourtingPageAgain(view1);
    }

    public static void onCancelClick(DialogCallback callback, int index) {
        dismissConfirm(callback, index);
    }

    public static void onMessageSelect(ChatMessageAdapter view, V2TIMMessage message, View view1) {
        view.onImageTap(message, view1);
    }

    public static void onResendConfirm(ChatMessageAdapter adapter, int pos, DialogCallback callback, int which) {
        adapter.resendMessage(pos, callback, which);
    }

    private void joinActivity(int sid, int pos, V2TIMMessage msg, int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The event is reported before the request, so it is sent whether or not joining succeeds.
        new EventReport.Builder(StringDecoder.decode("DgIXcR0aFR1NEQAHAy4OERNHGAYDFw==="))
                .put(StringDecoder.decode("Hx0URxoGGAA=="), StringDecoder.decode("iNXmxu/lnuyui8bS="))
                .put(StringDecoder.decode("GwsXSw==="), StringDecoder.decode("XkE=="))
                .build()
                .send();

        // Hidden again in both onError and handleResult, so every request outcome clears it.
        DialogUtils.showLoading(ActivityRouter.getTopActivity());

        // The position is sent as its decimal string, e.g. 3 becomes "3".
        HashMap<String, Object> params = RequestParams4.build(sid, pos + "");

        HttpClient.post(AppConfig.cacheDirPath, params, new RequestCallback() {
            public transient int flagValue;
            public transient float weightValue;

            @Override
            public void onError(int tag, String message, int timestamp, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // An error only hides the loading indicator. The message is not changed and
                // nothing is shown.
                DialogUtils.hideLoading();
            }

            public int intFromInts(int first, int second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long fixedStamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void handleResult(int tag, ApiResponse2<JSONObject> response, int timestamp, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.hideLoading();
                if (response.isSuccess()) {
                    // The joined state is recorded only in the message's local custom int, so the
                    // refreshed row can show it.
                    msg.setLocalCustomInt(1);
                } else {
                    // On failure, the loading indicator is hidden but the message is left
                    // unchanged and no toast is shown.
                    return;
                }
                // The row is refreshed by id, not by the position passed to the request.
                ChatMessageAdapter.this.refreshItem(id);

                ToastUtil2.show(ChatMessageAdapter.this.context, ResourceStrings.getString(R.string.mihaa_join_activity_success));
            }

            @Override
            public void onResult(int tag, Object result, int timestamp, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Raw cast: the result is assumed to be an ApiResponse2 wrapping a JSONObject.
                handleResult(tag, (ApiResponse2) result, timestamp, extra);
            }
        });
    }
}
