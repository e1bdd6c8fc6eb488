package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pool of seated users not yet in a PK team (GroupSettingDialog): a tap selects a user (a second tap on it
 * clears the selection), and the team lists take the selected user from here.
 */
public final class SelectionManager extends BaseRecyclerAdapter<RoomUserInfo, BaseViewHolder> {
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setList(List<RoomUserInfo> users) {
        selectedPosition = -1;
        setItems(users);
    }

    public void addData(RoomUserInfo user) {
        addItem(user);
    }

    public void remove(RoomUserInfo user) {
        int index = items.indexOf(user);
        if (index >= 0) {
            items.remove(index);
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position == selectedPosition ? -1 : position;
        notifyDataSetChanged();
        super.onItemClick(view, position);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(parent.getContext());
        int size = DimensionUtils.dp2px(40f);
        avatar.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new BaseViewHolder(avatar);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, RoomUserInfo user) {
        ImageView avatar = (ImageView) holder.itemView;
        avatar.setSelected(holder.getAdapterPosition() - getHeaderCount() == selectedPosition);
        avatar.setAlpha(avatar.isSelected() ? 1f : 0.6f);
        Glide.with(avatar).load(user == null || user.getUserInfo() == null ? null : user.getUserInfo().getAvatarUrl()).into(avatar);
    }
}
