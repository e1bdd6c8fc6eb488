/*
 * Binds room entries to list rows. Each row shows an avatar, a nickname and a user count, a
 * highlighted background and badge for owner id 1, and an info line that combines a room-type
 * label and icon with an optional description. The room type is derived from the entry's width and
 * height. A tap is passed, with the row position, to the adapter's item click listener when one is
 * set.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomRecordAdapter extends BaseSelectableAdapter {
    public transient int state;
    public transient float scale;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params apply.
        final View inflate = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_friends_in_room, viewGroup, false);
        return new RoomMemberViewHolder(inflate);
    }

    public void refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void setScale(final float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final RoomMemberViewHolder roomMemberViewHolder = (RoomMemberViewHolder) holder;
        // Each data item must be a RecognizedRecords.Entry, or this cast throws
        // ClassCastException.
        final RecognizedRecords.Entry entry = (RecognizedRecords.Entry) this.getData().get(position);
        // The avatar image comes from entry.note, loaded through the shared image loader.
        ImageLoaderProxy.getInstance().displayInImageView(entry.note, roomMemberViewHolder.avatarView);
        final String nickname = entry.nickname;
        roomMemberViewHolder.nickNameView.setText((CharSequence) nickname);
        int backgroundRes;
        if (entry.getOwnerId() == 1) {
            backgroundRes = R.drawable.mihaa_conveneing_bg;
        } else {
            // Resource id 0 clears the background, which matters because a recycled row may still
            // carry the owner background.
            backgroundRes = 0;
        }
        roomMemberViewHolder.itemView.setBackgroundResource(backgroundRes);
        int visibility;
        // INVISIBLE hides the layout but keeps its space.
        if (entry.getOwnerId() == 1) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        roomMemberViewHolder.conveneingLayout.setVisibility(visibility);
        String userCount = "";
        // Concatenation turns the count into its decimal text, so 12 shows as "12".
        userCount = userCount + entry.getCount();
        roomMemberViewHolder.userCountView.setText((CharSequence) userCount);
        final int width = entry.getWidth();
        // The height value overrides the room type for a few known values
        int typeIfOne;
        // Example: width 1 and height 2 give 1, then 4, then 4 and finally 4, so the mood-draw
        // case shows; height 0 keeps the width as the type.
        if (entry.getHeight() == 1) {
            typeIfOne = 3;
        } else {
            typeIfOne = width;
        }
        int typeIfTwo;
        if (entry.getHeight() == 2) {
            typeIfTwo = 4;
        } else {
            typeIfTwo = typeIfOne;
        }
        int typeIfThree;
        if (entry.getHeight() == 3) {
            typeIfThree = 5;
        } else {
            typeIfThree = typeIfTwo;
        }
        int roomType;
        if (entry.getHeight() == 8) {
            roomType = 6;
        } else {
            roomType = typeIfThree;
        }
        int iconRes = R.drawable.mihaa_room_type_party;
        String typeLabel = "";
        // Types 2 and 3 share the dating-party label and icon; an unknown type gets an empty label
        // and no icon.
        switch (roomType) {
            case 1: {
                typeLabel = ResourceStrings.getString(R.string.mihaa_singing_type);
                iconRes = R.drawable.mihaa_room_type_sing;
                break;
            }
            case 3: {
                typeLabel = ResourceStrings.getString(R.string.mihaa_dating_party);
                iconRes = R.drawable.mihaa_room_type_party;
                break;
            }
            case 6: {
                typeLabel = ResourceStrings.getString(R.string.mihaa_heart_match);
                iconRes = R.drawable.mihaa_room_type_heart_match;
                break;
            }
            case 5: {
                int labelRes;
                // With SnsCapaAlbumExport enabled, type 5 shows as dating party with the party
                // icon; otherwise it shows as KTV with its own icon.
                if (!SnsCapaAlbumExport.isEnabled()) {
                    labelRes = R.string.mihaa_ktv;
                } else {
                    labelRes = R.string.mihaa_dating_party;
                }
                typeLabel = ResourceStrings.getString(labelRes);
                iconRes = R.drawable.mihaa_room_type_ktv;
                if (SnsCapaAlbumExport.isEnabled()) {
                    iconRes = R.drawable.mihaa_room_type_party;
                    break;
                }
                break;
            }
            case 4: {
                typeLabel = ResourceStrings.getString(R.string.mihaa_mood_draw);
                iconRes = R.drawable.mihaa_room_type_draw;
                break;
            }
            case 2: {
                typeLabel = ResourceStrings.getString(R.string.mihaa_dating_party);
                iconRes = R.drawable.mihaa_room_type_party;
                break;
            }
            default: {
                // 0 means no start drawable when the icon is applied below.
                iconRes = 0;
                break;
            }
        }
        // A blank or whitespace-only description shows the type label alone; otherwise the topic
        // format string receives the label and the description, and the result is rendered as
        // HTML.
        if (!TextUtils.isEmpty((CharSequence) entry.description.trim())) {
            roomMemberViewHolder.infoView.setText((CharSequence) Html.fromHtml(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_call_room_topic_name), typeLabel, entry.description)));
        }
        else {
            roomMemberViewHolder.infoView.setText((CharSequence) typeLabel);
        }
        // The icon goes on the start side, so it sits on the left in LTR layouts and on the right
        // in RTL layouts.
        roomMemberViewHolder.infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        // Each bind creates a new listener that captures this bind's position, which is the
        // position the click reports.
        roomMemberViewHolder.itemView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public transient float floatValue;
            public transient char charValue;
            public transient long longValue;

            public void idle() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void idleChar(final char value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int compareLongs(final long first, final long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(final View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Clicks do nothing until an item click listener is set on the adapter.
                if (RoomRecordAdapter.this.getOnItemClickListener() != null) {
                    RoomRecordAdapter.this.getOnItemClickListener().onItemClick(RoomRecordAdapter.this, view, position);
                }
            }
        });
    }

    /**
     * Looks up each row view once, at creation, so binding makes no findViewById calls.
     */
    public static final class RoomMemberViewHolder extends RecyclerView.ViewHolder {
        public transient char charValue;
        public transient long longValue;
        public final UIBaseSetPswRichViewControllerView avatarView;
        public final TextView nickNameView;
        public final TextView infoView;
        public final TextView userCountView;
        public final LinearLayout conveneingLayout;

        public RoomMemberViewHolder(final View view) {
            super(view);
            this.avatarView = view.findViewById(R.id.mihaa_riv_avatar);
            this.nickNameView = view.findViewById(R.id.mihaa_tv_nick_name);
            // infoView is the value HashUtils2.setTextAndFindView returns when given the
            // conveneing string id, the conveneing TextView, the row and the room-info id, cast to
            // TextView.
            this.infoView = (TextView)HashUtils2.setTextAndFindView(R.string.mihaa_conveneing, (TextView)view.findViewById(R.id.mihaa_tv_conveneing), view, R.id.mihaa_tv_room_info);
            this.userCountView = view.findViewById(R.id.mihaa_tv_user_count);
            this.conveneingLayout = view.findViewById(R.id.mihaa_ll_conveneing);
        }

        public int compareChars(final char first, final char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int status() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }
}
