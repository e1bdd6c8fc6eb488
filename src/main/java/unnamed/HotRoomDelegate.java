/*
 * Adapter for a list of hot rooms. onCreateViewHolder inflates the item layout into a
 * HotRoomHolder. onBindViewHolder casts each item to HotRoomList.Room and fills in the cover,
 * title and formatted room id. The rounded, center-cropped image options are built once in the
 * constructor and reused on every bind. Tapping a row builds a RoomInfo2 from the room id, asks
 * RoomController to join that room, and sends an analytics event that carries the row's adapter
 * position at click time. Items and context come from inherited fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class HotRoomDelegate extends BaseRecyclerAdapter{
    public transient float floatSlot;
    public transient char charSlot;
    public transient long longSlot;
    public final DisplayOptions imageOptions;

    /**
     * The same default logo drawable serves as placeholder, error and fallback image, so a null or
     * failed cover looks like the loading state; the corner radius is Dimens2.dp(10.0F).
     */
    public HotRoomDelegate() {
        RoundedCorners roundedCornerTransform=new RoundedCorners(Dimens2.dp(10.0F));
        imageOptions=new DisplayOptions.Builder()
                .placeholder(R.drawable.mihaa_default_diagram_logo)
                .error(R.drawable.mihaa_default_diagram_logo)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .transform(roundedCornerTransform)
                .fallback(R.drawable.mihaa_default_diagram_logo).build();
    }

    /**
     * Reports view type 10 for every item, whatever its position.
     */
    @Override
    public int getViewType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 10;
    }

    /**
     * Expects a holder made by createHolder and a HotRoomList.Room item; any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindHotRoom((HotRoomHolder) holder, (HotRoomList.Room)item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createHolder(parent,viewType);
    }

    public long longConstant() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int charConstant(char ch) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int rangeConstant(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 0 when the inherited items list is empty and otherwise defers to the superclass
     * count; items must not be null, or isEmpty throws.
     */
    @Override
    public int getItemCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return items.isEmpty() ? 0 : super.getItemCount();
    }

    /**
     * The room id is placed into the mihaa_rid string resource through UserBadgeUtils.formatSafe.
     * A new listener is attached on every bind and replaces the one from the holder's previous
     * item, so a recycled row joins the room it currently shows.
     */
    public void bindHotRoom(HotRoomHolder h, HotRoomList.Room item){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageLoaderProxy.getInstance().displayWithTransform(item.getCover(),h.avatarView,imageOptions);
        h.nameView.setText(item.getTitle());
        String roomid = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_rid), item.getRoomId());
        h.idView.setText(roomid);
        // The listener captures item at bind time but reads h's position only when clicked, so the
        // reported position follows later moves of the row.
        View.OnClickListener clickListener = new View.OnClickListener() {
            public transient int intSlot;
            public transient float floatSlot;

            public int intConstant(int first, int second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void noOp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RoomInfo2 re = new RoomInfo2();
                // Appending an empty string turns the room id into its string form; a room id of
                // 1234 gives the path "1234".
                re.setPath(item.getRoomId() + "");
                // The password argument is a constant passed through StringDecoder, the same for
                // every room.
                RoomController.getInstance().joinRoomByPassword(re,StringDecoder.decode("AxsUWiIAFgpjDBsALwUKHyRiBwwc="));
                // Each click is reported with a fixed value and the current value of h.getBindingAdapterPosition().
                new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                        .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("icbZy8HWWoia2Izvzg==="))
                        .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), String.valueOf(h.getBindingAdapterPosition()))
                        .build()
                        .send();
            }
        };
        h.itemView.setOnClickListener(clickListener);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; viewType
     * is not read, and the inherited context must be set before the first holder is created.
     */
    public HotRoomHolder createHolder(ViewGroup parent,int viewType){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View listenGroupItem = LayoutInflater.from(context)
                .inflate(R.layout.mihaa_item_party_activity_list, parent, false);
        return new HotRoomHolder(listenGroupItem);
    }

    /**
     * Looks up the avatar, name and id views once, when the holder is built, so that binds can
     * skip findViewById. These ids must exist in the inflated layout; if one is missing, its field
     * is null and bindHotRoom throws.
     */
    public static final class HotRoomHolder extends RecyclerView.ViewHolder{
        public transient float floatSlot;
        public transient char charSlot;
        public transient long longSlot;
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView idView;

        public HotRoomHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.mihaa_riv_hot_avatar);
            nameView = itemView.findViewById(R.id.mihaa_tv_hot_room_name);
            idView = itemView.findViewById(R.id.mihaa_tv_hot_room_id);
        }

        public long longConstant(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void noOp(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float floatConstant() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }
}
