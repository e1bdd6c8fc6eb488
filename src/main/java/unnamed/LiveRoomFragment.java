package unnamed;

import android.util.SparseArray;
import android.view.View;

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

    void refreshRoomUi();

    void showPasswordDialog(boolean passwordTried);

    void showError(String message, boolean onlyConfirm);

    void showErrorDialog(String message, String exitText);

    void onRoomInfoLoaded(RecordEntry roomInfo);

    void updateGuide(RecordEntry roomInfo);

    // Seats and users

    void updateSeats(List<Card> seats, int orderType, SparseArray<ItemHolder> orderMap, int seatLimit);

    void updateAudience(List<RoomUserInfo> users, int pageNo, int pageCount);

    void onSelfRoleChanged(int role);

    void updateSelfSpeaking(Boolean speaking);

    void updateSelfUser(RoomUserInfo user);

    void onSeatAction(RoomUserInfo user, int action, int seatIndex);

    void onLevelUp(RoomUserInfo user);

    void updateSpeakPermission(int permission);

    void applyForMic(int micType, int seatIndex, int flag);

    void manageSeat(int seatIndex, boolean locked);

    void showUserCard(RoomUserInfo user);

    void setRank(int rank);

    void onPanelShown();

    // Room state

    void showQuestion(int code, String message, boolean flag);

    void onCountChanged(int first, int second);

    void onProgress(int first, int second);

    void updateCountdown(RoomState2 countdown);

    void updateRedEnvelope();

    void updateLuckyBag();

    void updateReward();

    void updateRoulette();

    void onRoomListSync(int count);

    void updateGameState(GameStateInfo state);

    void updateVolume(MicPresence presence);

    void showEmoji(int seatIndex, FaceItem payload, int result);

    void updateTimedEvent(TimedEventState state);

    void showTimedNotice(TimedEventState.Notice notice);

    void showBanner(MessageWrapper.Payload banner);

    void playFirework(FireworkInfo firework, boolean fullScreen);

    void showNotice(NoticeInfo notice);

    void stopPlayback();

    void destroy();

    // Room bar buttons

    void showBulletin(View anchor);

    void collectRoom(boolean collect);

    void exitRoom();

    void showExpressionPanel();

    void showGiftPanel(int tab);

    void showMoreMenu();

    void shareRoom();

    void showRoomInfo();
}
