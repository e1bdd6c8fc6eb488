package unnamed;

/**
 * The room notice state the controller hands to the room view when a notice event arrives.
 */
public final class NoticeInfo {
}
