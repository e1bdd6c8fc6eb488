package subarea.filepath.axis.dete.saves;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.HashMap;

import org.json.JSONArray;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActionPayload;
import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.ActivityRouter;
import unnamed.AudioPlayer2;
import unnamed.BaseSelectableAdapter;
import unnamed.CallbackDispatcher;
import unnamed.ConcatHelper;
import unnamed.CountdownDialog;
import unnamed.DialogUtils;
import unnamed.EventReport;
import unnamed.EventReporter;
import unnamed.GameEntryLauncher;
import unnamed.HashUtils2;
import unnamed.HttpClient;
import unnamed.MessageViewHelper;
import unnamed.MusicRoomFragment;
import unnamed.ProfileCacheManager;
import unnamed.RecordEntry;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.ShareCardData;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.ToastUtil2;
import unnamed.UserProfile2;
import unnamed.UserSession;

/**
 * RecyclerView adapter over V2TIMMessage items that handles clicks, long clicks and audio player
 * events. Every listener callback is guarded by a null check, so the adapter works with no
 * listener attached.
 */
public final class ChatMessageAdapter extends BaseSelectableAdapter<V2TIMMessage> implements View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {
    public final UserProfile2 courtingUserInfo;
    public CountdownDialog dialog;
    public final Context context;
    public int conversationId;
    public MessageActionListener listener;
    public MessageViewHelper messageViewHelper;
    public transient long lastClickTime;
    public transient int clickCount;
    /**
     * Needs a foreground activity for the dialog. If none exists it returns early, and dialog
     * keeps whatever value it had before, possibly null.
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
        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_no), new HashUtils2(26));

    }
    /**
     * The endpoint is chosen by the decoded path passed to buildParams. The loading dialog shown
     * here is dismissed in both onFailure and handleResult, so every path through the request
     * closes it.
     */
    private void submitCourtingApprove(V2TIMMessage message, int handlerid, int receiverId, int registerType, int registerId, TextView telAccount, TextView contentText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(context);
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

            // Only a successful response with type 0 or 1 marks the message with local int 1 and
            // disables both text views, which stops the action from being sent again. A failed
            // response, or any other type, only shows the cannot-operate toast and leaves the
            // views enabled.
            public void handleResult(int code, ApiResponse2<Object> response, int type, Object payload) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                // Type 0 shows the rejected text and type 1 shows the approved text. This mapping
                // is shared by all three submit methods, so changing it here alone would make them
                // disagree.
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
                // Assumes the result is an ApiResponse2. Any other object throws
                // ClassCastException before the loading dialog is dismissed.
                handleResult(code,(ApiResponse2)result,type,payload);
            }
        });
    }
    /**
     * Same request flow as submitCourtingApprove, but only the type key and the registerId value
     * are added to the decoded base params.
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
     * Same flow as submitCourtingReject with a different decoded endpoint. The result handling and
     * the type 0/1 toast mapping are identical.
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
     * Plain data holder for a courting card. openCourtingDetail reads only width and avatarUrl.
     */
    public static final class CourtingInfo {
        public transient float scale;
        public transient char marker;
        public transient long timestamp;
        public String content;
        public String avatarUrl;
        public String remark;
        public int width;
        public int height;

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
    }
    /**
     * Sends type 1 for reject and cancel. id 1840 goes to showUnionPolicy, 1830 to reject, and
     * every other id to cancel. The viewHolder must be an InviteHolder or the cast throws.
     */
    private void dispatchCourtingClick(int id, V2TIMMessage message, int caid, int handlerid, JSONArray jSONArray, int registerId, RecyclerView.ViewHolder viewHolder, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (id == 1840) {
            InviteHolder telAccount = (InviteHolder)viewHolder;
            showUnionPolicy(message,caid, handlerid, jSONArray, registerId, telAccount.textOne, telAccount.textTwo);
        } else if (id == 1830) {
            InviteHolder telAccount = (InviteHolder)viewHolder;
            submitCourtingReject(message,1,registerId, telAccount.textOne, telAccount.textTwo);
        } else {
            InviteHolder telAccount = (InviteHolder)viewHolder;
            submitCourtingCancel(message,1, registerId, telAccount.textOne, telAccount.textTwo);
        }
    }
    /**
     * Counterpart of dispatchCourtingClick that always sends type 0. Here id 1840 approves instead
     * of showing the policy, and any id other than 1840 or 1830 cancels.
     */
    private void dispatchCourtingAccept(int id, V2TIMMessage message, int handlerid, int receiverId, int registerId, RecyclerView.ViewHolder viewHolder, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (id == 1840) {
            InviteHolder telAccount = (InviteHolder)viewHolder;
            submitCourtingApprove(message,handlerid, receiverId, 0, registerId,telAccount.textOne, telAccount.textTwo);
        } else if (id == 1830) {
            InviteHolder telAccount = (InviteHolder)viewHolder;
            submitCourtingReject(message,0,registerId,telAccount.textOne, telAccount.textTwo);
        } else {
            InviteHolder telAccount = (InviteHolder)viewHolder;
            submitCourtingCancel(message,0, registerId, telAccount.textOne, telAccount.textTwo);
        }
    }
    /**
     * Acts only on local int 2, which joins the room whose path is caid, and on 0, which joins the
     * activity. Value 1, set after a successful submit, and any other value are ignored.
     */
    private void handleCourtingState(V2TIMMessage message, int caid, int handlerid, int registerId, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (message.getLocalCustomInt() == 2) {
            RecordEntry entry = new RecordEntry();
            entry.setPath(caid+"");
            RoomController.getInstance().joinRoomByPassword(entry, StringDecoder.decode("CxdQHhNyTsAnCn6X="));
        } else if (message.getLocalCustomInt() == 0) {
            joinActivity(caid, handlerid, message, registerId);
        }

    }
    private void openProfile(ActionPayload target, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityRouter.openActionTarget(context, target);
    }
    private void openFeedNotice(int caid, int registerId, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LiveSaaSFeedNoticeCellActivity.startDetails(context, caid, registerId);
    }
    /**
     * View holder for the couple-success card. The congratulations text view is resolved once here
     * and kept as a final field.
     */
    public static final class CpSuccessHolder extends RecyclerView.ViewHolder {
        public transient char marker;
        public transient long stamp;
        public final TextView congratulationsText;
        public float build() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
        public CpSuccessHolder(View itemView) {
            super(itemView);
            TextView tvCourtingSuccessOne = itemView.findViewById(R.id.mihaa_tv_courting_success_one);
            this.congratulationsText = (TextView) HashUtils2.findTextView(R.string.mihaa_congratulations_for_cp, tvCourtingSuccessOne, itemView, R.id.mihaa_tv_courting_success_two);
            TextView goToCpHome = itemView.findViewById(R.id.mihaa_tv_go_to_cp_home);
            goToCpHome.setText(ResourceStrings.getString(R.string.mihaa_go_to_cp_home));
        }
        public long close(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }
    private void notifyDetailClick(V2TIMMessage message, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.listener != null) {
            this.listener.onAvatarClick(v, message);
        }

    }

    private void notifyMessageAction(V2TIMMessage message, int caid, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.listener != null) {
            this.listener.onItemAction(message, caid);
        }

    }

    /**
     * Arguments are positional. conversationId fills the interface's caid slot, caid fills
     * registerId, count fills registerType and operator fills handlerId. courtingUserInfo must be
     * non-null whenever a listener is set, or getAvatarUrl throws.
     */
    private void notifyCourtingAction(V2TIMMessage message, int caid, int count, int operator, String avatar, String remarks, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.listener != null) {
            this.listener.onCourtingAction(message, conversationId, caid, count, operator, courtingUserInfo.getAvatarUrl(),avatar,remarks);
        }

    }
    /**
     * Blocks with a toast only when a cached profile exists and its chart is missing or its score
     * differs from conversationId. With no cached profile at all, the page opens anyway.
     */
    private void openCourtingPage(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        UserProfile2 userInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        if (userInfo != null && (userInfo.chart == null || userInfo.chart.score != conversationId)) {
            ToastUtil2.show(context, ResourceStrings.getString(R.string.mihaa_not_cp_again));
            return;
        }
        // The report event is sent only after the launch, so a blocked attempt is never reported.
        SpaceStageHandleProtocolActivity.LAUNCHER.launch(context, UserSession.getUserId());
        CallbackDispatcher.putEncodedAndApply("iMnjyOb/ND7JxOiN5/uJxO/I78A==", new EventReport.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw===")),StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));
    }
    /**
     * A null or empty string is ignored, so openByJson never sees it.
     */
    private static void openLink(String u, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(u)) {
            ActivityRouter.openByJson(u);
        }

    }
    /**
     * Passes width under tagKeyC and avatarUrl under tagKeyD as the extras of event 6601, then
     * reports a separate analytics event. A receiver reading those keys depends on this pairing.
     */
    private static void openCourtingDetail(CourtingInfo msg, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle courtingDetailPage = new Bundle();
        courtingDetailPage.putInt(MusicRoomFragment.tagKeyC, msg.width);
        courtingDetailPage.putString(MusicRoomFragment.tagKeyD, msg.avatarUrl);
        TaskDispatcher.Event event = new TaskDispatcher.Event(6601);
        event.extras =  courtingDetailPage;
        TaskDispatcher.getInstance().dispatch(event);
        EventReporter.executeQuery("HR0IQzEABQpLEQ===",new EventReport.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("XiRWycnun++kisjQg97WlPGXi+fxipTIjODDlODR=")), "");
    }

    /**
     * A positive count reports the open with that count. A count of zero or below opens the game
     * with a fixed value of 1 instead.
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
     * Reads only the first image of the message. It requires an image message with at least one
     * image, otherwise getImageElem or get(0) fails.
     */
    private void onImageTap(V2TIMMessage msg, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onImageClick(((V2TIMImageElem.V2TIMImage)msg.getImageElem().getImageList().get(0)).getUrl());
        }

    }
    /**
     * A long tap reports the same URL through onImageClick as a plain tap, so the listener cannot
     * tell the two apart.
     */
    private void onImageLongTap(V2TIMMessage msg, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onImageClick(((V2TIMImageElem.V2TIMImage)msg.getImageElem().getImageList().get(0)).getUrl());
        }

    }

    private void onDetailTap(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onDismiss2();
        }
    }
    /**
     * Joins the room whose path is caid, like the state-2 branch of handleCourtingState, but with
     * a different decoded password argument.
     */
    private static void reportCourting(int caid, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordEntry entry = new RecordEntry();
        entry.setPath(caid+"");
        RoomController.getInstance().joinRoomByPassword(entry, StringDecoder.decode("CxcGQj0KGwg="));
    }

    private void openUserProfile(ActionPayload action, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityRouter.openActionTarget(context, action);
    }
    private void openNoticeDetail(int caid, int registerId, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LiveSaaSFeedNoticeCellActivity.startDetails(context, caid, registerId);
    }
    /**
     * Static entry point that forwards to the instance method, so code without direct access to
     * the private method can trigger it.
     */
    public static void onMessageClickStatic(ChatMessageAdapter adapterV3, V2TIMMessage msg, int caid, View v) {
        adapterV3.onMessageAction(msg, caid,v);
    }

    private void onMessageAction(V2TIMMessage msg, int caid, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (listener != null) {
            listener.onItemAction(msg, caid);
        }

    }

    /**
     * Forwards to reportShareEvent with the same arguments.
     */
    public static void onCourtingDetailStatic(CourtingInfo msg, View v) {
        reportShareEvent(msg,v);
    }

    /**
     * Same guard, launch and report sequence as openCourtingPage. The two must be changed together
     * to keep the rule consistent.
     */
    private void openCourtingPageAgain(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        UserProfile2 userInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        if (userInfo != null && (userInfo.chart == null || userInfo.chart.score != conversationId)) {
            ToastUtil2.show(context, ResourceStrings.getString(R.string.mihaa_not_cp_again));
            return;
        }
        SpaceStageHandleProtocolActivity.LAUNCHER.launch(context,UserSession.getUserId());
        CallbackDispatcher.putEncodedAndApply("iMnjyOb/ND7JxOiN5/uJxO/I78A==", new EventReport.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw===")),StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));

    }
    public static void showImageViewerStatic(ChatMessageAdapter adapterV3, ShareCardData msg, View v) {
        adapterV3.showImageViewer(msg,v);
    }
    /**
     * Callbacks from message cells. All of them are called only when a listener is set.
     */
    public interface MessageActionListener {
        void onItemAction(V2TIMMessage msg, int caid);

        void onCourtingAction(V2TIMMessage msg, int caid,int registerId, int registerType, int handlerId, String avatar, String account, String remark);

        void onImageClick(String url);

        void onAvatarClick(View v, V2TIMMessage msg);

        void onDismiss2();
    }
}
