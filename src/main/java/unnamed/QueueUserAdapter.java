package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The mic queue's avatars in the room bar (PanDocumentOpenOptionsView): it shows the list it is given, which the
 * view changes in place.
 */
public final class QueueUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<RoomUserInfo> users;

    public QueueUserAdapter(Context context, List<RoomUserInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(context);
        int size = DimensionUtils.dp2px(24f);
        avatar.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomUserInfo user = users.get(position);
        ImageView avatar = (ImageView) holder.itemView;
        Glide.with(avatar).load(user == null || user.getUserInfo() == null ? null : user.getUserInfo().getAvatarUrl()).into(avatar);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
