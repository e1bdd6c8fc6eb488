/*
 * Keeps the dialogs, bottom sheets and popups of a room screen in one process-wide instance, with
 * one field for each kind so it can be shown and later dismissed or replaced. Most show methods
 * first check the host activity with isActivityUnavailable, dismiss the previous instance of their
 * kind, build a new one, register a dismiss listener that sets the field back to null, and show it
 * on the activity's support fragment manager. The activity comes from the HostCallbacks passed to
 * setHost, so before setHost or after destroy most show methods return without doing anything.
 * Seat actions from the seat menu and the apply-to-mic dialog are passed to TraceFacade with a
 * seat position and a 0/1 flag. dismissAll and destroy tear the dialogs down.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import subarea.filepath.axis.deadline.hugging.limited.FaceFragment;
import subarea.filepath.axis.deadline.hugging.limited.KSearchDistrictByUIDParserLayout;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import unnamed.BaseDialogFragment.DismissListener;

/**
 * Implements ChoiceDialog.Listener because showConsentSheet registers this controller as the
 * consent sheet's listener.
 */
public final class SeatDialogController implements ChoiceDialog.Listener {

    /**
     * Created lazily by getInstance and set back to null by clearInstance or destroy. After that,
     * the next getInstance call builds a fresh controller with every dialog field null and no
     * host.
     */
    public static SeatDialogController instance;
    /**
     * Supplies the activity through getActivity and receives leave, close and message callbacks.
     * It stays null until setHost is called, and destroy sets it back to null.
     */
    public HostCallbacks host;

    /**
     * Each dialog field holds the instance currently shown, or null. Most show methods set the
     * field, and their dismiss listeners or the matching dismiss method clear it, so a non-null
     * value means that the kind may still be on screen.
     */
    public JoinSheet joinSheet;
    public ChoiceDialog consentSheet;
    public LuckyNumDialog pollSheet;
    public RankFragment2 volumeSheet;
    public MicSheet detailSheet;
    public BgmPlayFragment topicSheet;
    public HideAnimFragment partySheet;
    public UserInfoDialog gameSheet;
    public ActivityRuleFragment guideSheet;
    public RankTopDialogFragment tagSheet;
    public RoomMoreDialog rosterSheet;
    public OptionPicker pickerDialog;
    public RoomChatDialogFragment listenerSheet;
    public InputDialog inputDialog;
    public SuperTreasureDialog recordSheet;
    public MicSettingsDialog vipSheet;
    public FullScreenComposeDialog tipSheet;
    public BottomSheetListDialog optionsSheet;
    /**
     * The gift popup is reused across showGiftPopup calls. Dismissing it does not null the field;
     * only clearPopup drops the reference.
     */
    public GiftPickerPopup popupWindow;
    public RechargeGiftBoxDialog rewardSheet;
    /**
     * Backs showApplyMicDialog. It is closed and cleared by dismissConfirmDialog, whereas
     * confirmDialog is cleared by dismissCancelDialog.
     */
    public CustomDialog cancelDialog;
    public GroupSettingDialog channelSheet;
    public BottomSheet bottomSheet;
    public OrderSheet orderSheet;
    public PanelDialog rankSheet;
    public FaceFragment searchSheet;
    public BulletinPopup tooltip;
    public TipDialog infoDialog;
    /**
     * showAlertDialog reuses this dialog only while it is not showing, because dismissAlertDialog
     * leaves a hidden dialog in the field.
     */
    public CustomDialog alertDialog;
    public PositionDialog positionDialog;
    /**
     * Holds the RoomExitDialog from showPermissionSheet. No dismiss listener is set on it, so it
     * is cleared only through dismissPermissionSheet.
     */
    public BaseDialogFragment3 permissionSheet;
    /**
     * Set for each showMicModeDialog call and nulled by the dialog's own dismiss listener through
     * onMicModeDismissed.
     */
    public CustomDialog micModeDialog;
    /**
     * Built once by getOrCreateConfirmDialog and kept until dismissCancelDialog clears it, so
     * later showConfirm calls add to the same dialog.
     */
    public CustomDialog confirmDialog;
    /**
     * inviteHelper and inviteDialog are created as a pair by createInviteDialog, and
     * dismissInviteDialogs clears both of them.
     */
    public InviteHelper inviteHelper;
    public InvitePopup inviteDialog;

    /**
     * The constructor is private, so getInstance is the only way to create a controller.
     */
    private SeatDialogController() {
    }

    /**
     * onToggleSeatLock and toggleSeatLock both go to toggleSeatLockState. onApplySeatLock and
     * lockSeat go to applySeatLockState, which takes the same branches.
     */
    public static void onToggleSeatLock(int position, boolean locked) {
        toggleSeatLockState(position, locked);
    }

    public static void onApplySeatLock(int position, boolean locked) {
        applySeatLockState(position, locked);
    }

    /**
     * A static bridge to the private onMicModeDismissed, which only sets micModeDialog back to
     * null.
     */
    public static void onMicModeDialogDismissed(SeatDialogController controller, DialogInterface dialog) {
        controller.onMicModeDismissed(dialog);
    }

    public static void lockSeat(int position, boolean locked) {
        applySeatLockState(position, locked);
    }

    public static void toggleSeatLock(int position, boolean locked) {
        toggleSeatLockState(position, locked);
    }

    /**
     * Creates the shared instance ahead of the first getInstance call.
     */
    public static void prepare() {
        getInstance();
    }

    public static void onCancelItemSelected() {
        cancelItemSelected();
    }

    /**
     * The second argument to setTriple is 0 when isSeatOccupied reports true and 1 otherwise.
     * The third is locked as 1 or 0.
     */
    private static void applySeatLockState(int position, boolean locked) {

        // Example: for position 3 with locked true, an occupied seat gives setTriple(3, 0, 1) and
        // a free seat gives setTriple(3, 1, 1). The locked flag is passed both to isSeatOccupied
        // and to setTriple.
        if (RoomController.getInstance().isSeatOccupied(position, locked)) {
            TraceFacade.setTriple(position, 0, locked ? 1 : 0);
        } else {
            TraceFacade.setTriple(position, 1, locked ? 1 : 0);
        }
    }

    private static void toggleSeatLockState(int position, boolean locked) {

        // Takes the same branches as applySeatLockState. For position 0 with locked false, an
        // occupied seat sends setTriple(0, 0, 0) and a free one sends setTriple(0, 1, 0).
        if (RoomController.getInstance().isSeatOccupied(position, locked)) {
            TraceFacade.setTriple(position, 0, locked ? 1 : 0);
        } else {
            TraceFacade.setTriple(position, 1, locked ? 1 : 0);
        }
    }

    private static void cancelItemSelected() {

    }

    /**
     * Returns the existing inputDialog when there is one, so tag and content only take effect on
     * the call that creates it; later calls get the first dialog until dismissInputDialog nulls
     * the field. It returns null when there is no live activity and nothing has been cached.
     */
    private InputDialog getOrCreateInputDialog(String tag, String content) {
        if (inputDialog == null) {
            if (getActivity() != null
                    && !getActivity().isFinishing()) {
                inputDialog = InputDialog.newInstance(tag, content, host);
            } else {
                return null;
            }
        }
        return inputDialog;
    }

    /**
     * The dialog is built only once: centered, not cancelable and not closable by touching
     * outside, so a button is the way out. Every call then adds a confirm button and sets the
     * message on the same instance.
     */
    private CustomDialog getOrCreateConfirmDialog(String title, boolean onlyConfirm) {
        if (confirmDialog == null && getActivity() != null
                && !getActivity().isFinishing()) {
            confirmDialog = new CustomDialog(getActivity());
            confirmDialog.setGravity(Gravity.CENTER);
            confirmDialog.init();
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        // With onlyConfirm true, the button uses the confirm text, cancels the dialog and tells
        // the host it was closed. With false, it uses the "i know" text and only cancels.
        if (onlyConfirm) {
            confirmDialog.addConfirmButton(
                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm),
                    (dialog, position) -> {
                        dialog.cancel();
                        if (host != null) {
                            host.notifyClosed();
                        }
                    });
        } else {
            confirmDialog.addConfirmButton(
                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_i_know),
                    (dialog, position) -> dialog.cancel());
        }
        confirmDialog.setMessage(title);
        return confirmDialog;
    }


    private void dismissTooltip() {

        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
    }

    // 公共API方法
    public static SeatDialogController obtain() {
        // Returns the same shared instance as getInstance, creating it on first use.
        return getInstance();
    }

    /** The gift picker popup, while one was made (FolderSyncScheduler resends merged gifts through it). */
    public GiftPickerPopup getDialog() {
        return popupWindow;
    }

    public static SeatDialogController getInstance() {

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check makes two racing first callers end up with one controller.
        if (instance == null) {
            synchronized (SeatDialogController.class) {
                if (instance == null) {
                    instance = new SeatDialogController();
                }
            }
        }
        return instance;
    }

    public static void clearInstance() {

        // Only drops the static reference. Unlike destroy, it does not dismiss any dialog or clear
        // the host of the old controller.
        synchronized (SeatDialogController.class) {
            instance = null;
        }
    }

    private void dismissInviteDialogs() {

        // Dismisses both invite objects and nulls them, so the next showNameTooltip goes through
        // createInviteDialog again.
        if (inviteDialog != null) {
            inviteDialog.dismiss();
            inviteDialog = null;
        }
        if (inviteHelper != null) {
            inviteHelper.dismiss();
            inviteHelper = null;
        }
    }

//弹窗管理

    public void dismissTipSheet() {

        if (tipSheet != null) {
            // dismissAllowingStateLoss lets the fragment be dismissed even after the activity has
            // saved its state, where a plain dismiss would throw.
            tipSheet.dismissAllowingStateLoss();
            tipSheet = null;
        }
    }

    public void showOrderSheet(ArrayList<Long> users, int seat1, int mode) {

        // The steps are: return if there is no activity, drop any previous order sheet, read the
        // room snapshot, then show. Because dismissal comes before the snapshot check, a null
        // snapshot leaves no order sheet on screen at all.
        if (isActivityUnavailable()) return;

        dismissOrderSheet();

        RoomInfoParam roomInfo = TraceFacade.getSnapshot();
        if (roomInfo == null) {
            return;
        }

        // The room id comes from the snapshot read just above. The sheet's own callback closes it
        // through dismissOrderSheet, which also clears the field.
        orderSheet = OrderSheet.newInstance(roomInfo.getRoomId(), users, seat1, mode, (dialog) -> {
            dismissOrderSheet();
        });

        // The cast requires the host activity to be an AppCompatActivity.
        orderSheet.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "");
    }

    public void dismissChannelSheet() {

        if (channelSheet != null) {
            channelSheet.dismissAllowingStateLoss();
            channelSheet = null;
        }
    }

    public void showConfirm(String title, boolean isXuanmu) {

        if (isActivityUnavailable()) return;

        // isXuanmu is passed on as onlyConfirm, so it decides which button text and action
        // getOrCreateConfirmDialog adds.
        confirmDialog = getOrCreateConfirmDialog(title, isXuanmu);

        // The shared dialog is shown only when it is not already on screen, so repeated calls
        // update the message without showing it a second time.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    public void showNoticeDialog(String content) {

        // The notice appears only while NoticeState is pending and the room is visible. Pending is
        // cleared before the dialog opens, so each pending notice is shown once. Both casts
        // require the host to be a NewDiscoveryViewControllerActivity.
        if (NoticeState.getInstance().isPending() && ((NewDiscoveryViewControllerActivity) getActivity()).isRoomVisible()) {
            NoticeState.getInstance().setPending(false);
            new NoticeDialog().showNotice(content, ((NewDiscoveryViewControllerActivity) getActivity()).getSupportFragmentManager());
        }
    }

    public void showGiftPopup(int position) {

        Activity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }
        // The host is told to resume before the popup is rebuilt.
        if (host != null) {
            host.onResumeHost();
        }
        // A popup that is already showing is closed first, then filled again and reopened below,
        // so each call shows fresh panel data.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        GiftPanelData panelData = RoomController.getInstance().getGiftPanelData();
        // The popup is created only when the room controller has gift panel data. With no data,
        // nothing is created or shown and an older popup stays hidden.
        if (popupWindow == null && panelData != null) {
            popupWindow = new GiftPickerPopup(activity);
        }
        if (popupWindow != null && panelData != null) {
            // The items come from the panel with starting index 0, and the target is the seat info
            // for the tapped position.
            popupWindow.setItems(panelData.getItems(), 0);
            popupWindow.setTarget(RoomController.getInstance().getSeatInfo(position));
            if (!popupWindow.isShowing()) {
                // Anchored to the window's decor view at bottom center, so the popup does not
                // depend on any particular view in the layout.
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    public void showRosterSheet() {

        final AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (isActivityUnavailable()) {
            return;
        }
        // Any earlier roster sheet is dismissed first, so there is at most one roster sheet.
        dismissRosterSheet();
        if (activity != null) {

            rosterSheet = new RoomMoreDialog();
            rosterSheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {

                    // The sheet clears the field itself when it closes, so a later
                    // dismissRosterSheet finds null and does nothing.
                    rosterSheet = null;
                }

                public void onReset() {


                }

                public long getDelay(long delta) {

                    return 1;
                }

                public int getGap(int count, int previousCount) {

                    return 1;
                }
            });

            rosterSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("Ah0VSw==="));
        }
    }

    public void dismissRosterSheet() {

        // When the activity is gone, this returns before touching rosterSheet, so the field keeps
        // its old reference.
        if (isActivityUnavailable()) {
            return;
        }
        if (rosterSheet != null) {
            rosterSheet.dismiss();
        }
        rosterSheet = null;
    }

    /**
     * 显示提示信息（Popup形式）
     */
    public void showTooltip(String message, View view) {

        if (getActivity() != null) {
            // The tooltip is created once and reused for every message. Without an activity and
            // without an earlier tooltip, the call shows nothing.
            if (tooltip == null) {
                tooltip = new BulletinPopup(getActivity());
            }
        }
        if (tooltip != null) {
            tooltip.showBulletin(message, view);
        }

    }

    public void showAboutSheet(int type) {

        if (isActivityUnavailable()) {
            return;
        }
        // Any earlier recharge sheet is dismissed first. type is passed unchanged to
        // RechargeGiftBoxDialog.newInstance.
        dismissAboutSheet();

        rewardSheet = RechargeGiftBoxDialog.newInstance(type);
        rewardSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {

                // Clearing the field when the dialog closes means dismissAboutSheet has nothing
                // left to do.
                rewardSheet = null;
            }

            public float getScale() {

                return 1.0f;
            }

            public int getDelay(long delta) {

                return 1;
            }
        });
        rewardSheet.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "");
    }

    private void dismissConfirmDialog() {

        // Closes and clears cancelDialog, the dialog built by showApplyMicDialog.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
    }

    public void showApplyMicDialog(final int currentPos, final int targetPos, final int mode) {

        final FragmentActivity activity = getActivity();

        if (activity != null && !isActivityUnavailable()) {
            // The cancel button is added only when the dialog is first created. A reused dialog
            // keeps its cancel button and gets another confirm button and a new message on each
            // call.
            CustomDialog dialog = cancelDialog;
            if (dialog == null) {
                dialog = new CustomDialog(activity);
                dialog.setGravity(Gravity.CENTER);
                dialog.addCancelButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), new ItemPainter() {
                    public long getDelay() {
                        return 1L;
                    }

                    public int getScale(int x) {
                        return 1;
                    }

                    public void onChange(float x, float y) {
                    }

                    @Override
                    public void paint(DialogCallback callback, int index) {
                        callback.cancel();
                    }
                });
            }
            // The seat number shown is targetPos + 1, so seat index 2 reads as seat 3 in the
            // message.
            String message = UserBadgeUtils.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm_apply_to_mic), targetPos + 1);
            dialog.addConfirmButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm1), new ItemPainter() {
                public long getDelay(char x, char y) {
                    return 1L;
                }

                public long getScale() {
                    return 1L;
                }

                @Override
                public void paint(DialogCallback callback, int index) {
                    callback.cancel();
                    // A negative currentPos means the user holds no seat: setQuad(userId,
                    // targetPos, 0, mode) is sent to join. Otherwise recordPair(targetPos, mode)
                    // is sent from the current seat. Both branches first cancel the dialog.
                    if (currentPos < 0) {
                        Logger2.debug(LogTags.tag, StringDecoder.decode("iObUxsHYk9akitPDRpXS/4CTwFI==") + targetPos);
                        TraceFacade.setQuad(UserSession.getUserId(), targetPos, 0, mode);
                    } else {
                        Logger2.debug(LogTags.tag, StringDecoder.decode("iObUxsHYkuapitPDRpXS/4CTwFI==") + targetPos);
                        TraceFacade.recordPair(targetPos, mode);
                    }
                }
            });
            // A targetPos of -1 replaces the numbered message with the general apply tip, since
            // the number would otherwise read as 0.
            dialog.setMessage(targetPos == -1 ? ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm_apply_to_mic_tip) : message);
            dialog.show();
            // Stored so the next call reuses this dialog and dismissConfirmDialog can close it.
            cancelDialog = dialog;
        }
    }

    public void showRecordSheet(RouteInfo recordInfo) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }
        // The previous record sheet is dismissed before a new one is built from recordInfo.
        dismissRecordSheet();
        recordSheet = SuperTreasureDialog.newInstance(recordInfo);
        recordSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("HRcU="));
    }

    public void dismissRecordSheet() {

        if (recordSheet != null) {
            recordSheet.dismissAllowingStateLoss();
            recordSheet = null;
        }
    }

    public void showChannelSheet() {

        final AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (isActivityUnavailable()) return;
        // Any channel sheet still showing is dismissed before a new one is created.
        dismissChannelSheet();

        if (activity != null) {
            channelSheet = GroupSettingDialog.newInstance();
            channelSheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {

                    channelSheet = null;
                }

                public void onChange(long oldCount, long newCount) {


                }

                public float getScale(char progress) {

                    return 1.0F;
                }
            });

            channelSheet.show(activity.getSupportFragmentManager(), "");
        }
    }

    public void showConsentSheet(boolean enabled) {

        if (isActivityUnavailable()) {
            return;
        }
        // After dismissConsentSheet the field is null, so the null check below creates a new sheet
        // with the current enabled value on every call.
        dismissConsentSheet();
        if (consentSheet == null) {
            consentSheet = ChoiceDialog.newInstance(enabled);
            // Choices on the sheet come back to this controller through ChoiceDialog.Listener.
            consentSheet.setListener(this);
            consentSheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {

                    consentSheet = null;
                }

                public long getDelay(int x) {

                    return 1L;
                }

                public void onProgress(float current, float max) {

                }
            });
        }
        if (consentSheet != null) {
            consentSheet.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "");
        }
    }

    public void sendGiftToHost(UserMention mention, int size) {

        try {
            // Both the host and its chat manager must be present before the mention is sent. Any
            // exception thrown by the send is caught and not logged.
            if (host != null) {
                if (getHost().getChatManager() != null) {
                    host.getChatManager().sendMention(mention, size);
                }
            }
        } catch (Exception e) {

        }
    }

    public void stopHostPlayback() {

        try {
            // getHost() is not checked for null here. Without a host, the resulting
            // NullPointerException lands in the catch below and is logged.
            if (getHost().getChatManager() != null) {
                getHost().getChatManager().stopPlayback();
            }
        } catch (Exception e) {

            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8kJQFBDjkXAwIKHBNLHA==="), e);

        }
    }

    public void showGiftSheet(final DialogInterface.OnDismissListener listener) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        // Replaces any chat sheet already showing.
        dismissListenerSheet();

        listenerSheet = new RoomChatDialogFragment();
        // The caller's OnDismissListener is stored on the fragment, while the separate
        // DismissListener below only clears this controller's field.
        listenerSheet.dismissListener = listener;
        listenerSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {
                listenerSheet = null;
            }

            public float getScale(char key, char action1) {
                return 1.0F;
            }

            public long getDelay() {
                return 1L;
            }
        });
        // Shown under the fragment tag "chat".
        listenerSheet.show(activity.getSupportFragmentManager(), "chat");
    }

    public void dismissListenerSheet() {

        if (listenerSheet != null) {
            listenerSheet.dismissAllowingStateLoss();
            listenerSheet = null;
        }
    }

    public void releasePopupWindow() {

        // Closes only the gift count popup. The gift popup and its reference stay as they are.
        if (popupWindow != null) {
            popupWindow.dismissGiftCountPopup();
        }
    }

    /**
     * A join error (RoomController's codes 502 and the rest): the message, and one button with the exit text that
     * leaves the room.
     */
    public void showTextDialog(String title, String content) {

        // A new dialog is built on every call and not kept in any field, so dismissAll and destroy
        // cannot close it.
        if (isActivityUnavailable()) return;

        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.init();
        dialog.setMessage(title);
        // The button's handler only asks the host to leave; a missing host makes the button do
        // nothing.
        dialog.addConfirmButton(content, (d, position) -> {
            if (host != null) {
                host.onHostLeave();
            }
        });
        dialog.show();
    }

    public void showInfoDialog(final String content) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }
        // The tip dialog is created once with the content of the first call. Later calls show that
        // same dialog, and therefore its first text, because dismissInfoDialog does not null the
        // field.
        if (infoDialog == null) {
            infoDialog = new TipDialog(activity, content);
            infoDialog.addConfirmButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_i_know), new ItemPainter() {
                public void onChange(char c, char i) {

                }

                public float getDelay() {

                    return 1.0f;
                }

                @Override
                public void paint(DialogCallback dialog, int which) {

                }
            });
        }
        infoDialog.show();
    }

    public void dismissInfoDialog() {

        if (infoDialog != null) {
            infoDialog.dismiss();
        }
    }

    public void destroy() {

        // Teardown runs only for the current shared instance, so a controller that was replaced
        // through clearInstance does not null the new singleton. The host is cleared after
        // dismissAll because dismissAll's guards read the activity through it.
        if (this == instance) {
            dismissAll();
            releasePopupWindow();
            host = null;
            instance = null;
        }

        Logger2.debugAsync(StringDecoder.decode("IhsPTw8kJQFBDjkXAwIKHBNLHFU=="), StringDecoder.decode("ABwjSx0bBQFX="));
    }

    public void setHost(HostCallbacks hostInterface) {

        // Replaces any earlier host. Until this is called, getActivity returns null and the show
        // methods return early.
        this.host = hostInterface;

        Logger2.debugAsync(StringDecoder.decode("IhsPTw8kJQFBDjkXAwIKHBNLHFU=="), StringDecoder.decode("HBcTbQ8DGwxPAAI=="));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (inviteHelper != null) {
            // Passes the result on only when an invite helper exists, which happens after
            // showNameTooltip has created one.
            inviteHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dismissOrderSheet() {

        if (orderSheet != null) {
            orderSheet.dismissAllowingStateLoss();
            orderSheet = null;
        }
    }

    public void dismissAboutSheet() {

        if (rewardSheet != null) {
            rewardSheet.dismissAllowingStateLoss();
            rewardSheet = null;
        }
    }

    public void notifyHostClosed() {

        if (host != null) {
            host.notifyClosed();
        }
    }

    public void showNameTooltipWith(View anchorView, String nameStr, String liveStr, int idx) {

        // showNameTooltip resets the helper to "", "" and -1. The update after it then fills in
        // the given name, live text and index.
        showNameTooltip(anchorView);

        if (inviteHelper != null) {
            inviteHelper.update(nameStr, liveStr, idx);
        }
    }

    public boolean isActivityUnavailable() {

        // True when there is no host or activity, or the activity is destroyed or finishing. Most
        // show methods return early on true to avoid touching a dead activity.
        return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
    }

    public void dismissPopupWindow() {

        // Closes the gift popup but keeps the reference, so showGiftPopup can reuse it.
        if (!isActivityUnavailable() && popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public FragmentActivity getActivity() {

        // Every activity lookup goes through the host, so with host null this returns null.
        return host != null ? host.getHostActivity() : null;
    }

    public void dismissTagSheet() {

        if (tagSheet != null) {
            tagSheet.dismissAllowingStateLoss();
            tagSheet = null;
        }
    }

    public void showTagSheet(int userId) {

        // Repeated fast taps are dropped by ClickGuard before any other check is made.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (isActivityUnavailable()) {
            return;
        }
        // After dismissTagSheet the field is null, so a new sheet is built for this userId
        // whenever an activity exists.
        dismissTagSheet();
        if (getActivity() != null && tagSheet == null) {
            tagSheet = RankTopDialogFragment.FACTORY.newInstance(userId);

            tagSheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {

                    tagSheet = null;
                }

                public long getScale(long key, long action1) {

                    return 1;
                }

                public float getDelay() {

                    return 1.0f;
                }

                public long getTiming(float progress) {
                    return 1;
                }
            });
        }

        if (tagSheet != null)
            tagSheet.show((((AppCompatActivity) getActivity()).getSupportFragmentManager()), "");

    }

    public void showSearchSheet(KSearchDistrictByUIDParserLayout.ResultListener listener) {

        if (isActivityUnavailable()) {
            return;
        }
        // The old search sheet is dismissed and destroyed first, so the null check below always
        // builds a new one with the given listener.
        destroySearchSheet();
        if (searchSheet == null) {
            final String tag = Defaults.value;
            searchSheet = FaceFragment.newInstance(0);
            searchSheet.setResultListener(listener);
            searchSheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {

                    searchSheet = null;
                }

                public int getScale(float key, float action1) {

                    return 1;
                }

                public float getRatio(long timeout) {

                    return 1.0f;
                }

                public long getDelay() {

                    return 1;
                }
            });
        }

        searchSheet.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "");
    }

    public void destroySearchSheet() {

        if (searchSheet != null) {
            searchSheet.dismissAllowingStateLoss();
            // The sheet's destroy is called right after dismissing, as a separate step from the
            // dismissal.
            searchSheet.destroy();
            searchSheet = null;
        }
    }

    public void dismissCancelDialog() {

        // Closes confirmDialog and clears it whether or not it was present, so the next
        // showConfirm builds a fresh dialog.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
    }

    public void showMicModeDialog() {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }
        // A new dialog is built on each call with a cancel button that only dismisses it. The
        // earlier micModeDialog reference is simply replaced.
        micModeDialog = new CustomDialog(activity);
        micModeDialog.setGravity(Gravity.CENTER);
        micModeDialog.addCancelButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), (dialog, position1) -> dialog.dismiss());

        RoomInfoParam roomInfo = TraceFacade.getSnapshot();
        // With no room snapshot, the new dialog is dropped without ever being shown.
        if (roomInfo == null) {
            micModeDialog = null;
            return;
        }
        // Mic mode 0 selects the "change to free" message; any other mode, or a missing mic
        // config, selects the "change to apply" message.
        boolean isShow = roomInfo.getMicConfig() != null && roomInfo.getMicConfig().getMode() == 0;

        micModeDialog.setMessage(ResourceStrings.getString(isShow ? org.nown.ciefq.R.string.mihaa_change_mic_mode_free : org.nown.ciefq.R.string.mihaa_change_mic_mode_apply));

        micModeDialog.addConfirmButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm), (dialog, position1) -> {
            dialog.dismiss();
            // The snapshot is read again when the button is clicked, because the mode may have
            // changed while the dialog was open. Mode 0 requests setting 1, and anything else
            // requests 0; for example, mode 1 leads to requestRoomSetting(roomId, 0).
            RoomInfoParam roomInfo1 = TraceFacade.getSnapshot();
            if (roomInfo1 == null) {
                return;
            }
            // 发送改变模式指令 普通模式还是免费模式
            if (roomInfo1.getMicConfig() != null && roomInfo1.getMicConfig().getMode() == 0) {
                RoomApi.getInstance().requestRoomSetting(roomInfo1.getRoomId(), 1);
            } else {
                RoomApi.getInstance().requestRoomSetting(roomInfo1.getRoomId(), 0);
            }
        });
        // The field is nulled when the dialog closes, however it was closed.
        micModeDialog.setOnDismissListener(v -> onMicModeDismissed(v));
        micModeDialog.show();
    }

    private void onMicModeDismissed(DialogInterface i) {

        micModeDialog = null;
    }

    public void showJoinSheet() {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) return;

        // Any join sheet still showing is dismissed before the new one is created.
        dismissJoinSheet();
        joinSheet = new JoinSheet();
        joinSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {

                joinSheet = null;
            }

            public int getPriority() {

                return 1;
            }

            public int getStep(int x, int y) {

                return 1;
            }

            public int getLimit(long time) {

                return 1;
            }
        });
        joinSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("CBMTRgsd="));
    }

    public void dismissJoinSheet() {

        // With no live activity, this returns without dismissing and the join sheet field keeps
        // its reference.
        if (isActivityUnavailable()) {
            return;
        }
        if (joinSheet != null) {
            joinSheet.dismissAllowingStateLoss();
        }
        joinSheet = null;
    }

    public void dismissPermissionSheet() {

        if (isActivityUnavailable()) {
            return;
        }
        if (permissionSheet != null) {
            permissionSheet.dismissAllowingStateLoss();
            permissionSheet = null;
        }
    }

    public void showPermissionSheet() {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        // The sheet's minimize button maps to onClose, which tells the host it was closed. Its
        // exit button maps to onConfirm, which goes through refreshPermission to either a tip
        // dialog or leaving the room.
        permissionSheet = RoomExitDialog.newInstance(new ExitSheetCallback() {
            public float getScale(char c) {
                return 1.0F;
            }

            public void onTick(long start, long end) {
            }

            public void onClose() {
                if (host != null) {
                    host.notifyClosed();
                }
            }

            public void onConfirm() {
                refreshPermission();
            }
        });
        permissionSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("CgoOWg==="));
    }

    public void showPollSheet() {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        // The poll sheet's listener uses BaseDialogFragment3.DismissListener, unlike most sheets
        // here.
        dismissPollSheet();
        pollSheet = new LuckyNumDialog();
        pollSheet.setDismissListener(new BaseDialogFragment3.DismissListener() {
            @Override
            public void onDismissed() {

                pollSheet = null;
            }

            public float getScale(int progress) {

                return 1.0F;
            }

            public long getDuration(float current, float delta) {

                return 1;
            }
        });
        pollSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("HRcU="));
    }

    public void dismissPollSheet() {

        if (pollSheet != null) {
            pollSheet.dismissAllowingStateLoss();
            pollSheet = null;
        }
    }

    public void dismissDetailSheet() {

        // Only a visible sheet is dismissed and cleared. A sheet that exists but is not visible
        // stays in the field.
        if (detailSheet != null && detailSheet.isVisible()) {
            detailSheet.dismissAllowingStateLoss();
            detailSheet = null;
        }
    }

    public void showDetailSheet() {

        if (isActivityUnavailable()) {
            return;
        }

        FragmentActivity activity = getActivity();

        // The sheet is shown only when the activity implements ViewContract and reports itself
        // active.
        if (activity != null && activity instanceof ViewContract) {
            if (((ViewContract) getActivity()).isActive()) {
                dismissDetailSheet();

                detailSheet = MicSheet.FACTORY.create();
                detailSheet.setDismissListener(new DismissListener() {
                    @Override
                    public void onDismissed() {

                        detailSheet = null;

                    }

                    public void onProgress(int oldCount, int newCount) {

                    }


                    public long getDuration() {

                        return 1;
                    }
                });

                detailSheet.show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    public void showTipSheet() {

        final FragmentActivity activity = getActivity();
        if (isActivityUnavailable()) {
            return;
        }

        // The old tip sheet is dismissed first, so the null check below always creates a new
        // FullScreenComposeDialog.
        dismissTipSheet();

        if (tipSheet == null) {
            tipSheet = new FullScreenComposeDialog();
            tipSheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {

                    tipSheet = null;
                }

                public long getDelay(long ex1, long ex2) {

                    return 1L;
                }

                public long getScale(char s) {

                    return 1L;
                }
            });
        }

        if (tipSheet != null)
            tipSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("AhcKTAsd="));
    }

    public void dismissPartySheet() {

        if (partySheet != null) {
            partySheet.dismissAllowingStateLoss();
            partySheet = null;
        }
    }

    public void showPartySheet() {

        final FragmentActivity activity = getActivity();
        if (isActivityUnavailable()) {
            return;
        }
        // Replaces any party sheet still on screen.
        dismissPartySheet();

        if (partySheet == null) {

            partySheet = new HideAnimFragment();
            partySheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {

                    partySheet = null;
                }

                public void onTick() {


                }

                public float getScale(long duration, long delta) {

                    return 1.0f;
                }

                public long getDelay(float initial) {

                    return 1;
                }
            });

        }

        partySheet.show(activity.getSupportFragmentManager(), "");
    }

    public void dismissGameSheet() {

        // With no live activity, this returns before clearing gameSheet.
        if (isActivityUnavailable()) {
            return;
        }

        if (gameSheet != null) {
            gameSheet.dismissAllowingStateLoss();
        }
        gameSheet = null;
    }

    public void showGameSheet(int roomId) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        dismissGameSheet();

        // showUserCard and showUserProfile pass a user id here as roomId.
        gameSheet = UserInfoDialog.newInstance(roomId, new UserInfoDialog.UserInfoListener() {
            public void onMentionClick(UserMention mention) {

                // A tapped mention is forwarded to the chat manager with size 0, only when both
                // the host and its chat manager are present.
                if (host != null && host.getChatManager() != null) {
                    host.getChatManager().sendMention(mention, 0);
                }
            }

            public int getCount() {
                return 1;
            }

            public void onProfileLoaded(FeedItem profile) {

                // A null profile gives rank 0; otherwise the profile's max value becomes the chat
                // manager's rank.
                int ml = 0;
                if (profile != null) {
                    ml = profile.getMaxValue();
                }

                if (host != null) {
                    host.getChatManager().setRank(ml);
                }
            }

            public void onTick(long tick) {

            }
        });
        gameSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {

                gameSheet = null;
            }

            public void onProgress(float current, float max) {

            }


            public float getScale() {

                return 1.0f;
            }

            public void onTick(long tick) {
            }
        });
        gameSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("GgECXA0OBQo=="));
    }


    private void dismissVipSheet() {

        if (vipSheet != null) {
            vipSheet.dismissAllowingStateLoss();
            vipSheet = null;
        }
    }

    public void showVipSheet() {

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (isActivityUnavailable()) {
            return;
        }

        // The old VIP sheet is dismissed first, so a new MicSettingsDialog is created each time.
        dismissVipSheet();

        if (vipSheet == null) {
            vipSheet = MicSettingsDialog.companion.createInstance();
            vipSheet.setDismissListener(new DismissListener() {
                @Override
                public void onDismissed() {
                    vipSheet = null;
                }

                public long getDelay(int x) {
                    return 1;
                }

                public float getScale() {
                    return 1.0F;
                }

                public long getLimit(float x, float y) {
                    return 1;
                }

            });
        }

        if (vipSheet != null) {
            vipSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("Ah0DSw==="));
        }
    }

    private void dismissOptionsSheet() {

        if (optionsSheet != null) {
            optionsSheet.dismiss();
            optionsSheet = null;
        }
    }

    public void showSeatMenu(int position, boolean isLocked) {

        dismissOptionsSheet();

        // Collects the ids of users on seats and of visitors, and records whether the current user
        // is among them and on which seat.
        ArrayList<Long> usersOnMic = new ArrayList<>();
        boolean isUserOnMic = false;
        int userSeatPosition = -1;

        List<Card> micList = RoomController.getInstance().getSeats();
        for (int i = 0; i < micList.size(); i++) {

            // Each seat is read inside its own try, so a seat that throws is skipped and the rest
            // are still scanned.
            try {
                RoomUserInfo micUser = micList.get(i).getUser();
                if (micUser != null) {
                    usersOnMic.add((long) micUser.getUserId());
                    if (micUser.getUserId() == UserSession.getUserId()) {
                        isUserOnMic = true;
                        // Example: seats [A, current user, empty] and no visitors give usersOnMic
                        // [A, current user], isUserOnMic true and userSeatPosition 1.
                        userSeatPosition = i;
                    }
                }

            } catch (Exception e) {
                continue;
            }

        }

        // Visitors are copied into a new list before iterating.
        ArrayList<RoomUserInfo> visitorUsers = new ArrayList<>(RoomController.getInstance().getVisitors());
        for (RoomUserInfo userInfo : visitorUsers) {
            if (userInfo != null) {
                usersOnMic.add((long) userInfo.getUserId());

                if (userInfo.getUserId() == UserSession.getUserId()) {
                    isUserOnMic = true;
                    // A match among visitors marks the user as present but with seat -1, replacing
                    // any seat index found above.
                    userSeatPosition = -1;
                }
            }
        }

        ArrayList<BottomSheetListDialog.ItemInfo> buttons = new ArrayList<>();
        // When isSeatOccupied is true, the menu holds only the unlock item and cancel. Otherwise
        // it offers invite, lock, take-seat and cancel, in that order.
        if (RoomController.getInstance().isSeatOccupied(position, isLocked)) {
            buttons.add(new BottomSheetListDialog.ItemInfo(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_unlock_seat), org.nown.ciefq.R.color.mihaa_primary, org.nown.ciefq.R.drawable.mihaa_transparent, new IntBooleanCallback(position, isLocked, 0)));
        } else {

            // 邀请上麦
            buttons.add(new BottomSheetListDialog.ItemInfo(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_invite_to_mic_manage), org.nown.ciefq.R.color.mihaa_primary, org.nown.ciefq.R.drawable.mihaa_transparent, () -> inviteToMic(usersOnMic, position, isLocked)));

            // 锁定麦位
            buttons.add(new BottomSheetListDialog.ItemInfo(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_lock_seat), org.nown.ciefq.R.color.mihaa_primary, org.nown.ciefq.R.drawable.mihaa_transparent, new IntBooleanCallback(position, isLocked, 1)));

            // 自选上麦
            boolean finalIsUserOnMic = isUserOnMic;
            int finalUserSeatPosition = userSeatPosition;
            // The label says "move to position" when the user was found and "take the mic"
            // otherwise. The captured copies are needed because the lambda requires effectively
            // final values.
            buttons.add(new BottomSheetListDialog.ItemInfo(ResourceStrings.getString(isUserOnMic ? org.nown.ciefq.R.string.mihaa_kroom_move_to_position : org.nown.ciefq.R.string.mihaa_oneself_to_mic), org.nown.ciefq.R.color.mihaa_primary, org.nown.ciefq.R.drawable.mihaa_transparent, () -> moveOneselfToMic(finalIsUserOnMic, finalUserSeatPosition, position, isLocked)));
        }

        // 取消按钮
        buttons.add(new BottomSheetListDialog.ItemInfo(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), org.nown.ciefq.R.color.mihaa_on_primary_container, org.nown.ciefq.R.drawable.mihaa_transparent, () -> { }));

        // The activity is checked only after the items are built, so a dead activity leaves no
        // sheet but the old options sheet has already been dismissed.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (isActivityUnavailable()) {
            return;
        }

        // The items are shown in a bottom list created with 0 as its second argument.
        optionsSheet = BottomSheetListDialog.create(buttons, 0);

        optionsSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {
                optionsSheet = null;
            }


            public long getDelay(float event1, float event2) {

                return 1;
            }

            public int getScale(int x) {

                return 1;
            }
        });


        optionsSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("HBcGWg==="));
    }


//麦位管理方法

    private static void moveOneselfToMic(boolean onSeat, int currentPos, int targetPos, boolean locked) {

        // A user already present always sends recordPair(targetPos, flag); when no seat is held
        // (currentPos below 0) the call is also logged. A user not present joins through setQuad
        // with their id, targetPos, 0 and the flag. The flag is 1 when locked is true.
        if (onSeat) {
            if (currentPos >= 0) {
                TraceFacade.recordPair(targetPos, locked ? 1 : 0);
            } else {
                Logger2.debug(LogTags.tag, StringDecoder.decode("ivrgyOPNntSIh9ToRpXS/4CTwFI==") + targetPos);
                TraceFacade.recordPair(targetPos, locked ? 1 : 0);
            }

        } else {
            Logger2.debug(LogTags.tag, StringDecoder.decode("i8rtx9TJV4qT7o7YyEw==") + targetPos);
            TraceFacade.setQuad(UserSession.getUserId(), targetPos, 0, locked ? 1 : 0);
        }
    }

    private void inviteToMic(ArrayList<Long> seatList, int seatIndex, boolean locked) {

        // Invites open the order sheet with the gathered user ids; locked becomes mode 1 and
        // unlocked mode 0.
        showOrderSheet(seatList, seatIndex, locked ? 1 : 0);
    }

    public void showTopicSheet() {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        dismissTopicSheet();

        RoomInfoParam param = TraceFacade.getSnapshot();

        // The topic sheet is shown only when a room snapshot exists and reports live. The old
        // sheet has already been dismissed either way.
        if (param == null || !param.isLive()) {
            return;
        }

        topicSheet = BgmPlayFragment.newInstance();
        topicSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {

                topicSheet = null;
            }

            public long getRatio(long delta1, long delta2) {
                return 1;
            }

            public int getDelay(char s) {
                return 1;
            }

            public float getScale() {
                return 1;
            }
        });

        topicSheet.show(activity.getSupportFragmentManager(), "");
    }

    public void dismissTopicSheet() {

        if (topicSheet != null) {
            topicSheet.dismissAllowingStateLoss();
            topicSheet = null;
        }
    }

    public void clearPopup() {

        // Drops the reference without dismissing, so the next showGiftPopup builds a new popup.
        popupWindow = null;
    }

    public void dismissGuideSheet() {

        if (guideSheet != null) {
            guideSheet.dismissAllowingStateLoss();
            guideSheet = null;
        }
    }

    public void showGuideSheet() {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        dismissGuideSheet();

        // No dismiss listener is set, so guideSheet keeps its reference until dismissGuideSheet
        // runs.
        guideSheet = new ActivityRuleFragment();
        guideSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("DhETcRwaGws=="));
    }

    public void dismissAll() {

        // All steps share one try, so an exception in one of them skips the steps after it and is
        // logged.
        try {
            dismissPermissionSheet();
            dismissCancelDialog();
            dismissInputDialog();
            dismissRosterSheet();
            dismissVipSheet();
            dismissTooltip();
            dismissInviteDialogs();
            dismissAboutSheet();
            dismissOrderSheet();
            dismissConfirmDialog();
            destroySearchSheet();
            dismissConsentSheet();
            dismissPositionDialog();
            dismissTagSheet();
            dismissChannelSheet();
            dismissOptionsSheet();
            dismissTopicSheet();
            dismissPartySheet();
            dismissDetailSheet();
            dismissBottomSheet();
            dismissPopupWindow();
            dismissGameSheet();
            dismissAlertDialog();
            dismissListenerSheet();
            dismissRecordSheet();
            dismissInfoDialog();
            dismissPollSheet();
            dismissRankSheet();
            dismissVolumeSheet();
            dismissPickerDialog();
            dismissGuideSheet();
            dismissTipSheet();
        } catch (Exception e) {

            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8kJQFBDjkXAwIKHBNLHA==="), e);
        }
    }

    public void showPositionDialog(int x, int y) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        // Replaces any position dialog still showing. The listener set below clears the field when
        // the new dialog closes.
        dismissPositionDialog();
        positionDialog = new PositionDialog(activity);
        positionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                positionDialog = null;
            }

            public int getScale() {

                return 1;
            }

            public long getDelay(float ex1) {

                return 1;
            }
        });
        // The x and y given by the caller are passed to the dialog as its position.
        positionDialog.setPosition(x, y);

    }

    public void dismissPositionDialog() {

        if (positionDialog != null) {
            positionDialog.dismiss();
            positionDialog = null;
        }
    }

    public void showVolumeSheet(int type) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        // The old volume sheet is closed first. type is passed to RankFragment2.newInstance;
        // showCounterDialog passes a user id here.
        dismissVolumeSheet();

        volumeSheet = RankFragment2.newInstance(type);
        volumeSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("HRcU="));
    }

    public void dismissInputDialog() {

        if (inputDialog != null) {
            // dismiss is called only while the dialog is attached to an activity, but the field is
            // always cleared, so the next showInputDialog creates a new dialog.
            if (inputDialog.getActivity() != null) {
                inputDialog.dismiss();
            }
        }
        inputDialog = null;
    }

    public void dismissRankSheet() {

        if (rankSheet != null) {
            rankSheet.dismissAllowingStateLoss();
            rankSheet = null;
        }
    }

    public void dismissSearchSheet() {

        if (searchSheet != null) {
            // Does not close the search sheet or clear the field; it only calls scheduleEnable on
            // the sheet.
            searchSheet.scheduleEnable();
        }
    }

    public void dismissVolumeSheet() {

        if (volumeSheet != null) {
            volumeSheet.dismissAllowingStateLoss();
            volumeSheet = null;
        }
    }

    public void dismissConsentSheet() {

        if (consentSheet != null) {
            consentSheet.dismissAllowingStateLoss();
            consentSheet = null;
        }
    }

    public void dismissPickerDialog() {

        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    public void dismissAlertDialog() {

        // Only a showing alert is dismissed and cleared; a hidden one stays for reuse.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    public void dismissBottomSheet() {

        if (bottomSheet != null) {
            bottomSheet.dismissAllowingStateLoss();
            bottomSheet = null;
        }
    }

    public void showSheetForUser(RoomUserInfo user, int giftValue, int flag) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        // Any previous user sheet is dismissed before one is built for this user, giftValue and
        // flag.
        dismissBottomSheet();

        bottomSheet = BottomSheet.FACTORY.create(user, giftValue, flag);
        bottomSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {

                bottomSheet = null;
            }

            public long getRate(char x, char y) {

                return 1;
            }

            public int getCount() {

                return 1;
            }

            public void onProgress(float focus) {

            }
        });

        bottomSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("BhwRRxoKEw==="));
    }

    /**
     * Runs only when the host activity is a NewDiscoveryViewControllerActivity.
     */
    public void showSeatActionSheet(int position) {

        final FragmentActivity activity = getActivity();

        if (activity != null && activity instanceof NewDiscoveryViewControllerActivity) {
            // Integer.MAX_VALUE is passed as the third argument. The callback's invoke casts its
            // two arguments to Boolean and Long and returns onResult's value, which is null.
            SeatActionSheet.show((NewDiscoveryViewControllerActivity) activity, position, Integer.MAX_VALUE, new Function2() {
                public void onReset() {
                }

                public float getScale(char c) {
                    return 1.0F;
                }

                public float getRatio(long start, long end) {
                    return 1.0F;
                }

                public CallbackResult onResult(Boolean success, Long value) {
                    return null;
                }

                @Override
                public Object invoke(Object first, Object second) {
                    return onResult((Boolean) first, (Long) second);
                }
            });
        }
    }

    public void showInputDialog(String str, String tag) {

        if (isActivityUnavailable()) {
            return;
        }

        // getOrCreateInputDialog returns the cached dialog when one exists, ignoring the new str
        // and tag.
        inputDialog = getOrCreateInputDialog(str, tag);

        inputDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "");
    }

    public void showPicker(final String title, final OptionPicker.ConfirmCallback confirmCallback, final OptionPicker.CancelCallback cancelCallback) {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }
        dismissPickerDialog();

        // The picker is created against the activity's fragment manager with both callbacks, and
        // the returned picker is stored so dismissPickerDialog can close it.
        pickerDialog = OptionPicker.create(activity.getSupportFragmentManager(), title, confirmCallback, cancelCallback);
    }

    public void showRankSheet() {

        final FragmentActivity activity = getActivity();

        if (isActivityUnavailable()) {
            return;
        }

        dismissRankSheet();

        // The previous panel is dismissed first, then a fresh PanelDialog is created and shown.
        rankSheet = new PanelDialog();
        rankSheet.setDismissListener(new DismissListener() {
            @Override
            public void onDismissed() {

                rankSheet = null;
            }

            public float getScale() {

                return 1.0f;
            }

            public long getDelay(int x) {

                return 1;
            }

            public int getPriority(float event1, float event2) {

                return 1;
            }
        });
        rankSheet.show(activity.getSupportFragmentManager(), StringDecoder.decode("HRcU="));
    }

    public void showNameTooltip(View anchorView) {
        if (isActivityUnavailable()) {
            return;
        }

        // The popup and its helper are created together on first use and then reused.
        if (inviteDialog == null) {
            createInviteDialog();
        }

        // The helper is reset with empty strings and -1 before showing; showNameTooltipWith fills
        // in real values afterward.
        inviteHelper.update("", "", -1);
        inviteDialog.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void refreshPermission() {

        // The cast requires the host activity to be a NewDiscoveryViewControllerActivity.
        NewDiscoveryViewControllerActivity roomActivity = (NewDiscoveryViewControllerActivity) getActivity();

        boolean hasShowExitDialog = false;

        if (!isActivityUnavailable()) {

            if (roomActivity != null) {
                // showTipDialog reports whether the activity opened its exit tip. When it did, the
                // host is not asked to leave yet.
                hasShowExitDialog = roomActivity.showTipDialog();
            }
        }

        if (host != null && !hasShowExitDialog) {
            host.onHostLeave();
        }
    }

    public void launchActivity(Bundle bundle) {
        // launchActivity, openWebDialog, showDialog and showGameDialog all open the same link page
        // with the given bundle.
        openLinkPage(bundle);
    }

    public void openWebDialog(Bundle bundle) {
        openLinkPage(bundle);
    }

    public void showDialog(Bundle bundle) {
        openLinkPage(bundle);
    }

    public void showGameDialog(Bundle bundle) {
        openLinkPage(bundle);
    }

    public void showGatherDialog() {
        // Each of these methods only calls one of the show methods above, passing its arguments
        // on.
        showJoinSheet();
    }

    public void showImDialog(DialogInterface.OnDismissListener listener) {
        showGiftSheet(listener);
    }

    public void showEntryNotice(String content) {
        showNoticeDialog(content);
    }

    public void showSeatPopup(int position) {
        showGiftPopup(position);
    }

    public void showUserCard(int userId) {
        showGameSheet(userId);
    }

    public void showUserProfile(int userId) {
        showGameSheet(userId);
    }

    public void showRechargeDialog(int type) {
        showAboutSheet(type);
    }

    public void showRankDialog(int type) {
        showTagSheet(type);
    }

    /** The seat counter's tap: the user's charm board. */
    public void showCounterDialog(int userId) {
        showVolumeSheet(userId);
    }

    /** The room bar's member icon: the room's VIP (membership) panel. */
    public void showMemberList() {
        showTipSheet();
    }

    /** The mic apply list: the mic detail sheet (judged; type is unused). */
    public void showApplyList(int type) {
        showDetailSheet();
    }

    public void editTopic() {
        showTopicSheet();
    }

    /** After a follow (MusicRoomFragment, event 3103): the follow tips naming the user, once, as the other screens show them. */
    public void showTipDialog(FeedItem owner) {
        if (isActivityUnavailable() || !SharedPrefsHolder.getInstance().isNotifyEnabled()) return;
        // The notify flag is cleared before the dialog opens, so these tips appear once until
        // something sets the flag again.
        SharedPrefsHolder.getInstance().setNotifyEnabled(false);
        // The owner's locationText is what the follow tips display.
        new FollowTipsDialog().showFollowTips(owner.locationText, getActivity().getSupportFragmentManager());
    }

    /** A gift combo ended (MusicRoomFragment.stopComboGift): the gift popup's send button returns to state (judged). */
    public void finishComboGift(int state) {
        if (popupWindow != null) {
            // Does nothing when no gift popup was ever created.
            popupWindow.setSendButtonState(state);
        }
    }

    public void showGameRule() {
        showGuideSheet();
    }

    public void openLinkPage(Bundle bundle) {

        // A null bundle is ignored. Otherwise the bundle's extras are copied into an intent for
        // LinkAttrArrayEntityActivity, which is started through
        // ActivityRouter.startActivitySafely.
        if (bundle != null) {
            final FragmentActivity activity = getActivity();

            if (isActivityUnavailable()) {
                return;
            }

            Intent intent = new Intent(activity, LinkAttrArrayEntityActivity.class);
            intent.putExtras(bundle);
            ActivityRouter.startActivitySafely(activity, intent);
        }
    }

    private void createInviteDialog() {

        // The title is read before the activity check, so it is loaded even when the method
        // returns early.
        final String inviteTitle = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_invite_friends_play);

        if (getActivity() == null) {
            return;
        }

        inviteDialog = new InvitePopup(getActivity(), null, inviteTitle, 0);
        // The helper is tied to the popup just created and to a TaskDispatcher event built with
        // -530.
        inviteHelper = InviteHelper.create(getActivity(), inviteDialog, new TaskDispatcher.Event(-530));
    }

    public void sendHostMessage(String content) {

        if (host != null) {
            host.onMessage(content);
        }
    }

    public void closePopup() {

        if (popupWindow != null) {
            // Applies the popup's current selection to its items, and does nothing without a
            // popup.
            popupWindow.applySelectionToItems();
        }
    }

    public void updatePopup() {

        if (popupWindow != null) {
            // closePopup and updatePopup both act on the cached popup only when it exists.
            popupWindow.loadTabs(true);
        }
    }

    public void hidePopup() {

        if (popupWindow != null) {
            // The popup state is always cleared, but tabs are reloaded with false only while it is
            // showing.
            popupWindow.clearState();
            if (popupWindow.isShowing()) {
                popupWindow.loadTabs(false);
            }
        }
    }

    public HostCallbacks getHost() {
        return host;
    }

    public void showAlertDialog(String title, final ItemPainter confirmCallback, final ItemPainter cancelCallback) {


        // 安全检查
        final FragmentActivity activity = getActivity();
        if (isActivityUnavailable()) return;

        // dismissAlertDialog keeps a hidden dialog, so the null check below may reuse an earlier
        // alert and add more buttons to it.
        dismissAlertDialog();

        // 创建弹窗实例
        if (alertDialog == null && activity != null) {
            alertDialog = new CustomDialog(activity);
            alertDialog.setGravity(Gravity.CENTER);
        }
        alertDialog.setMessage(title);

        // 添加确认按钮
        alertDialog.addConfirmButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm), new ItemPainter() {
            public float getScale(int key) {


                return 1.0F;
            }

            public long getDelay(float start, float end) {
                return 1L;
            }

            @Override
            public void paint(DialogCallback dialog, int index) {

                // The caller's callback runs first, if given, and the dialog is then dismissed; a
                // null callback still closes the dialog.
                if (confirmCallback != null) {
                    confirmCallback.paint(dialog, index);
                }
                dialog.dismiss();
            }
        });

        // 添加取消按钮
        alertDialog.addCancelButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), new ItemPainter() {
            public int getScale() {

                return 1;
            }

            public void onReset(int index) {


            }

            public long getDelay(float start, float end) {
                return 1L;
            }

            @Override
            public void paint(DialogCallback dialog, int index) {

                // The cancel wrapper mirrors the confirm one: it runs cancelCallback when given
                // and then dismisses.
                if (cancelCallback != null) {
                    cancelCallback.paint(dialog, index);
                }
                dialog.dismiss();
            }
        });

        // 显示弹窗
        alertDialog.show();
    }

    /**
     * Extends InputDialog.Host so the same host object can be passed to InputDialog.newInstance.
     */
    public interface HostCallbacks extends InputDialog.Host {

        void onMessage(String message);

        void onRefresh();

        void onHostLeave();

        LiveRoomFragment getChatManager();

        FragmentActivity getHostActivity();

        void notifyClosed();

        void onResumeHost();
    }

    /**
     * The room's exit sheet (RoomExitDialog, showPermissionSheet): its minimize button closes (onClose), its exit
     * button confirms leaving (onConfirm).
     */
    public interface ExitSheetCallback extends RoomExitDialog.ExitListener, RoomExitCallback {
        void onClose();

        void onConfirm();

        /**
         * The two defaults map the exit sheet's minimize to onClose and its exit to onConfirm, so
         * an implementation only has to supply those two methods.
         */
        @Override
        default void onMinimize() {
            onClose();
        }

        @Override
        default void onExit() {
            onConfirm();
        }
    }

    /**
     * Returns 1 whatever value is passed; identityCharPair and defaultScale also return 1.
     */
    public float identityScale(float value) {

        return 1f;
    }

    public float identityCharPair(char a, char b) {

        return 1f;
    }

    public float defaultScale() {

        return 1.0f;
    }
}
