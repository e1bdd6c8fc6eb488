package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The medal strip of the user card: each medal's image in a row. */
public final class MedalAdapter extends ItemListAdapter<SourceEntry> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        int size = DimensionUtils.dp2px(32f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMarginEnd(DimensionUtils.dp2px(6f));
        icon.setLayoutParams(params);
        return new BaseViewHolder(icon);
    }

    @Override
    public void bindItem(BaseViewHolder holder, SourceEntry item) {
        ImageView icon = (ImageView) holder.itemView;
        Glide.with(icon).load(item.tag).into(icon);
    }
}
