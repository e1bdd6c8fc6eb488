package unnamed;

import android.widget.Checkable;

/**
 * A {@link Checkable} item with an id.
 */
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {
    /**
     * @return The id of the item
     */
    int getId();

    interface OnCheckedChangeListener<C> {
    }

    /**
     * Registers a listener for check state changes
     *
     * @param listener The listener to be informed of changes
     */
    void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener);
}
