package unnamed;

/**
 * One row of a user list (the follow and fan lists): the user's id and profile, and the follow
 * state (followed; mutual: followed both ways) that the list's buttons show.
 */
public class ListItem {
    public int userId;
    public FeedItem info;
    public boolean followed;
    public boolean mutual;
}
