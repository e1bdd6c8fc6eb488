package unnamed;

/**
 * The room's countdown (a convening or fan call) as the room controller keeps it from the room's
 * messages: its mode, kind and direction, the values that shape it, when it ends and whether the
 * user was told; and the room's gathering state (enabled, gathering, count) that the seats view
 * shows.
 */
public class RoomState2 {
    public int mode;
    public int kind;
    public int direction;
    public int fanMode;
    public int defaultValue;
    public int ratio;
    public int threshold;
    public int peakSeconds;
    public long endTime;
    public boolean notified;
    public int badgeCount;
    public int enabled;
    public int gathering;
    public int count;

    /** Back to no countdown and no gathering. */
    public void reset() {
        mode = 0;
        kind = 0;
        direction = 0;
        fanMode = 0;
        defaultValue = 0;
        ratio = 0;
        threshold = 0;
        peakSeconds = 0;
        endTime = 0L;
        notified = false;
        badgeCount = 0;
        enabled = 0;
        gathering = 0;
        count = 0;
    }
}
