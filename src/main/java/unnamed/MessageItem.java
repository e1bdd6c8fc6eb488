package unnamed;

/**
 * The room's seat-area controller for the room's play mode (RoomController.micController):
 * GamePkPresenter for the chat and PK modes, ImageMessageView for the host mode. RoomController
 * tells it of the room's changes; T is the view it drives. Every method has a neutral default, so a
 * mode implements only what it shows.
 */
public interface MessageItem<T> {

    /** The play mode this controller serves (0 = plain chat room). */
    default int getMode() {
        return 0;
    }

    /** The controller's kind, as the room screen picks its view for it (0 = plain chat room). */
    default int getType() {
        return getMode();
    }

    /** The state of the mode's round (0 = none running), which a controller answers as getResultCode. */
    default int getState() {
        return getResultCode();
    }

    /** Whether the seats are locked by the mode. */
    default boolean isLocked() {
        return false;
    }

    default void bindRoom(RoomInfo2 room) {
    }

    default void setSelfOnSeat(boolean onSeat) {
    }

    default void updateVolume(MicPresence presence) {
    }

    default void showEmoji(int userId, FaceItem payload, int duration) {
    }

    default void onAudienceChanged() {
    }

    default void onMedalChanged() {
    }

    default void onOrderChanged() {
    }

    default void onRoleChanged(int role) {
    }

    default void detach() {
    }

    default void destroy() {
    }

    default void setEnabled(boolean enabled) {
    }

    default int getPendingCount() {
        return 0;
    }

    default boolean isPlaying() {
        return false;
    }

    default void onRoundEvent(int type, RoundEvent event, int extra) {
    }

    default void onGameEnd() {
    }

    default void onGameStart() {
    }

    default void onGameEvent(GameEvent event) {
    }

    default void onRecord(RoomInfo2 entry) {
    }

    default int getResultCode() {
        return 0;
    }

    default void sendArg(int arg) {
    }

    default void onRefresh() {
    }

    default void sendFinish() {
    }

    default void onShowConfig(int deviceId, ShowConfig showConfig) {
    }
}
