package unnamed;

/**
 * The buy listener of a good-number preview: the screen that handles the purchase (activity) and
 * the number it was opened for (item). GoodNumPreviewDialog hands both to that screen on confirm.
 */
public final class GoodNumCheckListener implements GoodNumPreviewDialog.Listener {
    public final Object activity;
    public final Object item;

    public GoodNumCheckListener(Object activity, Object item) {
        this.activity = activity;
        this.item = item;
    }
}
