package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.nown.ciefq.R;

/**
 * The room cards of the room home page (VIP rooms, collected rooms): the room's cover, its name (the label, else the
 * zone) and its user count. A click or long click on a card goes to the listeners the page sets, with the card's
 * root (mihaa_rl_bg) as the view.
 */
public class RoomCardAdapter extends BaseRecyclerAdapter<RoomInfo2, CellViewHolder> {

    @Override
    public CellViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(parent, R.layout.mihaa_list_item_kroom2);
    }

    @Override
    public void convert(CellViewHolder holder, RoomInfo2 item) {
        if (item == null) return;
        String name = TextUtils.isEmpty(item.getLabel()) ? item.getZone() : item.getLabel();
        holder.setText(R.id.mihaa_tv_hot_room_name, name);
        holder.setText(R.id.mihaa_tv_room_users, String.valueOf(item.getAmount()));
        ImageView cover = holder.getView(R.id.mihaa_riv_hot_avatar);
        Glide.with(cover).load(item.getEmail()).placeholder(R.drawable.mihaa_default_diagram_logo)
                .error(R.drawable.mihaa_default_diagram_logo).centerCrop().into(cover);
    }
}
