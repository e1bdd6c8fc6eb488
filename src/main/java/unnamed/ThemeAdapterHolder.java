package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The theme grid of ThemeMoreFragment: each theme's picture (its subtitle, which a custom theme sets to the picked
 * photo) above its name. The rows are built in code.
 */
public final class ThemeAdapterHolder extends BaseRecyclerAdapter<HistoryRecord2.HistoryCell, BaseViewHolder> {

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dp2px(90f)));
        cell.addView(new TextView(parent.getContext()));
        return new BaseViewHolder(cell);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, HistoryRecord2.HistoryCell item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        Glide.with(image).load(item.getSubtitle()).into(image);
        ((TextView) cell.getChildAt(1)).setText(item.getName());
    }
}
