package unnamed;

import android.view.View;

/** The super treasure chest row's action click (kind 1, the only one built): grabs the chest for the bound message. */
public final class ClickListener3 implements View.OnClickListener {
    public final ListItemModel item;
    public final ListItemModel requestTag;
    public final RoomMsgAdapter adapter;
    public final int position;
    public final int kind;

    public ClickListener3(ListItemModel item, ListItemModel requestTag, RoomMsgAdapter adapter, int position, int kind) {
        this.item = item;
        this.requestTag = requestTag;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TreasureChestViewHolder.onActionClick(item, requestTag, adapter, position, view);
    }
}
