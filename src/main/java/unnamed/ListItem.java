package unnamed;

/**
 * One row of a user list (the follow, fan and black lists): the user's id and profile, whether
 * the row is selected and enabled, and the follow state that the list's buttons show.
 */
public class ListItem {
    public int userId;
    public FeedItem info;
    public boolean selected;
    public boolean enabled;
    public boolean followed;
    public boolean mutual;
}
