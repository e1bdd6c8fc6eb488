/*
 * Holds fixed integer constants named for call-notification actions and texts and for a status-bar
 * overflow label.
 */
package unnamed;

public final class NotificationStringIds {
    public static final int call_notification_answer_action = 2131820581;
    public static final int call_notification_answer_video_action = 2131820582;
    public static final int call_notification_decline_action = 2131820583;
    public static final int call_notification_hang_up_action;
    public static final int call_notification_incoming_text = 2131820585;
    public static final int call_notification_ongoing_text = 2131820586;
    public static final int call_notification_screening_text = 2131820587;
    public static final int status_bar_notification_info_overflow = 2131822516;

    static {
        // Because this field is assigned in a static block rather than inline, it is not a
        // compile-time constant, so the compiler does not copy it into classes that read it.
        call_notification_hang_up_action = 2131820584;
    }
}
