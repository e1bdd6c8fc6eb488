package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One PK team's members in the group setting dialog (GroupSettingDialog): the members' avatars, then one null "add"
 * entry that shows addIconRes. The dialog moves users between the teams and the pool on clicks.
 */
public final class UserAdapter extends BaseRecyclerAdapter<RoomUserInfo, BaseViewHolder> {
    public final int addIconRes;

    public UserAdapter(int addIconRes) {
        this.addIconRes = addIconRes;
        items.add(null);
    }

    /** Adds the user before the "add" entry. */
    public void addMember(RoomUserInfo user) {
        items.add(Math.max(0, items.size() - 1), user);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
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
        if (user == null) {
            avatar.setImageResource(addIconRes);
        } else {
            Glide.with(avatar).load(user.getUserInfo() == null ? null : user.getUserInfo().getAvatarUrl()).into(avatar);
        }
    }
}
