package unnamed;

/** A screen that hosts the online user list and shows how many users are in the room. */
public interface LayoutController {
    void onCountChanged(int count);
}
