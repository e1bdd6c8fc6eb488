/*
 * Recycler adapter for a gift list, where each row shows an image and a formatted count.
 * createHolder inflates a CellViewHolder from the gift item layout, and convert binds a row by
 * passing its holder and item to bindItem.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// ============================================================================
//  GiftListAdapter: 礼物列表适配器
//  说明: 礼物列表适配器。
// ============================================================================
public final class GiftListAdapter extends BaseRecyclerAdapter {
    public transient char marker;
    public transient long stamp;
    public transient float scale;

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The holder must be a CellViewHolder and the item an ItemListParcel.ScoredItem, or the
        // casts throw ClassCastException.
        bindItem((CellViewHolder) holder, (ItemListParcel.ScoredItem) item);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createItemView(parent, viewType);
    }

    public int getSpanSize(float position, float positionOffset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getItemId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void bindItem(CellViewHolder holder, ItemListParcel.ScoredItem payload) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The item's label is what the image loader receives to fill the gift image view.
        ImageLoaderProxy.getInstance().displayInImageView(payload.getLabel(), (ImageView) holder.findView(R.id.mihaa_ivGift));
        // The count text comes from the item's rank, passed to UserBadgeUtils.formatSafe together
        // with a decoded format string.
        holder.setText(R.id.mihaa_tvGiftCount, UserBadgeUtils.formatSafe(StringDecoder.decode("F1cU="), payload.getRank()));
    }

    public long findItemId(long id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public CellViewHolder createItemView(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new CellViewHolder(parent, R.layout.mihaa_item_gift_list);
    }
}
