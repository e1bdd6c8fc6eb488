package unnamed;

import android.view.ViewGroup;

import org.nown.ciefq.R;

/**
 * Room message row of type 8, a follow notice (the follower is the start user, the followed the end user).
 * It shows the model's label.
 */
public final class TypeEightHolder extends ItemViewHolder {

    public TypeEightHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
    }

    @Override
    public void onInit() {
        setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
        setImageResource(R.id.mihaa_ivAction, R.drawable.mihaa_kroom_msg_action_follow);
    }

    @Override
    public void bind(RoomMsgAdapter adapter, ListItemModel model, int pos) {
        setText(R.id.mihaa_tvContent, model != null ? model.label : null);
        setViewVisible(R.id.mihaa_ivAction, model != null && !model.isVisible());
    }
}
