package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The room's banner pages (RoomSeatsView's banner view): one image per item, an ActionPayload's imageUrl; item
 * clicks go to the listener RoomSeatsView sets.
 */
public final class ImageAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(image);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(item instanceof ActionPayload ? ((ActionPayload) item).imageUrl : null).into(image);
    }
}
