/*
 * Holds a static transition hook taking a fragment, two users, a config and an int.
 */
package unnamed;

public final class TransitionHelper {

    // No-op.
    public static void applyTransition(LiveRoomFragment liveRoomFragment, RoomUserInfo giftAnimationView, RoomUserInfo giftAnimationView1, ShowConfig showConfig, int i) {
    }
}
