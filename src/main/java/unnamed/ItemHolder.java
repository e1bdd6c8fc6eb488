package unnamed;

/**
 * One user's entry in the room's contribution ranking: the user, the raw value and its shown
 * text, the rank and score, and the counter icon.
 */
public class ItemHolder {
    public int userId;
    public long value;
    public String displayValue;
    public int rank;
    public long score;
    public int iconState;
    public String iconUrl;
}
