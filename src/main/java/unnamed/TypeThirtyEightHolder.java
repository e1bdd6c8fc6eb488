package unnamed;

import android.view.ViewGroup;

import org.nown.ciefq.R;

/**
 * Room message row of type 38, the rocket progress notice.
 * It shows the model's label.
 */
public final class TypeThirtyEightHolder extends ItemViewHolder {

    public TypeThirtyEightHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_list_item_kroom_msg_notify);
    }

    @Override
    public void onInit() {
        setBackgroundRes(R.id.mihaa_list_item_notify_tv, R.drawable.mihaa_shape_kroom_msg_bg2);
    }

    @Override
    public void bind(RoomMsgAdapter adapter, ListItemModel model, int pos) {
        setText(R.id.mihaa_list_item_notify_tv, model != null ? model.label : null);
    }
}
