package unnamed;

/**
 * What a screen calls on the view model it keeps (LiveSaaSFeedPreviewAutoEnterRoomViewModelDelegateActivity):
 * bind when the screen is created, destroy when it closes.
 */
public interface Presenter2 {
    void bind(Object view);

    void destroy();
}
