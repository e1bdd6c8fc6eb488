package unnamed;

/**
 * A lucky bag in the room: its bag id, kind and bag type, bless count, the count left, and
 * its end time on the elapsedRealtime clock.
 */
public class Position {
    public int bagId;
    public int type;
    public int kind;
    public int bagType;
    public int blessCount;
    public int count;
    public long endTime;
    public String actionText;
}
