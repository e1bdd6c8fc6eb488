/*
 * Fills each room row of a RecyclerView from a RecordData2.RecordItem and starts a room join from
 * the row's button. onCreateViewHolder inflates the row, and RoomViewHolder looks up its views
 * once. bindItem then sets the avatar, title, count, a gender style, a room-type label and the
 * join text. The room type comes from the item's width unless its height overrides it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

public final class RoomListAdapter4 extends BaseSelectableAdapter {

    /**
     * One placeholder drawable serves for loading, error and fallback; images are centre-cropped
     * and cached on disk.
     */
    public final DisplayOptions imageOptions = new DisplayOptions.Builder()
            .setLoadingResource(R.drawable.mihaa_default_load_icon_logo)
            .setErrorResource(R.drawable.mihaa_default_load_icon_logo)
            .setScaleType(ImageView.ScaleType.CENTER_CROP)
            .setCacheOnDisk()
            .setFallbackResource(R.drawable.mihaa_default_load_icon_logo)
            .build();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mihaa_item_sound_loveer, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder roomHolder = (RoomViewHolder) holder;
        // The item list must hold RecordData2.RecordItem objects; any other type makes this cast
        // throw a ClassCastException.
        RecordData2.RecordItem roomInfoBean = (RecordData2.RecordItem) getItems().get(position);
        ImageLoaderProxy.getInstance().displayWithTransform(roomInfoBean.getCode(), roomHolder.avatarView, imageOptions);

        String nick = roomInfoBean.getTitle();
        roomHolder.nickView.setText(nick);
        // The count is shown as text; concatenation avoids setText(int), which would treat the
        // number as a resource id.
        String curPeopleCnt = "" + roomInfoBean.getCount();
        roomHolder.ageView.setText(curPeopleCnt);

        // Level 0 gets the male icon and background; every other value, 1 included, gets the
        // female ones.
        if (roomInfoBean.getLevel().intValue() == 0) {
            roomHolder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.mihaa_gender_man_h24),
                    null, null, null
            );
            roomHolder.ageView.setBackgroundResource(R.drawable.mihaa_shape_gender_male);
        } else {
            roomHolder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.mihaa_gender_woman_h24),
                    null, null, null);
            roomHolder.ageView.setBackgroundResource(R.drawable.mihaa_shape_gender_female);
        }


        String zone = roomInfoBean.getLabel();
        roomHolder.zoneView.setText(zone);
        // Heights 1, 2, 3 and 8 replace the width with 3, 4, 5 and 6; any other height keeps the
        // width. For example, width 1 with height 2 gives 4, the draw label.
        int roomType = roomInfoBean.getWidth();
        if (roomInfoBean.getHeight().intValue() == 1) {
            roomType = 3;
        }
        if (roomInfoBean.getHeight().intValue() == 2) {
            roomType = 4;
        }
        if (roomInfoBean.getHeight().intValue() == 3) {
            roomType = 5;
        }
        if (roomInfoBean.getHeight().intValue() == 8) {
            roomType = 6;
        }
        // Types 2 and 3 share the party label. A type outside 1 to 6 sets nothing, so roomInfoView
        // keeps whatever text and icon the recycled row already had.
        switch (roomType) {
            case 1:
                roomHolder.roomInfoView.setText(ResourceUtils.getString(R.string.mihaa_singing_type));
                roomHolder.roomInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_room_type_sing, 0, 0, 0);
                break;
            case 2:
            case 3:
                roomHolder.roomInfoView.setText(ResourceUtils.getString(R.string.mihaa_dating_party));
                roomHolder.roomInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_room_type_party, 0, 0, 0);
                break;
            case 4:
                roomHolder.roomInfoView.setText(ResourceUtils.getString(R.string.mihaa_mood_draw));
                roomHolder.roomInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_room_type_draw, 0, 0, 0);
                break;
            case 5:
                // Type 5 shows the party label and icon when SnsCapaAlbumExport.isEnabled is true,
                // and the KTV ones otherwise.
                roomHolder.roomInfoView.setText(ResourceUtils.getString(SnsCapaAlbumExport.isEnabled() ? R.string.mihaa_dating_party : R.string.mihaa_ktv));
                roomHolder.roomInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(SnsCapaAlbumExport.isEnabled() ? R.drawable.mihaa_room_type_party : R.drawable.mihaa_room_type_ktv, 0, 0, 0);
                break;
            case 6:
                roomHolder.roomInfoView.setText(ResourceUtils.getString(R.string.mihaa_heart_match));
                roomHolder.roomInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_room_type_heart_match, 0, 0, 0);
                break;
        }

        String topic = roomInfoBean.getNote();
        roomHolder.roomTopicView.setText(topic);
        // Level 1 selects find_she; every other level selects find_he.
        String joinTxt = ResourceUtils.getString(roomInfoBean.getLevel().intValue() == 1 ?
                R.string.mihaa_find_she : R.string.mihaa_find_he);
        roomHolder.goToRoomButton.setText(joinTxt);
        // A new listener is set on every bind, so a click always uses this row's item and never
        // one from an earlier bind of the recycled holder.
        roomHolder.goToRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomInfo2 recordEntry = new RoomInfo2();
                // The room path is the item's position as text. The join goes through
                // RoomController with the item's type and a fixed decoded string.
                recordEntry.setPath("" + roomInfoBean.getPosition());
                RoomController.getInstance().joinRoomWithPassword(
                        recordEntry, roomInfoBean.getType(),
                        StringDecoder.decode("PB0SQAojGBhLBhsiCSUAIAhBAw==="));
            }
        });
    }

    public static final class RoomViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView nickView;
        public final TextView ageView;
        public final TextView zoneView;
        public final TextView roomTopicView;
        public final TextView roomInfoView;
        public final TextView goToRoomButton;

        public RoomViewHolder(View itemView) {
            super(itemView);
            LinearLayout row = itemView.findViewById(R.id.mihaa_ll_info);
            avatarView = itemView.findViewById(R.id.mihaa_iv_avatar);
            nickView = itemView.findViewById(R.id.mihaa_tv_nick);
            ageView = itemView.findViewById(R.id.mihaa_tv_age);
            zoneView = itemView.findViewById(R.id.mihaa_tv_zone);
            goToRoomButton = itemView.findViewById(R.id.mihaa_tv_go_to_room);
            roomInfoView = itemView.findViewById(R.id.mihaa_tv_room_info);
            roomTopicView = itemView.findViewById(R.id.mihaa_tv_room_topic);
        }
    }
}
