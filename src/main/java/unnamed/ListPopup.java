package unnamed;

import android.widget.ListView;

public interface ListPopup {
    /**
     * Returns whether this popup is currently visible.
     *
     * @return {@code true} if this popup is currently visible
     */
    boolean isShowing();

    /**
     * Shows the popup.
     */
    void show();

    /**
     * Dismisses the popup.
     */
    void dismiss();

    /**
     * Returns the list view of the popup
     *
     * @return the {@link ListView} of the popup
     */
    ListView getListView();
}
