/*
 * Shows a confession screen for one target user. The launching intent supplies the ids, avatar
 * URL, source type and two time values, and the server supplies a suggested text. A three-second
 * press on the accept button sends the text in two stages: an HTTP request registers the
 * confession and returns a remote id, then an instant message carrying that id is inserted with
 * this activity as its send callback. Failed message sends are re-inserted while retryCount
 * allows. A successful send stores a local history entry and opens the chat screen. Leaving the
 * screen goes through a confirmation dialog that initViews builds once.
 */
package subarea.filepath.axis.dete.talent;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.HashMap;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.ActionResponse;
import unnamed.CourtingTextData;
import unnamed.DialogUtils;
import unnamed.HttpClient;
import unnamed.ImSessionManager;
import unnamed.ImageLoaderProxy;
import unnamed.MessageViewHelper;
import unnamed.RecordDao;
import unnamed.RequestCallback;
import unnamed.RequestParams3;
import unnamed.ResourceStrings;
import unnamed.SearchResultItem;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;

/**
 * 表白页面
 */
public class BDFixWKReleaseEarlyCrashActivity extends NewDiscoveryViewControllerActivity implements V2TIMSendCallback {

    /**
     * onCreate reads all seven keys; missing numeric extras default to 0 and missing strings to
     * null.
     */
    public static final String EXTRA_TARGET_ID = StringDecoder.decode("CgoTXA8wFAFbER0MCBYwBw5K=");
    public static final String EXTRA_FROM_ID = StringDecoder.decode("CgoTXA8wFAFbER0MCBYwAA5ACTAeCg===");
    public static final String EXTRA_AVATAR_URL = StringDecoder.decode("CgoTXA8wFAFbER0MCBYwAA5ACTACHEI==");
    public static final String EXTRA_SOURCE_TYPE = StringDecoder.decode("CgoTXA8wFAFbER0MCBYwAA5ACTARAk8QAQ===");
    public static final String EXTRA_USER_NAME = StringDecoder.decode("CgoTXA8wFAFbER0MCBYwExFPGg4F=");
    public static final String EXTRA_TIME_HIGH = StringDecoder.decode("CgoTXA8wFAFbER0MCBYwEQ9PHAIoGE8PHAA==");
    public static final String EXTRA_TIME_LOW = StringDecoder.decode("CgoTXA8wFAFbER0MCBYwHghYCzABD0IWDA===");
    // The pickers that start this screen name the same keys as below.
    public static final String _uid = EXTRA_TARGET_ID;
    public static final String _fk_uid = EXTRA_FROM_ID;
    public static final String _head_url = EXTRA_AVATAR_URL;
    public static final String _camera_type = EXTRA_SOURCE_TYPE;
    public static final String _user_name = EXTRA_USER_NAME;
    public static final String _end_time = EXTRA_TIME_HIGH;
    public static final String _modify_time = EXTRA_TIME_LOW;
    /**
     * These three aliases hold the same values as the time and user-name keys, so a caller using
     * either name writes the same extra.
     */
    public static final String EXTRA_TIMESTAMP_HIGH = EXTRA_TIME_HIGH;
    public static final String EXTRA_TIMESTAMP_LOW = EXTRA_TIME_LOW;
    public static final String EXTRA_SOURCE_NAME = EXTRA_USER_NAME;

    public UIBaseSetPswRichViewControllerView avatarView;
    public ImageView ringView, acceptButton;
    /**
     * remoteId stays 0 until the confession request succeeds, and its value is then passed into
     * every resend of the message.
     */
    public int targetId, fromId, sourceType, remoteId;
    public String userName, avatarUrl;
    public EditText inputText;
    public String courtingText;
    public TextView desText, countText;
    public MessageViewHelper exitDialog2;
    public VSVoiceBusinessUIDataSourceView svgaView;

    /**
     * Both values come from the intent (0 when absent) and are passed unchanged into the request
     * JSON and into the inserted message.
     */
    public long timeHigh, timeLow;
    /**
     * Counts the message sends left, and each sendMessage call uses one. After a failed first
     * send, onError resends at 3, 2 and 1 and stops at 0, so there are at most three automatic
     * resends. Manual resends from a long press use up the same budget.
     */
    public int retryCount = 3;
    /**
     * Set when a message is inserted and cleared on send success. While it is non-null, a
     * completed long press resends the message instead of making a new confession request.
     */
    public V2TIMMessage pendingMessage;
    /**
     * downX and downY hold the ACTION_DOWN position. touchX and touchY are overwritten on every
     * touch event that passes the empty-text check, so they hold the latest position.
     */
    public int downX, downY, touchX, touchY;

    public final LongPressChecker pressChecker = new LongPressChecker();

    /**
     * Runs three seconds after ACTION_DOWN unless ACTION_UP or ACTION_CANCEL has removed it first.
     */
    class LongPressChecker implements Runnable {
        @Override
        public void run() {
            float deltaX = Math.abs(touchX - downX);
            float deltaY = Math.abs(touchY - downY);
            // A finger that has drifted more than 100 pixels on either axis cancels the action.
            // For example, moving from x=40 to x=150 gives a delta of 110, so nothing is sent.
            if (deltaX > 100 || deltaY > 100) return;

            // The pressed look is cleared here because the finger may still be down when the press
            // completes.
            acceptButton.setSelected(false);
            // 已有待发送消息时重发，否则先发起表白请求
            if (pendingMessage != null) {
                sendMessage();
            } else {
                sendCourtingRequest(targetId, fromId, inputText.getText().toString().trim());
            }
        }
    }

    /**
     * Called only from the message-send success callback.
     */
    private void openChatAfterSuccess() {
        // 保存一条本地记录
        SearchResultItem history = new SearchResultItem();
        history.groupId = targetId;
        history.createdAt = System.currentTimeMillis();
        history.title = ResourceStrings.getString(R.string.mihaa_click_to_view_for_sender);
        // targetId defaults to 0 when the intent lacks it, and no history record is stored in that
        // case.
        if (history.groupId != 0) {
            RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(history, 0);
        }

        // 开始聊天页面
        ValkyrieGeometricalChordSegmentActivity.start(this, targetId);
        // Finishing removes the confession screen, so going back from the chat does not return
        // here.
        this.finish();
    }

    /**
     * Only builds and wires the dialog, and only the first time; closeScreen is what shows it.
     */
    private void showExitDialog() {
        if (exitDialog2 == null) {
            exitDialog2 = new MessageViewHelper(this, R.style.mihaa_MihaaBase_dialog);
            exitDialog2.setContentView(R.layout.mihaa_dialog_exit_courting_page);
            // 点击取消
            ((TextView) exitDialog2.findViewById(R.id.mihaa_tv_think)).setText(ResourceStrings.getString(R.string.mihaa_i_want_courting));
            ((TextView) exitDialog2.findViewById(R.id.mihaa_tv_think)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog2.dismiss();
                }
            });

            // 点击退出页面
            ((TextView) exitDialog2.findViewById(R.id.mihaa_tv_exit)).setText(ResourceStrings.getString(R.string.mihaa_not_courting));
            ((TextView) exitDialog2.findViewById(R.id.mihaa_tv_exit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ((TextView) exitDialog2.findViewById(R.id.mihaa_tv_exit_tip)).setText(ResourceStrings.getString(R.string.mihaa_exit_courting_tip));
        }
    }

    private void initViews() {
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_confession, backListener);
        ToolbarHelper.setLightTheme(getToolbar());
        ToolbarHelper.setActionBarColor(this, Color.TRANSPARENT);
        // ring flash
        findViewById(R.id.mihaa_iv_ring_flash).setVisibility(sourceType == 1 ? View.VISIBLE : View.GONE);

        // svg
        svgaView = findViewById(R.id.mihaa_svga_courting);
        svgaView.setLoops(1);
        svgaView.setClearsAfterStop(false);
        svgaView.loadAsset(StringDecoder.decode("HAQAT0ECHgZPAjYGFl4CGw9PDzAWCVwGDDoFHhoAE0cACFkdWAQI="));


        // title
        ((TextView) findViewById(R.id.mihaa_tv_title)).setText(ResourceStrings.getString(R.string.mihaa_courting_title));
        // 加载用户头像
        avatarView = findViewById(R.id.mihaa_riv_user_avater);
        ImageLoaderProxy.getInstance().displayInImageView(avatarUrl, avatarView);

        // 加载环
        ringView = findViewById(R.id.mihaa_iv_ring);
        // The ring image loads from the same avatar URL as the avatar view.
        ImageLoaderProxy.getInstance().displayInImageView(avatarUrl, ringView);
        ImageView ringIcon = findViewById(R.id.mihaa_iv_ring_icon);

        // tips
        desText = findViewById(R.id.mihaa_tv_des);

        // text
        inputText = findViewById(R.id.mihaa_edt_text);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the typed length over the resource limit, for example "12/" followed by
                // that integer; this code only displays the limit.
                countText.setText(charSequence.length() + "/" + getResources().getInteger(R.integer.mihaa_courting_text_count));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // countText is looked up after the watcher is added. This works because the watcher first
        // fires when loadProfile fills the text or when the user types.
        countText = findViewById(R.id.mihaa_tv_text_count);

        // accept
        ((TextView) findViewById(R.id.mihaa_tv_accept)).setText(ResourceStrings.getString(R.string.mihaa_long_click_courting));
        acceptButton = findViewById(R.id.mihaa_iv_accept);
        acceptButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the trimmed text is empty, the event is not consumed. On ACTION_DOWN this
                // means no timer is posted and the rest of the gesture is not delivered here.
                if (TextUtils.isEmpty(inputText.getText().toString().trim())) {
                    ToastUtil2.show(BDFixWKReleaseEarlyCrashActivity.this, ResourceStrings.getString(R.string.mihaa_no_fill_in));
                    return false;
                }

                touchX = (int) event.getX();
                touchY = (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = touchX;
                        downY = touchY;
                        // The callback is posted on the view so that ACTION_UP or ACTION_CANCEL
                        // can remove it with removeCallbacks.
                        v.postDelayed(pressChecker, 3000);
                        v.setSelected(true);
                        svgaView.startAnimation();
                        // Consuming ACTION_DOWN keeps the move and up events of this gesture
                        // coming to the listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setSelected(false);
                        svgaView.stopAnimation();
                        v.removeCallbacks(pressChecker);
                        break;
                }

                // Move events fall through to here and only refresh touchX and touchY.
                return false;
            }
        });


        // exit
        showExitDialog();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void closeScreen() {
        // Relies on initViews having built exitDialog2. A call while the dialog is already open is
        // ignored.
        if (!exitDialog2.isShowing()) {
            exitDialog2.show();
        }
    }

    /**
     * Needs targetId from onCreate. A 200 response flagged successful replaces the tips text and
     * pre-fills the input, which also updates the counter through the watcher.
     */
    private void loadProfile() {
        DialogUtils.showLoading(this);
        HttpClient.request(RequestParams3.courtingTextParams(targetId),
                new RequestCallback<ApiResponse2<CourtingTextData>>() {
                    @Override
                    public void onSuccess(int statusCode, ApiResponse2<CourtingTextData> result, int id, Object extra) {
                        DialogUtils.dismissLoading();
                        if (statusCode == 200 && result.isSuccess()) {
                            // 展示文案
                            CourtingTextData response = result.data;
                            courtingText = response.getText();
                            desText.setText(ResourceStrings.getString(R.string.mihaa_courting_des));
                            inputText.setText(courtingText);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String error, int id, Object extra) {
                        DialogUtils.dismissLoading();
                        // A failed load shows the error toast and leaves the text empty for the
                        // user to fill in.
                        ToastUtil2.show(BDFixWKReleaseEarlyCrashActivity.this,
                                ResourceStrings.getString(R.string.mihaa_deal_error));
                    }
                });
    }

    private void sendMessage() {
        // Decrements before sending, so the budget shrinks even if the insert then fails.
        retryCount--;
        DialogUtils.showLoading(this);
        // Reuses remoteId and the current trimmed input, so text edited after a failure is the
        // text that gets resent.
        pendingMessage = ImSessionManager.getInstance().insertCourtingMessage(targetId, remoteId, inputText.getText().toString().trim(), fromId, sourceType, timeHigh, timeLow, avatarUrl, this);
    }

    public void sendCourtingRequest(int targetId, int fromId, String text) {
        DialogUtils.showLoading(this);
        HashMap<String, Object> params = null;
        try {
            JSONObject extraJson = new JSONObject();
            extraJson.put(StringDecoder.decode("HRsJSScL="), fromId);
            extraJson.put(StringDecoder.decode("HRsJSTsdGw==="), avatarUrl);
            extraJson.put(StringDecoder.decode("CR4GXQY=="), sourceType);
            extraJson.put(StringDecoder.decode("DBoGXAM5FgJbBg==="), timeHigh);
            extraJson.put(StringDecoder.decode("Ax0RSzgOGxtL="), timeLow);
            extraJson.put(StringDecoder.decode("AxcTWgsdIwtWFw==="), text);

            params = ((ApiParams.RangeParams) null).rangeByLabel(targetId, fromId, text, extraJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If building the params throws, params stays null and the loading dialog is closed
        // without any request being made.
        if (params == null) {
            DialogUtils.dismissLoading();
            return;
        }

        HttpClient.request(params,
                new RequestCallback<ApiResponse2<ActionResponse>>() {
                    @Override
                    public void onSuccess(int statusCode, ApiResponse2<ActionResponse> result, int id, Object extra) {
                        DialogUtils.dismissLoading();
                        // Both a failed envelope and a data status other than 1 count as
                        // rejection, and pendingMessage is left unchanged.
                        if (!result.isSuccess() || result.data.status != 1) {
                            ToastUtil2.show(BDFixWKReleaseEarlyCrashActivity.this,
                                    ResourceStrings.getString(R.string.mihaa_deal_error));
                            return;
                        }

                        remoteId = result.data.id;
                        // This loading dialog stays up until this activity's onSuccess or onError
                        // dismisses it.
                        DialogUtils.showLoading(BDFixWKReleaseEarlyCrashActivity.this);
                        pendingMessage = ImSessionManager.getInstance().insertCourtingMessage(targetId,
                                result.data.id, text, fromId, sourceType, timeHigh, timeLow, avatarUrl, BDFixWKReleaseEarlyCrashActivity.this);
                    }

                    @Override
                    public void onFailure(int errorCode, String error, int id, Object extra) {
                        DialogUtils.dismissLoading();
                        ToastUtil2.show(BDFixWKReleaseEarlyCrashActivity.this,
                                ResourceStrings.getString(R.string.mihaa_deal_error));
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_cp_confirm);
        // The extras are read before initViews because it uses sourceType and avatarUrl.
        // loadProfile runs last because its callback writes into desText and inputText.
        timeHigh = getIntent().getLongExtra(EXTRA_TIME_HIGH, 0);
        timeLow = getIntent().getLongExtra(EXTRA_TIME_LOW, 0);
        sourceType = getIntent().getIntExtra(EXTRA_SOURCE_TYPE, 0);
        targetId = getIntent().getIntExtra(EXTRA_TARGET_ID, 0);
        fromId = getIntent().getIntExtra(EXTRA_FROM_ID, 0);
        avatarUrl = getIntent().getStringExtra(EXTRA_AVATAR_URL);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        initViews();
        loadProfile();
    }

    @Override
    public void onError(int i, String s) {
        DialogUtils.dismissLoading();
        // With no pending message or an exhausted budget, only the loading dialog closes and the
        // screen stays open for a manual long-press resend.
        if (pendingMessage != null && retryCount > 0) {
            sendMessage();
        }
    }

    @Override
    public void onSuccess(Object o) {
        // pendingMessage is cleared before leaving, so no stale message remains to be resent.
        pendingMessage = null;
        DialogUtils.dismissLoading();
        openChatAfterSuccess();
    }

    @Override
    public void onProgress(int i) {

    }
}
