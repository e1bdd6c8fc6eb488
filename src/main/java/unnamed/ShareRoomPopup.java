/*
 * Shows a fixed-width popup that previews a room and an editable message, then shares the room as
 * a card message with one user. showForRoom fills the views through bindRoom, shows the popup and
 * registers it with TaskDispatcher. When the session is active, the send button sends at once.
 * Otherwise it asks SessionManager2 for a session and sets pendingSend, so that onEvent sends once
 * a successful event arrives. sendShareMessage sends the card and dispatches a -530 event carrying
 * the outcome. After a success it may also send the text as a plain message, store a record and
 * close the top activity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ShareRoomPopup extends BasePopupWindow implements View.OnClickListener, TaskDispatcher.Listener {

    /**
     * Inflated once in the constructor; bindViews looks up every view field from it.
     */
    public final View rootView;
    /**
     * Set by bindRoom; sendShareMessage does nothing while it is still null.
     */
    public RoomInfo2 roomInfo;
    /**
     * User id taken from the profile in bindRoom. It is the recipient of the card and of the text,
     * the targetId of each dispatched event and the sortOrder of the stored record.
     */
    public int targetId;

    public TextView roomTypeView;
    public TextView shareToView;
    public UIBaseSetPswRichViewControllerView roomAvatar;
    public TextView roomNameView;
    public TextView roomIdView;
    public EditText messageInput;
    public TextView limitCounter;
    public TextView sendButton;
    public TextView cancelButton;
    /**
     * Set when send is clicked without an active session. While it is true, dismiss keeps the
     * dispatcher registration and onEvent performs the deferred send, then clears the flag.
     */
    public boolean pendingSend;

    public ShareRoomPopup(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.mihaa_pop_share_room, null);
        setContentView(rootView);
        // The popup width is fixed at 270 dp, converted to pixels for the current density.
        setWidth(Dimens2.dpToPx(270.0F));
        // Must run before the watcher is added, because messageInput is only assigned inside
        // bindViews.
        bindViews();

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The counter shows the current character count followed by a constant decoded
                // suffix; for example, 12 typed characters show 12 and then that suffix.
                limitCounter.setText(s.length() + StringDecoder.decode("QEZX="));
            }

            @Override
            public void afterTextChanged(Editable s) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }

    private void bindViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        roomTypeView = rootView.findViewById(R.id.mihaa_tv_room_type);
        shareToView = rootView.findViewById(R.id.mihaa_tv_share_to);

        RelativeLayout roomContainer = rootView.findViewById(R.id.mihaa_rl_room);
        roomAvatar = rootView.findViewById(R.id.mihaa_riv_room_avatar);
        roomNameView = rootView.findViewById(R.id.mihaa_tv_room_name);
        roomIdView = rootView.findViewById(R.id.mihaa_tv_room_id);

        LinearLayout editContainer = rootView.findViewById(R.id.mihaa_ll_edit_share_text);
        messageInput = rootView.findViewById(R.id.mihaa_edit_activity_et);
        // The hint doubles as the share text when the input is left empty.
        messageInput.setHint(ResourceStrings.getString(R.string.mihaa_share_room_hint));
        limitCounter = rootView.findViewById(R.id.mihaa_edit_activity_limit_tv);

        sendButton = rootView.findViewById(R.id.mihaa_tv_send);
        sendButton.setText(ResourceStrings.getString(R.string.mihaa_send));
        sendButton.setOnClickListener(this);

        cancelButton = rootView.findViewById(R.id.mihaa_tv_cancel);
        cancelButton.setText(ResourceStrings.getString(R.string.mihaa_cancel));
        cancelButton.setOnClickListener(this);
    }

    private void sendShareMessage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An empty input sends the hint instead, so an untouched field shares the share_room hint
        // string.
        String shareText = TextUtils.isEmpty(messageInput.getText().toString())
                ? messageInput.getHint().toString()
                : messageInput.getText().toString();

        RoomInfo2 room = roomInfo;
        // Without a bound room, nothing is sent and no event is dispatched.
        if (room == null) return;

        int cpType = room.getRoomType();

        // Digits override the room type for the card: 1 gives 3, 2 gives 4, 3 gives 5, 8 gives 6,
        // and any other value keeps getRoomType. For example, type 2 with digits 3 sends 5.
        // bindRoom uses the same mapping for its label, so the two must change together.
        if (room.getDigits() == 1) cpType = 3;
        if (room.getDigits() == 2) cpType = 4;
        if (room.getDigits() == 3) cpType = 5;
        if (room.getDigits() == 8) cpType = 6;

        // Passes the room's zone, email, the share text, the path code, the mapped type and the
        // target user. bindRoom shows the zone as the room name, the email as the avatar and the
        // path code as the room id.
        ImSessionManager.getInstance().sendCardMessage(
                room.getZone(),
                room.getEmail(),
                shareText,
                room.getPathCode(),
                cpType,
                targetId,
                new V2TIMSendCallback() {
                    @Override
                    public void onProgress(int progress) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        ToastUtil2.show(SnsCapaAlbumExport.requireInstance(),
                                ResourceStrings.getString(R.string.mihaa_share_fail));
                        // After the failure toast, a failure still dispatches a -530 event, with
                        // success false, the app name as label and the target id.
                        TaskDispatcher.Event event = new TaskDispatcher.Event(-530);
                        event.label = ResourceStrings.getString(R.string.mihaa_app_name);
                        event.targetId = targetId;
                        event.success = false;
                        TaskDispatcher.getInstance().dispatch(event);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The success event is dispatched before any follow-up text is sent.
                        TaskDispatcher.Event event = new TaskDispatcher.Event(-530);
                        event.label = ResourceStrings.getString(R.string.mihaa_app_name);
                        event.targetId = targetId;
                        event.success = true;
                        TaskDispatcher.getInstance().dispatch(event);

                        // When isEnabled is true the flow stops here, with no follow-up text,
                        // record, activity finish or success toast.
                        if (SnsCapaAlbumExport.isEnabled()) return;

                        PromptHelper.checkShareText(shareText, (text, confirmed) -> {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            // The follow-up only runs when checkShareText reports confirmed as
                            // false; when it is true, nothing more happens.
                            if (!confirmed) {
                                // The passed flag is not read, so checkedText is sent to the same
                                // target whichever way the check comes back.
                                PromptHelper.checkMessageText(text, (checkedText, passed) -> {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    ImSessionManager.getInstance().sendTextMessage(targetId, checkedText, new V2TIMSendCallback<V2TIMMessage>() {
                                        @Override
                                        public void onProgress(int progress) {
                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                            // A failed follow-up only shows the failure toast; the
                                            // success event for the card has already been
                                            // dispatched.
                                            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(),
                                                    ResourceStrings.getString(R.string.mihaa_share_fail));
                                        }

                                        @Override
                                        public void onSuccess(V2TIMMessage message) {
                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                            Activity topActivity = ActivityRouter.getTopActivity();
                                            // Skips an activity that is already finishing or
                                            // destroyed, so finish is not requested twice.
                                            if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
                                                topActivity.finish();
                                            }

                                            // The stored item holds the target id as sortOrder,
                                            // the current time in milliseconds and the sent text
                                            // as title.
                                            SearchResultItem item = new SearchResultItem();
                                            item.sortOrder = targetId;
                                            item.createdAt = System.currentTimeMillis();
                                            item.title = checkedText;
                                            // A target id of 0 skips storing the item, but the
                                            // success toast still shows.
                                            if (item.sortOrder != 0) {
                                                RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
                                            }
                                            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(),
                                                    ResourceStrings.getString(R.string.mihaa_share_success));
                                        }
                                    });
                                    return null;
                                });
                            }
                            return null;
                        });
                    }
                }
        );
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Acts only on a successful event while a send is pending. A failed event leaves both the
        // flag and the registration in place, so a later success can still trigger the send. The
        // flag is cleared and the listener removed only after the send has started.
        if (event.success && pendingSend) {
            sendShareMessage();
            pendingSend = false;
            TaskDispatcher.getInstance().unregister(this);
        }
    }

    public int defaultCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1 on every call.
        return 1;
    }

    public int comparePosition(int a, int b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1 for any a and b.
        return 1;
    }

    @Override
    public void dismiss() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.dismiss();
        // Unregisters after the popup closes, which pairs with the register in showForRoom. A
        // pending send keeps the registration until onEvent performs it.
        if (!pendingSend) {
            TaskDispatcher.getInstance().unregister(this);
        }
    }

    public void bindRoom(FeedItem profile, RoomInfo2 room) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Must run before sendShareMessage, which reads the targetId and roomInfo set here.
        targetId = profile.getUserId();
        roomInfo = room;

        shareToView.setText(UserBadgeUtils.formatSafe(
                ResourceStrings.getString(R.string.mihaa_share_to), profile.getOwner()));
        roomNameView.setText(room.getZone());
        roomIdView.setText(UserBadgeUtils.formatSafe(
                ResourceStrings.getString(R.string.mihaa_room_id), Integer.valueOf(room.getPathCode())));

        // The room's getEmail value is the avatar image source, the same value that is sent in the
        // card.
        ImageLoaderProxy.getInstance().displayInImageView(room.getEmail(), roomAvatar);

        // Uses the same digits-to-type mapping as sendShareMessage; for example, digits 8 shows
        // the heart match label whatever getRoomType returns.
        int roomType = room.getRoomType();
        if (room.getDigits() == 1) roomType = 3;
        if (room.getDigits() == 2) roomType = 4;
        if (room.getDigits() == 3) roomType = 5;
        if (room.getDigits() == 8) roomType = 6;

        // Types outside 1 to 6 set no label, so roomTypeView keeps its layout text or the text
        // from an earlier bind.
        switch (roomType) {
            case 1:
                roomTypeView.setText(ResourceStrings.getString(R.string.mihaa_game_type_sing));
                break;
            case 2:
                roomTypeView.setText(ResourceStrings.getString(R.string.mihaa_radio_room));
                break;
            case 3:
                roomTypeView.setText(ResourceStrings.getString(R.string.mihaa_black_jack_room));
                break;
            case 4:
                roomTypeView.setText(ResourceStrings.getString(R.string.mihaa_draw_room));
                break;
            case 5:
                // Type 5 picks its label by SnsCapaAlbumExport.isEnabled, the same flag that ends
                // the success flow early.
                roomTypeView.setText(ResourceStrings.getString(SnsCapaAlbumExport.isEnabled()
                        ? R.string.mihaa_dating_party
                        : R.string.mihaa_ktv));
                break;
            case 6:
                roomTypeView.setText(ResourceStrings.getString(R.string.mihaa_heart_match));
                break;
        }
    }

    public void showForRoom(View anchor, int gravity, int x, int y,
                            FeedItem profile, RoomInfo2 room) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Binding first fills the views before the popup appears.
        bindRoom(profile, room);
        showAtLocation(anchor, gravity, x, y);
        // Registering after showing means events arrive while the popup is open, until dismiss
        // unregisters, or until a deferred send goes out.
        TaskDispatcher.getInstance().register(this, -400);
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int id = v.getId();
        if (id == R.id.mihaa_tv_cancel) {
            dismiss();
        } else if (id == R.id.mihaa_tv_send) {
            // With no active session, ensureSession is requested and the send is deferred to
            // onEvent.
            if (!UserSession.isStatusActive()) {
                SessionManager2.getInstance().ensureSession();
                pendingSend = true;
            } else {
                sendShareMessage();
            }
            // Dismiss runs on both paths; when pendingSend is set, it keeps the dispatcher
            // registration.
            dismiss();
        }
    }
}
