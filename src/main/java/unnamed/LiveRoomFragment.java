package unnamed;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The live room screen as RoomController, the seat views and the room dialogs see it.
 * MusicRoomFragment implements it; the fragment basics come from ProgressFragment.
 */
public interface LiveRoomFragment extends RoomScreen {

    FragmentActivity getActivity();

    boolean isActive();

    boolean isViewResumed();

    void showToast(CharSequence message);

    void showToastRes(int resId);

    void showLoading();

    void hideLoading();

    void finish();

    @Override
    default void showToast(int resId) {
        showToastRes(resId);
    }

    /**
     * The page counts as visible while its fragment is resumed.
     */
    default boolean isPageVisible() {
        return isViewResumed();
    }

    default boolean isShowing() {
        return isPageVisible();
    }

    @Override
    default boolean isUiActive() {
        return isActive();
    }

    // Joining the room

    void onRoomEntered();

    /** Judged: the room screen's own name for this is showRoomUi. */
    default void refreshRoomUi() {
        showRoomUi();
    }

    /** A locked room asks for its password: the typed one enters the room (RoomController.pushPasswordToServer). */
    default void showPasswordDialog(boolean passwordTried) {
        if (getActivity() == null) return;
        InputDialog.newInstance(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_password), "",
                RoomController.getInstance()::pushPasswordToServer).show(getActivity().getSupportFragmentManager(), "");
    }

    void showError(String message, boolean onlyConfirm);

    void showErrorDialog(String message, String exitText);

    void onRoomInfoLoaded(RoomInfo2 roomInfo);

    void updateGuide(RoomInfo2 roomInfo);

    // Seats and users

    void updateSeats(List<Card> seats, int orderType, SparseArray<ItemHolder> orderMap, int seatLimit);

    void updateAudience(List<RoomUserInfo> users, int pageNo, int pageCount);

    void onSelfRoleChanged(int role);

    /** Whether the viewer speaks loud enough now; the seat view shows the volume of each seat (updateVolume). */
    default void updateSelfSpeaking(Boolean speaking) {
    }

    void updateSelfUser(RoomUserInfo user);

    void onSeatAction(RoomUserInfo user, int action, int seatIndex);

    void onLevelUp(RoomUserInfo user);

    void updateSpeakPermission(int permission);

    void applyForMic(int micType, int seatIndex, int flag);

    void manageSeat(int seatIndex, boolean locked);

    void showUserCard(RoomUserInfo user);

    /** The user card's send-gift button (SeatDialogController.showGameSheet): the gift panel for that user id. */
    default void setRank(int rank) {
        showGiftPanel(rank);
    }

    /** An @-mention picked in a sheet, with its position: the chat row binds it (bindRow). */
    default void sendMention(UserMention mention, int position) {
        bindRow(mention, position);
    }

    // Room state

    void showQuestion(int code, String message, boolean flag);

    /** Judged: a move between two seat indexes, as onRangeChanged (same shape; nothing sends it yet). */
    default void onCountChanged(int first, int second) {
        onRangeChanged(first, second);
    }

    /** Nothing sends this yet and the room screen has no view for it. */
    default void onProgress(int first, int second) {
    }

    void updateCountdown(RoomState2 countdown);

    void updateRedEnvelope();

    void updateLuckyBag();

    /** Judged: the seat view binds the reward turntable (RoomController.rewardInfo) in pausePlayback, reached by stopPlayback. */
    default void updateReward() {
        stopPlayback();
    }

    /** Judged: the seat view binds the roulette (RoomController.rouletteState) in hideLoading. */
    default void updateRoulette() {
        hideLoading();
    }

    void onRoomListSync(int count);

    void updateGameState(GameStateInfo state);

    /** A seat's volume report; the room screen does not show it yet. */
    default void updateVolume(MicPresence presence) {
    }

    void showEmoji(int seatIndex, FaceItem payload, int result);

    /** The timed room event; the room screen has no view for it yet. */
    default void updateTimedEvent(TimedEventState state) {
    }

    /** The timed event's notice; the room screen has no view for it yet. */
    default void showTimedNotice(TimedEventState.Notice notice) {
    }

    void showBanner(MessageWrapper.Payload banner);

    void playFirework(FireworkInfo firework, boolean fullScreen);

    /** The room notice; the room screen has no view for it yet. */
    default void showNotice(NoticeInfo notice) {
    }

    void stopPlayback();

    void destroy();

    // Room bar buttons

    void showBulletin(View anchor);

    void collectRoom(boolean collect);

    void exitRoom();

    void showExpressionPanel();

    void showGiftPanel(int tab);

    void showMoreMenu();

    /** The room bar's share button: the room goes to the friend picker (ShareHelper.openFeedModule, ShareRoomPopup). */
    default void shareRoom() {
        new ShareHelper(getActivity(), null).openFeedModule(RoomController.getInstance().getRoomInfo());
    }

    void showRoomInfo();

    // The room screen's own members (MusicRoomFragment's overrides)

    void playGiftAnimation(RoomUserInfo from, RoomUserInfo to, ShowConfig gift, int count);

    void checkFollowOwner();

    void bindRow(UserMention mention, int position);

    void attachContainer(ViewGroup container);

    void showRoomUi();

    void stopComboGift(int value);

    void showCollectGuide(View view, int type);

    void onItemClick(View view, int position);

    void startGame();

    void showEmpty();

    void onRangeChanged(int from, int to);

    void showGameCard(int type, Bundle bundle);

    void loadMore();

    void showPermissionSheet();

    void showActModeDialog(int count, int mode);

    void showBarrage(ChannelConfig config);

    void onResult(ResultState.ResultInfo info);

    void showNameTooltip();

    void openSettings();

    void showRosterSheet();

    void handleAction(RoomEnterInfo action);

    void showSheet(MessageItem<?> item);

    void minimizeRoom();

    void showConsentSheet(boolean enabled);

    void showHorn(HornViewHolder.HornMessage message);

    void setLoading(boolean loading);

    GiftSwoopAnimator getNavigator();

    /** The host mode's seat panel (KroomSeatPanel) has been shown; the room screen has nothing to add for it. */
    default void onPanelShown() {
    }

    void finishRefresh();

    void applyTheme(ResultState state);
}
