package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

/**
 * The item grid of a CentralPanelFragment page, each cell a StoreItemBinding: the item's picture (its
 * subtitle), its name (its tag), its price and its discount price, the chosen item (setSelected) marked. A tap
 * previews an item and chooses it.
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
        return new BaseViewHolder(StoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, HistoryRecord2.HistoryCell item) {
        StoreItemBinding cell = StoreItemBinding.bind(holder.itemView);
        Glide.with(cell.commodityImage).load(item.getSubtitle()).into(cell.commodityImage);
        cell.intimacyText.setText(item.getTag());
        cell.priceText.setText(item.getExtra());
        cell.priceDiscardText.setText(item.getName());
        cell.getRoot().setBackgroundColor(item == getSelectedItem() ? Color.LTGRAY : Color.TRANSPARENT);
    }
}
