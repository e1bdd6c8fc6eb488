/*
 * Base list cell whose onInit runs once in the constructor, before subclass field initializers,
 * and whose bind fills it for each item.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ItemViewHolder extends CellViewHolder {
    public ItemViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        onInit();
    }

    public abstract void bind(RoomMsgAdapter adapter, ListItemModel listItemModel, int pos);

    public abstract void onInit();
}
