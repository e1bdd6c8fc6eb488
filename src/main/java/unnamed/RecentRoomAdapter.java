package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.nown.ciefq.R;

/**
 * The recently visited rooms (TWTRFrameSheetActivity): one row a room with its cover, name (the label, else the
 * zone) and user count. A tap reports the row (its id and position) to the page; a long press goes to the page's
 * long-click listener, which reads the position from the row's tag under R.id.mihaa_rl_bg.
 */
public class RecentRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<RoomInfo2> rooms;
    public final PageLifecycle page;
    public final View.OnLongClickListener longClickListener;

    public RecentRoomAdapter(Context context, List<RoomInfo2> rooms, PageLifecycle page,
                             View.OnLongClickListener longClickListener) {
        this.context = context;
        this.rooms = rooms;
        this.page = page;
        this.longClickListener = longClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mihaa_list_item_kroom2, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomInfo2 room = rooms.get(position);
        View row = holder.itemView;
        String name = TextUtils.isEmpty(room.getLabel()) ? room.getZone() : room.getLabel();
        ((TextView) row.findViewById(R.id.mihaa_tv_hot_room_name)).setText(name);
        ((TextView) row.findViewById(R.id.mihaa_tv_room_users)).setText(String.valueOf(room.getAmount()));
        ImageView cover = row.findViewById(R.id.mihaa_riv_hot_avatar);
        Glide.with(cover).load(room.getEmail()).placeholder(R.drawable.mihaa_default_diagram_logo)
                .error(R.drawable.mihaa_default_diagram_logo).centerCrop().into(cover);
        row.setTag(R.id.mihaa_rl_bg, position);
        row.setOnClickListener(v -> page.reportRoomClick(v.getId(), (Integer) v.getTag(R.id.mihaa_rl_bg)));
        row.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }
}
