package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler.ActivityRoom;

/** The cover banner of the activity room row: one cover image a room. */
public final class ActivityCoverAdapter extends BaseRecyclerAdapter<ActivityRoom, CellViewHolder> {
    @Override
    public CellViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageView cover = new ImageView(parent.getContext());
        cover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new CellViewHolder(cover);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, ActivityRoom room) {
        ImageLoaderProxy.getInstance().displayWithTransform(room.getCoverUrl(), (ImageView) holder.itemView, DisplayOptions.STANDARD);
    }
}
