package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The item grid of a CentralPanelFragment page: each item's picture (its subtitle) above its name (its tag), the
 * chosen item (setSelected) marked. A tap previews an item and chooses it.
 */
public final class ItemAdapter extends BaseRecyclerAdapter<HistoryRecord2.HistoryCell, BaseViewHolder> {
    private ItemListener itemListener;

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    public void setSelected(HistoryRecord2.HistoryCell item) {
        setSelectedItem(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (itemListener == null) return;
        itemListener.onItemPreviewed(position);
        itemListener.onItemSelected(position);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dp2px(80f)));
        cell.addView(new TextView(parent.getContext()));
        return new BaseViewHolder(cell);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, HistoryRecord2.HistoryCell item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        Glide.with(image).load(item.getSubtitle()).into(image);
        ((TextView) cell.getChildAt(1)).setText(item.getTag());
        cell.setBackgroundColor(item == getSelectedItem() ? Color.LTGRAY : Color.TRANSPARENT);
    }
}
