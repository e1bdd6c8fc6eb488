/*
 * Runs a one-to-one chat screen for the peer whose id arrives in the intent. onCreate reads the
 * extras, builds the list, input bar and CP widgets, then wires the chat manager and
 * TaskDispatcher events. onResume loads the profile and history only while the manager's message
 * list is empty. Profile answers, dispatcher events and server replies then feed refreshCpStatus,
 * refreshRelation and per-message local ints that decide how rows redraw. targetUser and targetId
 * are the state shared by all of this, and onNewIntent resets both to switch peers in place. The
 * many static forwarders let lambdas and Kotlin callbacks reach private methods.
 */
package subarea.filepath.axis.dete.saves;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.util.Pair;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.CacheInfoForPhassetManager;
import subarea.filepath.axis.deadline.EAccountCTEUtilView;
import subarea.filepath.axis.deadline.GoodsPOIModelLayout;
import subarea.filepath.axis.deadline.KGLyricDaoLayout;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.LiveSaaSMultiLinkerAudienceRouterActivity;
import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity;
import subarea.filepath.axis.dete.talent.NovelNetUtilActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActionResponse;
import unnamed.ActivityActionRunnable;
import unnamed.ActivityRouter;
import unnamed.AnimationCallback;
import kotlin.jvm.functions.Function2;
import unnamed.ImageTarget;
import unnamed.BlacklistManager;
import kotlin.Unit;
import unnamed.CheckInDialogFragment;
import unnamed.ClickGuard;
import unnamed.CourtingCardDialog;
import unnamed.CpRequestClient;
import unnamed.CpStatusInfo;
import unnamed.CustomDialog;
import unnamed.DetailPackageInfo;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.Dimens2;
import unnamed.DisplayOptions;
import unnamed.DisplayInfo;
import unnamed.EffectPlayTask;
import unnamed.Analytics;
import unnamed.ChordClickListener;
import unnamed.CallbackDispatcher;
import unnamed.EventReporter;
import unnamed.GiftPanelModel;
import unnamed.ImSessionManager;
import unnamed.AlbumItem;
import unnamed.ImageLoaderProxy;
import unnamed.ListDialogs;
import unnamed.MediaPickerHelper;
import unnamed.MessageViewHelper;
import unnamed.MusicRoomFragment;
import unnamed.PickerDialog;
import unnamed.PartyInfo;
import unnamed.PlayerOverlayController;
import unnamed.ProfileCacheManager;
import unnamed.Record;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.RoomMemberInfo;
import unnamed.SendResult;
import unnamed.LanguagePrefs;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;
import unnamed.SwitchFunction1;
import unnamed.TaskDispatcher;
import unnamed.TaskRunner2;
import unnamed.TaskScheduler;
import unnamed.ThreadUtils;
import unnamed.ToastUtils2;
import unnamed.ToolbarHelper;
import unnamed.FeedItem;
import unnamed.UserSession;
import unnamed.VoiceRecordListener;
import unnamed.ApiEndpoints;

public class ValkyrieGeometricalChordSegmentActivity extends LiveSaaSMultiLinkerAudienceRouterActivity implements SwipeRefreshLayout.OnRefreshListener, ProfileCacheManager.ProfileResultCallback,
        View.OnClickListener, TaskDispatcher.Listener, ChatMessageAdapter.MessageActionListener {

    /**
     * Intent extra keys; start() sets only EXTRA_TARGET_ID, and onCreate and onNewIntent read both
     * with 0 as the default.
     */
    public static final String EXTRA_TARGET_ID = StringDecoder.decode("AAIXQR0GAwtxFgAB=");
    public static final String EXTRA_SOURCE_TYPE = StringDecoder.decode("CgoTXA8wBAtABzYCDxcb=");

    /**
     * Peer profile: null until the profile cache answers (refreshOnResume or onResult) and set
     * back to null by onNewIntent, so the code here checks it before use.
     */
    public FeedItem targetUser;
    /**
     * Peer id: 0 makes refreshOnResume show an error and finish, and ids 10000 and 10001 get an
     * empty action menu.
     */
    public int targetId;
    /**
     * 1 while the peer is not blacklisted or unknown, 2 while blacklisted; refreshRelation sets
     * it, and showMoreMenu and onMoreMenuItemSelected choose add or remove from it.
     */
    public int relationType = 1;
    /**
     * A different class from chatManager's despite the same simple name; here it inserts local
     * notices, saves the last message and clears the unread count.
     */
    public final unnamed.ChatMessageManager noticeSender = new unnamed.ChatMessageManager();
    /**
     * Client for CP requests (check-in, CP status, message state, CP responses); each request
     * takes a callback that lands in one of the on*Result methods.
     */
    public final CpRequestClient callbackQueue = new CpRequestClient();

    public KGLyricDaoLayout inputPanel;
    public GoodsPOIModelLayout inputLayout;
    public EAccountCTEUtilView talkView;
    public RecyclerView messageList;
    public ChatMessageAdapter chatAdapter;
    /**
     * Owns the message list the adapter shows (initViews hands getMessageList to setMessages) and
     * does loading and sending; refreshOnResume treats an empty list as not yet loaded.
     */
    public final ChatMessageManager chatManager = new ChatMessageManager();

    public ActionMenuView actionMenu;
    public TextView followButton;
    public MessageViewHelper moreMenuDialog;
    public ListDialogs.ListItem addBlackItem;
    public ListDialogs.ListItem removeBlackItem;
    public CustomDialog addBlackDialog;

    public LinearLayout cpOptionLayout;
    public TextView checkInView;
    public TextView memorialDayView;
    public RelativeLayout gameLayout;
    public VSVoiceBusinessUIDataSourceView animView;
    public CourtingCardDialog giftDialog;

    public ImageView cpBgView;
    public ImageView cpCaveView;

    public GiftPanelModel reportManager;
    public CustomDialog disconnectDialog;

    public TaskScheduler taskScheduler;

    public PlayerOverlayController popupManager;
    /**
     * Blank views placed in the adapter's header area to make room for the game bar (headerSpacer)
     * and the CP bar (footerSpacer); null while not added, which lets the add and remove methods
     * run repeatedly without doubling.
     */
    public View headerSpacer;
    public View footerSpacer;
    public int sourceType;
    /**
     * Set when loadMessages had to wait for the IM login; the -400 event clears it and retries
     * loadMessages only on success.
     */
    public boolean waitingForLogin;

    /**
     * The CP-disconnect request message the open dialog answers; onAcceptResult and
     * onCheckInResult write its local int and redraw its row.
     */
    public V2TIMMessage pendingMessage = null;

    /**
     * Static forwarders: each only calls the private method it names on the given activity, for
     * use as lambda bodies and Kotlin function callbacks.
     */
    public static void lambdaRequestAcceptCp(ValkyrieGeometricalChordSegmentActivity activity, DialogCallback dialog, int which) {
        activity.requestAcceptCp(dialog, which);
    }

    public static boolean lambdaPassTouch(boolean val, View v, MotionEvent event) {
        return passTouch(val, v, event);
    }

    public static Unit lambdaAvatarCheckInResult(ValkyrieGeometricalChordSegmentActivity activity, View view, V2TIMMessage msg,
            Integer result, Record record) {
        return activity.onAvatarCheckInResult(view, msg, result, record);
    }

    /**
     * Only the id extra is set, so a screen opened this way reads sourceType as 0 and does not
     * open the gift panel.
     */
    public static final void start(Context context, int targetId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent intent = new Intent(context, ValkyrieGeometricalChordSegmentActivity.class);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        ActivityRouter.startActivitySafely(context, intent);
    }

    public static Unit lambdaCpStatusResult(ValkyrieGeometricalChordSegmentActivity activity, CpStatusInfo response) {
        return activity.onCpStatusResult(response);
    }

    public static Unit lambdaOpenComplaint(ValkyrieGeometricalChordSegmentActivity activity) {
        return activity.openComplaint();
    }

    public static Unit lambdaSendResult(ValkyrieGeometricalChordSegmentActivity activity, V2TIMMessage msg, SendResult result) {
        return activity.onSendResult(msg, result);
    }

    public static void lambdaReportResult(ValkyrieGeometricalChordSegmentActivity activity, int targetUserId, V2TIMMessage msg,
            int position, boolean success) {
        activity.onReportResult(targetUserId, msg, position, success);
    }

    public static void lambdaShowHeaderSpacer(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.showHeaderSpacer();
    }

    public static void lambdaRequestDisconnectCp(ValkyrieGeometricalChordSegmentActivity activity, DialogCallback dialog, int which) {
        activity.requestDisconnectCp(dialog, which);
    }

    public static void lambdaUnblockTouch(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.setTouchBlock(false);
    }

    public static void lambdaShowAnimation(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.showAnimation();
    }

    public static void lambdaAddCallbackMessage(ValkyrieGeometricalChordSegmentActivity activity, V2TIMMessage msg, int checkIn) {
        activity.addCallbackMessage(msg, checkIn);
    }

    /**
     * SwitchFunction1 kind 14: the fetched party state of a message, mapped as PrivateChatFragment maps it
     * (no party gives 3, a status of 2 or more stays, below 2 the owner gets 1 and others 0); then its row is redrawn.
     */
    public static Unit handleMessageResult(ValkyrieGeometricalChordSegmentActivity activity, V2TIMMessage msg, PartyInfo partyInfo) {
        if (partyInfo == null) {
            msg.setLocalCustomInt(3);
        } else {
            msg.setLocalCustomInt(partyInfo.getStatus() >= 2 ? partyInfo.getStatus() : partyInfo.isOwner() ? 1 : 0);
        }
        // removeMessage only redraws the message's row; it is posted because adapter changes must
        // run on the UI thread.
        activity.runOnUiThread(() -> activity.removeMessage(msg));
        return Unit.INSTANCE;
    }

    public static Unit lambdaCheckInResult(ValkyrieGeometricalChordSegmentActivity activity, ActionResponse response) {
        return activity.onCheckInResult(response);
    }

    public static void lambdaAgreeDisconnect(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.agreeDisconnect();
    }

    // The actions ActivityActionRunnable runs, by the code the activity posts it with.
    public static void runInitialLayout(ValkyrieGeometricalChordSegmentActivity activity) {
        // Each run* helper calls the single private method in its body; the names do not describe
        // that method, so rely on the body.
        activity.removeHeaderSpacer();
    }

    public static void runScrollToCurrent(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.showFooterSpacer();
    }

    public static void runHideLoading(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.removeFooterSpacer();
    }

    public static void runShowGuide(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.showAnimation();
    }

    public static void runRefreshChords(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.agreeDisconnect();
    }

    public static void runUpdateSegments(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.clickGiftButton();
    }

    public static void runShowContent(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.showHeaderSpacer();
    }

    /**
     * Observer for the gift panel's data: plays the member's effect and, when the peer is known,
     * sends it as a gift message.
     */
    public static void onRoomMemberInfoChanged(ValkyrieGeometricalChordSegmentActivity activity, RoomMemberInfo member) {
        activity.playUserEffect(member);
    }

    public static void dispatchItemClick(ValkyrieGeometricalChordSegmentActivity activity, AdapterView parent, View view,
            int position, long id) {
        activity.onMoreMenuItemSelected(parent, view, position, id);
    }

    public static void lambdaOpenMallHome(ValkyrieGeometricalChordSegmentActivity activity, View view) {
        activity.openMallHome(view);
    }

    public static void lambdaPlayUserEffect(ValkyrieGeometricalChordSegmentActivity activity, RoomMemberInfo member) {
        activity.playUserEffect(member);
    }

    public static void lambdaRemoveFooterSpacer(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.removeFooterSpacer();
    }

    public static void lambdaCancelDialog(ValkyrieGeometricalChordSegmentActivity activity, DialogCallback dialog, int which) {
        activity.cancelDialog(dialog, which);
    }

    public static void lambdaMoreClick(ValkyrieGeometricalChordSegmentActivity activity, View view) {
        activity.onMoreClick(view);
    }

    public static void lambdaRemoveMessage(ValkyrieGeometricalChordSegmentActivity activity, V2TIMMessage msg) {
        activity.removeMessage(msg);
    }

    public static void lambdaRemoveHeaderSpacer(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.removeHeaderSpacer();
    }

    public static void lambdaMoreMenuItemSelected(ValkyrieGeometricalChordSegmentActivity activity, AdapterView parent, View view,
            int position, long id) {
        activity.onMoreMenuItemSelected(parent, view, position, id);
    }

    public static Unit lambdaAcceptResult(ValkyrieGeometricalChordSegmentActivity activity, ActionResponse response) {
        return activity.onAcceptResult(response);
    }

    public static void lambdaCancelDialogStatic(DialogCallback dialog, int which) {
        cancelDialogStatic(dialog, which);
    }

    public static void lambdaClickGiftButton(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.clickGiftButton();
    }

    public static void lambdaRefuseDisconnect(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.refuseDisconnect();
    }

    public static void lambdaShowFooterSpacer(ValkyrieGeometricalChordSegmentActivity activity) {
        activity.showFooterSpacer();
    }

    public static void lambdaReportFocus(ValkyrieGeometricalChordSegmentActivity activity, View view) {
        activity.reportFocus(view);
    }

    public static Unit lambdaRecallResult(ValkyrieGeometricalChordSegmentActivity activity, Integer result, Record record) {
        return activity.onRecallResult(result, record);
    }

    public static void lambdaPostUserInfo(ValkyrieGeometricalChordSegmentActivity activity, RoomMemberInfo member) {
        activity.postUserInfo(member);
    }

    public static void lambdaHandleCpResult(ValkyrieGeometricalChordSegmentActivity activity, int result, int action) {
        activity.handleCpResult(result, action);
    }

    @Override
    public void onDismiss2() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dismiss callback reloads the gift panel data for the current peer.
        showCustomDialog();
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Events are ignored while isActive() is false, so no view is touched in that state.
        if (!isActive()) {
            return;
        }
        int what = event.type;
        ChatMessageManager manager = chatManager;
        // -635: a level change. Only when the sender is this peer does it reload the profile and
        // send a level-up with the event data. A sender or data that is not an Integer throws on
        // the cast and is caught and printed.
        if (what == -635) {
            try {
                if (((Integer) event.sender).intValue() == targetId) {
                    ProfileCacheManager.getInstance().refreshRecord(targetId, this, StringDecoder.decode("GBsTRjwKGw9aCgYL="));
                    manager.sendLevelUp((Integer) event.data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == -630) {
            // -630: hands null to sendMessage2.
            manager.sendMessage2(null);
        } else if (what == -400) {
            // -400 is the login result: the loading dialog shown by loadMessages is hidden either
            // way, and history loads only on success while still waiting.
            DialogUtils.hideLoading();
            if (event.success && waitingForLogin) {
                waitingForLogin = false;
                loadMessages();
            }
        } else if (what == -180) {
            // -180: blacklist status, where event.position holds the user id; comparing with
            // Integer.valueOf(targetId).equals avoids unboxing a null position.
            if (event.success && targetUser != null && Integer.valueOf(targetId).equals(event.position)) {
                targetUser.inBlacklist = (Boolean) event.data;
                refreshRelation();
            }
        } else if (what == 3103) {
            // 3103 answers reportFocus's submitRequest, with the user id in data; other peers'
            // replies and consumed events are skipped. On success the level goes from 1 to 2 and
            // from anything else to 1, the follow button hides, and the list reloads latest and
            // more.
            if (((Integer) event.data).intValue() != targetId) {
                return;
            }
            if (event.isConsumed()) {
                return;
            }
            if (event.success) {
                ToastUtils2.show(this, R.string.mihaa_focus_success);
                if (targetUser != null) {
                    targetUser.setLevelValue(targetUser.getLevelValue() == 1 ? 2 : 1);
                }
                if (followButton != null) {
                    followButton.setVisibility(View.GONE);
                }
                manager.loadLatest();
                manager.loadMore();
            }
        } else if (what == 3203) {
            // 3203 uses the same filtering. On success the follow button shows again unless the
            // peer's chart score equals the current user id, the level resets to 0, and the
            // history is cleared.
            if (((Integer) event.data).intValue() != targetId) {
                return;
            }
            if (event.isConsumed()) {
                return;
            }
            if (event.success && followButton != null) {
                FeedItem.ChartData cpInfo = targetUser != null ? targetUser.chart : null;
                if (cpInfo == null || cpInfo.score != UserSession.getUserId()) {
                    followButton.setVisibility(View.VISIBLE);
                }
            }
            if (event.success && targetUser != null) {
                targetUser.setLevelValue(0);
            }
            if (event.success) {
                manager.clearHistory();
            }
        } else if (what == 3301) {
            // 3301 and 3302 set and clear the peer's blacklist flag, recompute relationType and
            // reload the user status; without a profile they do nothing.
            if (targetUser != null) {
                targetUser.inBlacklist = true;
                refreshRelation();
                manager.loadUserStatus();
            }
        } else if (what == 3302) {
            if (targetUser != null) {
                targetUser.inBlacklist = false;
                refreshRelation();
                manager.loadUserStatus();
            }
        }
    }

    // 消息列表点击事件分发
    @Override
    public void onImageClick(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Gathers the first image URL of each image message in adapter order and opens the viewer
        // at the tapped one. The index counts only image items: for messages [text, A, B] with a
        // tap on B, beanList is [A, B] and index is 1.
        ArrayList<AlbumItem> beanList = new ArrayList<>();
        int index = 0;
        for (int k = 0; k < chatAdapter.getMessageCount(); k++) {
            V2TIMMessage msg = chatAdapter.getMessage(k);
            if (msg == null || msg.getImageElem() == null) continue;
            V2TIMImageElem imageElem = msg.getImageElem();
            if (imageElem.getImageList() == null || imageElem.getImageList().size() <= 0) continue;
            AlbumItem bean = new AlbumItem();
            // Use the first image in the list for URL
            bean.url = imageElem.getImageList().get(0).getUrl();
            beanList.add(bean);
            // With an empty url, or with no URL matching, index stays 0 and the viewer opens at
            // the first image.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(bean.url) && url.equals(bean.url)) {
                index = beanList.indexOf(bean);
            }
        }
        // No viewer opens when no message has an image.
        if (beanList.size() > 0) {
            Intent intent = new Intent(ValkyrieGeometricalChordSegmentActivity.this, NovelNetUtilActivity.class);
            intent.putExtra(NovelNetUtilActivity.EXTRA_IMAGES, beanList);
            intent.putExtra(NovelNetUtilActivity.EXTRA_INDEX, index);
            ActivityRouter.startActivitySafely(ValkyrieGeometricalChordSegmentActivity.this, intent);
        }
    }

    public void setPopupVisible(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Forwards the recorder's cancel state to the talk view.
        talkView.setCancelState(visible);
    }

    public void showInputPanel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Recording start: showTipDialog may stop it. Otherwise the talk view shows, the activity
        // registers with RoomController, and any voice the adapter is playing stops.
        if (showTipDialog()) return;
        talkView.setVisibility(View.VISIBLE);
        RoomController.getInstance().addWorkerItem(ValkyrieGeometricalChordSegmentActivity.this);
        chatAdapter.stopVoice();
    }

    public void hideInputPanel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Recording end mirrors the start. A voice tip is sent only when the talk view holds a
        // recording, using its duration and file path.
        if (showTipDialog()) return;
        RoomController.getInstance().removeWorkerItem(ValkyrieGeometricalChordSegmentActivity.this);
        talkView.setVisibility(View.GONE);
        if (!talkView.hasRecording()) return;
        int type = talkView.getDuration();
        String content = talkView.getFilePath();
        chatManager.sendTip(type, content);
    }

    public void showAddBlackDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Built once and reused; OK adds the peer to the blacklist through cancelDialog, and
        // Cancel only cancels the dialog.
        if (addBlackDialog == null) {
            addBlackDialog = new CustomDialog(ValkyrieGeometricalChordSegmentActivity.this);
            addBlackDialog.setTitle(ResourceStrings.getString(R.string.mihaa_confirm_add_black));
            addBlackDialog.setMessage(ResourceStrings.getString(R.string.mihaa_add_black_tip));
            addBlackDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_ok), (dlg, pos) -> lambdaCancelDialog(ValkyrieGeometricalChordSegmentActivity.this, dlg, pos));
            addBlackDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), (dlg, pos) -> lambdaCancelDialogStatic(dlg, pos));
        }
        addBlackDialog.show();
    }

    public void applyUserInfo(RoomMemberInfo param) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Queues an overlay effect with a 30000L duration argument; nothing happens without an
        // effectUrl.
        if (param == null) return;
        if (UserBadgeUtils.isEmpty(param.effectUrl)) return;
        DisplayInfo bean = new DisplayInfo();
        Pair result_pair = null;
        // Type 10000 parses key and value maps from JSON effectData, and type 3 builds them from
        // the user id, name and effectData. Other types, or empty data, play the source with no
        // dynamic values.
        if (param.effectType == 10000 && !UserBadgeUtils.isEmpty(param.effectData)) {
            result_pair = UserBadgeUtils.parseJsonParams(param.effectData);
        } else if (param.effectType == 3 && !UserBadgeUtils.isEmpty(param.effectData)) {
            result_pair = UserBadgeUtils.parseUserParams(String.valueOf(param.userId), param.userName, param.effectData);
        }
        if (result_pair != null) {
            bean.dynamicValue = (HashMap) result_pair.second;
            bean.dynamicKey = (HashMap) result_pair.first;
        }
        bean.source = param.effectUrl;
        getTipHelper().enqueue(new EffectPlayTask(this.getPlayerOverlay(), bean, 30000L));
    }

    public void showCustomDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The model is created and observed once, with this activity as lifecycle owner, so later
        // calls only reload for the current targetId; each member it emits plays its effect and is
        // sent as a gift.
        if (reportManager == null) {
            reportManager = new GiftPanelModel(ValkyrieGeometricalChordSegmentActivity.this);
            reportManager.getPanelData().observe(ValkyrieGeometricalChordSegmentActivity.this, member -> onRoomMemberInfoChanged(ValkyrieGeometricalChordSegmentActivity.this, member));
        }
        reportManager.load(targetId);
    }

    public void scheduleScrollToBottom() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Removing the pending task first debounces: several calls within 50 ms produce a single
        // scroll.
        messageList.removeCallbacks(scrollToBottomTask);
        messageList.postDelayed(scrollToBottomTask, 50L);
    }

    @Override
    public void onRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Swipe-down: list touch stays blocked until ChatCallbackHandler's onLoadFinished unblocks
        // it. It requests 20 more messages, passing the messages already shown.
        setTouchBlock(true);
        int targetId = ValkyrieGeometricalChordSegmentActivity.this.targetId;
        List<V2TIMMessage> data = chatAdapter.getMessages();
        chatManager.loadHistory(targetId, 20, data);
    }

    public PlayerOverlayController getPlayerOverlay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Created on first use. Attaching it to the window's decor view is tried, and a failure
        // leaves the overlay without that container.
        if (popupManager == null) {
            popupManager = new PlayerOverlayController(getActivity());
            try {
                View rootView = getActivity().getWindow().getDecorView();
                popupManager.setContainer((ViewGroup) rootView);
            } catch (Exception e) {
                // ignore
            }
        }
        return popupManager;
    }

    public TaskScheduler getTipHelper() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (taskScheduler == null) {
            taskScheduler = new TaskScheduler();
        }
        return taskScheduler;
    }

    public View createGameingView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflates the banner shown while the peer is in a game: its animation always starts, and
        // the avatar and game name are filled only when the profile is known.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(ValkyrieGeometricalChordSegmentActivity.this).inflate(R.layout.mihaa_item_gameing_for_chat, null);
        VSVoiceBusinessUIDataSourceView lottie = layout.findViewById(R.id.mihaa_lottie_gameing);
        lottie.startPlay();
        if (targetUser != null) {
            ImageLoaderProxy.getInstance().displayInImageView(targetUser.getAvatar(), (ImageView) layout.findViewById(R.id.mihaa_riv_avatar_for_user));
            ((TextView) layout.findViewById(R.id.mihaa_tv_gameing)).setText(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_gameing_for_type), targetUser.getGameName()));
        }
        return layout;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Scale is fixed at 1.0, and setScale ignores its argument.
        return 1.0F;
    }

    public void setScale(float f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // A down press inside the swipe-refresh area closes the input bar's panels. Any
            // exception during dispatch is swallowed, and the event is reported as not handled.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (Dimens2.isTouchInView(inputPanel, x, y)) {
                    inputLayout.hideAllPanels();
                }
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onItemAction(V2TIMMessage msgInfo, int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A tap on a CP-disconnect request row; the peer profile is needed for the nickname in the
        // dialog text, so without it nothing opens.
        FeedItem user = targetUser;
        if (user == null) return;
        String nickname = user.getDisplayName();
        showDisconnectDialog(msgInfo, nickname, action);
    }

    @Override
    public void onLinkReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLinkLost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onAvatarClick(View anchorView, V2TIMMessage msg) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Shows loading and runs a check-in; the reply reaches onAvatarCheckInResult together with
        // the tapped view and message.
        DialogUtils.showLoading(ValkyrieGeometricalChordSegmentActivity.this);
        Function2<Integer, Record, Unit> queuedTask = (result, record) -> lambdaAvatarCheckInResult(ValkyrieGeometricalChordSegmentActivity.this, anchorView, msg, result, record);
        callbackQueue.checkIn(queuedTask);
    }

    @Override
    public void onResult(boolean success, FeedItem userInfo, Object requestId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A failed or null answer keeps the old targetUser; a success replaces it and redraws all
        // CP state.
        if (success && userInfo != null) {
            ValkyrieGeometricalChordSegmentActivity.this.targetUser = userInfo;
            refreshCpStatus();
        }
    }

    @Override
    public void onCourtingAction(V2TIMMessage msg, int action, int isAddBlack, int type, int level, String cover, String receiver, String desc) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passed straight through, but showGiftDialog names the parameters differently: action
        // becomes giftId, isAddBlack becomes quantity, type becomes price, level becomes
        // comboType, and so on.
        showGiftDialog(msg, action, isAddBlack, type, level, cover, receiver, desc);
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // One click listener for the memorial-day and check-in texts, the CP cave, the game banner
        // and the bottom-bar image and gift buttons, told apart by view id.
        if (v.getId() == R.id.mihaa_tv_cp_memorial_day) {
            Intent intent = new Intent(ValkyrieGeometricalChordSegmentActivity.this, LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.CP_MEMORIAL_DAY_URL);
            startActivity(intent);
        } else if (v.getId() == R.id.mihaa_tv_cp_check_in) {
            onCheckInClick();
        } else if (v.getId() == R.id.mihaa_iv_cp_cave) {
            // CP cave: logs an analytics event, then opens the space page for the logged-in user's
            // id.
            CallbackDispatcher.addDecodedParam("LCKAie+H9uTHwt+M5dmKwujJxPKS9ZCFyeI==", new Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw===")),
                    StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));
            SpaceStageHandleProtocolActivity.LAUNCHER.start(ValkyrieGeometricalChordSegmentActivity.this, UserSession.getUserId());
        } else if (v.getId() == R.id.mihaa_rl_gameing) {
            // The game banner gets this listener only in refreshCpStatus, after a non-null
            // profile, but a new intent can clear targetUser, so it is checked here. ClickGuard
            // drops rapid repeat taps on the same id.
            if (!ClickGuard.isFastClick(v.getId()) && targetUser != null) {
                Bundle bundle = new Bundle();
                bundle.putInt(MusicRoomFragment.KEY_ROOM_ID, ValkyrieGeometricalChordSegmentActivity.this.targetUser.getStatusCode());
                // Event 6601 carries the peer's status code under the room-id key to whatever is
                // listening; an analytics query follows.
                TaskDispatcher.Event event = new TaskDispatcher.Event(6601);
                event.extras = bundle;
                TaskDispatcher.getInstance().post(event);
                EventReporter.executeQuery("HR0IQzEABQpLEQ===", new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                        .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("XiRWycnun++kisjQg97WlPGXifTDiLzOj+fKl9rcgqvLivjN=")), "");
            }
        } else if (v.getId() == R.id.mihaa_chat_bottombar_image_cb) {
            // Image button: reports analytics with the peer's gender and grade (the else values
            // when the profile is missing), then lets the user pick up to 9 images.
            new Analytics.Builder(StringDecoder.decode("DgIXcQMKBB1PBAxUEEAwEQtHDQQ==")).put(StringDecoder.decode("AhcUXQ8IEl9YUjYAEBQBBg==="), StringDecoder.decode("iunZyefo="))
                    .put(StringDecoder.decode("DB4OTQUwEAtABwwX="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.gender) == 1 ? StringDecoder.decode("itfUyO7I=") : StringDecoder.decode("iObQyO7I="))
                    .put(StringDecoder.decode("HRcLTxoGGAA=="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.grade) == 2 ? StringDecoder.decode("i8j1y+vc=") : StringDecoder.decode("ie7NytT9kuud=")).build().send();
            PickerDialog.pickImages(ValkyrieGeometricalChordSegmentActivity.this, "", 9, new MediaPickerHelper.Callback() {
                @Override
                public void onSelected(List<DetailPackageInfo> results) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if (results != null && !results.isEmpty()) {
                        // Compression runs on the IO queue. Each picked image that compresses is
                        // sent as its own picture message, and an image that fails to compress is
                        // skipped.
                        ThreadUtils.executeOnIoQueue(new Runnable() {
                            @Override
                            public void run() {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                for (int index = 0; index < results.size(); index++) {
                                    String imgPath = results.get(index).getLastResultPath();
                                    File compressedFile = MediaPickerHelper.compressImageFile(imgPath);
                                    if (compressedFile != null) {
                                        chatManager.sendPicture(compressedFile);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else if (v.getId() == R.id.mihaa_chat_bottombar_gift_cb) {
            // Gift button: the same analytics as the image button with a different value, then the
            // gift panel loads.
            new Analytics.Builder(StringDecoder.decode("DgIXcQMKBB1PBAxUEEAwEQtHDQQ==")).put(StringDecoder.decode("AhcUXQ8IEl9YUjYAEBQBBg==="), StringDecoder.decode("iNbbyefGkeKnivvL="))
                    .put(StringDecoder.decode("DB4OTQUwEAtABwwX="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.gender) == 1 ? StringDecoder.decode("itfUyO7I=") : StringDecoder.decode("iObQyO7I="))
                    .put(StringDecoder.decode("HRcLTxoGGAA=="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.grade) == 2 ? StringDecoder.decode("i8j1y+vc=") : StringDecoder.decode("ie7NytT9kuud=")).build().send();
            showCustomDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_chat);
        Intent intent = getIntent();
        // Extras are read before initViews because the adapter is built with targetId. initViews
        // has to run before initManagers, since the callback handler reaches into the views.
        targetId = intent.getIntExtra(EXTRA_TARGET_ID, 0);
        sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0);
        initViews();
        initManagers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Ids 10000 and 10001 keep the empty menu. For every other id, the more, courting and
        // follow actions are rebuilt on each call, and refreshCpStatus triggers a call through
        // invalidateOptionsMenu.
        if (targetId != 10000 && targetId != 10001) {
            actionMenu.getMenu().clear();
            getMenuInflater().inflate(R.menu.mihaa_menu_chat_group1, actionMenu.getMenu());

            actionMenu.getMenu().findItem(R.id.mihaa_menu_chat_group1).getActionView().findViewById(R.id.mihaa_chat_more).setOnClickListener(new ChordClickListener(ValkyrieGeometricalChordSegmentActivity.this, 0));
            TextView courtingButton = actionMenu.getMenu().findItem(R.id.mihaa_menu_chat_group1).getActionView().findViewById(R.id.mihaa_tv_courting);
            courtingButton.setText(ResourceStrings.getString(R.string.mihaa_courting));
            // When the selected language matches LanguagePrefs.keyToken, the courting button loses
            // its compound drawables.
            boolean isAndroidAccount = UserBadgeUtils.isSame(LanguagePrefs.getSelectedLanguage(false), LanguagePrefs.keyToken);
            if (isAndroidAccount) {
                courtingButton.setCompoundDrawablesRelative(null, null, null, null);
            }
            courtingButton.setOnClickListener(new ChordClickListener(ValkyrieGeometricalChordSegmentActivity.this, 1));
            if (targetUser != null) {
                // Courting shows only for a chart-marked peer while SnsCapaAlbumExport is
                // disabled; without a profile the view keeps its layout default.
                courtingButton.setVisibility(targetUser.isChartMarked() && !SnsCapaAlbumExport.isEnabled() ? View.VISIBLE : View.GONE);
            }

            followButton = actionMenu.getMenu().findItem(R.id.mihaa_menu_chat_group1).getActionView().findViewById(R.id.mihaa_tv_follow);
            followButton.setText(ResourceStrings.getString(R.string.mihaa_follow));
            followButton.setOnClickListener(new ChordClickListener(ValkyrieGeometricalChordSegmentActivity.this, 2));

            if (targetUser != null) {
                // Follow shows only for levels 0 and 3, and never when the peer's chart score
                // equals the current user id; refreshCpStatus applies the same rule.
                if ((targetUser.getLevelValue() == 0 || targetUser.getLevelValue() == 3) && (targetUser.chart == null || targetUser.chart.score != UserSession.getUserId())) {
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.GONE);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isFinishing()) {
            chatManager.removeMessageListener();
            TaskDispatcher.getInstance().unregister(ValkyrieGeometricalChordSegmentActivity.this);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onNewIntent(intent);
        if (intent != null) {
            // Switches to another peer in place: the profile is dropped, the manager points at the
            // new id, the list is emptied and the blacklist status reloads. If that leaves the
            // manager's list empty, the next onResume loads the profile and history.
            int newTargetId = intent.getIntExtra(EXTRA_TARGET_ID, 0);
            ValkyrieGeometricalChordSegmentActivity.this.targetUser = null;
            ValkyrieGeometricalChordSegmentActivity.this.targetId = newTargetId;
            sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0);
            chatManager.switchPeer(newTargetId);
            chatAdapter.clearMessages();
            BlacklistManager.getInstance().loadRelationStatus(targetId);
        }
    }

    @Override
    public void onPause() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onPause();
        // The keyboard hides and voice playback stops on every pause, and the voice listener is
        // detached; the scheduler is released only when isActive() is false.
        inputLayout.hideKeyboard();
        if (chatAdapter != null) {
            chatAdapter.stopVoice();
            chatAdapter.setVoiceListener(null);
        }
        if (!isActive()) {
            TaskScheduler handler = taskScheduler;
            if (handler != null) {
                handler.release();
            }
        }
    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        refreshOnResume();
    }

    /**
     * Teardown runs here only when finishing, so a screen that is merely stopped keeps its managers
     * and event registration; onDestroy unregisters otherwise. The unregister pairs with register()
     * in initManagers.
     */
    @Override
    public void onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStop();
        if (isFinishing()) {
            noticeSender.clearUnreadCount(targetId);
            if (taskScheduler != null) {
                taskScheduler.release();
            }
            chatManager.removeMessageListener();
            chatAdapter.release();
            TaskDispatcher.getInstance().unregister(ValkyrieGeometricalChordSegmentActivity.this);
        }
    }

    private void refreshOnResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The first load runs only while the manager has no messages, so coming back to the screen
        // keeps the list as it is.
        if (chatManager.getMessageList().isEmpty()) {
            if (targetId == 0) {
                ToastUtils2.show(getApplicationContext(), R.string.mihaa_error);
                finish();
                return;
            }
            // A non-null value returned here is used at once to draw CP state; the activity is
            // also passed as callback for onResult.
            targetUser = ProfileCacheManager.getInstance().refreshRecord(targetId, ValkyrieGeometricalChordSegmentActivity.this, StringDecoder.decode("GBsTRjwKGw9aCgYL="));
            if (targetUser != null) {
                refreshCpStatus();
            }
            loadMessages();
            // sourceType 1 asks for the gift panel on open. Resetting it to 0 limits this to one
            // run, and posting to the gift button makes it run after layout.
            if (sourceType == 1) {
                sourceType = 0;
                findViewById(R.id.mihaa_chat_bottombar_gift_cb).post(new ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity.this, 5));
            }
        }
    }

    private void loadMessages() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        chatAdapter.clearMessages();
        // Without an IM login, it shows loading, marks waitingForLogin and fetches the config; the
        // -400 event finishes the load.
        if (ImSessionManager.getInstance().loggedIn) {
            chatManager.loadHistory(targetId, 20, null);
        } else {
            DialogUtils.showLoading(ValkyrieGeometricalChordSegmentActivity.this);
            waitingForLogin = true;
            ImSessionManager.getInstance().fetchConfig();
        }
    }

    private GoodsPOIModelLayout.ChatBottomBarCallback createInputListener() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Input bar callbacks: panel openings report analytics, layout changes schedule a scroll
        // to the bottom, and text is sent only when non-empty and the peer profile is loaded.
        return new GoodsPOIModelLayout.ChatBottomBarCallback() {
            @Override
            public final void onInputOpened() {
                GoodsPOIModelLayout.ChatBottomBarCallback.super.onInputOpened();
            }

            @Override
            public void onEmojiPanelShown() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                new Analytics.Builder(StringDecoder.decode("DgIXcQMKBB1PBAxUEEAwEQtHDQQ=="))
                        .put(StringDecoder.decode("AhcUXQ8IEl9YUjYAEBQBBg==="), StringDecoder.decode("h9PPyO3q="))
                        .put(StringDecoder.decode("DB4OTQUwEAtABwwX="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.gender) == 1 ? StringDecoder.decode("itfUyO7I=") : StringDecoder.decode("iObQyO7I="))
                        .put(StringDecoder.decode("HRcLTxoGGAA=="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.grade) == 2 ? StringDecoder.decode("i8j1y+vc=") : StringDecoder.decode("ie7NytT9kuud=")).build().send();
            }

            @Override
            public void onSoundPanelShown() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                new Analytics.Builder(StringDecoder.decode("DgIXcQMKBB1PBAxUEEAwEQtHDQQ=="))
                        .put(StringDecoder.decode("AhcUXQ8IEl9YUjYAEBQBBg==="), StringDecoder.decode("h93Kx/HcktO7huzA="))
                        .put(StringDecoder.decode("DB4OTQUwEAtABwwX="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.gender) == 1 ? StringDecoder.decode("itfUyO7I=") : StringDecoder.decode("iObQyO7I="))
                        .put(StringDecoder.decode("HRcLTxoGGAA=="), ValkyrieGeometricalChordSegmentActivity.this.targetUser != null && UserBadgeUtils.toInt(ValkyrieGeometricalChordSegmentActivity.this.targetUser.grade) == 2 ? StringDecoder.decode("i8j1y+vc=") : StringDecoder.decode("ie7NytT9kuud=")).build().send();
            }

            @Override
            public final void onEmojiShown() {
                GoodsPOIModelLayout.ChatBottomBarCallback.super.onEmojiShown();
            }

            @Override
            public final void onPanelsClosed() {
                GoodsPOIModelLayout.ChatBottomBarCallback.super.onPanelsClosed();
            }

            @Override
            public void onLayoutChanged() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                scheduleScrollToBottom();
            }

            @Override
            public void onSendText(String content) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (targetUser != null && !TextUtils.isEmpty(content)) {
                    chatManager.sendMessageWithSender(targetUser, content);
                }
            }
        };
    }

    private VoiceRecordListener createKeyboardListener() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Hold-to-talk: press and release show and hide the talk view, and release sends the
        // recording.
        return new VoiceRecordListener() {
            @Override
            public void onRecordStart() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                showInputPanel();
            }

            @Override
            public void onRecordEnd() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                hideInputPanel();
            }

            @Override
            public void onCancelStateChanged(boolean visible) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                setPopupVisible(visible);
            }
        };
    }

    private ChatMessageManager.ChatCallback createChatDataListener() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new ChatCallbackHandler(ValkyrieGeometricalChordSegmentActivity.this);
    }

    private void initManagers() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The manager gets its peer and callback before it starts listening, so no message arrives
        // without a handler. The registered event types are exactly the ones onEvent branches on.
        chatManager.switchPeer(targetId);
        chatManager.setCallback(createChatDataListener());
        chatManager.addMessageListener();
        TaskDispatcher.getInstance().register(this, -635, -630, -400, 3103, 3203, 3301, 3302, -180);
        BlacklistManager.getInstance().loadRelationStatus(targetId);
    }

    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Finds and configures every view used later; callers such as refreshCpStatus and onPause
        // expect these fields to be set.
        cpOptionLayout = findViewById(R.id.mihaa_ll_cp_opt);
        checkInView = findViewById(R.id.mihaa_tv_cp_check_in);
        checkInView.setText(ResourceStrings.getString(R.string.mihaa_clock_in));
        checkInView.setOnClickListener(ValkyrieGeometricalChordSegmentActivity.this);
        memorialDayView = findViewById(R.id.mihaa_tv_cp_memorial_day);
        memorialDayView.setText(ResourceStrings.getString(R.string.mihaa_memorial_day_activity));
        memorialDayView.setOnClickListener(ValkyrieGeometricalChordSegmentActivity.this);
        gameLayout = findViewById(R.id.mihaa_rl_gameing);

        TextView spyChatText = findViewById(R.id.mihaa_tv_spy_speak_intouch);
        spyChatText.setText(ResourceStrings.getString(R.string.mihaa_spy_speak_intouch));

        findViewById(R.id.mihaa_chat_bottombar_image_cb).setOnClickListener(ValkyrieGeometricalChordSegmentActivity.this);
        inputPanel = findViewById(R.id.mihaa_activity_private_chat_sw);
        inputPanel.setOnRefreshListener(ValkyrieGeometricalChordSegmentActivity.this);
        messageList = findViewById(R.id.mihaa_activity_private_chat_recyclerview);

        // A fixed size, no item animator and no item view cache; the adapter shares the manager's
        // message list instead of copying it.
        messageList.setHasFixedSize(true);
        messageList.setLayoutManager(new CacheInfoForPhassetManager(ValkyrieGeometricalChordSegmentActivity.this));
        messageList.setItemAnimator(null);
        messageList.setItemViewCacheSize(0);
        inputLayout = findViewById(R.id.mihaa_activity_private_chat_input_layout);
        inputLayout.setListener(createInputListener());
        inputLayout.updateSendButton(101);
        inputLayout.setPressListener(createKeyboardListener());
        chatAdapter = new ChatMessageAdapter(ValkyrieGeometricalChordSegmentActivity.this, targetId);
        chatAdapter.setMessages(chatManager.getMessageList());
        chatAdapter.setActionListener(ValkyrieGeometricalChordSegmentActivity.this);
        SBJson5StreamParserStateObjectGotKey emptyView = new SBJson5StreamParserStateObjectGotKey(ValkyrieGeometricalChordSegmentActivity.this);
        emptyView.centerContent();
        emptyView.setEmptyText(ResourceStrings.getString(R.string.mihaa_no_data_chat));
        chatAdapter.setEmptyView(emptyView);
        messageList.setAdapter(chatAdapter);
        talkView = findViewById(R.id.mihaa_chat_talkview);
        actionMenu = findViewById(R.id.mihaa_action);
        // Ids 10000 and 10001 get an empty action menu, as in onCreateOptionsMenu.
        if (targetId == 10000 || targetId == 10001) {
            actionMenu.getMenu().clear();
        }
        animView = findViewById(R.id.mihaa_svgaAnim);
        // Hides the animation view once playback finishes; the other callbacks do nothing.
        animView.setAnimationCallback(new AnimationCallback() {
            @Override
            public void onFinished() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                animView.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onRepeat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onStep(int i, double d2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        findViewById(R.id.mihaa_chat_bottombar_gift_cb).setOnClickListener(ValkyrieGeometricalChordSegmentActivity.this);
        cpBgView = findViewById(R.id.mihaa_iv_cp_bg);
        cpCaveView = findViewById(R.id.mihaa_iv_cp_cave);
        cpCaveView.setOnClickListener(ValkyrieGeometricalChordSegmentActivity.this);
    }

    // 滚动到底部任务
    public final Runnable scrollToBottomTask = new Runnable() {
        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The check uses getMessageCount while the target uses getTotalCount, so a list with
            // no messages never scrolls.
            if (chatAdapter.getMessageCount() > 0) {
                messageList.smoothScrollToPosition(chatAdapter.getTotalCount() - 1);
            }
        }
    };

    private void showAnimation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Restarting the delay on each call makes a burst of calls play once, 200 ms after the
        // last one.
        animView.removeCallbacks(showAnimTask);
        animView.postDelayed(showAnimTask, 200L);
    }

    public final Runnable showAnimTask = new Runnable() {
        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Plays the asset once and clears it after it stops; the finish callback in initViews
            // hides the view again.
            animView.setVisibility(View.VISIBLE);
            animView.setClearAfterStop(true);
            animView.setLoopCount(1);
            animView.playAsset(StringDecoder.decode("HAQAT0ECHgZPAjYGFl4CGw9PDzAQC1o8ChVIAhkVBg==="));
        }
    };

    private void showHeaderSpacer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Added only once thanks to the null check; removeHeaderSpacer clears the field so it can
        // be added again.
        if (headerSpacer == null) {
            headerSpacer = new View(gameLayout.getContext());
            headerSpacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens2.GAME_BAR_HEIGHT));
            chatAdapter.addHeader(headerSpacer);
        }
    }

    private void removeFooterSpacer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (footerSpacer != null) {
            chatAdapter.removeHeader(footerSpacer);
            footerSpacer = null;
        }
    }

    private void showFooterSpacer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Also placed in the adapter's header area, with CP_BAR_HEIGHT; removeFooterSpacer clears
        // the field so it can be added again.
        if (footerSpacer == null) {
            footerSpacer = new View(cpOptionLayout.getContext());
            footerSpacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens2.CP_BAR_HEIGHT));
            chatAdapter.addHeader(footerSpacer);
        }
    }

    private void removeHeaderSpacer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (headerSpacer != null) {
            chatAdapter.removeHeader(headerSpacer);
            headerSpacer = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchBlock(boolean block) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A listener returning true consumes every touch on the list, blocking scrolling while
        // history loads; false lets touches through.
        messageList.setOnTouchListener((v, event) -> lambdaPassTouch(block, v, event));
    }

    private static boolean passTouch(boolean val, View v, MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return val;
    }

    private void removeMessage(V2TIMMessage msg) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Redraws the row at the message's index; the message stays in the list.
        int index = chatAdapter.getMessages().indexOf(msg);
        chatAdapter.refreshItem(index);
    }

    private void registerCallback() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Requests the CP status; onCpStatusResult sets the check-in and memorial-day visibility
        // from it.
        callbackQueue.fetchCpStatus(response -> lambdaCpStatusResult(ValkyrieGeometricalChordSegmentActivity.this, response));
    }

    private void addCallbackMessage(V2TIMMessage msg, int checkIn) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Kind 14 makes SwitchFunction1 call handleMessageResult with the fetched party info.
        SwitchFunction1 task = new SwitchFunction1(ValkyrieGeometricalChordSegmentActivity.this, msg, 14);
        callbackQueue.fetchMessageState(checkIn, task);
    }

    private void checkLayoutHeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // While the CP bar is visible but not yet measured (height 0), action 2 is posted;
        // checkCpStateRefresh posts action 1 once the bar has a height, and both skip a GONE bar.
        if (cpOptionLayout.getVisibility() == View.GONE) return;
        if (cpOptionLayout.getMeasuredHeight() <= 0) {
            runOnUiThread(new ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity.this, 2));
        }
    }

    private void checkCpStateRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (cpOptionLayout.getVisibility() == View.GONE) return;
        if (cpOptionLayout.getMeasuredHeight() > 0) {
            runOnUiThread(new ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity.this, 1));
        }
    }

    private void showEmptyState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Posts action 0 through ActivityActionRunnable; showCpGameLayout posts action 6 the same
        // way.
        runOnUiThread(new ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity.this, 0));
    }

    private void showCpGameLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        runOnUiThread(new ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity.this, 6));
    }

    /**
     * pendingMessage is replaced on every call. The dialog is built once, and its buttons route to
     * requestAcceptCp (reject) and requestDisconnectCp (agree).
     */
    private void showDisconnectDialog(V2TIMMessage msg, String nickname, int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        pendingMessage = msg;
        if (disconnectDialog == null) {
            disconnectDialog = new CustomDialog(ValkyrieGeometricalChordSegmentActivity.this);
            disconnectDialog.setMessageGravity(Gravity.CENTER);
            disconnectDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_rejected), (dlg, pos) -> lambdaRequestAcceptCp(ValkyrieGeometricalChordSegmentActivity.this, dlg, pos));
            disconnectDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_agree), (dlg, pos) -> lambdaRequestDisconnectCp(ValkyrieGeometricalChordSegmentActivity.this, dlg, pos));
            disconnectDialog.setCancelButton(ResourceStrings.getString(R.string.mihaa_think));
        }
        disconnectDialog.setMessage(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_apply_for_cp_disconnect), nickname));
        disconnectDialog.show();
    }

    private void refreshRelation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // For example, a profile with inBlacklist true gives 2, while no profile or a false flag
        // gives 1.
        relationType = (targetUser == null || !targetUser.inBlacklist) ? 1 : 2;
    }

    private void refreshCpStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Redraws everything that depends on the peer profile: follow button, game banner, CP
        // background and bar, toolbar, adapter data and the options menu.
        if (targetUser == null) return;
        if (followButton != null) {
            boolean isFollowable = (targetUser.getLevelValue() == 0 || targetUser.getLevelValue() == 3)
                    && (targetUser.chart == null || targetUser.chart.score != UserSession.getUserId());
            followButton.setVisibility(isFollowable ? View.VISIBLE : View.GONE);
        }
        // A non-zero status code means the peer is in a game: the banner is rebuilt, made
        // clickable and the game action posted; otherwise the banner hides and action 0 is posted.
        if (targetUser.getStatusCode() != 0) {
            gameLayout.setVisibility(View.VISIBLE);
            gameLayout.removeAllViews();
            gameLayout.addView(createGameingView());
            gameLayout.setOnClickListener(ValkyrieGeometricalChordSegmentActivity.this);
            showCpGameLayout();
        } else {
            gameLayout.setVisibility(View.GONE);
            showEmptyState();
        }

        // A chart whose score equals the current user id means the CP branch: background from
        // chart.subtitle, the CP bar and status request, and an intimacy toolbar with the chart
        // timestamp and the entry weight (0 without an entry). Otherwise the CP widgets hide and
        // the toolbar shows the nickname.
        if (targetUser != null && targetUser.chart != null && targetUser.chart.score == UserSession.getUserId()) {
            cpCaveView.setVisibility(View.VISIBLE);
            findViewById(R.id.mihaa_layout_cp_bg).setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().fetchWithOptions(targetUser.chart.subtitle, DisplayOptions.DEFAULT, new ImageTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    applyBackground((Bitmap) bitmap);
                }

                public void applyBackground(Bitmap bg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    super.onResourceReady(bg);
                    Matrix matrix = new Matrix();
                    float ratio;
                    // The ratio fits the bitmap width to the view. For a 1440-wide bitmap in a
                    // 720-wide view it is 0.5, and for a 360-wide bitmap it is 2.0. The matrix
                    // applies only when the ImageView's scaleType is MATRIX.
                    if (bg.getWidth() > cpBgView.getMeasuredWidth()) {
                        ratio = (float) cpBgView.getMeasuredWidth() / bg.getWidth();
                    } else {
                        ratio = (float) cpBgView.getMeasuredWidth() / bg.getWidth();
                    }
                    matrix.setScale(ratio, ratio);
                    cpBgView.setImageMatrix(matrix);
                    cpBgView.setImageBitmap(bg);
                }
            });
            cpOptionLayout.setVisibility(View.VISIBLE);
            registerCallback();
            Toolbar toolbar = getToolbar();
            ToolbarHelper.setIntimateView(toolbar, ValkyrieGeometricalChordSegmentActivity.this, targetUser, targetUser.chart.timestamp,
                    targetUser.chart.getEntry() != null ? targetUser.chart.getEntry().getWeight() : 0, backListener);
        } else if (targetUser != null) {
            cpCaveView.setVisibility(View.GONE);
            findViewById(R.id.mihaa_layout_cp_bg).setVisibility(View.INVISIBLE);
            cpOptionLayout.setVisibility(View.GONE);
            Toolbar toolbar = getToolbar();
            ToolbarHelper.setBackButtonText(toolbar, ValkyrieGeometricalChordSegmentActivity.this, targetUser.getNickname(), backListener);
        }
        chatAdapter.setData(targetUser);
        invalidateOptionsMenu();
    }

    private void showMoreMenu() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Built anew each time. Slot 2 holds the add or the remove blacklist item depending on
        // relationType, and both carry id 2.
        ArrayList<ListDialogs.ListItem> items = new ArrayList<>();
        items.add(new ListDialogs.ListItem(R.string.mihaa_look_user_profile, false, 0, 0));
        items.add(new ListDialogs.ListItem(R.string.mihaa_report_complain_user, false, 0, 1));
        addBlackItem = new ListDialogs.ListItem(R.string.mihaa_add_black, false, 0, 2);
        removeBlackItem = new ListDialogs.ListItem(R.string.mihaa_remove_black, false, 0, 2);
        items.add(addBlackItem);
        items.add(new ListDialogs.ListItem(R.string.mihaa_cancel, false, -1, 3));
        moreMenuDialog = ListDialogs.createListDialog(ValkyrieGeometricalChordSegmentActivity.this, items, (parent, view, position, id) -> lambdaMoreMenuItemSelected(ValkyrieGeometricalChordSegmentActivity.this, parent, view, position, id));
        List<ListDialogs.ListItem> dialogItems = ListDialogs.getItems(moreMenuDialog);
        if (relationType == 1) {
            dialogItems.remove(2);
            dialogItems.add(2, addBlackItem);
        } else {
            dialogItems.remove(2);
            dialogItems.add(2, removeBlackItem);
        }
        ListDialogs.setItems(dialogItems, moreMenuDialog);
        moreMenuDialog.show();
    }

    private void onMoreMenuItemSelected(AdapterView parent, View view, int position, long id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (moreMenuDialog != null) moreMenuDialog.dismiss();
        // Switches on the item id, not the position: 0 opens the profile, 1 opens the complaint
        // page for positive ids only, and 2 blacklists or unblacklists by relationType. Cancel (id
        // 3) only dismisses.
        switch ((int) id) {
            case 0:
                AudioKit6AKDripActivity.start(ValkyrieGeometricalChordSegmentActivity.this, targetId);
                break;
            case 1:
                if (targetId > 0) {
                    FeatureConfigServiceProtocolActivity.startOrRunOther(ValkyrieGeometricalChordSegmentActivity.this, () -> lambdaOpenComplaint(ValkyrieGeometricalChordSegmentActivity.this));
                }
                break;
            case 2:
                if (relationType == 1) {
                    showAddBlackDialog();
                } else {
                    BlacklistManager.getInstance().removeFromBlacklist(targetId);
                }
                break;
        }
    }

    private void onMoreClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        showMoreMenu();
    }

    private void reportFocus(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Request 3103 for the peer; onEvent handles the 3103 reply.
        BlacklistManager.getInstance().submitRequest(targetId, 3103);
    }

    private void refuseDisconnect() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int otherId = targetId;
        // Inserts a local notice for the peer, reloads the profile so the CP widgets update, then
        // clears the cache's request tag; agreeDisconnect does the same with the agree text.
        noticeSender.insertNotice(otherId, ResourceStrings.getString(R.string.mihaa_refuse_disconnect_cp_for_receiveer), System.currentTimeMillis(), 0, 0, "");
        ProfileCacheManager.getInstance().refreshRecord(targetId, ValkyrieGeometricalChordSegmentActivity.this, StringDecoder.decode("GBsTRjwKGw9aCgYL="));
        ProfileCacheManager.getInstance().setRequestTag(null);
    }

    private void agreeDisconnect() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int otherId = targetId;
        noticeSender.insertNotice(otherId, ResourceStrings.getString(R.string.mihaa_agree_disconnect_cp_for_receiveer), System.currentTimeMillis(), 0, 0, "");
        ProfileCacheManager.getInstance().refreshRecord(targetId, ValkyrieGeometricalChordSegmentActivity.this, StringDecoder.decode("GBsTRjwKGw9aCgYL="));
        ProfileCacheManager.getInstance().setRequestTag(null);
    }

    private void handleCpResult(int result, int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Result 1 accepts: a local record goes in and the congratulation notice is used; any
        // other result inserts the refusal notice. Here action is the value onCourtingAction
        // received as action.
        if (result == 1) chatManager.insertLocalRecord();
        int message = result == 1 ? R.string.mihaa_congratulations_for_cp : R.string.mihaa_courting_status_refuse_tip_for_receiver;
        noticeSender.insertNotice(action, ResourceStrings.getString(message), System.currentTimeMillis(), 0, 0, "");
        ProfileCacheManager.getInstance().refreshRecord(targetId, ValkyrieGeometricalChordSegmentActivity.this, StringDecoder.decode("GBsTRjwKGw9aCgYL="));
        ProfileCacheManager.getInstance().setRequestTag(null);
    }

    private void onCheckInClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The reply reaches onRecallResult, which hides loading.
        DialogUtils.showLoading(ValkyrieGeometricalChordSegmentActivity.this);
        Function2<Integer, Record, Unit> task = (result, record) -> lambdaRecallResult(ValkyrieGeometricalChordSegmentActivity.this, result, record);
        callbackQueue.checkIn(task);
    }

    private void requestAcceptCp(DialogCallback dismissCallback, int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reject button: sends response code 1 for the peer; onAcceptResult handles the reply.
        DialogUtils.showLoading(getActivity());
        callbackQueue.respondCp(targetId, 1, response -> lambdaAcceptResult(ValkyrieGeometricalChordSegmentActivity.this, response));
    }

    private void requestDisconnectCp(DialogCallback dismissCallback, int disconnectType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Agree button: sends response code 3 for the peer; onCheckInResult handles the reply.
        DialogUtils.showLoading(getActivity());
        callbackQueue.respondCp(targetId, 3, response -> lambdaCheckInResult(ValkyrieGeometricalChordSegmentActivity.this, response));
    }

    private void cancelDialog(DialogCallback dlgCallback, int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BlacklistManager.getInstance().addToBlacklist(targetId);
    }

    private static void cancelDialogStatic(DialogCallback dlgCallback, int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dlgCallback.cancel();
    }

    private void clickGiftButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A simulated tap, so the gift panel and its analytics run as they do for a real click.
        findViewById(R.id.mihaa_chat_bottombar_gift_cb).callOnClick();
    }

    private void openMallHome(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MallIPHomeInfoApiActivity.start(this, targetId);
    }

    private void showGiftDialog(V2TIMMessage msg, int giftId, int quantity, int price, int comboType, String giftName, String animUrl, String iconUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (giftDialog == null) {
            giftDialog = new CourtingCardDialog();
        }
        // The card's reply reaches onReportResult with giftId and the message.
        giftDialog.showCard(giftId, price, comboType, giftName, animUrl, iconUrl,
                (action, success) -> lambdaReportResult(ValkyrieGeometricalChordSegmentActivity.this, giftId, msg, action, success),
                getSupportFragmentManager());
    }

    private void playUserEffect(RoomMemberInfo member) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyUserInfo(member);
        FeedItem user = targetUser;
        if (user != null) {
            chatManager.sendGift(user, member);
        }
    }

    private void postUserInfo(RoomMemberInfo member) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Queued through TaskRunner2, which then plays the effect and sends the gift.
        TaskRunner2.execute(() -> lambdaPlayUserEffect(ValkyrieGeometricalChordSegmentActivity.this, member));
    }

    private Unit onAcceptResult(ActionResponse response) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.hideLoading();
        // Only status 1 counts: action 4 is queued, and the pending request row gets local int 1
        // and is redrawn.
        if (response != null && response.status == 1) {
            TaskRunner2.execute(new ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity.this, 4));
            pendingMessage.setLocalCustomInt(1);
            chatAdapter.refreshItem(chatAdapter.getMessages().indexOf(pendingMessage));
        }
        return null;
    }

    private Unit onCheckInResult(ActionResponse response) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.hideLoading();
        // Only status 1 counts: action 3 is queued, and the pending request row gets local int 3
        // and is redrawn.
        if (response != null && response.status == 1) {
            TaskRunner2.execute(new ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity.this, 3));
            pendingMessage.setLocalCustomInt(3);
            chatAdapter.refreshItem(chatAdapter.getMessages().indexOf(pendingMessage));
        }
        return null;
    }

    private Unit openComplaint() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent intent = new Intent(ValkyrieGeometricalChordSegmentActivity.this, LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, R.string.mihaa_report_complain);
        // The URL is the report prefix, then the peer id, then a decoded suffix.
        intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.REPORT_URL_PREFIX + targetId + StringDecoder.decode("SQEIWxwMElMc="));
        startActivity(intent);
        return null;
    }

    private Unit onRecallResult(Integer result, Record error) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.hideLoading();
        // A non-null Record hides the check-in button and is sent as a check-in message.
        if (error != null) {
            checkInView.setVisibility(View.GONE);
            chatManager.sendCheckIn(error);
        }
        return null;
    }

    private void onReportResult(int targetUserId, V2TIMMessage msg, int position, boolean success) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The card closes either way. On success, handleCpResult is queued with the chosen action,
        // and the message row is marked with that action and redrawn.
        giftDialog.dismiss();
        if (!success) return;

        TaskRunner2.execute(() -> lambdaHandleCpResult(ValkyrieGeometricalChordSegmentActivity.this, position, targetUserId));
        msg.setLocalCustomInt(position);
        chatAdapter.refreshItem(chatAdapter.getMessages().indexOf(msg));
    }

    private Unit onSendResult(V2TIMMessage msg, SendResult result) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Codes below 2 collapse to 1 for success and 0 otherwise, codes of 2 and up are kept, and
        // a null result gives 3. For example, code 1 with isSuccess false gives 0, and code 5
        // gives 5.
        if (result != null) {
            int state;
            if (result.getCode() < 2) {
                state = result.isSuccess() ? 1 : 0;
            } else {
                state = result.getCode();
            }
            msg.setLocalCustomInt(state);
        } else {
            msg.setLocalCustomInt(3);
        }
        runOnUiThread(() -> lambdaRemoveMessage(ValkyrieGeometricalChordSegmentActivity.this, msg));
        return null;
    }

    private Unit onAvatarCheckInResult(View view, V2TIMMessage msg, Integer result, Record error) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.hideLoading();
        // 34567 disables the view and marks the message 1. 200 with a Record does the same, opens
        // the check-in dialog and sends the record. Any other result only hides loading.
        if (34567 == result.intValue()) {
            view.setEnabled(false);
            msg.setLocalCustomInt(1);
            return null;
        }
        if (result.intValue() == 200 && error != null) {
            CheckInDialogFragment.LAUNCHER.launch(ValkyrieGeometricalChordSegmentActivity.this, error);
            view.setEnabled(false);
            msg.setLocalCustomInt(1);
            chatManager.sendCheckIn(error);
        }
        return null;
    }

    private Unit onCpStatusResult(CpStatusInfo response) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null response changes nothing. Otherwise the check-in row shows only for state 1 and
        // memorial day only for a positive count, then the bar's measured height decides the
        // posted action, and the list scrolls to the bottom.
        if (response != null) {
            findViewById(R.id.mihaa_rl_cp_check_in).setVisibility(response.getCheckInState() == 1 ? View.VISIBLE : View.GONE);
            memorialDayView.setVisibility(response.getMemorialDays() > 0 ? View.VISIBLE : View.GONE);
            checkCpStateRefresh();
            checkLayoutHeight();
            scheduleScrollToBottom();
        }
        return null;
    }
}
