/*
 * Shows room members in a RecyclerView. Each row has an avatar, a nickname and an in-room marker.
 * Rows are inflated in onCreateViewHolder, where the holder looks up its views once.
 * onBindViewHolder fills them from a LessonInfo.Item and attaches a click listener. The listener
 * joins that member's room with the member's room password and sends an analytics event.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

public final class RoomMemberAdapter extends BaseRecyclerAdapter {

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public UIBaseSetPswRichViewControllerView avatarView;
        public VSVoiceBusinessUIDataSourceView inRoomIcon;
        public TextView nickView;

        public MemberViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            this.avatarView = (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_riv_avatar);
            // The border is set once when the holder is created, not on every bind.
            this.avatarView.setBorder(1.0f, -1);
            this.inRoomIcon = (VSVoiceBusinessUIDataSourceView) view.findViewById(R.id.mihaa_iv_in_the_room);
            this.nickView = (TextView) view.findViewById(R.id.mihaa_tv_nick);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final Object data) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        // The holder must be a MemberViewHolder and the data a LessonInfo.Item, or these casts
        // throw ClassCastException.
        final LessonInfo.Item item = (LessonInfo.Item) data;
        ImageLoaderProxy.getInstance().displayInImageView(item.getAvatarUrl(), memberViewHolder.avatarView);
        memberViewHolder.nickView.setText(item.getNickname());
        // Any nonzero flag shows the marker. Both branches set visibility because recycled holders
        // keep the state of the row they showed before.
        if (item.getInRoomFlag() != 0) {
            memberViewHolder.inRoomIcon.setVisibility(View.VISIBLE);
        } else {
            memberViewHolder.inRoomIcon.setVisibility(View.GONE);
        }
        // Each bind replaces the row's listener, so a click always uses the item bound most
        // recently.
        memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomInfo2 recordEntry = new RoomInfo2();
                // The numeric room id becomes its decimal string through concatenation with an
                // empty string.
                recordEntry.setPath(item.getRoomId() + "");
                // The room password is passed through UserBadgeUtils.toIntSafe before the join
                // request.
                RoomController.getInstance().joinRoomWithPassword(recordEntry, UserBadgeUtils.toIntSafe(item.getRoomPassword()),
                    StringDecoder.decode("PR0USyIAAQtLESARAxwsHg5NBQ==="));
                // holder.getAbsoluteAdapterPosition() is read when the click happens, not when the row is bound. The
                // reported value is one more than it.
                new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="),
                    StringDecoder.decode("itHXx/Hcke+lh9Pf=")).put(StringDecoder.decode("HR0IQzEABQpLEQ==="), String.valueOf(holder.getAbsoluteAdapterPosition() + 1)).build().send();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets matching layout params. attachToRoot is false
        // because RecyclerView adds the view itself.
        return new MemberViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_view_rose_loveer, viewGroup, false));
    }
}
