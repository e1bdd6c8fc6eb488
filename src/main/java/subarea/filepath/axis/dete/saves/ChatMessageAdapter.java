/*
 * Adapter for a one-to-one chat list of V2TIM messages, drawing each one as a peer or self row and
 * handling taps on those rows. getItemViewType reads a custom message's type code from its
 * description JSON (other messages use their SDK element type) and maps it to a row type;
 * onCreateViewHolder inflates the matching layout and holder; bindItem adds a time header and
 * hands the row to bindSelfMessage or bindMessageView, which parse the payload and use the
 * message's local int and local data as per-row state. Voice playback shares selectedPosition,
 * label and selectionMode between onClick, the bind methods and the player callbacks, and moves on
 * to the next unheard peer voice message when one ends. Long presses open a copy and delete menu,
 * failed sends open a resend dialog, and invite rows post answers to the server, while other
 * actions go to the owner's MessageActionListener. setData must supply the peer profile before
 * peer rows can show avatars and styled bubbles.
 */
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
import unnamed.Analytics;
import unnamed.CallbackDispatcher;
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
import unnamed.FeedItem;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMImageElem;
import java.nio.charset.StandardCharsets;
import subarea.filepath.axis.SnsCapaAlbumExport;
import unnamed.ImageLoaderProxy;
import unnamed.GsonUtils;
import unnamed.SaveClickListener;
import unnamed.SavesClickListener;
import unnamed.MessageClickListener;
import unnamed.ClickDispatcher4;
import unnamed.ViewportState;
import unnamed.Dimens2;
import unnamed.ClickDispatcher8;
import unnamed.GiftMessage;
import unnamed.DispatchingClickListener;
import unnamed.BubbleImages;
import unnamed.ShareCardClickListener;
import unnamed.RecruitClickListener;
import unnamed.TextDrawables;
import unnamed.TimeFormatter;
import unnamed.DisplayOptions;
import unnamed.IntentParams;
import unnamed.ImageTarget;
import android.text.Html;
import android.util.TypedValue;
import unnamed.ClickDispatcher7;
import unnamed.ClickDispatcher9;
import unnamed.PromptHelper;
import android.os.Bundle;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.ApiParams;
import unnamed.ConcatHelper;
import unnamed.EventReporter;
import unnamed.GameEntryLauncher;
import unnamed.MusicRoomFragment;
import unnamed.RoomInfo2;
import unnamed.RoomController;
import unnamed.TaskDispatcher;
import unnamed.UserSession;
import android.view.ViewGroup;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import java.io.File;
import java.lang.ref.WeakReference;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import unnamed.CacheUtils;
import unnamed.ViewTextHelper;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewStub;
import android.widget.ProgressBar;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import unnamed.ViewClickListener2;
import unnamed.BlacklistManager;
import unnamed.ResourceUtils;
import unnamed.ViewFinder2;

public final class ChatMessageAdapter extends BaseSelectableAdapter<V2TIMMessage> implements
        View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {
    /**
     * Codes carried by the long-press menu items. onPopupItemSelected narrows the picked item's id
     * to int and compares it with these, so the three values must stay distinct and match what
     * showPopupMenu passes as the last ListItem argument.
     */
    private static final int MENU_COPY = 0;
    private static final int MENU_DELETE = 1;
    private static final int MENU_DELETE_ALL = 2;

    /**
     * Register type that joinUnionConfirm sends. In the result handlers of the three submit
     * methods a successful 1 shows the approved toast and a successful 0, which the reject button
     * sends, shows the rejected toast.
     */
    private static final int STATUS_AGREED = 1;

    /**
     * Plain holder for a room card's values. The peer branch of bindMessageView fills avatar,
     * name, hint, roomId and roomType; the self branch of bindSelfMessage fills avatarUrl,
     * content, width, height and remark instead. On self cards width is read with the same key as
     * roomId and height with the same key as roomType, so width holds the room id and height the
     * room type there, and remark holds the hint.
     */
    public static final class CourtingInfo {
        public transient float scale;
        public transient char marker;
        public transient long stamp;
        public String avatar;
        public String name;
        public String hint;
        public int roomId;
        public int roomType;

        public long idOf(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float ratioOf(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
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
        public transient float ratio;

        public long stampFor(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long currentStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        public transient long timestamp;

        public long measure(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float compare(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long getTimestamp2() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long toStamp(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float blend(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
        public transient char separator;

        public long getScore(float a) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * 消息操作接口
     * <p>
     * 由持有方实现，用于处理用户对消息的交互操作。
     * </p>
     */
    public interface MessageActionListener {
        /**
         * Receives the message and an int chosen by the caller; notifyMessageAction and
         * onMessageAction both forward their second argument here unchanged.
         */
        void onItemAction(V2TIMMessage message, int position);

        /** 点击头像回调 */
        void onAvatarClick(View avatarView, V2TIMMessage message);

        /**
         * Receives the URL of the first entry in the message's image list. onImageTap and
         * onImageLongTap both call it with the same URL, so an owner cannot tell which of the two
         * paths fired.
         */
        void onImageClick(String imageUrl);

        /**
         * notifyCourtingAction fills these in order with the message, the adapter's
         * conversationId, the card's sub id, its room type, its badge flag, the current user's
         * avatar URL, the card's avatar and the card's room URL string; go by that order rather
         * than by the parameter names.
         */
        void onCourtingAction(V2TIMMessage message, int conversationId, int chatType, int status, int type,
                String name, String avatarUrl, String content);

        default void onDismiss() { }
        /**
         * Unlike its neighbours this callback has no default body, so every implementer must
         * supply it; onDetailTap is the adapter's only caller.
         */
        void onDismiss2();
        default void onTextAction(String text) { }

        default void onViewClick(View view, V2TIMMessage message) { }

        default void onMessageAction(V2TIMMessage message, int first, int second, int third, int fourth, String firstText,
                String secondText, String thirdText) { }

        default void onActionRequested() { }
    }

    /**
     * Context given at construction. It inflates rows, loads resources, shows toasts and launches
     * screens, and the holder classes that are inner classes reach it through the adapter.
     */
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Supplies the display options for plain image messages, used by both the peer and the self
     * image branch.
     */
    public final ImageOptionsHolder cacheHelper;

    /**
     * The current user's record, read once from ProfileCacheManager when the adapter is built and
     * never refreshed afterwards. Self avatars, the self nickname that styles self bubbles, the
     * level card's self avatar and the avatar sent with courting actions all come from it; some
     * branches check it for null and some do not.
     */
    public final FeedItem courtingUserInfo;
    /**
     * Owner that receives message actions. Every call site in the adapter checks it for null, so
     * with no owner the corresponding taps simply do nothing.
     */
    public MessageActionListener listener;
    /** 播放器 */
    public AudioPlayer2 voicePlayer;

    /**
     * Resend confirmation built by initialize. It stays null when no activity was on top at that
     * moment, and showConfirmDialog retries initialize before giving up on a tap.
     */
    public CountdownDialog dialog;
    /**
     * Holds the long-press list dialog from showPopupMenu, whatever its name suggests; it is kept
     * so a new menu, a picked item or onDataEmpty can dismiss it.
     */
    public MessageViewHelper loadingDialog;
    /**
     * The peer's profile, set by setData and null until then. Peer avatars, the peer nickname that
     * picks bubble style and text colour, the level card's peer avatar and resendMessage's level
     * check read it.
     */
    public FeedItem chatState;
    /**
     * Path of the voice file started last. onClick compares the tapped file's path with it to
     * decide between stopping the current clip and starting a new one.
     */
    public String label;
    /**
     * True while a clip started by a tap or a download is playing. onPlayCompleted moves on to the
     * next unheard voice message only when it is set; a second tap on the playing clip and a play
     * error clear it.
     */
    public boolean selectionMode;
    /**
     * Data index of the voice row drawn as playing, or -1 for none. Both bind methods compare each
     * voice row's position with it to set the play animation.
     */
    public int selectedPosition = -1;
    /**
     * The peer's id. It is the receiver when resending, part of the conversation id for
     * delete-all, the value compared with the current user's chart score on the courting pages,
     * the profile opened from the peer portrait and the id sent with follow requests; setData
     * replaces it with the profile's getMaxValue.
     */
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
        this.courtingUserInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        // voicePlayer has no initializer, so at construction this test always passes and a fresh
        // player is created.
        if (voicePlayer == null) {
            voicePlayer = new AudioPlayer2();
        }
        voicePlayer.setListener(this);
        // initialize needs an activity on top; when none exists the resend dialog stays null and
        // showConfirmDialog tries again on the first failed-send tap.
        initialize();
    }

    /**
     * Static bridge taking the adapter explicitly, so a holder of only the adapter reference can
     * start a shared game card; openAttachment then chooses between reporting and opening the game
     * from the card's game type.
     */
    public static void onRetryClick(ChatMessageAdapter adapter, ShareCardData card, View view) {
        adapter.openAttachment(card, view);
    }

    /**
     * Closes whichever dialog raised the button press; the button index is not used.
     */
    private static void dismissAlert(DialogCallback callback, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        callback.dismiss();
    }

    /**
     * Forwards a peer room card to openCourtingDetail, which dispatches event 6601 with the card's
     * roomId and avatarUrl. Self cards keep their values in width and remark and go through
     * onCourtingDetailStatic instead.
     */
    public static void onShareInviteClick(CourtingInfo info, View view) {
        openCourtingDetail(info, view);
    }

    /**
     * Same closing behaviour as dismissAlert, reached through onCancelClick.
     */
    private static void dismissConfirm(DialogCallback callback, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        callback.dismiss();
    }

    /**
     * Copies nothing: it passes the JSON text to openLink, which ignores empty text and otherwise
     * lets ActivityRouter open the target. The jump button of the 500 row calls it with the nested
     * object's JSON.
     */
    public static void onCopyClick(String text, View view) {
        openLink(text, view);
    }

    /**
     * Positive-button handler of the union policy dialog. It closes the dialog first so it is gone
     * even if the request fails, then sends the approval with STATUS_AGREED, passing pos as
     * handler id, targetId as receiver id, uid as register id and the two button views so a
     * successful reply can disable them.
     */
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

    /**
     * Static bridge that opens the feed notice detail screen for the two ints through
     * openNoticeDetail.
     */
    public static void onItemClickMenu(ChatMessageAdapter adapter, int kind, int userId, View view) {
        adapter.openNoticeDetail(kind, userId, view);
    }

    /**
     * Handles a pick in the long-press menu. The menu is dismissed before acting, and the message
     * is looked up again by the pos captured when the menu opened.
     */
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
        // The narrowed item id is compared with the MENU_ codes; an id matching none of them only
        // dismisses the menu.
        int option = (int) itemId;

        switch (option) {
            case MENU_COPY:
                // Copy needs a text element; showPopupMenu offers it only for text, and this check
                // also covers a message that is gone or changed since the menu opened.
                if (message == null || message.getTextElem() == null) {
                    break;
                }

                // The toast uses the application context while the clipboard service is fetched
                // through the adapter's context.
                Context app = context.getApplicationContext();

                // android.text.ClipboardManager is the older text-only clipboard API; setText
                // replaces the clipboard content with the message's plain text.
                ClipboardManager clipboardManager = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);

                clipboardManager.setText(message.getTextElem().getText());

                ToastUtil2.show(app, ResourceStrings.getString(R.string.mihaa_copied));

                break;

            case MENU_DELETE:
                // Removes the message from the local store only; MessageDeleteCallback is handed
                // this adapter and the message to deal with the result.
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(
                        message,
                        new MessageDeleteCallback(this, message)
                );
                break;

            case MENU_DELETE_ALL:
                if (message == null) {
                    break;
                }

                // The conversation id is made by formatting a decoded pattern with the peer id as
                // a string, so it depends on conversationId being current, which setData keeps in
                // step with the profile.
                String convId = UserBadgeUtils.formatSafe(StringDecoder.decode("DEAEcUsc="), conversationId + "");

                // Deletes the whole conversation with this peer; ClearMessagesCallback gets the
                // adapter to handle the outcome.
                V2TIMManager.getConversationManager().deleteConversation(
                        convId,
                        new ClearMessagesCallback(this)
                );

                break;
        }
    }

    /**
     * Positive action of the resend dialog. The dialog is dismissed first, so every early return
     * below still leaves it closed; the method then stops quietly on a stale index, a missing or
     * non-matching peer profile, or a row that is not on screen.
     */
    private void resendMessage(int pos, DialogCallback callback, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        callback.dismiss();

        // pos comes from the failure icon's tag set at bind time; messages removed since then can
        // push it past the end of the list.
        if (pos >= getDataCount()) {
            return;
        }

        V2TIMMessage msg = getItem(pos);
        // Resending is only done when the chat state level is 2.
        if (chatState == null || chatState.getLevelValue() != 2) {
            return;
        }

        // Layout positions count the header rows, so the data index is shifted by getHeaderCount;
        // findViewByPosition returns null for a row scrolled off screen, and then nothing is
        // resent.
        View section = getRecyclerView().getLayoutManager().findViewByPosition(pos + getHeaderCount());
        if (section == null) {
            return;
        }

        // Both views sit in the self part inflated by bindSelfMessage; without them there is
        // nothing to show progress on, so the resend is skipped.
        View progressBar = section.findViewById(R.id.mihaa_self_send_progress);
        View resendBtn = section.findViewById(R.id.mihaa_self_send_failed);
        if (progressBar == null || resendBtn == null) {
            return;
        }

        // Progress is shown before the send starts; MessageSendCallback receives both views to
        // swap them back according to the result.
        resendBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String convID = conversationId + "";

        // Sends to the peer id as receiver with no group id, priority 0 and onlineUserOnly false,
        // the SDK's one-to-one form.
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

    /**
     * Static bridge to dispatchCourtingClick. Go by the order, not the names: pos arrives as the
     * code dispatchCourtingClick switches on (1840, 1830 or anything else), targetId and uid
     * become caid and handlerid, the JSONArray named unused is the policy list shown for 1840, and
     * unused2 is the register id.
     */
    public static void onUnionInviteClick(
            ChatMessageAdapter adapter,
            int pos,
            V2TIMMessage message,
            int targetId,
            int uid,
            JSONArray unused,
            int unused2,
            RecyclerView.ViewHolder holder,
            View view
    ) {
        adapter.dispatchCourtingClick(pos, message, targetId, uid, unused, unused2, holder, view);
    }

    /**
     * Static bridge so button handlers elsewhere can close a dialog through dismissAlert.
     */
    public static void dismissDialogIndex(DialogCallback callback, int index) {
        dismissAlert(callback, index);
    }

    /**
     * Static bridge to openProfile, which hands the payload to ActivityRouter.openActionTarget.
     */
    public static void onLinkClick(ChatMessageAdapter adapter, ActionPayload payload, View view) {
        adapter.openProfile(payload, view);
    }

    /**
     * Static bridge to openCourtingPage, which checks the pairing before launching the page.
     */
    public static void onMenuClick(ChatMessageAdapter adapter, View view) {
        adapter.openCourtingPage(view);
    }

    /**
     * Static bridge to openUserProfile; it routes the payload the same way as onLinkClick.
     */
    public static void onUserProfileClick(ChatMessageAdapter adapter, ActionPayload payload, View view) {
        adapter.openUserProfile(payload, view);
    }

    /**
     * Deletes nothing: it reaches notifyDetailClick, which reports the view and the message to the
     * listener's onAvatarClick.
     */
    public static void onMessageDelete(ChatMessageAdapter adapter, V2TIMMessage message, View view) {
        adapter.notifyDetailClick(message, view);
    }

    /**
     * Static bridge to openFeedNotice with the two ints and the clicked view.
     */
    public static void onFeedNoticeClick(ChatMessageAdapter view, int userId, int unused, View clickView) {
        view.openFeedNotice(userId, unused, clickView);
    }

    /**
     * Shows the union policy text in a new dialog each call, unlike the kept resend dialog. Cancel
     * only closes it; agree closes it and sends the approval through joinUnionConfirm with all the
     * ids and button views captured here.
     */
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
        // This local dialog shadows the resend dialog field, which is left untouched.
        CountdownDialog dialog = new CountdownDialog(context);
        dialog.setGravity(Gravity.CENTER);
        dialog.setTitle(ResourceStrings.getString(R.string.mihaa_union_policy));

        StringBuilder sb = new StringBuilder();

        // Entries are joined one per line, e.g. the list A, B, C becomes A, newline, B, newline,
        // C; a null list leaves the message empty.
        if (desList != null) {
            for (int i = 0; i < desList.length(); i++) {
                if (i > 0) {
                    sb.append("\n");
                }

                try {
                    sb.append(desList.get(i));
                } catch (JSONException e) {
                    // get's checked JSONException is rethrown unchecked, so a failing entry aborts
                    // before the dialog is shown.
                    throw new RuntimeException(e);
                }
            }
        }

        dialog.setMessage(sb);

        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new HashUtils2(25));

        // Agree runs joinUnionConfirm, which ends in submitCourtingApprove with register type 1.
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

    /**
     * Revokes nothing: it reaches notifyMessageAction, which passes the message and i1 to the
     * listener's onItemAction.
     */
    public static void onMessageRevoke(
            ChatMessageAdapter view,
            V2TIMMessage message,
            int i1,
            View view1
    ) {
        view.notifyMessageAction(message, i1, view1);
    }

    /**
     * Builds and shows the long-press menu for data index pos. A menu still open is dismissed and
     * dropped first, so at most one exists at a time.
     */
    private void showPopupMenu(int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Out-of-range indexes, for example a tag from a row drawn before the list shrank, show no
        // menu.
        if (pos < 0 || pos >= getDataCount()) {
            return;
        }

        ArrayList<ListDialogs.ListItem> items = new ArrayList<>();

        // Copy appears only for text messages; delete and delete-all always appear, with
        // delete-all being the only item whose third ListItem value is 1.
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

        // The list dialog needs an activity; with none on top no menu is shown and loadingDialog
        // stays null.
        Activity activity = ActivityRouter.getTopActivity();
        if (activity == null) {
            return;
        }

        // The lambda captures pos, so whatever happens to the list while the menu is open, the
        // pick applies to the index that was long-pressed.
        loadingDialog = ListDialogs.createListDialog(activity, items, (parent, itemView, which, id) -> onPopupItemSelected(
                pos,
                parent,
                itemView,
                which,
                id
        ));

        loadingDialog.show();
    }

    /**
     * Static bridge to onDetailTap, which calls the listener's onDismiss2.
     */
    public static void onPreviewClick(ChatMessageAdapter adapter, View view) {
        adapter.onDetailTap(view);
    }

    /**
     * Opens the resend confirmation for data index pos. The positive button is replaced on every
     * call, so the one dialog always resends the row asked about last.
     */
    private void showConfirmDialog(int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // initialize does nothing when no activity is on top, so it is tried again here; if the
        // dialog is still missing the tap is ignored.
        if (dialog == null) {
            initialize();
        }

        if (dialog == null) {
            return;
        }

        // SideSheetCallbackAdapter is given this adapter and pos for the yes action;
        // onResendConfirm is the static entry that reaches resendMessage with those two values.
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_yes), new SideSheetCallbackAdapter(
                this,
                pos
        ));

        dialog.show();
    }

    /**
     * Static bridge to onImageLongTap, which reports the first image URL to the listener.
     */
    public static void onMessageContentClick(ChatMessageAdapter view, V2TIMMessage message, View view1) {
        view.onImageLongTap(message, view1);
    }

    /**
     * Static bridge to openCourtingPageAgain, which applies the same pairing check as
     * openCourtingPage.
     */
    public static void onGroupClick(ChatMessageAdapter view, View view1) {
        view.openCourtingPageAgain(view1);
    }

    /**
     * Static bridge to dismissConfirm, which closes the dialog whose button was pressed.
     */
    public static void onCancelClick(DialogCallback callback, int index) {
        dismissConfirm(callback, index);
    }

    /**
     * Static bridge to onImageTap, which reports the first image URL to the listener.
     */
    public static void onMessageSelect(ChatMessageAdapter view, V2TIMMessage message, View view1) {
        view.onImageTap(message, view1);
    }

    /**
     * Static bridge to resendMessage with the row index and the dialog to close.
     */
    public static void onResendConfirm(ChatMessageAdapter adapter, int pos, DialogCallback callback, int which) {
        adapter.resendMessage(pos, callback, which);
    }

    /**
     * Books the activity offered by a 1700 invite row. It sends an analytics event, shows a
     * blocking loading dialog and posts the join request; on success the message's local int
     * becomes 1 and the row is redrawn, and on any failure only the loading dialog is hidden.
     */
    private void joinActivity(int sid, int pos, V2TIMMessage msg, int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        new Analytics.Builder(StringDecoder.decode("DgIXcR0aFR1NEQAHAy4OERNHGAYDFw==="))
                .put(StringDecoder.decode("Hx0URxoGGAA=="), StringDecoder.decode("iNXmxu/lnuyui8bS="))
                .put(StringDecoder.decode("GwsXSw==="), StringDecoder.decode("XkE=="))
                .build()
                .send();

        // The loading dialog is attached to the top activity and hidden in both the error and the
        // result path.
        DialogUtils.showLoading(ActivityRouter.getTopActivity());

        // sid is the room, pos the activity (handleCourtingState passes caid and handlerid).
        HashMap<String, Object> params = RequestParams4.joinActivityParams(sid, pos);

        // The request is posted to the address held in AppConfig.cacheDirPath with the parameters
        // built from sid and pos.
        HttpClient.post(AppConfig.cacheDirPath, params, new RequestCallback() {
            public transient int flagValue;
            public transient float weightValue;

            @Override
            public void onError(int tag, String message, int timestamp, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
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
                    // Local int 1 is the booked state: the 1700 branch of bindMessageView then
                    // shows the booked text with the button left disabled.
                    msg.setLocalCustomInt(1);
                } else {
                    return;
                }
                // id is the data index captured when the invite was bound; refreshItem ignores
                // negative values.
                ChatMessageAdapter.this.refreshItem(id);

                ToastUtil2.show(ChatMessageAdapter.this.context, ResourceStrings.getString(R.string.mihaa_join_activity_success));
            }

            @Override
            public void onResult(int tag, Object result, int timestamp, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The result arrives untyped and is cast to ApiResponse2 before it is handled.
                handleResult(tag, (ApiResponse2) result, timestamp, extra);
            }
        });
    }

    public transient long lastClickTime;
    public transient int clickCount;

    /**
     * Row for system text, custom codes with no dedicated layout and unknown message types. The
     * constructor fills the unsupported-version text, so a row that binding never touches still
     * shows that text.
     */
    public static final class SystemMessageHolder extends RecyclerView.ViewHolder {
        public transient int flag;
        public transient float scale;
        public final TextView sysMsgView;

        public SystemMessageHolder(View itemView) {
            super(itemView);
            sysMsgView = itemView.findViewById(R.id.mihaa_tv_sys_msg);
            sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
        }

        public void refresh() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float scaleOf(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
        public transient int bindCount;
        public transient float bindRatio;

        public void resetBinding() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float ratioFor(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
        public transient int slot;
        public transient float weight;
        public transient int spareInt;
        public transient float spareFloat;

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float floatFactor(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    /**
     * Row for the 605 pairing-success message. The constructor labels the first success line,
     * keeps the second as congratulationsText through HashUtils2 and labels the go-home text;
     * binding then only replaces the congratulations text and the row's click.
     */
    public static final class CpSuccessHolder extends RecyclerView.ViewHolder {
        public transient char marker;
        public transient long stamp;
        public final TextView congratulationsText;

        public CpSuccessHolder(View view) {
            super(view);
            congratulationsText = (TextView) HashUtils2.setTextAndFindView(R.string.mihaa_congratulations_for_cp,
                    (TextView) view.findViewById(R.id.mihaa_tv_courting_success_one), view,
                    R.id.mihaa_tv_courting_success_two);
            ((TextView) view.findViewById(R.id.mihaa_tv_go_to_cp_home)).setText(ResourceStrings.getString(R.string.mihaa_go_to_cp_home));
        }

        public float alphaValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long idOf(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float currentRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long adjustStamp(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        public float build() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
        public long close(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        public TextView secondLine;

        public float alpha() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampOf(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        public transient long adjustDelay;
        public transient char cachedChar;

        public long delayFor(long index) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getAlpha() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    /**
     * 绑定消息数据到不同 ViewHolder（文本/图片/语音/自定义卡片等）
     *
     * <p>根据消息类型（撤回、图片、文本、语音、自定义消息）
     * 展示不同的布局和交互逻辑。语音消息需处理未读红点。</p>
     */
    private void bindMessageView(RecyclerView.ViewHolder holder, V2TIMMessage msg, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The shared peer setup only applies to rows built on ChatViewHolder; the type branches
        // below cast the holder freely and rely on getItemViewType having chosen a matching holder
        // for the message.
        boolean isChatHolder = holder instanceof ChatViewHolder;
        if (isChatHolder) {
            ChatViewHolder vh = (ChatViewHolder) holder;

            // The peer stub is inflated at most once per holder; a recycled holder keeps its
            // inflated views and its flag.
            if (!ChatViewHolder.isOppositeInflated(vh)) {
                vh.inflateOppositeView();
            }
            FeedItem from_uInfo = chatState;

            // A recycled holder may last have shown a self message, so both side containers are
            // reset on every bind.
            if (vh.oppositeContainer != null)
                vh.oppositeContainer.setVisibility(View.VISIBLE);
            if (vh.selfContainer != null)
                vh.selfContainer.setVisibility(View.GONE);

            // The text bubble starts hidden and without a click handler; each branch that needs it
            // shows it again. Its tag carries the data index that onLongClick and onClick read
            // with getItem.
            if (vh.oppositeBubble != null) {
                vh.oppositeBubble.setVisibility(View.GONE);
                vh.oppositeBubble.setTag(Integer.valueOf(position));
                vh.oppositeBubble.setOnLongClickListener(this);
                vh.oppositeBubble.setOnClickListener(null);
            }

            if (from_uInfo != null) {
                if (vh.oppositeAvatar != null) {
                    // A peer whose profile reports 10000 gets a fixed helper logo; any other peer
                    // gets the avatar from chatState. Tapping the portrait opens the peer's
                    // profile through onClick.
                    if (from_uInfo.getMaxValue() == 10000)
                        vh.oppositeAvatar.setBackgroundRes(R.drawable.mihaa_helper_logo);
                    else vh.oppositeAvatar.loadImage(chatState.getAvatarUrl());
                    vh.oppositeAvatar.setOnClickListener(this);
                }
            }
            // The self tip line belongs to self rows, so it is always hidden on peer rows.
            if (vh.selfTipText != null) {
                vh.selfTipText.setVisibility(View.GONE);
            }
        }

        //撤回消息
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            // Revoked messages replace their content with the revoked tip in a left-pointing
            // bubble.
            ChatViewHolder vh = (ChatViewHolder) holder;
            vh.oppositeBubble.setTextColor(context.getResources().getColor(!TextUtils.isEmpty(null) ? R.color.mihaa_pure_white : R.color.mihaa_pure_black));
            BubbleImages.applyDirectionBubble(null,
                    vh.oppositeBubble, BubbleImages.LEFT_DIRECTION);
            vh.oppositeBubble.setVisibility(View.VISIBLE);
            vh.oppositeBubble.setText(ResourceStrings.getString(R.string.mihaa_revoked_tip));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.oppositeContainer
                    .getLayoutParams();
            // When the time header is visible the container is pulled up 5dp under it; otherwise
            // the top margin is set back to 0, which recycled rows need. The text and voice
            // branches repeat this rule.
            if (vh.timeContainer.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(layoutParams.leftMargin, -Dimens2.dpToPx(5),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0,
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        }
        //图片消息
        else if ((msg.getImageElem() != null) ) {
            // Only the first image of the list is loaded. The failure tip is hidden when loading
            // starts or the picture is ready and shown only when loading fails.
            ImageMessageViewHolder vh2 = (ImageMessageViewHolder) holder;
            vh2.oppositeImage.setVisibility(View.VISIBLE);
            String cachedUrl = ((V2TIMImageElem.V2TIMImage) msg.getImageElem().getImageList().get(0)).getUrl();
            ImageLoaderProxy.getInstance().displayAsync(cachedUrl, vh2.oppositeImage, cacheHelper.getDisplayOptions(),
                    new ImageTarget<Object>() {
                        public transient float scale;
                        public transient char marker;
                        public transient long stamp;

                        public long requestCode() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1L;
                        }

                        public int codeOf(char value) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1;
                        }

                        public void onProgress(long current, long total) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        }

                        @Override
                        public void onLoadStarted() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).oppositeImageTip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).oppositeImageTip.setVisibility(View.VISIBLE);
                        }

                        public void onDrawableReady(Drawable drawable) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).oppositeImageTip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady(Object drawable) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            onDrawableReady((Drawable) drawable);
                        }
                    });
            // MessageClickListener receives the message and 2 here; the self image listener gets 1
            // and the sign-in button 0.
            vh2.oppositeImage.setOnClickListener(new MessageClickListener(this, msg, 2));
        }
        // 文字消息
        else if (msg.getTextElem() != null) {
            // The peer nickname decides both the bubble style and the text colour: white when the
            // nickname is non-empty, black when it is missing or empty.
            FeedItem from_uInfo = chatState;
            String nickName = null;
            if (from_uInfo != null) nickName = from_uInfo.getNickname();
            ChatViewHolder vh = (ChatViewHolder) holder;

            vh.oppositeBubble.setTextColor(context.getResources().getColor(!TextUtils.isEmpty(nickName) ? R.color.mihaa_pure_white : R.color.mihaa_black));
            BubbleImages.applyDirectionBubble(nickName,
                    vh.oppositeBubble, BubbleImages.LEFT_DIRECTION);
            vh.oppositeBubble.setVisibility(View.VISIBLE);
            // Text is rendered with emoji drawables at size 18; self text uses TextDrawables.build
            // with the same size.
            vh.oppositeBubble.setText(TextDrawables.formatEmojiText(context, msg.getTextElem().getText(), 18));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.oppositeContainer
                    .getLayoutParams();
            if (vh.timeContainer.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(layoutParams.leftMargin, -Dimens2.dpToPx(5),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0,
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        }
        //语音消息
        else if (msg.getSoundElem() != null) {
            // Voice rows use two views: the text bubble shows the duration followed by a decoded
            // suffix, and the LinearLayout bubble2 is the main tap and long-press target.
            FeedItem from_uInfo = chatState;
            String nickName = null;
            if (from_uInfo != null) nickName = from_uInfo.getNickname();
            VoiceMessageViewHolder vh3 = (VoiceMessageViewHolder) holder;
            BubbleImages.applyDirectionBubble(nickName,
                    vh3.oppositeBubble2, BubbleImages.LEFT_DIRECTION);
            ChatViewHolder vh = (ChatViewHolder) holder;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.oppositeContainer
                    .getLayoutParams();
            if (vh.timeContainer.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(layoutParams.leftMargin, -Dimens2.dpToPx(5),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0,
                        layoutParams.rightMargin, layoutParams.bottomMargin);
            }

            // The text bubble is also clickable, so both views reach onClick, which accepts either
            // id.
            vh.oppositeBubble.setVisibility(View.VISIBLE);
            vh.oppositeBubble.setOnClickListener(this);
            vh.oppositeBubble.setText(msg.getSoundElem().getDuration() + StringDecoder.decode("SFU=="));
            // The tag must be the data index because onClick and onPlayCompleted read messages
            // with getItem.
            vh3.oppositeBubble2.setTag(Integer.valueOf(position));
            vh3.oppositeBubble2.setOnClickListener(this);
            vh3.oppositeBubble2.setOnLongClickListener(this);
            vh3.oppositeBubble2.requestLayout();
            // Only the row equal to selectedPosition gets the playing state; every other row is
            // set to idle, which also stops animations on recycled rows.
            vh3.oppositeAni.setPlayState(0, position == selectedPosition);

            // Local custom data "1" marks a heard message, set by onClick on first play; empty or
            // any other value keeps the red unread dot.
            if (!TextUtils.isEmpty(msg.getLocalCustomData()) && msg.getLocalCustomData().equals("1")) {
                vh3.oppositeUnread.setVisibility(View.GONE);
            } else {
                vh3.oppositeUnread.setVisibility(View.VISIBLE);
            }
        }
        //小管家，欢迎消息
        else if (this.conversationId == 10000 && msg.getTextElem() != null) {
            try {
                String textJson = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
                JSONObject jsonObject = new JSONObject(textJson);
                String jsonTxt = jsonObject.optString(StringDecoder.decode("DB0JWgsBAw==="));
                ChatViewHolder vh4 = (ChatViewHolder) holder;
                vh4.oppositeBubble.setVisibility(View.VISIBLE);
                vh4.oppositeBubble.setText(jsonTxt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 自定义消息
        else if (msg.getCustomElem() != null) {
            // Custom messages: the description JSON holds the type code under a decoded key and
            // the data bytes hold the payload JSON, decoded as UTF-8. Any exception inside, such
            // as bad JSON, a holder of the wrong class or a null profile, is printed and leaves
            // the row as far as binding got.
            CourtingInfo courtingInfo = new CourtingInfo();
            new IntentParams();
            ShareCardData shareCardData = new ShareCardData();
            try {
                String description = msg.getCustomElem().getDescription();
                JSONObject customJson = new JSONObject(description);
                int customMessageType = customJson.optInt(StringDecoder.decode("GwsXSw==="));
                String dataText = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
                JSONObject customData = new JSONObject(dataText);
                String content = "";
                // 1840, 1830 and 1831 share the recruit layout with agree and reject buttons. Only
                // the title differs: 1840 shows text taken from the data as is, 1831 formats the
                // user recruit string and 1830 the union recruit string, both with the name and
                // uid.
                if (1840 == customMessageType || 1830 == customMessageType || 1831 == customMessageType) {
                    // 招募消息
                    String name = customData.optString(StringDecoder.decode("CQAIQyAGFAU=="));
                    int uid = customData.optInt(StringDecoder.decode("CQAIQzsGEw==="));
                    int roomType = customData.optInt(StringDecoder.decode("CBsD="));
                    int messageId = customData.optInt(StringDecoder.decode("DhwERgEdIxdeBg==="));
                    JSONArray joinCodeArray = customData.optJSONArray(StringDecoder.decode("Hx0LRw0W="));
                    switch (customMessageType) {
                        case 1840: {
                            content = customData.optString(StringDecoder.decode("AgEA="));
                        }
                        break;
                        case 1831: {
                            content = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_user_recruit_text), name, uid);
                        }
                        break;
                        case 1830: {
                            content = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_union_recruit_text), name, uid);
                        }
                        break;
                    }
                    ((BubbleMessageViewHolder) holder).titleText.setText(content);
                    // Local int 0 means unanswered; after a successful submit it becomes 1 and the
                    // next bind disables both buttons. Agree goes through RecruitClickListener,
                    // and reject goes straight to dispatchCourtingAccept, which sends register
                    // type 0 for every code.
                    if (msg.getLocalCustomInt() == 0) {
                        ((BubbleMessageViewHolder) holder).agreeText.setEnabled(true);
                        ((BubbleMessageViewHolder) holder).rejectText.setEnabled(true);
                        ((BubbleMessageViewHolder) holder).agreeText.setOnClickListener(new RecruitClickListener(this, customMessageType, msg, roomType, messageId, joinCodeArray, uid, holder));
                        ((BubbleMessageViewHolder) holder).rejectText.setOnClickListener((View v) -> dispatchCourtingAccept(customMessageType, msg, roomType, messageId, uid, holder, v));
                    } else {
                        ((BubbleMessageViewHolder) holder).agreeText.setEnabled(false);
                        ((BubbleMessageViewHolder) holder).rejectText.setEnabled(false);
                    }
                } else if (1700 == customMessageType) {
                    // 1700 invite: the go-room button is disabled first and the local int then
                    // sets its text: 0 reservation and enabled, 1 booked, 2 go to room, 3 ended.
                    // Other values keep the disabled button with its old text.
                    if (chatState != null)
                        ((BirthdayInviteViewHolder) holder).oppositeAvatar.loadImage(chatState.avatarUrl);
                    String name = customData.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                    String startTime = customData.optString(StringDecoder.decode("DRcARwA7HgNL="));
                    int roomType = customData.optInt(StringDecoder.decode("HRsD="));
                    int messageType = customData.optInt(StringDecoder.decode("DhETZwo=="));
                    BirthdayInviteViewHolder.getInviteText(((BirthdayInviteViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_to_room), name));
                    BirthdayInviteViewHolder.getTimeText(((BirthdayInviteViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_room_time), TimeFormatter.formatIsoTimestamp(startTime)));
                    BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setEnabled(false);
                    switch (msg.getLocalCustomInt()) {
                        case 0: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setEnabled(true);
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_reservation));
                        }
                        break;
                        case 1: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_is_Booked));
                        }
                        break;
                        case 2: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_go_to_room));
                        }
                        break;
                        case 3: {
                            BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_party_act_end));

                        }
                        break;
                    }
                    // Android delivers no clicks to a disabled view, so taps only arrive while the
                    // state is 0. The handler gets the room value as caid, the value read as
                    // message type as handlerid, and this row's position as registerId.
                    BirthdayInviteViewHolder.getGoRoomText1(((BirthdayInviteViewHolder) holder)).setOnClickListener((View v) -> {
                        handleCourtingState(msg, roomType, messageType, position, v);
                    });

                } else if (610 == customMessageType) {
                    // Level upgrade card: shows both avatars and the level in two formatted
                    // strings. Both chatState and courtingUserInfo must be set, otherwise the
                    // outer catch ends the binding.
                    int level = customData.optInt(StringDecoder.decode("AxcRSwI=="));
                    ((DaysCounterViewHolder) holder).gsvOpposite.loadImage(chatState.avatarUrl);
                    ((DaysCounterViewHolder) holder).gsvSelf.loadImage(courtingUserInfo.avatarUrl);
                    ((DaysCounterViewHolder) holder).daysText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_level), level));
                    ((DaysCounterViewHolder) holder).daysTipsText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_cp_level_upgrade_text), level));
                } else if (1500 == customMessageType) {
                    // Gson needs an anonymous TypeToken subclass to capture the target type. The
                    // payload supplies the title and picture, and tapping anywhere on the row
                    // opens it through SaveClickListener with 0; the self row passes 1.
                    ActionPayload actionPayload = (ActionPayload) GsonUtils.fromJsonType(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), new TypeToken<ActionPayload>() {
                        public transient char marker;
                        public transient long stamp;

                        public long codeOf(char value) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1L;
                        }

                        public float ratio(long first, long second) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1.0F;
                        }
                    }.getType());
                    WebShareViewHolder.getTitleText(((WebShareViewHolder) holder)).setText(actionPayload.title);
                    // The picture is drawn through a ViewportState transform built from 3.34dp,
                    // the same value the self branch uses.
                    final DisplayOptions options = new DisplayOptions.Builder()
                            .transform(new ViewportState(Dimens2.dpToPx(3.34F)))
                            .build();
                    ImageLoaderProxy.getInstance().displayWithTransform(actionPayload.imageUrl, WebShareViewHolder.getPictureView(((WebShareViewHolder) holder)), options);

                    ((WebShareViewHolder) holder).itemView.setOnClickListener(new SaveClickListener(this, actionPayload, 0));

                } else if (customMessageType == 204) {
                    // System tip from the data; an empty tip falls back to the unsupported-version
                    // text.
                    String sysMsg = customData.optString(StringDecoder.decode("GxcfWg==="));
                    if (!TextUtils.isEmpty(sysMsg)) ((SystemMessageHolder) holder).sysMsgView.setText(sysMsg);
                    else
                        ((SystemMessageHolder) holder).sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
                } else if (customMessageType == 700) {
                    // Peer moment share: the card is anchored to the start edge with a 65dp start
                    // margin and the peer bubble background, mirroring the self branch, which
                    // anchors to the end.
                    MomentShareViewHolder cpHolder = (MomentShareViewHolder) holder;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cpHolder.cardLayout.getLayoutParams();
                    cpHolder.cardLayout.setBackgroundResource(R.drawable.mihaa_shape_opposite_bubble);
                    layoutParams.addRule((RelativeLayout.ALIGN_PARENT_START));
                    layoutParams.setMarginStart(Dimens2.dpToPx(65));
                    layoutParams.setMarginEnd(0);

                    // Each optional field is read only when its key is present, so a missing key
                    // leaves the value null and the matching view hidden or empty.
                    String title = null;
                    if (customData.has(StringDecoder.decode("HBoGXAs7EhZa="))) title = customData.optString(StringDecoder.decode("HBoGXAs7EhZa="));

                    int entityType = customData.optInt(StringDecoder.decode("GgEOSg==="));
                    int entityId = customData.optInt(StringDecoder.decode("GhsD="));
                    // SavesClickListener gets the two ids from the data and 0; the self branch
                    // passes 1.
                    cpHolder.itemView.setOnClickListener(new SavesClickListener(this, entityType, entityId, 0));

                    String summary = null;
                    if (customData.has(StringDecoder.decode("Ah0KSwAbIwtWFw==="))) summary = customData.optString(StringDecoder.decode("Ah0KSwAbIwtWFw==="));

                    JSONArray imgJsonArray = null;
                    if (customData.has(StringDecoder.decode("HxsEbxwdFhc==")))
                        imgJsonArray = customData.optJSONArray(StringDecoder.decode("HxsEbxwdFhc=="));

                    // When both payload and name are non-empty, extra flags are switched on in the
                    // picture transforms below; the single-picture case sets selected and expanded
                    // instead.
                    StringBuilder payload = new StringBuilder();
                    if (customData.has(StringDecoder.decode("HB0JSTsdGw===")))
                        payload.append(customData.optString(StringDecoder.decode("HB0JSTsdGw===")));

                    String name = null;
                    if (customData.has(StringDecoder.decode("HB0JSSAOGgs==")))
                        name = customData.optString(StringDecoder.decode("HB0JSSAOGgs=="));

                    String image = null;
                    if (customData.has(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA===")))
                        image = customData.optString(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA==="));

                    String summary2 = null;
                    if (customData.has(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo==")))
                        summary2 = customData.optString(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo=="));
                    // The share text block is hidden for an empty title, and the moment text hides
                    // itself when the formatted summary comes out empty.
                    cpHolder.shareText.setText(title);
                    // 分享文案
                    cpHolder.shareTextLayout.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

                    MomentShareViewHolder.getMomentText(cpHolder).setText(TextDrawables.formatEmojiText(context, summary, 15));
                    MomentShareViewHolder.getMomentText(cpHolder).setVisibility(TextUtils.isEmpty(MomentShareViewHolder.getMomentText(cpHolder).getText()) ? View.GONE : View.VISIBLE);

                    // 分享 图片
                    MomentShareViewHolder.getMomentPicGrid(cpHolder).removeAllViews();
                    // The grid is cleared first because recycled rows keep their old pictures, and
                    // it is shown only for at least one URL.
                    MomentShareViewHolder.getMomentPicGrid(cpHolder).setVisibility(imgJsonArray != null && imgJsonArray.length() > 0 ? View.VISIBLE : View.GONE);
                    // Grid layouts by count: one picture fills the grid; two sit side by side at
                    // 107 by 143dp; three or more use a 143dp square spanning two rows on the left
                    // beside two stacked 71dp squares, and URLs past the third are not shown on
                    // this side.
                    if (imgJsonArray != null && imgJsonArray.length() == 1) {
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setColumnCount(1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setRowCount(1);
                        GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                        layoutParams1.width = GridLayout.LayoutParams.MATCH_PARENT;
                        layoutParams1.height = GridLayout.LayoutParams.MATCH_PARENT;
                        ViewportState imageState1 = new ViewportState(Dimens2.dpToPx(7));
                        // With a single picture both flags depend on the payload and name test;
                        // without it they keep their defaults.
                        if (!TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name)) {
                            imageState1.selected = true;
                            imageState1.expanded = true;
                        }

                        final DisplayOptions options1 = new DisplayOptions.Builder()
                                .transform(imageState1)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView1 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(0), imageView1, options1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView1, layoutParams1);

                    } else if (imgJsonArray != null && imgJsonArray.length() == 2) {
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setColumnCount(2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setRowCount(1);
                        GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                        layoutParams1.width = Dimens2.dpToPx(107);
                        layoutParams1.height = Dimens2.dpToPx(143);
                        layoutParams1.setGravity(Gravity.START);
                        GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                        layoutParams2.width = Dimens2.dpToPx(107);
                        layoutParams2.height = Dimens2.dpToPx(143);
                        layoutParams2.setGravity(Gravity.END);

                        ViewportState imageState1 = new ViewportState(Dimens2.dpToPx(7));
                        // Each tile gets its own four flags: the left tile is (false, true, source
                        // test, true) and the right tile (true, false, true, source test).
                        imageState1.setFlags(false, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name), true);

                        final DisplayOptions options1 = new DisplayOptions.Builder()
                                .transform(imageState1)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView1 = new ImageView(context);
                        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(0), imageView1, options1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView1, layoutParams1);
                        ViewportState imageState2 = new ViewportState(Dimens2.dpToPx(7));
                        imageState2.setFlags(true, false, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name));

                        final DisplayOptions options2 = new DisplayOptions.Builder()
                                .transform(imageState2)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView2 = new ImageView(context);
                        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(1), imageView2, options2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView2, layoutParams2);
                    } else if (imgJsonArray != null && imgJsonArray.length() >= 3) {
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setColumnCount(2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).setRowCount(2);

                        GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                        layoutParams1.width = Dimens2.dpToPx(143);
                        layoutParams1.height = Dimens2.dpToPx(143);
                        // rowSpec spans rows 0 and 1, so the large tile sits beside both small
                        // tiles.
                        layoutParams1.rowSpec = GridLayout.spec(0, 2);
                        layoutParams1.setGravity(Gravity.START);

                        ViewportState imageState1 = new ViewportState(Dimens2.dpToPx(7));
                        imageState1.setFlags(false, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name), true);

                        final DisplayOptions options1 = new DisplayOptions.Builder()
                                .transform(imageState1)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView1 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(0), imageView1, options1);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView1, layoutParams1);

                        GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                        layoutParams2.width = Dimens2.dpToPx(71);
                        layoutParams2.height = Dimens2.dpToPx(71);

                        ViewportState imageState2 = new ViewportState(Dimens2.dpToPx(7));
                        imageState2.setFlags(true, false, true, true);

                        final DisplayOptions options2 = new DisplayOptions.Builder()
                                .transform(imageState2)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView2 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(1), imageView2, options2);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView2, layoutParams2);

                        GridLayout.LayoutParams layoutParams3 = new GridLayout.LayoutParams();
                        layoutParams3.width = Dimens2.dpToPx(71);
                        layoutParams3.height = Dimens2.dpToPx(71);
                        // Bottom gravity places the third tile at the lower edge of its cell.
                        layoutParams3.setGravity(Gravity.BOTTOM);

                        ViewportState imageState3 = new ViewportState(Dimens2.dpToPx(7));
                        imageState3.setFlags(true, true, true, !TextUtils.isEmpty(payload) && !TextUtils.isEmpty(name));

                        final DisplayOptions options3 = new DisplayOptions.Builder()
                                .transform(imageState3)
                                .placeholder(R.drawable.mihaa_default_diagram_logo)
                                .error(R.drawable.mihaa_default_diagram_logo)
                                .fallback(R.drawable.mihaa_default_diagram_logo)
                                .build();
                        ImageView imageView3 = new ImageView(context);
                        ImageLoaderProxy.getInstance().displayWithTransform(imgJsonArray.optString(2), imageView3, options3);
                        MomentShareViewHolder.getMomentPicGrid(cpHolder).addView(imageView3, layoutParams3);
                    }

                    // The media block follows the grid: visible exactly when at least one URL was
                    // present.
                    cpHolder.mediaLayout.setVisibility(MomentShareViewHolder.getMomentPicGrid(cpHolder).getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

                    // The avatar and nickname lines show the values read with the image and
                    // summary2 keys.
                    ImageLoaderProxy.getInstance().displayInImageView(image, cpHolder.momentAvatar);
                    cpHolder.momentNick.setText(summary2);
                } else if (customMessageType == 602) {
                    customData.optInt(StringDecoder.decode("DgEMcQcL="));
                    // The local int alone drives the disconnect card's state below.
                    int selectedCustomInt = msg.getLocalCustomInt();

                    ((DisconnectViewHolder) holder).envelopeBg.setImageResource(R.drawable.mihaa_disconnect_msg_for_opposite_bg);
                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(0);
                    // The tip is enabled only in state 0; its click goes through ClickDispatcher4
                    // with this message, the position and 0, the self card passing 1.
                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(selectedCustomInt == 0);
                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setVisibility(View.VISIBLE);
                    DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.VISIBLE);
                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setOnClickListener(new ClickDispatcher4(this, msg, position, 0));
                    ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).addRule((RelativeLayout.ALIGN_PARENT_START));
                    ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).setMarginStart(Dimens2.dpToPx(65));
                    // States: 0 click to view with a highlighted button, 1 approved, 2 forced with
                    // the container and match info hidden, 3 rejected; each sets the tip text and
                    // the explanatory line.
                    switch (selectedCustomInt) {
                        case 0:
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_click_to_view_for_receiveer));
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_shape_bg_cp_disconnect);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(true);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.WHITE);
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_disconnect_cp_time_out_for_receiveer));
                            break;
                        case 1:
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_approved_receiveer));
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d=")));
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_agree_disconnect_cp_for_receiveer));
                            break;
                        case 2:
                            ((DisconnectViewHolder) holder).oppositeContainer.setVisibility(View.GONE);
                            DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.GONE);
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_forced_disconnect_cp_for_receiveer));
                            break;
                        case 3:
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_rejected_receiveer));
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TDQiGCtWTg===")));
                            DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_refuse_disconnect_cp_for_receiveer));
                            break;
                    }
                } else if (customMessageType == 601) {
                    // Ring gift card. A badge flag of 1 shows the flash animation. The charm and
                    // love values are formatted into the ring text below.
                    String name = customData.optString(StringDecoder.decode("HRsJSSAOGgs=="));
                    String portrait = customData.optString(StringDecoder.decode("HRsJSTsdGw==="));
                    int showBadge = customData.optInt(StringDecoder.decode("CR4GXQY==")) == 1 ? View.VISIBLE : View.GONE;
                    long profitCharm = customData.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                    long loseLove = customData.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                    ImageLoaderProxy.getInstance().displayInImageView(portrait, ((SendRingViewHolder) holder).ringIcon);
                    ((SendRingViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_send_ring_msg_for_opposite_bg);
                    ((SendRingViewHolder) holder).sendRingOne.setText(name);
                    ((SendRingViewHolder) holder).sendRingTwo.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_send_ring_text), name));
                    String contentTxt = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_get_ring_for_me_text), profitCharm, loseLove);
                    SpannableStringBuilder textBuilder = new SpannableStringBuilder(contentTxt);
                    Drawable charmImg = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                    charmImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan charmSpan = new ImageSpan(charmImg);
                    Drawable loveImg = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                    loveImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan loveSpan = new ImageSpan(loveImg);

                    // The first "@" and the first occurrence of the other decoded mark become 20
                    // by 14dp image spans. The formatted string must contain both marks: indexOf
                    // gives -1 otherwise, setSpan throws and the outer catch stops the binding.
                    textBuilder.setSpan(charmSpan, textBuilder.toString().indexOf("@"), textBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textBuilder.setSpan(loveSpan, textBuilder.toString().indexOf(StringDecoder.decode("TA===")), textBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((SendRingViewHolder) holder).ringText.setText(textBuilder);
                    ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).matchInfo.getLayoutParams()).addRule((RelativeLayout.ALIGN_PARENT_START));
                    ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).matchInfo.getLayoutParams()).setMarginStart(Dimens2.dpToPx(55));
                    ((SendRingViewHolder) holder).ringFlashView.setVisibility(showBadge);
                } else if (customMessageType == 603) {
                    // Courting card, peer view. A badge flag of 1 shows the flash; the formatted
                    // line carries the charm and love values as image spans in the same way as the
                    // ring card.
                    int roomType = customData.optInt(StringDecoder.decode("HRsJSScL="));
                    String avatar = customData.optString(StringDecoder.decode("HRsJSTsdGw==="));
                    //魅力值
                    long profitCharm = customData.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                    //爱心值
                    long loseLove = customData.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                    int showBadge = customData.optInt(StringDecoder.decode("CR4GXQY=="));
                    String roomUrl = customData.optString(StringDecoder.decode("AxcTWgsdIwtWFw==="));
                    int subId = customData.optInt(StringDecoder.decode("DgEMcQcL="));

                    // The info block starts 34dp down; state 1 changes this same params object to
                    // 82dp.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((CourtingCardViewHolder) holder).infoLayout.getLayoutParams();
                    layoutParams.topMargin = Dimens2.dpToPx(34);

                    ImageLoaderProxy.getInstance().displayInImageView(avatar, ((CourtingCardViewHolder) holder).ringIcon);

                    ((CourtingCardViewHolder) holder).ringFlashView.setVisibility(showBadge == 1 ? View.VISIBLE : View.GONE);
                    int selectedId = msg.getLocalCustomInt();
                    String contentTxt = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_courting_love_value_up), profitCharm, loseLove);
                    SpannableStringBuilder textBuilder = new SpannableStringBuilder(contentTxt);
                    Drawable charmImg = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                    charmImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan charmSpan = new ImageSpan(charmImg);
                    Drawable loveImg = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                    loveImg.setBounds(0, 0, Dimens2.dpToPx(20), Dimens2.dpToPx(14));
                    ImageSpan loveSpan = new ImageSpan(loveImg);

                    textBuilder.setSpan(charmSpan, textBuilder.toString().indexOf("@"), textBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textBuilder.setSpan(loveSpan, textBuilder.toString().indexOf(StringDecoder.decode("TA===")), textBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setText(textBuilder);
                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_time_out_for_receiver));
                    // The match info click reports the card to the listener, but it is disabled by
                    // default and enabled only in state 0, so only unanswered cards report.
                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setOnClickListener((View v) -> notifyCourtingAction(msg, subId, roomType, showBadge, avatar, roomUrl, v));
                    CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setEnabled(false);
                    // New params on every bind, so a row last laid out on the self side loses its
                    // end alignment and gets a 50dp start margin.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams2.setMarginStart(Dimens2.dpToPx(50));
                    ((CourtingCardViewHolder) holder).cardLayout.setLayoutParams(layoutParams2);
                    // States: 0 unanswered with both tips and the enabled confirm button, 1
                    // accepted with the opened envelope and top text, 3 refused with the refusal
                    // texts and a disabled button. Any other value keeps both tips hidden and the
                    // controls disabled.
                    switch (selectedId) {
                        case 0:
                            CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_msg_bg);
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(true);
                            CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setEnabled(true);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_selected_courting_status_bg);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.WHITE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_confirmed_for_receiver));
                            break;
                        case 1:
                            CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_open_courting_msg_bg);
                            layoutParams.topMargin = Dimens2.dpToPx(82);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_agree_for_receiver));
                            break;
                        case 3:
                            CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);

                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_tip_for_receiver));
                            CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                            CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setEnabled(false);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(0);
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEoEFldWQg===")));
                            CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_for_receiver));
                            CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_fail_msg_bg);
                            break;
                    }
                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).requestLayout();

                } else if (customMessageType == 605) {
                    // Pairing success: the congratulations text is replaced for the receiver, and
                    // the row click goes through ClickDispatcher8 with 0; the self row passes 2.
                    try {
                        ((CpSuccessHolder) holder).congratulationsText.setText(ResourceStrings.getString(R.string.mihaa_composition_cp_for_receiveer));

                        ((CpSuccessHolder) holder).itemView.setOnClickListener(new ClickDispatcher8(this, 0));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (customMessageType == 500) {
                    // Jump row: the tip comes from the description JSON, not the data. The button
                    // opens the nested object's JSON through onCopyClick; getJSONObject throws
                    // when that object is missing, which ends the binding.
                    String tipText = customJson.optString(StringDecoder.decode("GxcfWg==="));
                    JSONObject didIntent = customData.getJSONObject(StringDecoder.decode("DgIPQQAK="));
                    String didIntent2 = didIntent.toString();
                    ((ChatViewHolder) holder).oppositeBubble.setVisibility(View.VISIBLE);
                    ((ChatViewHolder) holder).oppositeBubble.setText(tipText);
                    ((JumpViewHolder) holder).jumpText.setOnClickListener(clicked -> ChatMessageAdapter.onCopyClick(didIntent2, clicked));
                } else if (customMessageType == 203) {
                    // Follow tip. Type 3 shows the tip alone; other types append a follow label
                    // whose colour span starts one character past the tip, e.g. a tip of 5
                    // characters gets a span from index 6 to the end.
                    String showTip = customData.optString(StringDecoder.decode("GxcfWg==="));
                    int tipType = customData.optInt(StringDecoder.decode("GwsXSw==="));
                    if (!TextUtils.isEmpty(showTip)) {
                        if (tipType == 3) {
                            FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setText(showTip);
                        } else {
                            // Local int 1 means already followed and picks the followed label and
                            // colour; any other value picks the add-follow pair.
                            String tipFollow = ResourceStrings.getString(msg.getLocalCustomInt() == 1 ? R.string.mihaa_has_focused : R.string.mihaa_add_focus);
                            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(showTip + StringDecoder.decode("Tw===") + tipFollow);
                            int followColor = Color.parseColor(msg.getLocalCustomInt() == 1 ? StringDecoder.decode("TDZQal8pMw===") : StringDecoder.decode("TEciaywrRA==="));
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(followColor);
                            builder.setSpan(foregroundColorSpan, showTip.length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setText(builder);
                        }
                        // The tip type is kept as the view's tag and the view is disabled once
                        // followed; its click is handled inside FollowTipViewHolder.
                        FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setTag(tipType);
                        FollowTipViewHolder.getFollowTip(((FollowTipViewHolder) holder)).setEnabled((msg.getLocalCustomInt() == 1) ? false : true);
                    }
                } else if (customMessageType == 105) {//房间
                    // Room card, peer view: the values are copied into courtingInfo, which the
                    // join button's listener keeps.
                    courtingInfo.hint = customData.optString(StringDecoder.decode("DB0KQwsBAw==="));
                    courtingInfo.avatar = customData.optString(StringDecoder.decode("HR0IQy8ZFhpLEQ==="));
                    courtingInfo.name = customData.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                    courtingInfo.roomId = customData.optInt(StringDecoder.decode("HR0IQycL="));
                    courtingInfo.roomType = customData.optInt(StringDecoder.decode("HR0IQzoWBws=="));
                    ImageLoaderProxy.getInstance().displayInImageView(courtingInfo.avatar, OppositeRoomViewHolder.getOppositeAvatar(((OppositeRoomViewHolder) holder)));
                    OppositeRoomViewHolder.getOppositeRoomName(((OppositeRoomViewHolder) holder)).setText(courtingInfo.name);
                    OppositeRoomViewHolder.getOppositeRoomId(((OppositeRoomViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), courtingInfo.roomId));
                    OppositeRoomViewHolder.getOppositeHint(((OppositeRoomViewHolder) holder)).setText(courtingInfo.hint);
                    // The room type picks both the icon and the label; type 5's label switches on
                    // SnsCapaAlbumExport.isEnabled(), and values outside 1 to 5 keep the previous
                    // icon and text.
                    int entityId = courtingInfo.roomType;
                    //加入房间类型 ； 2电台 ； 1K歌 ：3-》 21点，4- > 你画我猜， 5卡拉OK
                    if (entityId == 1) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_sing_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_sing_room));
                    } else if (entityId == 3) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_black_jack_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_black_jack_room));
                    } else if (entityId == 4) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_draw_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_draw_room));
                    } else if (entityId == 2) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_radio_room, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_radio_room));
                    } else if (entityId == 5) {
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_ktv_tag, 0, 0, 0);
                        OppositeRoomViewHolder.getJoinOppositeText(((OppositeRoomViewHolder) holder)).setText(ResourceStrings.getString(!SnsCapaAlbumExport.isEnabled() ? R.string.mihaa_dating_party : R.string.mihaa_ktv));
                    }
                    // DispatchingClickListener receives the filled card and 1; the self card
                    // passes 0.
                    OppositeRoomViewHolder.getJoinOppositeButton(((OppositeRoomViewHolder) holder)).setOnClickListener(new DispatchingClickListener(courtingInfo, 1));
                } else if (customMessageType == 106) {
                    // Game share card: missing keys fall back to empty strings and -1. The room id
                    // line is written only for ids above 0.
                    shareCardData.setGameName(customData.optString(StringDecoder.decode("CBMKSyAOGgs=="), ""));
                    shareCardData.setGameIcon(customData.optString(StringDecoder.decode("CBMKSycCFglL="), ""));
                    shareCardData.setGameType(customData.optInt(StringDecoder.decode("CBMKSzoWBws=="), -1));
                    shareCardData.setHint(customData.optString(StringDecoder.decode("DB0KQwsBAw==="), ""));
                    shareCardData.setRoomId(customData.optInt(StringDecoder.decode("HR0IQycL="), -1));
                    shareCardData.setRoomName(customData.optString(StringDecoder.decode("HR0IQyAOGgs=="), ""));
                    shareCardData.setRoomType(customData.optInt(StringDecoder.decode("HR0IQzoWBws=="), -1));
                    ImageLoaderProxy.getInstance().displayInImageView(shareCardData.getGameIcon(), GameViewHolder.getOppositeGameIcon(((GameViewHolder) holder)));
                    GameViewHolder.getOppositeGameName(((GameViewHolder) holder)).setText(shareCardData.getGameName());
                    GameViewHolder.getOppositeRoomName(((GameViewHolder) holder)).setText(shareCardData.getRoomName());
                    if (shareCardData.getRoomId() > 0) {
                        GameViewHolder.getOppositeRoomId(((GameViewHolder) holder)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), shareCardData.getRoomId()));
                    }
                    GameViewHolder.getOppositeGameHint(((GameViewHolder) holder)).setText(shareCardData.getHint());
                    // ShareCardClickListener gets the card and 1 here; the self card passes 0.
                    GameViewHolder.getJoinOppositeGame(((GameViewHolder) holder)).setOnClickListener(new ShareCardClickListener(this, shareCardData, 1));
                } else if (customMessageType == 201) {
                    // Gift row: Gson maps the data to GiftMessage. The count shows a decoded mark
                    // after the number when AppConfig.isFeatureEnabled() is true and before it
                    // otherwise; content is still empty at this point, so nothing else is
                    // appended.
                    GiftMessage bean = GsonUtils.fromJson(customData.toString(), GiftMessage.class);
                    ImageLoaderProxy.getInstance().displayInImageView(bean.getIconUrl(), ((GiftViewHolder) holder).oppositeGiftIcon);
                    ((ChatViewHolder) holder).oppositeBubble.setVisibility(View.VISIBLE);
                    ((ChatViewHolder) holder).oppositeBubble.setText(ResourceStrings.getString(R.string.mihaa_send_to_you));
                    ((GiftViewHolder) holder).oppositeGiftNum.setText((AppConfig.isFeatureEnabled() ? "" : StringDecoder.decode("Fw===")) + bean.getGiftNum() + (AppConfig.isFeatureEnabled() ? StringDecoder.decode("Fw===") : content));

                } else if (customMessageType == 600) {
                    // 签到消息
                    String tipText = customJson.optString(StringDecoder.decode("GxcfWg==="));
                    // Sign-in card, peer view: the tip text depends on whether the other side has
                    // already checked in and on the check-in type.
                    int checkInType = customData.optInt(StringDecoder.decode("GxsKSzEcGwFa="));
                    boolean checkedIn = msg.getLocalCustomInt() == 1;
                    int otherCheckedIn = customData.optInt(StringDecoder.decode("DBMVWjEcAw9aFho=="));
                    long checkInValue = customData.optLong(StringDecoder.decode("HBEIXAs=="));
                    String checkInTip;
                    // A non-zero other-side flag picks the two-person tip, zero the one-person
                    // tip; type 1 picks the morning string and any other value the night string,
                    // with the value formatted in.
                    if (otherCheckedIn != 0) {
                        checkInTip = UserBadgeUtils.formatSafe(ResourceStrings.getString(checkInType == 1 ? R.string.mihaa_morn_two_check_in_tips
                                : R.string.mihaa_night_two_check_in_tips), checkInValue);
                    } else {
                        checkInTip = UserBadgeUtils.formatSafe(ResourceStrings.getString(checkInType == 1 ? R.string.mihaa_morn_one_check_in_tips
                                : R.string.mihaa_night_one_check_in_tips), checkInValue);
                    }
                    ((SignInViewHolder) holder).signinTip.setText(checkInTip);
                    ((RelativeLayout.LayoutParams) ((SignInViewHolder) holder).cardLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
                    ((RelativeLayout.LayoutParams) ((SignInViewHolder) holder).cardLayout.getLayoutParams()).setMarginStart(Dimens2.dpToPx(55.34F));
                    SignInViewHolder.getSignin(((SignInViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_clock_in));
                    // Signing in is possible only when this message is not marked checked (local
                    // int 1) and the other side has not checked in; the text colour follows the
                    // same test.
                    SignInViewHolder.getSignin(((SignInViewHolder) holder)).setEnabled(!checkedIn && otherCheckedIn == 0);
                    SignInViewHolder.getSignin(((SignInViewHolder) holder)).setTextColor(Color.parseColor(checkedIn || otherCheckedIn != 0
                            ? StringDecoder.decode("TEFUHV1cRF0d=") : StringDecoder.decode("TBQBSAgJEQ===")));
                    SignInViewHolder.getSignin(((SignInViewHolder) holder)).setOnClickListener(new MessageClickListener(this, msg, 0));
                    ((SignInViewHolder) holder).signinTwo.setText(tipText);
                    // Only types 1 and 2 set the background and heading, morning and night
                    // respectively.
                    if (checkInType == 1) {
                        ((SignInViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_morning_sigin_msg_for_opposite_bg);
                        ((SignInViewHolder) holder).signinOne.setText(ResourceStrings.getString(R.string.mihaa_am_check));
                    } else if (checkInType == 2) {
                        ((SignInViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_night_sigin_msg_for_opposite_bg);
                        ((SignInViewHolder) holder).signinOne.setText(ResourceStrings.getString(R.string.mihaa_pm_check));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 未知类型
        else if (isChatHolder) {
            ((ChatViewHolder) holder).oppositeBubble.setVisibility(View.VISIBLE);
            ((ChatViewHolder) holder).oppositeBubble.setText(ResourceStrings.getString(R.string.mihaa_unsupport_msg));
        } else if (holder instanceof SystemMessageHolder) {
            ((SystemMessageHolder) holder).sysMsgView.setVisibility(View.VISIBLE);
        }
    }

    // Binds a message sent by the current user to its row.
    private void bindSelfMessage(RecyclerView.ViewHolder holder, V2TIMMessage message, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Self-side setup mirrors the peer branch: inflate the self stub once, show the self
        // container, and hide the bubble, status icons and tip until a branch needs them.
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder baseHolder = (ChatViewHolder) holder;
            if (!ChatViewHolder.isSelfInflated(baseHolder)) {
                baseHolder.inflateSelfView();
            }
            if (baseHolder.oppositeContainer != null) {
                baseHolder.oppositeContainer.setVisibility(View.GONE);
            }
            if (baseHolder.selfContainer != null) {
                baseHolder.selfContainer.setVisibility(View.VISIBLE);
            }
            if (baseHolder.selfBubble != null) {
                baseHolder.selfBubble.setVisibility(View.GONE);
                baseHolder.selfBubble.setTag(position);
                baseHolder.selfBubble.setOnLongClickListener(this);
                baseHolder.selfBubble.setOnClickListener(null);
            }
            // The avatar needs the cached current-user record; tapping it opens the user's own
            // profile through onClick.
            if (baseHolder.selfAvatar != null && courtingUserInfo != null) {
                baseHolder.selfAvatar.loadImage(courtingUserInfo.getDisplayAvatar());
                baseHolder.selfAvatar.setOnClickListener(this);
            }
            // Both status icons start hidden; the block at the end of the method shows the one
            // matching the send state.
            if (baseHolder.sendProgress != null) {
                baseHolder.sendProgress.setVisibility(View.GONE);
            }
            if (baseHolder.sendFailed != null) {
                baseHolder.sendFailed.setVisibility(View.GONE);
            }
            if (baseHolder.selfTipText != null) {
                baseHolder.selfTipText.setVisibility(View.GONE);
            }
        }

        // Revoked self messages show the revoked tip in a right-pointing bubble.
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            ChatViewHolder baseHolder = (ChatViewHolder) holder;
            BubbleImages.applyDirectionBubble(null, baseHolder.selfBubble, BubbleImages.RIGHT_DIRECTION);
            baseHolder.selfBubble.setVisibility(View.VISIBLE);
            baseHolder.selfBubble.setText(ResourceStrings.getString(R.string.mihaa_revoked_tip));
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) baseHolder.selfContainer.getLayoutParams();
            if (baseHolder.timeContainer.getVisibility() == View.VISIBLE) {
                params1.setMargins(params1.leftMargin, -Dimens2.toPixels(5), params1.rightMargin, params1.bottomMargin);
            } else {
                params1.setMargins(params1.leftMargin, 0, params1.rightMargin, params1.bottomMargin);
            }
            // A revoked message with local int 1 returns before the status block, so no status
            // icon is shown for it.
            if (message.getLocalCustomInt() == 1) {
                return;
            }
        } else {
            if (message.getImageElem() != null) {
                ImageMessageViewHolder pictureHolder = (ImageMessageViewHolder) holder;
                pictureHolder.selfImage.setVisibility(View.VISIBLE);
                // With an empty image list the placeholder is shown and taps are cleared;
                // otherwise the first image loads like on the peer side, with the failure tip
                // toggled by the load callbacks.
                if (message.getImageElem().getImageList().size() > 0) {
                    V2TIMImageElem.V2TIMImage imageMessage = message.getImageElem().getImageList().get(0);
                    ImageLoaderProxy.getInstance().displayAsync(imageMessage.getUrl(), pictureHolder.selfImage, cacheHelper.getDisplayOptions(), new ImageTarget<Object>() {
                        public transient char marker;
                        public transient long stamp;

                        public float getAlpha() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1.0F;
                        }

                        public int getSpanSize(long position) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1;
                        }

                        @Override
                        public void onResourceReady(Object resource) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            showDrawable((Drawable) resource);
                        }

                        @Override
                        public void onLoadStarted() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).selfImageTip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).selfImageTip.setVisibility(View.VISIBLE);
                        }

                        public void showDrawable(Drawable drawable) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ((ImageMessageViewHolder) holder).selfImageTip.setVisibility(View.GONE);
                        }
                    });
                    // MessageClickListener gets the message and 1 for self images.
                    pictureHolder.selfImage.setOnClickListener(new MessageClickListener(this, message, 1));

                } else {
                    pictureHolder.selfImage.setImageResource(R.drawable.mihaa_default_diagram_logo);
                    pictureHolder.selfImage.setOnClickListener(null);
                }
                // Non-empty local custom data is shown as HTML under the image; text messages use
                // the same rule below.
                if (!TextUtils.isEmpty(message.getLocalCustomData())) {
                    ChatViewHolder baseHolder = (ChatViewHolder) holder;
                    baseHolder.selfTipText.setVisibility(View.VISIBLE);
                    baseHolder.selfTipText.setText(Html.fromHtml(message.getLocalCustomData()));
                }
            } else {
                if (message.getTextElem() != null) {
                    // The tip's top margin is reset to 0 before it is shown as HTML.
                    if (!TextUtils.isEmpty(message.getLocalCustomData())) {
                        ChatViewHolder baseHolder = (ChatViewHolder) holder;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseHolder.selfTipText.getLayoutParams();
                        params.topMargin = 0;
                        baseHolder.selfTipText.setVisibility(View.VISIBLE);
                        baseHolder.selfTipText.setText(Html.fromHtml(message.getLocalCustomData()));
                    }
                    String selfNickname = null;
                    if (courtingUserInfo != null) {
                        selfNickname = courtingUserInfo.getNickname();
                    }

                    ChatViewHolder baseHolder = (ChatViewHolder) holder;
                    BubbleImages.applyDirectionBubble(selfNickname, baseHolder.selfBubble, BubbleImages.RIGHT_DIRECTION);
                    baseHolder.selfBubble.setVisibility(View.VISIBLE);
                    baseHolder.selfBubble.setText(TextDrawables.build(context, message.getTextElem().getText(), 18));
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) baseHolder.selfContainer.getLayoutParams();
                    if (baseHolder.timeContainer.getVisibility() == View.VISIBLE) {
                        params1.setMargins(params1.leftMargin, -Dimens2.toPixels(5), params1.rightMargin, params1.bottomMargin);
                    } else {
                        params1.setMargins(params1.leftMargin, 0, params1.rightMargin, params1.bottomMargin);
                    }
                    // Text with local int 1 returns before the status block, so neither progress
                    // nor failure is shown for it.
                    if (message.getLocalCustomInt() == 1) {
                        return;
                    }
                } else if (message.getSoundElem() != null) {
                    // For voice, local data "1" is the heard marker and is not shown; any other
                    // non-empty value is shown as HTML.
                    if (!TextUtils.isEmpty(message.getLocalCustomData())
                            && !"1".equals(message.getLocalCustomData())) {
                        ChatViewHolder baseHolder = (ChatViewHolder) holder;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseHolder.selfTipText.getLayoutParams();
                        params.topMargin = 0;
                        baseHolder.selfTipText.setVisibility(View.VISIBLE);
                        baseHolder.selfTipText.setText(Html.fromHtml(message.getLocalCustomData()));
                    }
                    String selfNickname = null;
                    if (courtingUserInfo != null) {
                        selfNickname = courtingUserInfo.getNickname();
                    }
                    VoiceMessageViewHolder voiceHolder = (VoiceMessageViewHolder) holder;
                    BubbleImages.applyDirectionBubble(selfNickname, voiceHolder.selfBubble2, BubbleImages.RIGHT_DIRECTION);
                    ChatViewHolder baseHolder = (ChatViewHolder) holder;
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) baseHolder.selfContainer.getLayoutParams();
                    if (baseHolder.timeContainer.getVisibility() == View.VISIBLE) {
                        params1.setMargins(params1.leftMargin, -Dimens2.toPixels(5), params1.rightMargin, params1.bottomMargin);
                    } else {
                        params1.setMargins(params1.leftMargin, 0, params1.rightMargin, params1.bottomMargin);
                    }
                    baseHolder.selfBubble.setVisibility(View.VISIBLE);
                    baseHolder.selfBubble.setOnClickListener(this);
                    baseHolder.selfBubble.setText(message.getSoundElem().getDuration() + StringDecoder.decode("SFU=="));
                    voiceHolder.selfBubble2.setTag(position);
                    voiceHolder.selfBubble2.setOnClickListener(this);
                    voiceHolder.selfBubble2.setOnLongClickListener(this);
                    voiceHolder.selfBubble2.requestLayout();
                    // The self animation uses setPlaying where the peer side uses setPlayState,
                    // both lit only for selectedPosition.
                    voiceHolder.selfAni.setPlaying(0, position == selectedPosition);
                } else if (message.getCustomElem() != null) {

                    // Card objects for the 105, 106 and 201 branches: they are filled inside the
                    // try and drawn after it, with cardKind telling which one applies and -1
                    // meaning none.
                    CourtingInfo sysMessage = new CourtingInfo();
                    new PromptHelper();
                    ShareCardData giftCount = new ShareCardData();
                    // 2: room card, 3: game card, 4: gift
                    int cardKind = -1;
                    GiftMessage giftMessage = null;
                    try {
                        // The type code comes from the description JSON; most branches then read
                        // their payload from the data bytes as UTF-8 JSON.
                        JSONObject msgObj = new JSONObject(message.getCustomElem().getDescription());
                        int customType = msgObj.optInt(StringDecoder.decode("GwsXSw==="));
                        // 1901 shows HTML text from the description and, unlike 1900, does not
                        // return, so it goes on to the status block, which only acts on
                        // ChatViewHolder rows.
                        if (customType == 1901) {
                            SystemMessageHolder sysMsgHolder = (SystemMessageHolder) holder;
                            sysMsgHolder.sysMsgView.setText(Html.fromHtml(msgObj.optString(StringDecoder.decode("GxcfWg==="), "")));
                        } else if (1900 == customType) {
                            SystemMessageHolder sysMsgHolder = (SystemMessageHolder) holder;
                            sysMsgHolder.sysMsgView.setText(Html.fromHtml(msgObj.optString(StringDecoder.decode("GxcfWg==="), "")));
                            sysMsgHolder.sysMsgView.setOnClickListener(new ClickDispatcher8(this, 1));
                            return;
                        } else if (1700 == customType) {
                            if (courtingUserInfo != null) {
                                BirthdayInviteViewHolder iHolder = (BirthdayInviteViewHolder) holder;
                                iHolder.selfAvatar.loadImage(courtingUserInfo.avatarUrl);
                            }
                            String birthdayCard = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                            JSONObject recordObj = new JSONObject(birthdayCard);
                            String roomName = recordObj.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                            String inviteStamp = recordObj.optString(StringDecoder.decode("DRcARwA7HgNL="));
                            BirthdayInviteViewHolder bHolder = (BirthdayInviteViewHolder) holder;
                            TextView inviteText1 = BirthdayInviteViewHolder.getInviteText1(bHolder);
                            String inviteTextStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_to_room);
                            inviteText1.setText(UserBadgeUtils.formatSafe(inviteTextStr, roomName));
                            BirthdayInviteViewHolder birHolder = (BirthdayInviteViewHolder) holder;
                            TextView goRoomText = BirthdayInviteViewHolder.getGoRoomText(birHolder);
                            String inviteStampStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_room_time);
                            String inviteTimeStr = TimeFormatter.formatIsoTimestamp(inviteStamp);
                            goRoomText.setText(UserBadgeUtils.formatSafe(inviteStampStr, inviteTimeStr));
                            return;
                        } else if (609 == customType) {
                            MemorialInviteViewHolder vHolder = (MemorialInviteViewHolder) holder;
                            vHolder.inflateSelfView();
                            vHolder.selfContainer.setVisibility(View.VISIBLE);
                            if (chatState != null) {
                                vHolder.selfAvatar.loadImage(chatState.avatarUrl);
                            }
                            String birthdayCard = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                            JSONObject recordObj = new JSONObject(birthdayCard);
                            String roomName = recordObj.optString(StringDecoder.decode("HRwGQws=="));
                            String inviteStamp = recordObj.optString(StringDecoder.decode("DRcARwA7HgNL="));
                            int roomId = recordObj.optInt(StringDecoder.decode("HRsD="));
                            MemorialInviteViewHolder anHolder = (MemorialInviteViewHolder) holder;
                            TextView inviteText = MemorialInviteViewHolder.getInviteText(anHolder);
                            String inviteTextStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_to_room);
                            inviteText.setText(UserBadgeUtils.formatSafe(inviteTextStr, roomName));
                            MemorialInviteViewHolder memHolder = (MemorialInviteViewHolder) holder;
                            TextView timeText = MemorialInviteViewHolder.getTimeText(memHolder);
                            String inviteStampStr = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite_room_time);
                            String inviteTimeStr = TimeFormatter.formatIsoTimestamp(inviteStamp);
                            timeText.setText(UserBadgeUtils.formatSafe(inviteStampStr, inviteTimeStr));
                            // Tapping the go-room icon joins the room whose id was read above,
                            // through reportCourting.
                            MemorialInviteViewHolder.getGoRoomIcon((MemorialInviteViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCourting(roomId, v);
                                }
                            });
                            return;
                        } else if (610 == customType) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            int cp_style = jsonObject.optInt(StringDecoder.decode("AxcRSwI=="));
                            int anDays = jsonObject.optInt(StringDecoder.decode("CxMeXQ==="));
                            if (cp_style > 0) {
                                TextView daysText = ((DaysCounterViewHolder) holder).daysText;
                                String levelInfo = ResourceStrings.getString(R.string.mihaa_level);
                                daysText.setText(UserBadgeUtils.formatSafe(levelInfo, cp_style));
                                TextView daysTipsText = ((DaysCounterViewHolder) holder).daysTipsText;
                                String levelTips = ResourceStrings.getString(R.string.mihaa_cp_level_upgrade_text);
                                daysTipsText.setText(UserBadgeUtils.formatSafe(levelTips, cp_style));
                            } else if (anDays > 0) {
                                ((DaysCounterViewHolder) holder).daysText.setText("" + anDays);
                                TextView daysTipsText = ((DaysCounterViewHolder) holder).daysTipsText;
                                String anDaysInfo = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_text);
                                daysTipsText.setText(UserBadgeUtils.formatSafe(anDaysInfo, anDays));
                            }
                            ((DaysCounterViewHolder) holder).gsvOpposite.loadImage(chatState.avatarUrl);
                            ((DaysCounterViewHolder) holder).gsvSelf.loadImage(courtingUserInfo.avatarUrl);
                            return;
                        } else if (1500 == customType) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            ActionPayload share = (ActionPayload) GsonUtils.fromJsonType(jsonStr, new TypeToken<ActionPayload>() {
                                public transient long stamp;
                                public transient int count;
                                public transient float ratio;

                                public float ratioFor(long value) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }

                                public float ratioOf(int first, int second) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }

                                public float currentRatio() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }
                            }.getType());
                            WebShareViewHolder wHolder = (WebShareViewHolder) holder;
                            WebShareViewHolder.getWebTipText(wHolder).setText(share.title);
                            DisplayOptions.Builder builder = new DisplayOptions.Builder();
                            DisplayOptions options = builder
                                    .setTransformation(new ViewportState(Dimens2.toPixels(3.34f)))
                                    .build();
                            ImageLoaderProxy.getInstance().displayWithTransform(share.imageUrl, WebShareViewHolder.getSelfPictureView((WebShareViewHolder) holder), options);
                            ((WebShareViewHolder) holder).itemView.setOnClickListener(new SaveClickListener(this, share, 1));
                        } else if (customType == 204) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String sysTip = jsonObject.optString(StringDecoder.decode("GxcfWg==="));
                            if (!TextUtils.isEmpty(sysTip)) {
                                ((SystemMessageHolder) holder).sysMsgView.setText(sysTip);
                            } else {
                                ((SystemMessageHolder) holder).sysMsgView.setText(ResourceStrings.getString(R.string.mihaa_version_unsupported_tip));
                            }
                            return;
                        } else if (customType == 110) {
                            String state = ResourceStrings.getString(R.string.mihaa_open_notice_tip);
                            String check = ResourceStrings.getString(R.string.mihaa_open_notice);
                            SpannableStringBuilder style = SpannableStringBuilder.valueOf("" + state + StringDecoder.decode("Tw===") + check);
                            int color = Color.parseColor(StringDecoder.decode("TEciaywrRA==="));
                            style.setSpan(new ForegroundColorSpan(color), state.length() + 1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            NotificationTipViewHolder nHolder = (NotificationTipViewHolder) holder;
                            NotificationTipViewHolder.getNoticeTipText(nHolder).setText(style);
                            return;
                        } else if (customType == 701) {
                            String jsonStr = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                            String anMessage = new JSONObject(jsonStr).optString(StringDecoder.decode("GwoT="));
                            ((SystemMessageHolder) holder).sysMsgView.setText(anMessage);
                        } else if (customType == 700) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject shareObj = new JSONObject(jsonStr);
                            MomentShareViewHolder shareHolder = (MomentShareViewHolder) holder;
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shareHolder.cardLayout.getLayoutParams();
                            shareHolder.cardLayout.setBackgroundResource(R.drawable.mihaa_shape_self_share_bg);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END);
                            params.setMarginEnd(Dimens2.toPixels(65));
                            params.setMarginStart(0);

                            String headline = null;
                            if (shareObj.has(StringDecoder.decode("HBoGXAs7EhZa="))) {
                                headline = shareObj.optString(StringDecoder.decode("HBoGXAs7EhZa="));
                            }
                            int authorId = shareObj.optInt(StringDecoder.decode("GgEOSg==="));
                            int momentId = shareObj.optInt(StringDecoder.decode("GhsD="));
                            shareHolder.itemView.setOnClickListener(new SavesClickListener(this, authorId, momentId, 1));
                            String momentContent = null;
                            if (shareObj.has(StringDecoder.decode("Ah0KSwAbIwtWFw==="))) {
                                momentContent = shareObj.optString(StringDecoder.decode("Ah0KSwAbIwtWFw==="));
                            }
                            JSONArray imagUrls = null;
                            if (shareObj.has(StringDecoder.decode("HxsEbxwdFhc=="))) {
                                imagUrls = shareObj.optJSONArray(StringDecoder.decode("HxsEbxwdFhc=="));
                            }
                            StringBuilder authorName = new StringBuilder();
                            if (shareObj.has(StringDecoder.decode("HB0JSTsdGw==="))) {
                                authorName.append(shareObj.optString(StringDecoder.decode("HB0JSTsdGw===")));
                            }
                            String sourceTitle = null;
                            if (shareObj.has(StringDecoder.decode("HB0JSSAOGgs=="))) {
                                sourceTitle = shareObj.optString(StringDecoder.decode("HB0JSSAOGgs=="));
                            }
                            String sourceIconUrl = null;
                            if (shareObj.has(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA==="))) {
                                sourceIconUrl = shareObj.optString(StringDecoder.decode("Ah0KSwAbIh1LESgTBwUOAA==="));
                            }
                            String sourceName = null;
                            if (shareObj.has(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo=="))) {
                                sourceName = shareObj.optString(StringDecoder.decode("Ah0KSwAbIh1LEScMBRo=="));
                            }
                            shareHolder.shareText.setText(headline);
                            shareHolder.shareTextLayout.setVisibility(TextUtils.isEmpty(headline) ? View.GONE : View.VISIBLE);
                            MomentShareViewHolder.getMomentText(shareHolder).setText(TextDrawables.build(context, momentContent, 15));
                            MomentShareViewHolder.getMomentText(shareHolder).setVisibility(TextUtils.isEmpty(MomentShareViewHolder.getMomentText(shareHolder).getText()) ? View.GONE : View.VISIBLE);

                            MomentShareViewHolder.getMomentPicGrid(shareHolder).removeAllViews();
                            MomentShareViewHolder.getMomentPicGrid(shareHolder).setVisibility(imagUrls != null && imagUrls.length() > 0 ? View.VISIBLE : View.GONE);
                            // Inner corners stay square when a source line is shown below the pictures
                            boolean hasSource = !TextUtils.isEmpty(authorName) && !TextUtils.isEmpty(sourceTitle);
                            // Same grid rules as the peer branch, with tile sizes written as sums
                            // of 71, 107 and 36dp.
                            if (imagUrls != null && imagUrls.length() == 1) {
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setColumnCount(1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setRowCount(1);
                                GridLayout.LayoutParams picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = GridLayout.LayoutParams.MATCH_PARENT;
                                picParam1.height = GridLayout.LayoutParams.MATCH_PARENT;
                                ViewportState displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                if (hasSource) {
                                    displayTransform1.selected = true;
                                    displayTransform1.expanded = true;
                                }
                                DisplayOptions options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                ImageView imageView = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(0), imageView, options1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView, picParam1);
                            } else if (imagUrls != null && imagUrls.length() == 2) {
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setColumnCount(2);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setRowCount(1);
                                GridLayout.LayoutParams picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = Dimens2.toPixels(107);
                                picParam1.height = Dimens2.toPixels(107 + 36);
                                picParam1.setGravity(Gravity.START);
                                GridLayout.LayoutParams picParam2 = new GridLayout.LayoutParams();
                                picParam2.width = Dimens2.toPixels(107);
                                picParam2.height = Dimens2.toPixels(107 + 36);
                                picParam2.setGravity(Gravity.END);

                                ViewportState displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform1.setFlags(false, true, hasSource, true);
                                DisplayOptions options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();

                                ImageView imageView1 = new ImageView(context);
                                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(0), imageView1, options1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView1, picParam1);

                                ViewportState displayTransform2 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform2.setFlags(true, false, true, hasSource);
                                DisplayOptions options2 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform2)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();

                                ImageView imageView2 = new ImageView(context);
                                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(1), imageView2, options2);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView2, picParam2);
                            } else if (imagUrls != null && imagUrls.length() >= 3) {
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setColumnCount(2);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).setRowCount(2);
                                GridLayout.LayoutParams picParamFirst = new GridLayout.LayoutParams();
                                // 71 + 36 + 36 = 143dp, so the large tile matches the peer side's
                                // 143dp square; the two small tiles stay 71dp.
                                picParamFirst.width = Dimens2.toPixels(71 + 36 + 36);
                                picParamFirst.height = Dimens2.toPixels(71 + 36 + 36);
                                picParamFirst.rowSpec = GridLayout.spec(0, 2);
                                picParamFirst.setGravity(Gravity.START);
                                ViewportState displayTransformFirst = new ViewportState(Dimens2.toPixels(7));
                                displayTransformFirst.setFlags(false, true, hasSource, true);
                                DisplayOptions optionsFirst = new DisplayOptions.Builder()
                                        .setTransformation(displayTransformFirst)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                ImageView imageFirst = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(0), imageFirst, optionsFirst);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageFirst, picParamFirst);

                                GridLayout.LayoutParams picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = Dimens2.toPixels(71);
                                picParam1.height = Dimens2.toPixels(71);
                                ViewportState displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform1.setFlags(true, false, true, true);
                                DisplayOptions options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                ImageView imageView1 = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(1), imageView1, options1);
                                MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView1, picParam1);

                                picParam1 = new GridLayout.LayoutParams();
                                picParam1.width = Dimens2.toPixels(71);
                                picParam1.height = Dimens2.toPixels(71);
                                picParam1.setGravity(Gravity.BOTTOM);
                                displayTransform1 = new ViewportState(Dimens2.toPixels(7));
                                displayTransform1.setFlags(true, true, true, hasSource);
                                options1 = new DisplayOptions.Builder()
                                        .setTransformation(displayTransform1)
                                        .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                                        .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                                        .setFallbackImage(R.drawable.mihaa_default_diagram_logo)
                                        .build();
                                imageView1 = new ImageView(context);
                                ImageLoaderProxy.getInstance().displayWithTransform(imagUrls.optString(2), imageView1, options1);
                                // With more than three URLs the third tile is wrapped with a count
                                // overlay, e.g. 5 URLs give the decoded prefix followed by 2; the
                                // overlay background depends on hasSource.
                                if (imagUrls.length() > 3) {
                                    RelativeLayout relativeLayout = new RelativeLayout(context);
                                    relativeLayout.addView(imageView1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                    TextView textView = new TextView(context);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                    textView.setText(StringDecoder.decode("RA===") + (imagUrls.length() - 3));
                                    textView.setBackgroundResource(hasSource ? R.drawable.mihaa_shape_share_moment_more_pic0 : R.drawable.mihaa_shape_share_moment_more_pic1);
                                    relativeLayout.addView(textView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                    MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(relativeLayout, picParam1);
                                } else {
                                    MomentShareViewHolder.getMomentPicGrid(shareHolder).addView(imageView1, picParam1);
                                }
                            }
                            shareHolder.mediaLayout.setVisibility(MomentShareViewHolder.getMomentPicGrid(shareHolder).getVisibility() == View.VISIBLE
                                    ? View.VISIBLE : View.GONE);
                            ImageLoaderProxy.getInstance().displayInImageView(sourceIconUrl, shareHolder.momentAvatar);
                            shareHolder.momentNick.setText(sourceName);
                        } else if (customType == 600) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String tag = msgObj.optString(StringDecoder.decode("GxcfWg==="));
                            int signInMode = jsonObject.optInt(StringDecoder.decode("GxsKSzEcGwFa="));
                            int signInStatus = jsonObject.optInt(StringDecoder.decode("DBMVWjEcAw9aFho=="));
                            long cpSignInCardAmount = jsonObject.optLong(StringDecoder.decode("HBEIXAs=="));
                            String signInTip;
                            // Status 0 picks the self one-person tip and any other value the
                            // two-person tip; the button is always disabled on the sender's side.
                            if (signInStatus == 0) {
                                String sigInTip1 = ResourceStrings.getString(signInMode == 1 ?
                                        R.string.mihaa_morn_one_check_in_tip_for_self : R.string.mihaa_night_one_check_in_tip_for_self);
                                signInTip = UserBadgeUtils.formatSafe(sigInTip1, cpSignInCardAmount);
                            } else {
                                String sigInTip2 = ResourceStrings.getString(signInMode == 1 ?
                                        R.string.mihaa_morn_two_check_in_tips : R.string.mihaa_night_two_check_in_tips);
                                signInTip = UserBadgeUtils.formatSafe(sigInTip2, cpSignInCardAmount);
                            }
                            ((SignInViewHolder) holder).signinTip.setText(signInTip);
                            ((RelativeLayout.LayoutParams) ((SignInViewHolder) holder).cardLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
                            ((RelativeLayout.LayoutParams) ((SignInViewHolder) holder).cardLayout.getLayoutParams()).setMarginEnd(Dimens2.toPixels(55.34f));
                            SignInViewHolder.getSignin(((SignInViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_clock_in));
                            SignInViewHolder.getSignin(((SignInViewHolder) holder)).setEnabled(false);
                            SignInViewHolder.getSignin(((SignInViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d=")));
                            ((SignInViewHolder) holder).signinTwo.setText(tag);
                            if (signInMode == 1) {
                                ((SignInViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_morning_sigin_msg_for_self_bg);
                                ((SignInViewHolder) holder).signinOne.setText(ResourceStrings.getString(R.string.mihaa_am_check));
                            } else if (signInMode == 2) {
                                ((SignInViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_night_sigin_msg_for_self_bg);
                                ((SignInViewHolder) holder).signinOne.setText(ResourceStrings.getString(R.string.mihaa_pm_check));
                            }
                            return;
                        } else if (customType == 601) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String title = jsonObject.optString(StringDecoder.decode("HRsJSSAOGgs=="));
                            String imageUrl = jsonObject.optString(StringDecoder.decode("HRsJSTsdGw==="));
                            boolean isShowFlash = jsonObject.optInt(StringDecoder.decode("CR4GXQY==")) == 1;
                            long matchCoin = jsonObject.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                            long sendRingcoin = jsonObject.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                            ImageLoaderProxy.getInstance().displayInImageView(imageUrl, ((SendRingViewHolder) holder).ringIcon);
                            ((SendRingViewHolder) holder).ringBg.setImageResource(R.drawable.mihaa_send_ring_msg_for_self_bg);
                            ((SendRingViewHolder) holder).sendRingOne.setText(title);
                            TextView sendRingTwo = ((SendRingViewHolder) holder).sendRingTwo;
                            String sendRingTip = ResourceStrings.getString(R.string.mihaa_send_ring_text);
                            sendRingTwo.setText(UserBadgeUtils.formatSafe(sendRingTip, title));

                            String ringTip = ResourceStrings.getString(R.string.mihaa_get_ring_text);
                            ringTip = UserBadgeUtils.formatSafe(ringTip, matchCoin, sendRingcoin);
                            SpannableStringBuilder spannableStringBuilder = new
                                    SpannableStringBuilder(ringTip);
                            Drawable drawable1 = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                            drawable1.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan1 = new ImageSpan(drawable1);
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                            drawable2.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan2 = new ImageSpan(drawable2);
                            spannableStringBuilder.setSpan(imageSpan1, spannableStringBuilder.toString().indexOf("@"), spannableStringBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(imageSpan2, spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")), spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((SendRingViewHolder) holder).ringText.setText(spannableStringBuilder);
                            ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).matchInfo.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
                            ((RelativeLayout.LayoutParams) ((SendRingViewHolder) holder).matchInfo.getLayoutParams()).setMarginEnd(Dimens2.toPixels(55));
                            ((SendRingViewHolder) holder).ringFlashView.setVisibility(isShowFlash ? View.VISIBLE : View.GONE);
                            return;
                        } else if (customType == 602) {
                            ((DisconnectViewHolder) holder).envelopeBg.setImageResource(R.drawable.mihaa_disconnect_msg_for_self_bg);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(0);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(false);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setVisibility(View.VISIBLE);
                            DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.VISIBLE);
                            DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setOnClickListener(new ClickDispatcher4(this, message, position, 1));
                            int status = message.getLocalCustomInt();
                            ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
                            ((RelativeLayout.LayoutParams) DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).getLayoutParams()).setMarginEnd(Dimens2.toPixels(65));
                            // States: 0 awaiting a reply, 1 approved, 2 forced with the tip text
                            // and match info hidden, 3 rejected.
                            switch (status) {
                                case 0:
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_click_to_view_for_sender));
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_shape_bg_cp_disconnect_for_self);
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setEnabled(false);
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEciaywrRA===")));
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_disconnect_cp_time_out_for_sender));
                                    break;
                                case 1:
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_approved_sender));
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d=")));
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_agree_disconnect_cp_for_sender));
                                    break;
                                case 2:
                                    ((DisconnectViewHolder) holder).disconnectTipText.setVisibility(View.GONE);
                                    DisconnectViewHolder.getMatchInfo(((DisconnectViewHolder) holder)).setVisibility(View.GONE);
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_forced_disconnect_cp_for_sender));
                                    break;
                                case 3:
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_rejected_sender));
                                    DisconnectViewHolder.getDisconnectTip(((DisconnectViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEteaCtZMlcX=")));
                                    DisconnectViewHolder.getCourtingTip(((DisconnectViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_refuse_disconnect_cp_for_sender));
                                    break;
                            }
                            return;
                        } else if (customType == 603) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            jsonObject.optInt(StringDecoder.decode("HRsJSScL="));
                            String ringIconUrl = jsonObject.optString(StringDecoder.decode("HRsJSTsdGw==="));
                            long oppLoveVal = jsonObject.optLong(StringDecoder.decode("DBoGXAM5FgJbBg==="));
                            long oppCharmVal = jsonObject.optLong(StringDecoder.decode("Ax0RSzgOGxtL="));
                            int flashFlag = jsonObject.optInt(StringDecoder.decode("CR4GXQY=="));
                            jsonObject.optString(StringDecoder.decode("AxcTWgsdIwtWFw==="));
                            jsonObject.optInt(StringDecoder.decode("DgEMcQcL="));

                            CourtingCardViewHolder cHolder = (CourtingCardViewHolder) holder;
                            RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) cHolder.infoLayout.getLayoutParams();
                            infoParams.topMargin = Dimens2.toPixels(34);
                            ImageLoaderProxy.getInstance().displayInImageView(ringIconUrl, ((CourtingCardViewHolder) holder).ringIcon);

                            ((CourtingCardViewHolder) holder).ringFlashView.setVisibility(flashFlag == 1 ? View.VISIBLE : View.GONE);
                            int courtingStatus = message.getLocalCustomInt();
                            String anMatchInfo = ResourceStrings.getString(R.string.mihaa_courting_love_value_up);
                            anMatchInfo = UserBadgeUtils.formatSafe(anMatchInfo, oppLoveVal, oppCharmVal);
                            SpannableStringBuilder spannableStringBuilder = new
                                    SpannableStringBuilder(anMatchInfo);
                            Drawable drawable1 = context.getResources().getDrawable(R.drawable.mihaa_courting_charm_value);
                            drawable1.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan1 = new ImageSpan(drawable1);
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.mihaa_courting_love_value);
                            drawable2.setBounds(0, 0, Dimens2.toPixels(20), Dimens2.toPixels(14));
                            ImageSpan imageSpan2 = new ImageSpan(drawable2);
                            spannableStringBuilder.setSpan(imageSpan1, spannableStringBuilder.toString().indexOf("@"), spannableStringBuilder.toString().indexOf("@") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(imageSpan2, spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")), spannableStringBuilder.toString().indexOf(StringDecoder.decode("TA===")) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            CourtingCardViewHolder.getCourtingTipOne(((CourtingCardViewHolder) holder)).setText(spannableStringBuilder);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_time_out_for_sender));
                            CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                            CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                            layoutParams.setMarginEnd(Dimens2.toPixels(50));
                            ((CourtingCardViewHolder) holder).cardLayout.setLayoutParams(layoutParams);

                            // States: 0 sent and pending with a disabled button, 1 accepted with
                            // the opened envelope, 3 refused; any other value keeps the default
                            // texts.
                            switch (courtingStatus) {
                                case 0:
                                    CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_msg_bg);
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                                    CourtingCardViewHolder.getMatchInfo(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);

                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getCardContent(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(R.drawable.mihaa_selected_courting_status_bg);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TDQiGCtWMw===")));
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_confirmed_for_sender));
                                    break;
                                case 1:
                                    CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_open_courting_msg_bg);
                                    infoParams.topMargin = Dimens2.toPixels(82);

                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_agree_for_sender));
                                    break;
                                case 3:
                                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getCourtingTipTwo(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_tip_for_sender));
                                    CourtingCardViewHolder.getTopText(((CourtingCardViewHolder) holder)).setVisibility(View.GONE);

                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setVisibility(View.VISIBLE);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getCardContent(((CourtingCardViewHolder) holder)).setEnabled(false);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setBackgroundResource(0);
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setTextColor(Color.parseColor(StringDecoder.decode("TEoEFldWQg===")));
                                    CourtingCardViewHolder.getBottomText(((CourtingCardViewHolder) holder)).setText(ResourceStrings.getString(R.string.mihaa_courting_status_refuse_for_sender));
                                    CourtingCardViewHolder.getEnvelopeBg(((CourtingCardViewHolder) holder)).setImageResource(R.drawable.mihaa_courting_fail_msg_bg);
                                    break;
                            }
                            CourtingCardViewHolder.getCardContent(((CourtingCardViewHolder) holder)).requestLayout();
                            return;
                        } else if (customType == 605) {
                            ((CpSuccessHolder) holder).congratulationsText.setText(ResourceStrings.getString(R.string.mihaa_composition_cp_for_sender));
                            ((CpSuccessHolder) holder).itemView.setOnClickListener(new ClickDispatcher8(this, 2));
                            // 605 rows return before the status block, like most self card types.
                            return;
                        } else if (customType == 105) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            sysMessage.remark = jsonObject.optString(StringDecoder.decode("DB0KQwsBAw==="));
                            sysMessage.avatarUrl = jsonObject.optString(StringDecoder.decode("HR0IQy8ZFhpLEQ==="));
                            sysMessage.content = jsonObject.optString(StringDecoder.decode("HR0IQyAOGgs=="));
                            sysMessage.width = jsonObject.optInt(StringDecoder.decode("HR0IQycL="));
                            sysMessage.height = jsonObject.optInt(StringDecoder.decode("HR0IQzoWBws=="));
                            cardKind = 2;
                        } else if (customType == 106) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            giftCount.setAuthor(jsonObject.optString(StringDecoder.decode("CBMKSyAOGgs=="), ""));
                            giftCount.setAvatarUrl(jsonObject.optString(StringDecoder.decode("CBMKSycCFglL="), ""));
                            giftCount.setWidth(jsonObject.optInt(StringDecoder.decode("CBMKSzoWBws=="), -1));
                            giftCount.setRemark(jsonObject.optString(StringDecoder.decode("DB0KQwsBAw==="), ""));
                            giftCount.setHeight(jsonObject.optInt(StringDecoder.decode("HR0IQycL="), -1));
                            giftCount.setBody(jsonObject.optString(StringDecoder.decode("HR0IQyAOGgs=="), ""));
                            giftCount.setCount(jsonObject.optInt(StringDecoder.decode("HR0IQzoWBws=="), -1));
                            cardKind = 3;
                        } else if (customType == 201) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            giftMessage = GsonUtils.fromJson(new JSONObject(jsonStr).toString(), GiftMessage.class);
                            cardKind = 4;
                        } else if (customType == 203) {
                            byte[] datas = message.getCustomElem().getData();
                            String jsonStr = new String(datas, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String sysTip = jsonObject.optString(StringDecoder.decode("GxcfWg==="));
                            int followType = jsonObject.optInt(StringDecoder.decode("GwsXSw==="));
                            if (!TextUtils.isEmpty(sysTip)) {
                                if (followType != 3) {
                                    String follow = ResourceStrings.getString(message.getLocalCustomInt() == 1
                                            ? R.string.mihaa_has_focused : R.string.mihaa_add_focus);
                                    SpannableStringBuilder style = SpannableStringBuilder.valueOf(sysTip
                                            + StringDecoder.decode("Tw===") + follow);
                                    int color = Color.parseColor(message.getLocalCustomInt()
                                            == 1 ? StringDecoder.decode("TDZQal8pMw===") : StringDecoder.decode("TEciaywrRA==="));
                                    style.setSpan(new ForegroundColorSpan(color), sysTip.length() + 1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setText(style);
                                } else {
                                    FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setText(sysTip);
                                }
                                FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setTag(followType);
                                FollowTipViewHolder.getFollowTip((FollowTipViewHolder) holder).setEnabled(message.getLocalCustomInt()
                                        != 1);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        // A failed parse or cast ends the binding here, so the status block is
                        // skipped as well.
                        e.printStackTrace();
                        return;
                    }

                    // Room type from height: 1 sing, 2 radio, 3 black jack, 4 draw, 5 with its
                    // label switched on SnsCapaAlbumExport.isEnabled().
                    if (cardKind == 2) {
                        OppositeRoomViewHolder roomHolder = (OppositeRoomViewHolder) holder;
                        ImageLoaderProxy.getInstance().displayInImageView(sysMessage.avatarUrl, OppositeRoomViewHolder.getSelfAvatar(roomHolder));
                        OppositeRoomViewHolder.getSelfRoomName(roomHolder).setText(sysMessage.content);
                        OppositeRoomViewHolder.getSelfRoomId(roomHolder).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), sysMessage.width));
                        OppositeRoomViewHolder.getSelfHint(roomHolder).setText(sysMessage.remark);
                        // Room type: 1 sing, 2 radio, 3 black jack, 4 draw, 5 ktv
                        if (sysMessage.height == 1) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_sing_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_sing_room));
                        } else if (sysMessage.height == 3) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_black_jack_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_black_jack_room));
                        } else if (sysMessage.height == 4) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_draw_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_draw_room));
                        } else if (sysMessage.height == 2) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_radio_room, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(R.string.mihaa_radio_room));
                        } else if (sysMessage.height == 5) {
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_ktv_tag, 0, 0, 0);
                            OppositeRoomViewHolder.getJoinSelfText(roomHolder).setText(ResourceStrings.getString(!SnsCapaAlbumExport.isEnabled() ? R.string.mihaa_dating_party : R.string.mihaa_ktv));
                        }
                        // The join button gets DispatchingClickListener with the card and 0.
                        OppositeRoomViewHolder.getJoinSelfButton(roomHolder).setOnClickListener(new DispatchingClickListener(sysMessage, 0));
                    }
                    // Game card drawing: the room id line is written only for ids above 0.
                    if (cardKind == 3) {
                        GameViewHolder gameHolder = (GameViewHolder) holder;
                        ImageLoaderProxy.getInstance().displayInImageView(giftCount.getImageUrl(), GameViewHolder.getSelfGameIcon(gameHolder));
                        GameViewHolder.getSelfGameName(gameHolder).setText(giftCount.getTitle());
                        GameViewHolder.getSelfRoomName(gameHolder).setText(giftCount.getSubtitle());
                        if (giftCount.getRoomId() > 0) {
                            GameViewHolder.getSelfRoomId(gameHolder).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), giftCount.getRoomId()));
                        }
                        GameViewHolder.getJoinGameText(gameHolder).setText(giftCount.getFooter());
                        GameViewHolder.getJoinSelfGame(gameHolder).setOnClickListener(new ShareCardClickListener(this, giftCount, 0));
                    }
                    if (cardKind == 4) {
                        GiftViewHolder gHolder = (GiftViewHolder) holder;
                        gHolder.selfTextBubble.setVisibility(View.VISIBLE);
                        // Gender 0 picks the send-to-boy string, any other value the send-to-girl
                        // string.
                        gHolder.selfTextBubble.setText(ResourceStrings.getString(giftMessage.getGender() == 0 ? R.string.mihaa_send_gift_to_boy : R.string.mihaa_send_gift_to_girl));
                        ImageLoaderProxy.getInstance().displayInImageView(giftMessage.getIconUrl(), gHolder.selfGiftIcon);
                        // The decoded mark goes after the count when the feature flag is on and
                        // before it otherwise.
                        gHolder.selfGiftNum.setText((AppConfig.isFeatureEnabled() ? "" : StringDecoder.decode("Fw==="))
                                + giftMessage.getCount()
                                + (AppConfig.isFeatureEnabled() ? StringDecoder.decode("Fw===") : ""));

                        ((ChatViewHolder) holder).selfTipText.setVisibility(View.GONE);
                        // Gift rows return before the status block.
                        return;
                    }
                }
            }
        }
        // Shows the send state for ChatViewHolder rows that reach this point; states other than
        // sending, success and failure keep both icons hidden from the setup above.
        if (holder instanceof ChatViewHolder) {
            if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                ChatViewHolder baseHolder = (ChatViewHolder) holder;
                baseHolder.sendProgress.setVisibility(View.VISIBLE);
                baseHolder.sendFailed.setVisibility(View.GONE);
            } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                ChatViewHolder baseHolder = (ChatViewHolder) holder;
                baseHolder.sendProgress.setVisibility(View.GONE);
                baseHolder.sendFailed.setVisibility(View.GONE);
            } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                ChatViewHolder baseHolder = (ChatViewHolder) holder;
                baseHolder.sendProgress.setVisibility(View.GONE);
                // The failure icon carries the data index, so its onClick opens the resend dialog
                // for this row.
                baseHolder.sendFailed.setTag(position);
                baseHolder.sendFailed.setVisibility(View.VISIBLE);
                baseHolder.sendFailed.setOnClickListener(this);
            }
        }
    }
    public MessageViewHelper messageViewHelper;
    /**
     * Builds the resend confirmation on the top activity with title, message and a no button; the
     * yes button is attached later by showConfirmDialog, which knows the row.
     */
    private void initialize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity activity = ActivityRouter.getTopActivity();
        if(activity == null) {
            return;
        }

        dialog = new CountdownDialog(activity);
        dialog.setTitle(ResourceStrings.getString(R.string.mihaa_tip));
        dialog.setMessage(ResourceStrings.getString(R.string.mihaa_cfm_resend_msg));
        // HashUtils2 with 26 handles the no button; showUnionPolicy's cancel uses 25.
        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_no), new HashUtils2(26));

    }
    /**
     * Posts an answer to a 1840 invite. registerType 1 comes from the policy dialog's agree, 0
     * from the reject button. Success marks the message answered with local int 1 and disables
     * both buttons at once; any other result shows the cannot-operate toast and leaves them
     * usable; a transport failure only hides the loading dialog.
     */
    private void submitCourtingApprove(V2TIMMessage message, int handlerid, int receiverId, int registerType, int registerId, TextView telAccount, TextView contentText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(context);
        // The endpoint is a decoded path; the ConcatHelper chain below adds receiverId, handlerid
        // and registerType before registerId is stored.
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC9AAAEKFF8GHBFHGgo9AUcNLhAPHQsgAl0=="));
        // each appendKey call stores its value under the given key and returns the next decoded key
        params.put(ConcatHelper.appendKey(registerType, params, ConcatHelper.appendKey(handlerid, params, ConcatHelper.appendKey(receiverId, params, StringDecoder.decode("DhwERgEdIxdeBg==="), "CBsD="), "HAYGWhsc="), "CQAIQzsGEw==="), registerId);
        HttpClient.post(params, new RequestCallback() {
            public transient long lastTime;
            public transient int retries;
            public transient float ratio;

            @Override
            public void onFailure(int statusCode, String msg, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
            }

            public int compare(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long elapsed() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float scale(float factor) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void handleResult(int code, ApiResponse2<Object> response, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                // Both success cases store 1 on the message, the state the recruit branch of
                // bindMessageView reads to disable the buttons on later binds.
                if (response.isSuccess() && registerType == 0) {
                    message.setLocalCustomInt(1);
                    telAccount.setEnabled(false);
                    contentText.setEnabled(false);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_rejected_receiveer));
                } else if (response.isSuccess() && registerType == 1) {
                    message.setLocalCustomInt(1);
                    telAccount.setEnabled(false);
                    contentText.setEnabled(false);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_approved_receiveer));
                } else {
                    // Failed results show the same toast for either register type.
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_cant_operate));
                }
            }

            @Override
            public void onSuccess(int code, Object result, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(code,(ApiResponse2)result,type,payload);
            }
        });
    }
    /**
     * Same answer flow for 1830 invites with a different decoded endpoint; only the register type
     * and the register id are sent.
     */
    private void submitCourtingReject(V2TIMMessage message, int registerType, int registerId, TextView telAccount, TextView contentText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this.context);
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCxqIAwLEhQdXA5AGAYDC2kWAAkCIwoB="));
        params.put(ConcatHelper.appendKey(registerType, params, StringDecoder.decode("HAYGWhsc="), "CQAIQzsGEw==="), registerId);
        HttpClient.post(params, new RequestCallback() {
            public transient int retries;
            public transient float ratio;

            @Override
            public void onFailure(int statusCode, String msg, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
            }

            public int count() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void adjust(float factor) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void handleResult(int code, ApiResponse2<Object> response, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                if (response.isSuccess() && registerType == 0) {
                    message.setLocalCustomInt(1);
                    telAccount.setEnabled(false);
                    contentText.setEnabled(false);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_rejected_receiveer));
                } else if (response.isSuccess() && registerType == 1) {
                    message.setLocalCustomInt(1);
                    telAccount.setEnabled(false);
                    contentText.setEnabled(false);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_approved_receiveer));
                } else {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_cant_operate));
                }
            }

            @Override
            public void onSuccess(int code, Object result, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(code,(ApiResponse2)result,type,payload);
            }
        });
    }
    /**
     * Same answer flow for the remaining recruit codes, such as 1831, with a third decoded
     * endpoint.
     */
    private void submitCourtingCancel(V2TIMMessage message, int scientificType, int scientificId, TextView telAccount, TextView contentText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this.context);
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCxqIAwLEhQdXA5AGAYDC3sQDBc0FBw=="));
        params.put(ConcatHelper.appendKey(scientificType, params, StringDecoder.decode("HAYGWhsc="), "CQAIQzsGEw==="), scientificId);
        HttpClient.post(params, new RequestCallback() {
            public transient float ratio;
            public transient char marker;
            public transient long lastTime;

            @Override
            public void onFailure(int statusCode, String msg, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
            }

            public int round(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float compare(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float currentRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void handleResult(int code, ApiResponse2<Object> response, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                if (response.isSuccess() && scientificType == 0) {
                    message.setLocalCustomInt(1);
                    telAccount.setEnabled(false);
                    contentText.setEnabled(false);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_rejected_receiveer));
                } else if (response.isSuccess() && scientificType == 1) {
                    message.setLocalCustomInt(1);
                    telAccount.setEnabled(false);
                    contentText.setEnabled(false);
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_approved_receiveer));
                } else {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_cant_operate));
                }
            }

            @Override
            public void onSuccess(int code, Object result, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(code,(ApiResponse2)result,type,payload);
            }
        });
    }
    /**
     * Agree path of the recruit row. 1840 first shows the union policy dialog and answers only on
     * its confirm; 1830 and every other code send register type 1 at once to their endpoints.
     */
    private void dispatchCourtingClick(int id, V2TIMMessage message, int caid, int handlerid, JSONArray jSONArray, int registerId, RecyclerView.ViewHolder viewHolder, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (id == 1840) {
            BubbleMessageViewHolder telAccount = (BubbleMessageViewHolder)viewHolder;
            showUnionPolicy(message,caid, handlerid, jSONArray, registerId, telAccount.agreeText, telAccount.rejectText);
        } else if (id == 1830) {
            BubbleMessageViewHolder telAccount = (BubbleMessageViewHolder)viewHolder;
            submitCourtingReject(message,1,registerId, telAccount.agreeText, telAccount.rejectText);
        } else {
            BubbleMessageViewHolder telAccount = (BubbleMessageViewHolder)viewHolder;
            submitCourtingCancel(message,1, registerId, telAccount.agreeText, telAccount.rejectText);
        }
    }
    /**
     * Reject path of the recruit row. Every code sends register type 0; for 1840 the bind supplies
     * the room value and message id read from the data as handlerid and receiverId.
     */
    private void dispatchCourtingAccept(int id, V2TIMMessage message, int handlerid, int receiverId, int registerId, RecyclerView.ViewHolder viewHolder, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (id == 1840) {
            BubbleMessageViewHolder telAccount = (BubbleMessageViewHolder)viewHolder;
            submitCourtingApprove(message,handlerid, receiverId, 0, registerId,telAccount.agreeText, telAccount.rejectText);
        } else if (id == 1830) {
            BubbleMessageViewHolder telAccount = (BubbleMessageViewHolder)viewHolder;
            submitCourtingReject(message,0,registerId,telAccount.agreeText, telAccount.rejectText);
        } else {
            BubbleMessageViewHolder telAccount = (BubbleMessageViewHolder)viewHolder;
            submitCourtingCancel(message,0, registerId, telAccount.agreeText, telAccount.rejectText);
        }
    }
    /**
     * Acts on a 1700 invite by its local state: 2 joins the room whose id is caid with a decoded
     * password argument, 0 books through joinActivity, and 1, 3 or any other value do nothing.
     */
    private void handleCourtingState(V2TIMMessage message, int caid, int handlerid, int registerId, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (message.getLocalCustomInt() == 2) {
            RoomInfo2 entry = new RoomInfo2();
            entry.setPath(caid+"");
            RoomController.getInstance().joinRoomByPassword(entry, StringDecoder.decode("CxgTOoFeUwWeKg9U="));
        } else if (message.getLocalCustomInt() == 0) {
            joinActivity(caid, handlerid, message, registerId);
        }

    }
    /**
     * Hands the payload to ActivityRouter, which opens its target from the adapter's context.
     */
    private void openProfile(ActionPayload target, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityRouter.openActionTarget(context, target);
    }
    /**
     * Opens the feed notice detail screen with both ints; openNoticeDetail does the same.
     */
    private void openFeedNotice(int caid, int registerId, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LiveSaaSFeedNoticeCellActivity.startDetails(context, caid, registerId);
    }
    /**
     * Reports the view and the message to the listener's onAvatarClick when an owner is set.
     */
    private void notifyDetailClick(V2TIMMessage message, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.listener != null) {
            this.listener.onAvatarClick(v, message);
        }

    }

    /**
     * Passes the message and caid to onItemAction when an owner is set.
     */
    private void notifyMessageAction(V2TIMMessage message, int caid, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.listener != null) {
            this.listener.onItemAction(message, caid);
        }

    }

    /**
     * Forwards a peer courting card. The values go out in this order: conversationId, caid, count,
     * operator, the current user's avatar, the card avatar and remarks; courtingUserInfo must be
     * non-null here.
     */
    private void notifyCourtingAction(V2TIMMessage message, int caid, int count, int operator, String avatar, String remarks, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.listener != null) {
            this.listener.onCourtingAction(message, conversationId, caid, count, operator, courtingUserInfo.getAvatarUrl(),avatar,remarks);
        }

    }
    /**
     * Opens the pairing page only for the current partner: e.g. with conversationId 42 a chart
     * score of 42 passes, while a score of 7 or a missing chart shows the not-paired toast. A null
     * record skips the check and opens the page.
     */
    private void openCourtingPage(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        FeedItem userInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        if (userInfo != null && (userInfo.chart == null || userInfo.chart.score != conversationId)) {
            ToastUtil2.show(context, ResourceStrings.getString(R.string.mihaa_not_cp_again));
            return;
        }
        // The page starts for the current user's id, and the dispatcher then records a decoded
        // analytics parameter.
        SpaceStageHandleProtocolActivity.LAUNCHER.start(context, UserSession.getUserId());
        CallbackDispatcher.addDecodedParam("iMnjyOb/ND7JxOiN5/uJxO/I78A==", new Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw===")),StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));
    }
    /**
     * Empty text is ignored; anything else goes to ActivityRouter.openByJson.
     */
    private static void openLink(String u, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(u)) {
            ActivityRouter.openByJson(u);
        }

    }
    /**
     * Passes roomId under tagKeyC and avatarUrl under tagKeyD as the extras of event 6601, then
     * reports a separate analytics event. A receiver reading those keys depends on this pairing.
     */
    private static void openCourtingDetail(CourtingInfo msg, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle courtingDetailPage = new Bundle();
        courtingDetailPage.putInt(MusicRoomFragment.KEY_ROOM_ID, msg.roomId);
        courtingDetailPage.putString(MusicRoomFragment.KEY_ROOM_EXTRA, msg.avatarUrl);
        TaskDispatcher.Event event = new TaskDispatcher.Event(6601);
        event.extras =  courtingDetailPage;
        TaskDispatcher.getInstance().dispatch(event);
        EventReporter.executeQuery("HR0IQzEABQpLEQ===",new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("XiRWycnun++kisjQg97WlPGXi+fxipTIjODDlODR=")), "");
    }

    /**
     * Opens a game rather than an image viewer: a card count above 0 reports the game open with
     * that count, otherwise the game opens with mode 1 and the launcher's extra key.
     */
    private void showImageViewer(ShareCardData share, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (share.getCount() > 0) {
            GameEntryLauncher.reportGameOpen(context, share.getId(), share.getCount());
        } else {
            GameEntryLauncher.openGame(context,share.getId(), 1, GameEntryLauncher.GAME_EXTRA_KEY);
        }

    }
    /**
     * The message must hold an image element with at least one image, since the first URL is read
     * without checks.
     */
    private void onImageTap(V2TIMMessage msg, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onImageClick(((V2TIMImageElem.V2TIMImage)msg.getImageElem().getImageList().get(0)).getUrl());
        }

    }
    /**
     * Same report as onImageTap: the first image URL goes to onImageClick.
     */
    private void onImageLongTap(V2TIMMessage msg, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onImageClick(((V2TIMImageElem.V2TIMImage)msg.getImageElem().getImageList().get(0)).getUrl());
        }

    }

    /**
     * Tells the owner through onDismiss2.
     */
    private void onDetailTap(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onDismiss2();
        }
    }
    /**
     * Joins the room whose id is caid, as a string path, with a decoded password argument.
     */
    private static void reportCourting(int caid, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomInfo2 entry = new RoomInfo2();
        entry.setPath(caid+"");
        RoomController.getInstance().joinRoomByPassword(entry, StringDecoder.decode("CxcGQj0KGwg="));
    }

    /**
     * Same routing as openProfile: ActivityRouter opens the payload's target.
     */
    private void openUserProfile(ActionPayload action, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityRouter.openActionTarget(context, action);
    }
    /**
     * Opens the feed notice detail screen with both ints, like openFeedNotice.
     */
    private void openNoticeDetail(int caid, int registerId, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LiveSaaSFeedNoticeCellActivity.startDetails(context, caid, registerId);
    }
    /**
     * Static bridge to onMessageAction, which passes the message and caid to onItemAction.
     */
    public static void onMessageClickStatic(ChatMessageAdapter adapterV3, V2TIMMessage msg, int caid, View v) {
        adapterV3.onMessageAction(msg, caid,v);
    }

    /**
     * Same listener call as notifyMessageAction.
     */
    private void onMessageAction(V2TIMMessage msg, int caid, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onItemAction(msg, caid);
        }

    }

    /**
     * Static bridge to reportShareEvent, for cards filled by the self branch.
     */
    public static void onCourtingDetailStatic(CourtingInfo msg, View v) {
        reportShareEvent(msg,v);
    }

    /**
     * Same check and launch as openCourtingPage, so both must be changed together.
     */
    private void openCourtingPageAgain(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        FeedItem userInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        if (userInfo != null && (userInfo.chart == null || userInfo.chart.score != conversationId)) {
            ToastUtil2.show(context, ResourceStrings.getString(R.string.mihaa_not_cp_again));
            return;
        }
        SpaceStageHandleProtocolActivity.LAUNCHER.start(context,UserSession.getUserId());
        CallbackDispatcher.addDecodedParam("iMnjyOb/ND7JxOiN5/uJxO/I78A==", new Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw===")),StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));

    }
    /**
     * Static bridge to showImageViewer, which opens or reports a game from the card.
     */
    public static void showImageViewerStatic(ChatMessageAdapter adapterV3, ShareCardData msg, View v) {
        adapterV3.showImageViewer(msg,v);
    }

    /**
     * Self-card counterpart of openCourtingDetail: the same event 6601 and analytics, but the room
     * id comes from width and the extra from remark, the fields the self branch fills.
     */
    private static void reportShareEvent(CourtingInfo cpCard, View ignored) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle extras = new Bundle();
        // The card's room id (width, as the row shows it) goes out with its remark.
        extras.putInt(MusicRoomFragment.KEY_ROOM_ID, cpCard.width);
        extras.putString(MusicRoomFragment.KEY_ROOM_EXTRA, cpCard.remark);

        TaskDispatcher.Event event = new TaskDispatcher.Event(6601);
        event.extras = extras;
        TaskDispatcher.getInstance().dispatch(event);

        EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                        .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("XiRWycnun++kisjQg97WlPGXi+fxipTIjODDlODR=")), "");
    }

    /**
     * A game type above 0 reports the game open with that type; 0 or less opens the game with mode
     * 1 and the launcher's extra key.
     */
    private void openAttachment(ShareCardData gameCard, View anchor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (gameCard.getGameType() > 0) {
            GameEntryLauncher.reportGameOpen(context, gameCard.getGameId(), gameCard.getGameType());
        } else {
            GameEntryLauncher.openGame(context, gameCard.getGameId(), 1, GameEntryLauncher.GAME_EXTRA_KEY);
        }
    }

    public void onPlayPrepared(String filePath) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Unregisters from RoomController and clears selectionMode so nothing continues after an
     * error; selectedPosition is not reset here.
     */
    public void onPlayError(String filePath, int errorCode, String errorMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomController.getInstance().removeWorkerItem(this);
        selectionMode = false;
    }

    /**
     * Runs when a clip ends: it redraws the finished row and, while selectionMode is set, looks
     * for the next unheard peer voice message after it.
     */
    public void onPlayCompleted() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomController.getInstance().removeWorkerItem(this);

        // The finished row is redrawn so its animation returns to idle.
        notifyItemChanged(selectedPosition);
        // Worked example with selectedPosition 3: the first increment makes 4, the check compares
        // getItemCount() with 3, the second increment makes 5, and the loop scans data indexes
        // from 4.
        if (selectionMode) {
            selectedPosition++;
            // getItemCount counts header rows too; when it is not above the finished index the
            // selection is simply cleared.
            if (getItemCount() > selectedPosition - 1) {
                selectedPosition++;
                // Continue with the next unheard voice message from the other side
                for (int j = (selectedPosition - 1); j < getDataCount(); j++) {
                    V2TIMMessage message = getItem(j);
                    // Only peer voice messages with empty local data count; rows already marked
                    // "1" are passed over.
                    if (!message.isSelf() && message.getSoundElem() != null && TextUtils.isEmpty(message.getLocalCustomData())) {
                        // Only a row currently on screen can be clicked programmatically; if the
                        // next unheard message is off screen the search still stops at it and
                        // nothing plays.
                        RecyclerView.ViewHolder icedTeaDrippingHolder = getRecyclerView().findViewHolderForAdapterPosition(j + getHeaderCount());
                        if (icedTeaDrippingHolder != null && icedTeaDrippingHolder instanceof VoiceMessageViewHolder) {
                            // Playing goes through onClick, so the heard marker, selectedPosition
                            // and label are updated exactly as for a tap.
                            onClick(((VoiceMessageViewHolder) icedTeaDrippingHolder).oppositeBubble2);
                        }
                        break;
                    }
                }
            } else {
                selectedPosition = -1;
            }
        } else {
            // Playback started without continuation ends here with no row selected.
            selectedPosition = -1;
        }
        bindStatusImage(null);
    }

    public void onSeekProgress(long currentTimeMs, long totalTimeMs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Any state change registers the adapter with RoomController's worker items; completion, error
     * and stopVoicePlayback remove it.
     */
    public void onPlayStateChanged(int oldState, String filePath) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomController.getInstance().addWorkerItem(this);
    }

    /**
     * Same effect as setOwner; both only replace the listener reference.
     */
    public void setActionListener(MessageActionListener l) {
        setListener(l);
    }

    /** Detaches (null) or sets the screen that receives the message actions. */
    public void setOwner(MessageActionListener owner) {
        // A null owner turns the listener-based taps into no-ops, since every call site checks for
        // null.
        this.listener = owner;
    }

    /**
     * Replaces the player's listener, so afterwards the adapter's own completion and error
     * handling no longer run.
     */
    public void setVoiceListener(AudioPlayer2.PlayerListener l) {
        if (voicePlayer != null) {
            voicePlayer.setListener(l);
        }
    }

    /**
     * Stops playback through stopVoicePlayback, which also unregisters from RoomController.
     */
    public void stopVoice() {
        stopVoicePlayback();
    }

    /** Stops and frees the voice player; a later voice message makes a new one. */
    public void release() {
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    public java.util.List<V2TIMMessage> getMessages() {
        return getItems();
    }

    public int getMessageCount() {
        return getItems().size();
    }

    public V2TIMMessage getMessage(int index) {
        return getItems().get(index);
    }

    /** Rows in the list, the header included. */
    public int getTotalCount() {
        return getItemCount();
    }

    public void appendMessage(V2TIMMessage message) {
        addItem(message);
    }

    /**
     * Inserts into the backing list and redraws every row, not just the inserted range; index must
     * lie between 0 and the current size.
     */
    public void insertMessages(int index, java.util.List<V2TIMMessage> messages) {
        getItems().addAll(index, messages);
        notifyDataSetChanged();
    }

    public void insertItems(int index, java.util.List<V2TIMMessage> messages) {
        insertMessages(index, messages);
    }

    /**
     * Uses the list's equality test; nothing is redrawn when the message was not found.
     */
    public void removeMessage(V2TIMMessage message) {
        if (getItems().remove(message)) {
            notifyDataSetChanged();
        }
    }

    public void clearMessages() {
        clearItems();
    }

    /** Shows the chat manager's own message list, so the rows and the manager's lookups share it. */
    public void setMessageList(java.util.List<V2TIMMessage> messages) {
        replaceItems(messages);
    }

    public void setMessages(java.util.List<V2TIMMessage> messages) {
        setMessageList(messages);
    }

    /**
     * Negative indexes, such as a lost position, are ignored.
     */
    public void refreshItem(int index) {
        if (index >= 0) {
            notifyItemChangedAt(index);
        }
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    /** The spacer views above the messages; they share the adapter's one header row. */
    private LinearLayout headerViews;

    /**
     * All header views share one vertical container, made on first use and set as the header again
     * after each add.
     */
    public void addHeader(View view) {
        if (headerViews == null) {
            headerViews = new LinearLayout(context);
            headerViews.setOrientation(LinearLayout.VERTICAL);
        }
        headerViews.addView(view);
        setHeaderView(headerViews);
    }

    /**
     * Removing the last view clears the header by passing null; the empty container is kept for
     * later adds.
     */
    public void removeHeader(View view) {
        if (headerViews == null) {
            return;
        }
        headerViews.removeView(view);
        setHeaderView(headerViews.getChildCount() == 0 ? null : headerViews);
    }

    /**
     * Replaces the owner; setActionListener and setOwner reach the same field.
     */
    public void setListener(MessageActionListener l) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // View types at or above TYPE_HEADER belong to the base adapter's header rows.
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType);
        // Each row type needs the layout whose ids its holder looks up, e.g. 26 inflates the
        // courting layout for CourtingCardViewHolder; types 52, 51, 33 and anything unlisted, 204
        // included, use the system-message layout.
        if (viewType == 52) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(view);
        } else if (viewType == 51) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(view);
        } else if (viewType == 50) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_recruit, parent, false);
            return new BubbleMessageViewHolder(view);
        } else if (viewType == 49) {
            View view = inflater.inflate(R.layout.mihaa_item_birthday_party_subscribe, parent, false);
            return new BirthdayInviteViewHolder(view);
        } else if (viewType == 48) {
            View view = inflater.inflate(R.layout.mihaa_item_cp_memorial_day_subscribe, parent, false);
            return new MemorialInviteViewHolder(view);
        } else if (viewType == 47) {
            View view = inflater.inflate(R.layout.mihaa_item_cp_level_upgrade, parent, false);
            return new DaysCounterViewHolder(view);
        } else if (viewType == 45) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_share_web, parent, false);
            return new WebShareViewHolder(view);
        } else if (viewType == 34) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_open_notice_tip, parent, false);
            return new NotificationTipViewHolder(view);
        } else if (viewType == 32) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_share_moment, parent, false);
            return new MomentShareViewHolder(view);
        } else if (viewType == 52 || viewType == 1) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_text, parent, false);
            return new ChatViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_image, parent, false);
            return new ImageMessageViewHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sound, parent, false);
            return new VoiceMessageViewHolder(view);
        } else if (viewType == 10) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_room, parent, false);
            return new OppositeRoomViewHolder(view);
        } else if (viewType == 11) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_share_game, parent, false);
            return new GameViewHolder(view);
        } else if (viewType == 22) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_gift, parent, false);
            return new GiftViewHolder(view);
        } else if (viewType == 23) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_follow_tip, parent, false);
            return new FollowTipViewHolder(view);
        } else if (viewType == 25) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_jump_page, parent, false);
            return new JumpViewHolder(view);
        } else if (viewType == 26) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_courting, parent, false);
            return new CourtingCardViewHolder(view);
        } else if (viewType == 27) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_courting_success, parent, false);
            return new CpSuccessHolder(view);
        } else if (viewType == 28) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_disconnect, parent, false);
            return new DisconnectViewHolder(view);
        } else if (viewType == 30) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_send_ring, parent, false);
            return new SendRingViewHolder(view);
        } else if (viewType == 31) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_cp_signin, parent, false);
            return new SignInViewHolder(view);
        } else if (viewType == 33) {
            View view = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(view);
        } else {
            // Unknown types, including 204 from getItemViewType, fall back to the system-message
            // row, whose constructor fills the unsupported-version text.
            View rootView = inflater.inflate(R.layout.mihaa_item_private_chat_sys_msg, parent, false);
            return new SystemMessageHolder(rootView);
        }
    }

    /**
     * profile must not be null. conversationId follows its getMaxValue, and the whole list redraws
     * so avatars and bubble styles pick up the new profile.
     */
    public void setData(FeedItem profile) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        chatState = profile;
        conversationId = profile.getMaxValue();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The header and empty rows are the base adapter's; messages are read by data index, as bindItem does.
        if (position < getHeaderCount() || getItem(position - getHeaderCount()) == null) return super.getItemViewType(position);
        V2TIMMessage message = getItem(position - getHeaderCount());
        // Status 6 is checked before the custom element, so such a message always gets the
        // text-chat row whatever its payload holds.
        if (message != null && message.getStatus() == 6) {
            return 1;
        }
        // Custom messages map their description's type code to a row type, e.g. 603 gives 26 and
        // thus a CourtingCardViewHolder; the bind methods then switch on the same code.
        if (message.getCustomElem() != null) {
            try {
                JSONObject param = new JSONObject(message.getCustomElem().getDescription());
                int businessId = param.optInt(StringDecoder.decode("GwsXSw==="));
                if (1900 == businessId) {
                    return 51;
                } else if (1901 == businessId) {
                    return 52;
                } else if (1840 == businessId || 1830 == businessId || 1831 == businessId) {
                    return 50;
                } else if (1700 == businessId) {
                    return 49;
                } else if (609 == businessId) {
                    return 48;
                } else if (610 == businessId) {
                    return 47;
                } else if (1500 == businessId) {
                    return 45;
                } else if (businessId == 701) {
                    return 33;
                } else if (businessId == 700) {
                    return 32;
                } else if (businessId == 105) {
                    return 10;
                } else if (businessId == 106) {
                    return 11;
                } else if (businessId == 201) {
                    return 22;
                } else if (businessId == 203) {
                    return 23;
                } else if (businessId == 500) {
                    return 25;
                } else if (businessId == 600) {
                    return 31;
                } else if (businessId == 601) {
                    return 30;
                } else if (businessId == 602) {
                    return 28;
                } else if (businessId == 603) {
                    return 26;
                } else if (businessId == 605) {
                    return 27;
                } else if (businessId == 110) {
                    return 34;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An unknown code or an unreadable description gives 204, which becomes a
            // system-message row.
            return 204;
        }
        // Other messages use their SDK element type: types 1, 3 and 4 have their own layouts and
        // anything else gets the system-message row.
        return message.getElemType();
    }

    public void bindStatusImage(ImageView imageView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Stops only when something is playing, but always unregisters the adapter from
     * RoomController.
     */
    public void stopVoicePlayback() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (voicePlayer != null && voicePlayer.isPlayingNow()) {
            voicePlayer.stop();
        }
        RoomController.getInstance().removeWorkerItem(this);
    }

    public void onRangeChanged(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long stampOf(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // position is a data index here; a missing message ends the bind without touching the row.
        V2TIMMessage message = getItem(position);
        if (message == null) {
            return;
        }
        // Only ChatViewHolder rows have a time header; it is hidden first so recycled rows lose a
        // stale one.
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatHolder = (ChatViewHolder) holder;
            chatHolder.timeContainer.setVisibility(View.GONE);
            // Show the time header for the first message and after a gap of ten minutes
            if (position == 0 || position > 0 && message.getTimestamp() - getItem(position - 1).getTimestamp() >= 600L) {
                // Timestamps are seconds, hence the 600 gap and the multiplication by 1000 before
                // formatting: messages at 1000 and 1599 share a header, one at 1600 gets its own.
                chatHolder.timeContainer.setVisibility(View.VISIBLE);
                String time = TimeFormatter.formatDateWithWeekday(message.getTimestamp() * 1000L);
                chatHolder.timeText.setText(time);
            }
        }
        ((ViewGroup) holder.itemView).setClipChildren(false);
        // Padding is reset on every bind because holders are recycled, and the line above lets
        // child views draw outside the row's bounds.
        holder.itemView.setPadding(0, 0, 0, 0);
        // isSelf picks the side; each side binder does its own stub inflation and reset.
        if (message.isSelf()) {
            bindSelfMessage(holder, message, position);
        } else {
            bindMessageView(holder, message, position);
        }
    }

    @Override
    public void onClick(View clickTarget) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Dispatch by view id: the four bubble ids handle voice, the two portraits open profiles,
        // and the failure icon asks to resend.
        switch (clickTarget.getId()) {
            case R.id.mihaa_opposite_bubble:
            case R.id.mihaa_opposite_text_bubble:
            case R.id.mihaa_self_bubble:
            case R.id.mihaa_self_text_bubble: {
                Activity ctx = ActivityRouter.getTopActivity();
                // On that screen a tip dialog can take the tap first; when showTipDialog returns
                // true nothing else happens.
                if (ctx != null && ctx instanceof NewDiscoveryViewControllerActivity) {
                    if (((NewDiscoveryViewControllerActivity) ctx).showTipDialog()) {
                        return;
                    }
                }
                // Bubbles carry the data index as their tag, set by both bind methods.
                int position = (int) clickTarget.getTag();
                V2TIMMessage message = getItem(position);
                // Taps on non-voice bubbles, or on a missing message, do nothing here.
                if (message != null && message.getSoundElem() != null) {
                    File file;
                    // A self bubble plays the local recording when a path exists; otherwise the
                    // file is the cache directory string with the message id appended directly,
                    // e.g. a directory D and id 7 give D7.
                    if ((clickTarget.getId() == R.id.mihaa_self_text_bubble || clickTarget.getId() == R.id.mihaa_self_bubble) && !TextUtils.isEmpty(message.getSoundElem().getPath())) {
                        file = new File(message.getSoundElem().getPath());
                    } else {
                        file = new File(CacheUtils.getImageDir() + message.getMsgID());
                        // The first play of a cached-path file marks the message heard with "1"
                        // and redraws it, which hides the peer's unread dot.
                        if (TextUtils.isEmpty(message.getLocalCustomData())) {
                            // Mark the voice message as listened
                            message.setLocalCustomData("1");
                            notifyItemChanged(position);
                        }
                    }
                    // A second tap on the file now playing stops it and clears the selection; any
                    // other tap starts the tapped file.
                    if (file.getPath().equals(label) && voicePlayer != null && voicePlayer.isPlayingNow()) {
                        selectedPosition = -1;
                        notifyItemChanged(position);
                        selectionMode = false;
                        voicePlayer.stop();
                    } else {
                        if (file.exists()) {
                            // The previously selected row is redrawn so its animation stops before
                            // the new row is selected.
                            if (selectedPosition >= 0) {
                                notifyItemChanged(selectedPosition);
                            }
                            selectedPosition = position;
                            notifyItemChanged(position);
                            if (voicePlayer != null) {
                                // reset before playFile cuts off a clip that is still running.
                                voicePlayer.reset();
                                voicePlayer.playFile(file.getPath());
                                selectionMode = true;
                            }
                            // label is updated even when the player is null, so the next tap still
                            // compares against this path.
                            label = file.getPath();
                        } else {
                            // A missing file is downloaded to the same path and played on success;
                            // download errors are not reported and nothing plays.
                            final File target = file;
                            V2TIMDownloadCallback callback = new V2TIMDownloadCallback() {
                                public transient char marker;
                                public transient long stamp;

                                public long combine(char first, char second) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1L;
                                }

                                public void refresh() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                @Override
                                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                @Override
                                public void onSuccess() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    // The success callback sets the selection and redraws the
                                    // whole list; it calls playFile without a reset first.
                                    selectedPosition = position;
                                    notifyDataSetChanged();
                                    if (voicePlayer != null) {
                                        voicePlayer.playFile(target.getPath());
                                    }

                                    selectionMode = true;
                                    label = target.getPath();
                                }
                            };
                            V2TIMDownloadCallback dl = callback;
                            // The download targets the file's path, so the next tap finds the file
                            // and plays it directly.
                            message.getSoundElem().downloadSound(file.getPath(), dl);
                        }
                    }
                }
                break;
            }
            // The peer portrait opens the profile of conversationId, the self portrait the current
            // user's profile.
            case R.id.mihaa_opposite_portrait:
                AudioKit6AKDripActivity.openUserProfile(context, conversationId);
                break;
            case R.id.mihaa_self_portrait:
                AudioKit6AKDripActivity.openUserProfile(context, UserSession.getUserId());
                break;
            // The failure icon's tag is the data index set in bindSelfMessage.
            case R.id.mihaa_self_send_failed:
                showConfirmDialog((int) clickTarget.getTag());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The tag is the data index; returning true consumes the long press so no click follows.
        final int position = (int) v.getTag();
        showPopupMenu(position);
        return true;
    }

    @Override
    public void onDataEmpty() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // When the data is empty the player is stopped, released and dropped, and any open menu is
        // closed.
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    public transient long spareLong;
    public transient int spareInt;

    // ==================== 通用的 ViewHolder 基类 ====================

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public final TextView selfTipText;
        public LinearLayout selfContainer;
        public QOfflineMapView selfAvatar;
        public TextView selfBubble;
        public LinearLayout oppositeContainer;
        public QOfflineMapView oppositeAvatar;
        public TextView oppositeBubble;
        /**
         * Stubs for the two sides; each is inflated at most once, and its parent becomes null
         * after inflation.
         */
        public final ViewStub oppositeStub;
        public final ViewStub selfStub;
        public final LinearLayout timeContainer;
        /**
         * Set by the inflate methods so the bind methods inflate each side only once per holder.
         */
        public boolean selfInflated;
        public boolean oppositeInflated;
        /**
         * Status views of the self side, found in the self stub; both stay null until
         * inflateSelfView runs.
         */
        public ProgressBar sendProgress;
        public ImageView sendFailed;
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;

        /**
         * Only views shared by both sides are found here; the side views come from the stubs on
         * first use.
         */
        public ChatViewHolder(View root) {
            super(root);
            timeContainer = root.findViewById(R.id.mihaa_chat_time);
            timeText = root.findViewById(R.id.mihaa_chat_time_tv);
            selfTipText = root.findViewById(R.id.mihaa_tv_self_tip);
            oppositeStub = root.findViewById(R.id.mihaa_viewStubOpposite);
            selfStub = root.findViewById(R.id.mihaa_viewStubSelf);
        }

        /**
         * Static reads of the flags, used by the bind methods before inflating.
         */
        public static boolean isOppositeInflated(ChatViewHolder holder) {
            return holder.oppositeInflated;
        }

        public static boolean isSelfInflated(ChatViewHolder holder) {
            return holder.selfInflated;
        }

        /**
         * Inflates the self stub and binds its views. When the stub is missing or already
         * inflated, the lookups search the whole item view instead, so a second call finds the
         * same views again.
         */
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            selfInflated = true;
            View view;
            if (selfStub != null && selfStub.getParent() != null) {
                view = selfStub.inflate();
            } else {
                view = itemView;
            }
            selfContainer = view.findViewById(R.id.mihaa_self_ll);
            selfAvatar = view.findViewById(R.id.mihaa_self_portrait);
            if(selfAvatar != null) {
                // Avatars get the same mask settings on both sides.
                selfAvatar.setMaskStyle(1.0F, -1);
            }
            selfBubble = view.findViewById(R.id.mihaa_self_text_bubble);
            if(selfBubble != null) {
                // Bubbles are capped at the screen width minus 120dp; GiftViewHolder lifts the cap
                // afterwards.
                selfBubble.setMaxWidth(Dimens2.screenWidth() - Dimens2.dp2px(120f));
            }
            sendProgress = view.findViewById(R.id.mihaa_self_send_progress);
            sendFailed = view.findViewById(R.id.mihaa_self_send_failed);
            return view;
        }

        /**
         * Peer counterpart of inflateSelfView with the same stub fallback and width cap; it has no
         * status views.
         */
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            oppositeInflated = true;
            View view;
            if (oppositeStub != null && oppositeStub.getParent() != null) {
                view = oppositeStub.inflate();
            } else {
                view = itemView;
            }
            oppositeContainer = view.findViewById(R.id.mihaa_opposite_ll);
            oppositeAvatar = view.findViewById(R.id.mihaa_opposite_portrait);
            if(oppositeAvatar != null) {
                oppositeAvatar.setMaskStyle(1.0F, -1);
            }
            oppositeBubble = view.findViewById(R.id.mihaa_opposite_text_bubble);
            if(oppositeBubble != null) {
                oppositeBubble.setMaxWidth(Dimens2.screenWidth() - Dimens2.dp2px(120f));
            }
            return view;
        }

        public void consumeFloat(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long charPairCode(char c1, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int getViewType() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    // ==================== 语音消息 ViewHolder ====================

    /**
     * 语音消息的视图容器
     */
    public final class VoiceMessageViewHolder extends ChatViewHolder {
        /**
         * Voice views: bubble2 is the tap target, the animation views show playing, and
         * oppositeUnread is the peer's red dot.
         */
        public LinearLayout selfBubble2;
        public LinearLayout oppositeBubble2;
        public ImageView oppositeUnread;
        public VSVoiceBusinessUIDataSourceView selfAni;
        public VSVoiceBusinessUIDataSourceView oppositeAni;
        public transient long spareLong;
        public transient int spareInt;
        public transient float spareFloat;

        public VoiceMessageViewHolder(View root) {
            super(root);
        }

        /**
         * Static entries that step an animation back to its first frame.
         */
        public static void stopOppositeAniOf(VoiceMessageViewHolder holder) {
            holder.stopOppositeAni();
        }

        public static void stopSelfAniOf(VoiceMessageViewHolder holder) {
            holder.stopSelfAni();
        }

        /**
         * Steps the peer animation to frame 0 without playing.
         */
        private void stopOppositeAni() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            oppositeAni.stepToFrame(0, false);
        }

        private void stopSelfAni() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            selfAni.stepToFrame(0, false);
        }

        @Override
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateSelfView();
            // 不显示文字气泡背景
            selfBubble.setBackground(null);
            // 语音气泡布局
            selfBubble2 = view.findViewById(R.id.mihaa_self_bubble);
            // The base call must come first: it sets selfBubble, which is used above, and returns
            // the view in which the voice views are found.
            selfAni = view.findViewById(R.id.mihaa_self_text_ani);
            // The animation source is a decoded path; it plays once, and its callback is a
            // ViewClickListener2 for side 1, the peer side passing 0.
            selfAni.setSource(StringDecoder.decode("HAQAT0ECHgZPAjYcDx8NHUhDBwcWD3EQDAkALhkdDk0LQQQYSQI=="));
            selfAni.setCallback(new ViewClickListener2(this, 1));
            selfAni.setLooping(false);
            return view;
        }

        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateOppositeView();
            // 不显示文字气泡背景
            oppositeBubble.setBackground(null);
            // 语音气泡布局
            oppositeBubble2 = view.findViewById(R.id.mihaa_opposite_bubble);
            // The unread dot is shown or hidden by bindMessageView from the message's local data.
            oppositeUnread = view.findViewById(R.id.mihaa_opposite_unread);
            oppositeAni = view.findViewById(R.id.mihaa_opposite_text_ani);
            oppositeAni.setSource(StringDecoder.decode("HAQAT0ECHgZPAjYcDx8NHUhDBwcWD3EMGRUJAgYGAnEYAB4NS00aEwEQ="));
            oppositeAni.setCallback(new ViewClickListener2(this, 0));
            oppositeAni.setLooping(false);
            return view;
        }

        public void consumeLong(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float intPairFactor(int i1, int i2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long unitLong() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * 图片消息 ViewHolder
     */
    public final class ImageMessageViewHolder extends ChatViewHolder {
        /**
         * Image views and their failure tips; the tips are toggled by the image load callbacks in
         * the bind methods.
         */
        public ImageView selfImage;
        public ImageView oppositeImage;
        public TextView selfImageTip;
        public TextView oppositeImageTip;
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;

        public ImageMessageViewHolder(View root) {
            super(root);
        }

        /**
         * The base inflation runs first, then the image views are found in the returned view.
         */
        @Override
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateSelfView();
            selfImage = view.findViewById(R.id.mihaa_iv_self_image);
            selfImageTip = view.findViewById(R.id.mihaa_tv_self_image);
            return view;
        }

        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateOppositeView();
            oppositeImage = view.findViewById(R.id.mihaa_iv_opposite_image);
            oppositeImageTip = view.findViewById(R.id.mihaa_tv_opposite_image);
            return view;
        }

        public int floatPairIndex(float f1, float f2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long unitLong() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long longValue(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * 带拒绝/同意按钮的消息 ViewHolder
     */
    public final class BubbleMessageViewHolder extends ChatViewHolder {
        /**
         * Recruit row: title and the two answer buttons, found only after the peer stub is
         * inflated.
         */
        public TextView titleText;
        public TextView rejectText;
        public TextView agreeText;
        public transient int spareInt;
        public transient float spareFloat;

        public BubbleMessageViewHolder(View view) {
            super(view);
        }

        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View view = super.inflateOppositeView();
            titleText = view.findViewById(R.id.mihaa_tv_text);
            rejectText = view.findViewById(R.id.mihaa_tv_reject);
            // 给拒绝按钮设置文字，并取出同意按钮
            agreeText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_reject, rejectText, view,
                    R.id.mihaa_tv_agree);
            // The agree label is set here; the reject label is set inside the helper call above.
            agreeText.setText(ResourceStrings.getString(R.string.mihaa_agree));
            return view;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float floatFactor(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    /**
     * 生日邀请消息 ViewHolder
     */
    public final class BirthdayInviteViewHolder extends ChatViewHolder {
        public transient char spareChar;
        public transient long spareLong;
        /**
         * Field names differ from the ids: timeText2 is tv_time, roomText tv_room, time1Text
         * tv_time1, room1Text tv_room1 and goRoomView the iv_go_to_room view.
         */
        public final TextView timeText2;
        public final TextView roomText;
        public final TextView time1Text;
        public final TextView room1Text;
        public final TextView goRoomView;

        public BirthdayInviteViewHolder(View view) {
            super(view);
            timeText2 = view.findViewById(R.id.mihaa_tv_time);
            // 每次调用给前一个视图设置文字，并取出下一个视图
            roomText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_memorial_day_invite,
                    (TextView) view.findViewById(R.id.mihaa_tv_invite), view, R.id.mihaa_tv_room);
            time1Text = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_party_invite_text,
                    (TextView) view.findViewById(R.id.mihaa_tv_go_to_room), view, R.id.mihaa_tv_time1);
            room1Text = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_memorial_day_invite,
                    (TextView) view.findViewById(R.id.mihaa_tv_invite1), view, R.id.mihaa_tv_room1);
            goRoomView = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_birthday_party_invite_text,
                    (TextView) view.findViewById(R.id.mihaa_tv_go_to_room1), view, R.id.mihaa_iv_go_to_room);
        }

        /**
         * getGoRoomText1 returns goRoomView, whereas getGoRoomText returns time1Text.
         */
        public static TextView getGoRoomText1(BirthdayInviteViewHolder holder) {
            return holder.goRoomView;
        }

        public static TextView getInviteText(BirthdayInviteViewHolder holder) {
            return holder.roomText;
        }

        public static TextView getInviteText1(BirthdayInviteViewHolder holder) {
            return holder.room1Text;
        }

        public static TextView getTimeText(BirthdayInviteViewHolder holder) {
            return holder.timeText2;
        }

        public static TextView getGoRoomText(BirthdayInviteViewHolder holder) {
            return holder.time1Text;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float longFactor(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    /**
     * CP邀请消息 ViewHolder
     */
    public final class MemorialInviteViewHolder extends ChatViewHolder {
        public transient char spareChar;
        public transient long spareLong;
        /**
         * timeText3 is tv_time, roomText tv_room and goRoomIcon the iv_go_to_room view, cast to
         * ImageView from the helper's return.
         */
        public final TextView timeText3;
        public final TextView roomText;
        public final ImageView goRoomIcon;

        public MemorialInviteViewHolder(View view) {
            super(view);
            timeText3 = view.findViewById(R.id.mihaa_tv_time);
            roomText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_cp_memorial_day_invite,
                    (TextView) view.findViewById(R.id.mihaa_tv_invite), view, R.id.mihaa_tv_room);
            // The go-room label is set on tv_go_to_room before the icon is taken.
            goRoomIcon = (ImageView) HashUtils2.setTextAndFind(R.string.mihaa_go_to_cp_room,
                    (TextView) view.findViewById(R.id.mihaa_tv_go_to_room), view, R.id.mihaa_iv_go_to_room);
        }

        public static ImageView getGoRoomIcon(MemorialInviteViewHolder holder) {
            return holder.goRoomIcon;
        }

        public static TextView getInviteText(MemorialInviteViewHolder holder) {
            return holder.roomText;
        }

        public static TextView getTimeText(MemorialInviteViewHolder holder) {
            return holder.timeText3;
        }

        public float unitFloat() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public int longCode(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    public final class WebShareViewHolder extends ChatViewHolder {
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;
        /**
         * The peer view shows titleText and pictureView; the self view uses selfTitleText and
         * selfPictureView.
         */
        public final TextView titleText;
        public final ImageView pictureView;
        public final TextView selfTitleText;
        public final ImageView selfPictureView;

        public WebShareViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.mihaa_tv_opposite_title);
            pictureView = view.findViewById(R.id.mihaa_iv_opposite_web_pic);
            // selfTitleText is the self web title view, returned after the peer tip has been
            // labelled; getWebTipText returns it.
            selfTitleText = (TextView) HashUtils2.setTextAndFind(R.string.mihaa_share_to_you,
                    (TextView) view.findViewById(R.id.mihaa_tv_opposite_web_tip), view, R.id.mihaa_tv_self_web_title);
            selfPictureView = view.findViewById(R.id.mihaa_iv_self_web_pic);
            // The self tip gets the same share-to-you label.
            TextView selfWebTipText = view.findViewById(R.id.mihaa_tv_self_web_tip);
            selfWebTipText.setText(ResourceStrings.getString(R.string.mihaa_share_to_you));
        }

        public static TextView getTitleText(WebShareViewHolder holder) {
            return holder.titleText;
        }

        public static ImageView getPictureView(WebShareViewHolder holder) {
            return holder.pictureView;
        }

        public static TextView getWebTipText(WebShareViewHolder holder) {
            return holder.selfTitleText;
        }

        public static ImageView getSelfPictureView(WebShareViewHolder holder) {
            return holder.selfPictureView;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int charCode(char c1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int longPairCode(long l1, long l2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    public final class MomentShareViewHolder extends ChatViewHolder {
        public transient int spareInt;
        public transient float spareFloat;
        /**
         * Moment share views; the picture grid is rebuilt on every bind and mediaLayout follows
         * its visibility.
         */
        public final TextView shareText;
        public final LinearLayout shareTextLayout;
        public final LinearLayout cardLayout;
        public final UIBaseSetPswRichViewControllerView momentAvatar;
        public final TextView momentNick;
        public final TextView momentText;
        public final GridLayout momentPicGrid;
        public final RelativeLayout mediaLayout;

        public MomentShareViewHolder(View view) {
            super(view);

            View view2 = view.findViewById(R.id.mihaa_rl_media);
            mediaLayout = (RelativeLayout) view2;
            shareText = view.findViewById(R.id.mihaa_tv_share_text);
            shareTextLayout = view.findViewById(R.id.mihaa_ll_share_text);

            TextView view3 = view.findViewById(R.id.mihaa_tv_moment_text);
            momentText = view3;
            momentPicGrid = view.findViewById(R.id.mihaa_gl_moment_pic);

            UIBaseSetPswRichViewControllerView riv = view.findViewById(R.id.mihaa_riv_moment_avatar);
            momentAvatar = riv;

            momentNick = view.findViewById(R.id.mihaa_tv_moment_nick);

            View view4 = view.findViewById(R.id.mihaa_ll_card);
            cardLayout = (LinearLayout) view4;
            TextView view5 = view.findViewById(R.id.mihaa_tv_msg_tip);
        }

        public static GridLayout getMomentPicGrid(MomentShareViewHolder holder) {
            return holder.momentPicGrid;
        }

        public static TextView getMomentText(MomentShareViewHolder holder) {
            return holder.momentText;
        }

        public long intCode(int i1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long floatPairCode(float f1, float f2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public final class NotificationTipViewHolder extends RecyclerView.ViewHolder {
        public transient long spareLong;
        public transient int spareInt;
        public transient float spareFloat;
        /**
         * Notification prompt row; the tip opens the system notification settings itself,
         * independent of the adapter's listener.
         */
        public final TextView noticeTipText;

        public NotificationTipViewHolder(View view) {
            super(view);
            TextView viewTv = view.findViewById(R.id.mihaa_tv_open_notice_tip);
            this.noticeTipText = viewTv;
            // The click reaches openNotificationSettings through the static bridge.
            viewTv.setOnClickListener(clicked -> ChatMessageAdapter.NotificationTipViewHolder.onTipClick(this, clicked));
        }

        public static void onTipClick(NotificationTipViewHolder holder, View view) {
            holder.openNotificationSettings(view);
        }

        public static TextView getNoticeTipText(NotificationTipViewHolder holder) {
            return holder.noticeTipText;
        }

        // 打开应用的通知设置页，失败时改为打开应用详情页
        private void openNotificationSettings(View view) {
            // The first intent carries the package and uid under both the platform's named extras
            // and decoded keys; the details-page fallback runs only when building or starting it
            // throws.
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", SnsCapaAlbumExport.requireInstance().getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", SnsCapaAlbumExport.requireInstance().getApplicationInfo().uid);
                intent.putExtra(StringDecoder.decode("DgIXcR4OFAVPBAw=="), SnsCapaAlbumExport.requireInstance().getPackageName());
                intent.putExtra(StringDecoder.decode("DgIXcRsGEw==="), SnsCapaAlbumExport.requireInstance().getApplicationInfo().uid);
                ActivityRouter.startActivitySafely(context, intent);
            } catch (Exception e2) {
                e2.printStackTrace();
                // The fallback opens the app details page with a package URI built from a decoded
                // scheme and the package name.
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts(StringDecoder.decode("HxMERQ8IEg==="), SnsCapaAlbumExport.requireInstance().getPackageName(), null));
                ActivityRouter.startActivitySafely(context, intent2);
            }
        }

        public float longFactor(long l1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void consumeInts(int i1, int i2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int unitInt() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    /**
     * 天数消息 ViewHolder
     */
    public static final class DaysCounterViewHolder extends RecyclerView.ViewHolder {
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;
        /**
         * Level and day counter row with both avatars; bindMessageView and bindSelfMessage fill
         * it.
         */
        public final TextView daysText;
        public final QOfflineMapView gsvOpposite;
        public final QOfflineMapView gsvSelf;
        public final TextView daysTipsText;

        public DaysCounterViewHolder(View view) {
            super(view);
            daysText = view.findViewById(R.id.mihaa_tv_days);
            gsvOpposite = view.findViewById(R.id.mihaa_gsv_opposite);
            gsvSelf = view.findViewById(R.id.mihaa_gsv_self);
            daysTipsText = view.findViewById(R.id.mihaa_tv_days_tips);
        }

        public long floatCode(float f1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int charPairIndex(char c1, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float unitFloat() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    public final class JumpViewHolder extends ChatViewHolder {

        public final TextView jumpText;
        public transient long cachedRatio;
        public transient int cachedIndex;
        public transient float cachedStamp;

        /**
         * The check-detail label is set once, since binding changes only the click.
         */
        public JumpViewHolder(View itemView) {
            super(itemView);
            this.jumpText = (TextView) itemView.findViewById(R.id.mihaa_tvJump);
            this.jumpText.setText(ResourceUtils.getString(R.string.mihaa_check_detail));
        }

        /**
         * The base inflation runs first, then the peer bubble's background is removed.
         */
        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View oppositeView = super.inflateOppositeView();
            oppositeBubble.setBackgroundResource(0);
            return oppositeView;
        }

        public float getRatio(long timestampOne, long timestampTwo) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public long getStamp(float ratio) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    public final class CourtingCardViewHolder extends ChatViewHolder {

        /**
         * Courting card views; the envelope, texts and match info change with the message's local
         * state.
         */
        public final LinearLayout infoLayout;
        public final VSVoiceBusinessUIDataSourceView ringFlashView;
        public final ImageView envelopeBg;
        public final ImageView ringIcon;
        public final TextView bottomText;
        public final TextView topText;
        public final RelativeLayout matchInfo;
        public final TextView courtingTipOne;
        public final TextView courtingTipTwo;
        public final LinearLayout cardLayout;
        public transient long cachedRatio;
        public transient int cachedIndex;
        public transient float cachedProgress;

        public CourtingCardViewHolder(View view) {
            super(view);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.mihaa_ll_ifno);
            ringFlashView = (VSVoiceBusinessUIDataSourceView) view.findViewById(R.id.mihaa_iv_ring_flash);
            // The side containers come straight from the layout, so they exist before any stub is
            // inflated.
            this.oppositeContainer = (LinearLayout) view.findViewById(R.id.mihaa_opposite_ll);
            this.selfContainer = (LinearLayout) view.findViewById(R.id.mihaa_self_ll);
            this.envelopeBg = (ImageView) view.findViewById(R.id.mihaa_iv_envelope_bg);
            this.ringIcon = (ImageView) view.findViewById(R.id.mihaa_iv_ring);
            this.bottomText = (TextView) view.findViewById(R.id.mihaa_tv_bottom_text);
            this.topText = (TextView) view.findViewById(R.id.mihaa_tv_top_text);
            this.matchInfo = (RelativeLayout) view.findViewById(R.id.mihaa_rl_match_info);
            this.courtingTipOne = (TextView) view.findViewById(R.id.mihaa_tv_courting_tip_one);
            this.courtingTipTwo = (TextView) view.findViewById(R.id.mihaa_tv_courting_tip_two);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.mihaa_ll_card);
        }

        public static ImageView getEnvelopeBg(CourtingCardViewHolder holder) {
            return holder.envelopeBg;
        }

        public static RelativeLayout getMatchInfo(CourtingCardViewHolder holder) {
            return holder.matchInfo;
        }

        public static TextView getBottomText(CourtingCardViewHolder holder) {
            return holder.bottomText;
        }

        public static TextView getCourtingTipOne(CourtingCardViewHolder holder) {
            return holder.courtingTipOne;
        }

        public static TextView getCourtingTipTwo(CourtingCardViewHolder holder) {
            return holder.courtingTipTwo;
        }

        public static TextView getTopText(CourtingCardViewHolder holder) {
            return holder.topText;
        }

        /**
         * Returns cardLayout, the card container.
         */
        public static LinearLayout getCardContent(CourtingCardViewHolder holder) {
            return holder.cardLayout;
        }

        public float getRingProgress() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public long getRingDelay(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getRingScale(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    public final class DisconnectViewHolder extends ChatViewHolder {

        /**
         * Disconnect card views; disconnectTipText is the answer button whose text and enabled
         * state follow the local state.
         */
        public final ImageView envelopeBg;
        public final TextView disconnectTipText;
        public final RelativeLayout matchInfo;
        public final TextView courtingTip;
        public transient int cachedIndex;
        public transient float cachedProgress;

        public DisconnectViewHolder(View view) {
            super(view);
            this.envelopeBg = (ImageView) view.findViewById(R.id.mihaa_iv_envelope_bg);
            // The helper chain starts at tv_disconnect_one and ends on the tv_disconnect_three id,
            // which becomes disconnectTipText.
            this.disconnectTipText = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_disconnect_cp_tip,
                    (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_disconnect_cp,
                    (TextView) view.findViewById(R.id.mihaa_tv_disconnect_one), view, R.id.mihaa_tv_disconnect_two),
                    view, R.id.mihaa_tv_disconnect_three);
            this.matchInfo = (RelativeLayout) view.findViewById(R.id.mihaa_rl_match_info);
            this.courtingTip = (TextView) view.findViewById(R.id.mihaa_tv_courting_tip);
        }

        public static RelativeLayout getMatchInfo(DisconnectViewHolder holder) {
            return holder.matchInfo;
        }

        public static TextView getCourtingTip(DisconnectViewHolder holder) {
            return holder.courtingTip;
        }

        public static TextView getDisconnectTip(DisconnectViewHolder holder) {
            return holder.disconnectTipText;
        }

        public float getDisconnectScale(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public void setDisconnectOffset(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    public final class OppositeRoomViewHolder extends ChatViewHolder {

        public transient long cachedTime;
        public transient int cachedIndex;
        public transient float cachedProgress;
        /**
         * Room card views for both sides; only the side that matches the message is filled.
         */
        public final TextView oppositeRoomHint;
        public final UIBaseSetPswRichViewControllerView oppositeAvatar;
        public final TextView oppositeRoomName;
        public final TextView oppositeRoomId;
        public final TextView joinOppositeRoom;
        public final TextView oppositeRoomType;
        public final TextView selfRoomHint;
        public final UIBaseSetPswRichViewControllerView selfAvatar;
        public final TextView selfRoomName;
        public final TextView selfRoomId;
        public final TextView joinSelfRoom;
        public final TextView selfRoomType;

        public OppositeRoomViewHolder(View view) {
            super(view);
            oppositeRoomHint = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_hint);
            oppositeAvatar = (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_riv_room_opposite_avatar);
            LinearLayout llOppositeRoomInfo = (LinearLayout) view.findViewById(R.id.mihaa_rl_opposite_room_info);
            oppositeRoomName = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_name);
            oppositeRoomId = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_id);
            joinOppositeRoom = (TextView) view.findViewById(R.id.mihaa_tv_join_opposite_room);
            // oppositeRoomType is the room-type label and joinOppositeRoom the join button;
            // getJoinOppositeText returns the former and getJoinOppositeButton the latter, and the
            // self pair works the same way.
            oppositeRoomType = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_touch_join, joinOppositeRoom, view,
                    R.id.mihaa_tv_opposite_room_type);
            selfRoomHint = (TextView) view.findViewById(R.id.mihaa_tv_self_room_hint);
            selfAvatar = (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_riv_room_self_avatar);
            LinearLayout selfRoomInfo = (LinearLayout) view.findViewById(R.id.mihaa_rl_self_room_info);
            selfRoomName = (TextView) view.findViewById(R.id.mihaa_tv_self_room_name);
            selfRoomId = (TextView) view.findViewById(R.id.mihaa_tv_self_room_id);
            joinSelfRoom = (TextView) view.findViewById(R.id.mihaa_tv_join_self_room);
            selfRoomType = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_touch_join, joinSelfRoom, view,
                    R.id.mihaa_tv_self_room_type);
        }

        public static UIBaseSetPswRichViewControllerView getOppositeAvatar(OppositeRoomViewHolder holder) {
            return holder.oppositeAvatar;
        }

        public static UIBaseSetPswRichViewControllerView getSelfAvatar(OppositeRoomViewHolder holder) {
            return holder.selfAvatar;
        }

        public static TextView getJoinOppositeButton(OppositeRoomViewHolder holder) {
            return holder.joinOppositeRoom;
        }

        public static TextView getJoinSelfButton(OppositeRoomViewHolder holder) {
            return holder.joinSelfRoom;
        }

        public static TextView getOppositeHint(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomHint;
        }

        public static TextView getOppositeRoomId(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomId;
        }

        public static TextView getOppositeRoomName(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomName;
        }

        public static TextView getJoinOppositeText(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomType;
        }

        public static TextView getSelfHint(OppositeRoomViewHolder holder) {
            return holder.selfRoomHint;
        }

        public static TextView getSelfRoomId(OppositeRoomViewHolder holder) {
            return holder.selfRoomId;
        }

        public static TextView getSelfRoomName(OppositeRoomViewHolder holder) {
            return holder.selfRoomName;
        }

        public static TextView getJoinSelfText(OppositeRoomViewHolder holder) {
            return holder.selfRoomType;
        }

        public int getViewType2() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int getSpanSize(int value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long getDuration2(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public final class GameViewHolder extends ChatViewHolder {

        public transient float cachedScale;
        public transient char cachedChar;
        public transient long cachedTime;
        /**
         * Game card views for both sides; only the side that matches the message is filled.
         */
        public final TextView oppositeGameHint;
        public final ImageView oppositeGameIcon;
        public final TextView oppositeGameName;
        public final TextView oppositeRoomName;
        public final TextView oppositeRoomId;
        public final TextView joinOppositeGame;
        public final TextView selfGameHint;
        public final ImageView selfGameIcon;
        public final TextView selfGameName;
        public final TextView selfRoomName;
        public final TextView selfRoomId;
        public final TextView joinSelfGame;

        public GameViewHolder(View view) {
            super(view);
            oppositeGameHint = (TextView) view.findViewById(R.id.mihaa_tv_opposite_game_hint);
            oppositeGameIcon = (ImageView) view.findViewById(R.id.mihaa_riv_game_opposite_icon);
            oppositeGameName = (TextView) view.findViewById(R.id.mihaa_tv_opposite_game_name);
            oppositeRoomName = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_name);
            oppositeRoomId = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_id);
            joinOppositeGame = (TextView) view.findViewById(R.id.mihaa_tv_join_opposite_game);
            // selfGameHint is the self hint view, returned after the peer join button has been
            // labelled; getJoinGameText returns it.
            selfGameHint = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_join_the_game, joinOppositeGame, view,
                    R.id.mihaa_tv_self_game_hint);
            selfGameIcon = (ImageView) view.findViewById(R.id.mihaa_riv_game_self_icon);
            selfGameName = (TextView) view.findViewById(R.id.mihaa_tv_self_game_name);
            selfRoomName = (TextView) view.findViewById(R.id.mihaa_tv_self_room_name);
            selfRoomId = (TextView) view.findViewById(R.id.mihaa_tv_self_room_id);
            joinSelfGame = (TextView) view.findViewById(R.id.mihaa_tv_join_self_game);
            joinSelfGame.setText(ResourceUtils.getString(R.string.mihaa_join_the_game));
        }

        public static ImageView getOppositeGameIcon(GameViewHolder holder) {
            return holder.oppositeGameIcon;
        }

        public static ImageView getSelfGameIcon(GameViewHolder holder) {
            return holder.selfGameIcon;
        }

        public static TextView getJoinOppositeGame(GameViewHolder holder) {
            return holder.joinOppositeGame;
        }

        public static TextView getJoinSelfGame(GameViewHolder holder) {
            return holder.joinSelfGame;
        }

        public static TextView getOppositeGameHint(GameViewHolder holder) {
            return holder.oppositeGameHint;
        }

        public static TextView getOppositeGameName(GameViewHolder holder) {
            return holder.oppositeGameName;
        }

        public static TextView getOppositeRoomId(GameViewHolder holder) {
            return holder.oppositeRoomId;
        }

        public static TextView getOppositeRoomName(GameViewHolder holder) {
            return holder.oppositeRoomName;
        }

        public static TextView getJoinGameText(GameViewHolder holder) {
            return holder.selfGameHint;
        }

        public static TextView getSelfGameName(GameViewHolder holder) {
            return holder.selfGameName;
        }

        public static TextView getSelfRoomId(GameViewHolder holder) {
            return holder.selfRoomId;
        }

        public static TextView getSelfRoomName(GameViewHolder holder) {
            return holder.selfRoomName;
        }

        public void onFloatChanged(float n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void onCharChange(char a, char b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float getProgress() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    public final class GiftViewHolder extends ChatViewHolder {

        /**
         * Gift views, found only once the matching side is inflated.
         */
        public ImageView oppositeGiftIcon;
        public TextView oppositeGiftNum;
        public TextView selfTextBubble;
        public ImageView selfGiftIcon;
        public TextView selfGiftNum;
        public transient int cachedCount;
        public transient float cachedScale;

        public GiftViewHolder(View view) {
            super(view);
        }

        /**
         * Gift bubbles lift the base width cap so the whole gift line fits on one line.
         */
        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View itemView = super.inflateOppositeView();
            TextView oppositeTextBubble = (TextView) itemView.findViewById(R.id.mihaa_opposite_text_bubble);
            this.oppositeGiftIcon = (ImageView) itemView.findViewById(R.id.mihaa_iv_gift_opposite);
            this.oppositeGiftNum = (TextView) itemView.findViewById(R.id.mihaa_tv_gift_opposite_num);
            TextView bubble = oppositeBubble;
            if (bubble != null) {
                bubble.setMaxWidth(Integer.MAX_VALUE);
            }
            return itemView;
        }

        @Override
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View itemView = super.inflateSelfView();
            this.selfTextBubble = (TextView) itemView.findViewById(R.id.mihaa_self_text_bubble);
            this.selfGiftIcon = (ImageView) itemView.findViewById(R.id.mihaa_iv_gift_self);
            this.selfGiftNum = (TextView) itemView.findViewById(R.id.mihaa_tv_gift_self_num);
            TextView bubble = selfBubble;
            if (bubble != null) {
                bubble.setMaxWidth(Integer.MAX_VALUE);
            }
            return itemView;
        }

        public float getBubbleScale(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public float getBubbleOffset(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    public final class FollowTipViewHolder extends RecyclerView.ViewHolder {

        public transient float cachedWidth;
        public transient char cachedChar;
        public transient long cachedTime;
        /**
         * Follow prompt row; its own click handler sends the request, without going through the
         * adapter's onClick.
         */
        public final TextView followTip;

        public FollowTipViewHolder(View view) {
            super(view);
            this.followTip = (TextView) view.findViewById(R.id.mihaa_tv_follow_tip);
            // The click goes to dispatchFollowClick with this holder. It is not registered on the
            // adapter's own OnClickListener.
            this.followTip.setOnClickListener(clicked -> ChatMessageAdapter.FollowTipViewHolder.dispatchFollowClick(this, clicked));
        }

        /**
         * Static bridge from the click lambda to handleFollowClick.
         */
        public static void dispatchFollowClick(FollowTipViewHolder holder, View view) {
            holder.handleFollowClick(view);
        }

        public static TextView getFollowTip(FollowTipViewHolder holder) {
            return holder.followTip;
        }

        /**
         * Every tap sends request code 3103 for the peer through BlacklistManager; the row's
         * enabled state decides whether taps arrive at all.
         */
        private void handleFollowClick(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            BlacklistManager instance = BlacklistManager.getInstance();
            instance.submitRequest(ChatMessageAdapter.this.conversationId, 3103);
            if (view.getTag() != null && view.getTag() instanceof Integer) {
                ((Integer) view.getTag()).intValue();
            }
        }

        public float getCardWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public int getTipOffset(char a) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float getTipScale(long a, long b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    public final class SendRingViewHolder extends ChatViewHolder {

        /**
         * Ring gift views; bindMessageView and bindSelfMessage choose the side-specific background
         * and alignment.
         */
        public final VSVoiceBusinessUIDataSourceView ringFlashView;
        public final ImageView ringBg;
        public final ImageView ringIcon;
        public final TextView sendRingOne;
        public final TextView sendRingTwo;
        public final RelativeLayout matchInfo;
        public final TextView ringText;
        public transient int cachedIndex;
        public transient float cachedProgress;

        public SendRingViewHolder(View view) {
            super(view);
            this.ringFlashView = (VSVoiceBusinessUIDataSourceView) view.findViewById(R.id.mihaa_svga_ring_flash);
            this.ringBg = (ImageView) view.findViewById(R.id.mihaa_iv_ring_bg);
            this.ringIcon = (ImageView) view.findViewById(R.id.mihaa_iv_ring);
            this.sendRingOne = (TextView) view.findViewById(R.id.mihaa_tv_send_ring_one);
            this.sendRingTwo = (TextView) view.findViewById(R.id.mihaa_tv_send_ring_two);
            this.matchInfo = (RelativeLayout) view.findViewById(R.id.mihaa_rl_match_info);
            this.ringText = (TextView) view.findViewById(R.id.mihaa_tv_send_ring_tip);
        }

        public int getRingOffset(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void setRingIndex(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    public final class SignInViewHolder extends ChatViewHolder {

        /**
         * Sign-in card views; signin is the action button whose enabled state and colour depend on
         * the check-in state.
         */
        public final ImageView ringBg;
        public final TextView signinOne;
        public final TextView signinTwo;
        public final TextView signin;
        public final TextView signinTip;
        public final LinearLayout cardLayout;
        public transient long cachedTime;
        public transient int cachedIndex;
        public transient float cachedProgress;

        public SignInViewHolder(View view) {
            super(view);
            this.ringBg = (ImageView) view.findViewById(R.id.mihaa_iv_ring_bg);
            this.signinOne = (TextView) view.findViewById(R.id.mihaa_tv_sigin_one);
            this.signinTwo = (TextView) view.findViewById(R.id.mihaa_tv_sigin_two);
            this.signin = (TextView) view.findViewById(R.id.mihaa_tv_sigin);
            this.signinTip = (TextView) view.findViewById(R.id.mihaa_tv_sigin_tip);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.mihaa_ll_card);
        }

        /**
         * Static access to the sign-in button used by both bind methods.
         */
        public static TextView getSignin(SignInViewHolder holder) {
            return holder.signin;
        }

        public long getSigninOffset(int n, int n2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long getSigninDelay(long timestampOne) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void refreshCard() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }
}
