/*
 * Popup that shows a game room card to share with one chat target, lets the user add a message,
 * and sends it. showAt fills the views through bindData, shows the window and registers with
 * TaskDispatcher; dismiss drops that registration unless a send is waiting. Pressing send either
 * calls sendShare at once, when UserSession reports an active status, or asks SessionManager2 for
 * a session and sets pendingSend, so that the next successful event in onEvent performs the send.
 * sendShare posts a group card message and, once that succeeds, may post the text as a follow-up
 * message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import kotlin.jvm.functions.Function2;

/**
 * Popup window for sharing a game room in chat.
 * Displays game icon, name, and room info with an optional custom message.
 */
public final class ShareGamePopup extends BasePopupWindow
    implements View.OnClickListener, TaskDispatcher.Listener {

    /**
     * Inflated once in the constructor; bindViews and every view field depend on it being set
     * first.
     */
    public final View contentView;

    // Views
    public TextView shareToText;
    public ShapeableImageView gameIcon;
    public TextView gameNameText;
    public TextView roomNameText;
    public TextView roomIdText;
    public EditText messageEdit;
    public TextView limitText;
    public TextView sendText;
    public TextView cancelText;

    // Data
    public ShareCardData shareInfo;
    /**
     * Recipient id from bindData, used for both outgoing messages, the dispatched events and the
     * saved record.
     */
    public int targetId;
    /**
     * Set when send is pressed without an active session; it makes dismiss keep the TaskDispatcher
     * registration so onEvent can still send, and onEvent clears it.
     */
    public boolean pendingSend;

    public transient long lastTime;
    public transient char lastChar;

    public ShareGamePopup(Context context) {
        super(context);
        // Inflated with no parent, so the popup window is its only container; the width is fixed
        // at 270dp converted to pixels.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.mihaa_pop_share_game, null);
        setContentView(contentView);
        setWidth(Dimens2.dpToPx(270.0F));

        // Must run before the listener is added, because messageEdit stays null until bindViews
        // assigns it.
        bindViews();

        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the counter shows the current character count followed by
                // a fixed suffix from StringDecoder.
                limitText.setText(s.length() + StringDecoder.decode("QEZX="));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            public int getStep() { return 1; }
            public long elapsedTime(float f, float f2) { return 1L; }
            public void updateTiming(long j) { }
        });
    }

    private void bindViews() {
        shareToText = contentView.findViewById(R.id.mihaa_tv_share_to);
        gameIcon = contentView.findViewById(R.id.mihaa_iv_game_icon);
        gameNameText = contentView.findViewById(R.id.mihaa_tv_game_name);
        roomNameText = contentView.findViewById(R.id.mihaa_tv_room_name);
        roomIdText = contentView.findViewById(R.id.mihaa_tv_room_id);
        messageEdit = contentView.findViewById(R.id.mihaa_edit_activity_et);
        // The hint doubles as the default message: sendShare sends it when the field is left
        // empty.
        messageEdit.setHint(ResourceStrings.getString(R.string.mihaa_chat_share_game_tips));
        limitText = contentView.findViewById(R.id.mihaa_edit_activity_limit_tv);

        sendText = contentView.findViewById(R.id.mihaa_tv_send);
        sendText.setText(ResourceStrings.getString(R.string.mihaa_send));
        sendText.setOnClickListener(this);

        cancelText = contentView.findViewById(R.id.mihaa_tv_cancel);
        cancelText.setText(ResourceStrings.getString(R.string.mihaa_cancel));
        cancelText.setOnClickListener(this);
    }

    /**
     * Sends nothing until bindData has set shareInfo. The card goes first, and the text step runs
     * only from the card's success callback, so a failed card never sends text.
     */
    private void sendShare() {
        String message = messageEdit.getText().toString();
        // An empty field, for example after the user clears it, falls back to the hint text.
        if (TextUtils.isEmpty(message)) {
            message = messageEdit.getHint().toString();
        }

        if (shareInfo != null) {
            // Copied to a final local so the nested callbacks can read it.
            final String sendMessage = message;
            ImSessionManager.getInstance().sendGroupCardMessage(
                shareInfo.getGameName(), shareInfo.getGameIcon(), shareInfo.getGameType(),
                shareInfo.getHint(), shareInfo.getRoomId(), shareInfo.getRoomName(),
                shareInfo.getRoomType(), targetId,
                new V2TIMSendCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil2.show(SnsCapaAlbumExport.requireInstance(),
                            ResourceStrings.getString(R.string.mihaa_share_fail));
                        // Failure still dispatches event -531, with success false, so listeners
                        // learn the outcome either way.
                        TaskDispatcher.Event event = new TaskDispatcher.Event(-531);
                        event.title = ResourceStrings.getString(R.string.mihaa_app_name);
                        event.targetId = targetId;
                        event.success = false;
                        TaskDispatcher.getInstance().dispatch(event);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Same event as the error path but with success true; it is dispatched
                        // before any follow-up text is attempted.
                        TaskDispatcher.Event event = new TaskDispatcher.Event(-531);
                        event.title = ResourceStrings.getString(R.string.mihaa_app_name);
                        event.targetId = targetId;
                        event.success = true;
                        TaskDispatcher.getInstance().dispatch(event);

                        // When SnsCapaAlbumExport.isEnabled() returns true, the share ends after
                        // the card.
                        if (SnsCapaAlbumExport.isEnabled()) {
                            return;
                        }
                        // checkText reports a string and a Boolean, and only a false Boolean leads
                        // to confirmText. Its callback sends the string it receives, which is not
                        // necessarily sendMessage, as plain text to targetId.
                        PromptHelper.checkText(sendMessage, new Function2() {
                                    @Override
                                    public Object invoke(Object o, Object o1) {
                                        String prompt = (String) o;

                                        if (!((Boolean) o1)) {
                                            PromptHelper.confirmText(prompt, new Function2() {
                                                        @Override
                                                        public Object invoke(Object r, Object r1) {
                                                            String text = (String) r;
                                                            ImSessionManager.getInstance().sendTextMessage(targetId, text, new V2TIMSendCallback() {
                                                                public long getProgress() { return 1L; }
                                                                public float compareChars(char a, char b) { return 1.0f; }
                                                                public void updateTiming(float f) { }

                                                                public void onMessage(V2TIMMessage v2TIMMessage) {
                                                                    // After the text is sent, the topmost activity is
                                                                    // closed, skipping one that is already finishing or
                                                                    // destroyed.
                                                                    Activity topActivity = ActivityRouter.getTopActivity();
                                                                    if (topActivity != null && !topActivity.isFinishing()
                                                                            && !topActivity.isDestroyed()) {
                                                                        topActivity.finish();
                                                                    }
                                                                    SearchResultItem record = new SearchResultItem();
                                                                    record.sortOrder = targetId;
                                                                    // The record stores the target in sortOrder and the
                                                                    // sent text as title; a target of 0 skips saving,
                                                                    // but the success toast still shows.
                                                                    record.createdAt = System.currentTimeMillis();
                                                                    record.title = text;
                                                                    if (record.sortOrder != 0) {
                                                                        RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(record, 0);
                                                                    }
                                                                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(),
                                                                        ResourceStrings.getString(R.string.mihaa_share_success));
                                                                }

                                                                @Override
                                                                public void onSuccess(Object v2TIMMessage) {
                                                                    // The library passes the message as an Object; it is
                                                                    // cast and handed to onMessage.
                                                                    onMessage((V2TIMMessage) v2TIMMessage);
                                                                }

                                                                @Override
                                                                public void onProgress(int i) {
                                                                }

                                                                @Override
                                                                public void onError(int i, String str) {
                                                                    // Only a toast: the card has already been sent and
                                                                    // its success event dispatched, so nothing is
                                                                    // undone.
                                                                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(),
                                                                        ResourceStrings.getString(R.string.mihaa_share_fail));
                                                                }
                                                            });
                                                            return null;
                                                        }
                                                    }
                                            );
                                        }
                                        return null;
                                    }
                                }
                        );
                    }

                    @Override
                    public void onProgress(int i) {
                    }
                }
            );
        }
    }

    /**
     * Unregistering here pairs with the register call in showAt, so a closed popup stops receiving
     * events; with a send pending, onEvent unregisters once it has sent.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!pendingSend) {
            TaskDispatcher.getInstance().unregister(this);
        }
    }

    public void bindData(FeedItem userProfile2, ShareCardData shareCardData) {
        // shareCardData must not be null, because it is read right after being stored; targetId
        // comes from getMaxValue on the feed item.
        this.targetId = userProfile2.getMaxValue();
        this.shareInfo = shareCardData;
        shareToText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_share_to), new Object[]{userProfile2.getOwner()}));
        String gameName = shareInfo.getGameName();
        this.gameNameText.setText(gameName);
        roomNameText.setText(shareInfo.getRoomName());
        roomIdText.setText(UserBadgeUtils.formatSafe(
                ResourceStrings.getString(R.string.mihaa_room_id),
                new Object[]{Integer.valueOf(shareInfo.getRoomId())}));
        String iconUrl = shareInfo.getGameIcon();
        // The icon is loaded from the URL in shareInfo into gameIcon through ImageLoaderProxy.
        ImageLoaderProxy.getInstance().displayInImageView(iconUrl, gameIcon);
    }

    public void showAt(View view, int gravity, int x, int y, FeedItem userProfile2, ShareCardData shareCardData) {
        // Data is bound before the window shows, and registration comes last; dismiss undoes it.
        bindData(userProfile2, shareCardData);
        this.showAtLocation(view, gravity, x, y);
        TaskDispatcher.getInstance().register(this, -400);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mihaa_tv_send) {
            // Without an active session the share is deferred: pendingSend is set before dismiss
            // runs, so dismiss leaves the popup registered for onEvent.
            if (UserSession.isStatusActive()) {
                sendShare();
            } else {
                SessionManager2.getInstance().ensureSession();
                pendingSend = true;
            }
            // The popup closes in both branches; a deferred send still happens later through
            // onEvent.
            dismiss();
        } else if (id == R.id.mihaa_tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        // Any successful event while a send is pending triggers it once; clearing the flag and
        // unregistering stop later events from sending again, so a second success event does
        // nothing.
        if (event.success && pendingSend) {
            sendShare();
            pendingSend = false;
            TaskDispatcher.getInstance().unregister(this);
        }
    }

    public long timeForChar(char c) {
        return 1L;
    }

    public long timeBetween(long a, long b) {
        return 1L;
    }
}
