package unnamed;

/**
 * The room notice state the controller hands to the room view when a notice event arrives.
 */
public final class NoticeInfo {
    /** Whether the room shows its top notice (nothing sets it yet: the notice event's values are not kept). */
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
