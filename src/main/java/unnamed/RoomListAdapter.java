/*
 * A RecyclerView adapter for a room list. createItemHolder inflates each row and paints its
 * background gradient once. bindItem fills the cover image, user count, title, an optional rocket
 * image and a lucky-bag badge for each item. Two display option sets are built once per adapter
 * and shared by every bind: rounded placeholders for covers and plain defaults for the rocket
 * image.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RoomListAdapter extends BaseRecyclerAdapter {
    public final DisplayOptions defaultOptions = new DisplayOptions.Builder().build();

    public final DisplayOptions roomCoverOptions;

    public RoomListAdapter() {

        super();
        // One placeholder drawable serves for loading, error and empty URLs. The corner radius is
        // cut to whole pixels by the int cast, for both the rounded-corner transform and the
        // option.
        this.roomCoverOptions = new DisplayOptions.Builder().loadingImage(R.drawable.mihaa_default_diagram_logo).errorImage(R.drawable.mihaa_default_diagram_logo).transform(new RoundedCorners((int) DimensionUtils.cornerRadius)).scaleType(ImageView.ScaleType.CENTER_CROP).cornerRadius((int) DimensionUtils.cornerRadius).emptyImage(R.drawable.mihaa_default_diagram_logo).build();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object obj) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Casts without checks, so a holder or item of another type throws ClassCastException.
        bindRoomItem((CellViewHolder) holder, (RoomItem) obj);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return createRoomViewHolder(viewGroup, viewType);
    }

    public void bindRoomItem(CellViewHolder holder, RoomItem data) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // A null holder throws here. A null item skips all binding, so a recycled row keeps
        // whatever it showed before.
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (data != null) {
            // The detailUrl field is what is loaded as the cover image.
            ImageLoaderProxy.getInstance().displayWithTransform(data.getDetailUrl(), (ImageView) holder.getView(R.id.mihaa_ivRoomCover), this.roomCoverOptions);
            // The sizeValue field is shown as the user count text.
            holder.setText(R.id.mihaa_tvRoomUsers, String.valueOf(data.getSizeValue()));
            // getJoinKey supplies the title text.
            holder.setText(R.id.mihaa_tvTitle, data.getJoinKey());
            CharSequence rocketUrl = data.description;
            // A null or empty description hides the rocket view. The else branch must set VISIBLE
            // again because a recycled row may have been hidden by an earlier bind.
            if (rocketUrl == null || rocketUrl.length() == 0) {
                holder.setVisibility(R.id.mihaa_rocket, View.GONE);
            } else {
                holder.setVisibility(R.id.mihaa_rocket, View.VISIBLE);
                ImageLoaderProxy.getInstance().displayWithTransform(data.description, (ImageView) holder.getView(R.id.mihaa_rocket), this.defaultOptions);
            }
            // The lucky bag shows only when limit is exactly 1. Any other value, including 0,
            // hides it.
            if (data.getLimit() == 1) {
                holder.setVisibility(R.id.mihaa_lucky_bag, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.mihaa_lucky_bag, View.GONE);
            }
        }
    }

    public CellViewHolder createRoomViewHolder(ViewGroup parent, int viewType) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Inflates the room row layout into a holder attached to this parent.
        CellViewHolder holder = CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_kroom_recy_item_room);
        View view = holder.getView(R.id.mihaa_view_bg);
        Intrinsics.checkNotNullExpressionValue(view, "getView(...)");
        GradientBuilder background = GradientBuilder.Companion.from(view);
        SnsCapaAlbumExport.Companion companion = SnsCapaAlbumExport.Companion;
        // The gradient runs top to bottom between the two black colors, with zero for the first
        // two corner radii and the shared radius for the last two. It is set at creation, so every
        // later bind reuses it.
        background.gradient(new int[]{ResourceStrings.getColor(companion.getInstance(), R.color.mihaa_pure_black_0), ResourceStrings.getColor(companion.getInstance(), R.color.mihaa_pure_black_50)}, GradientDrawable.Orientation.TOP_BOTTOM, 0, 0.0f, 0, 0).corners(0.0f, 0.0f, DimensionUtils.cornerRadius, DimensionUtils.cornerRadius);
        return holder;
    }
}
