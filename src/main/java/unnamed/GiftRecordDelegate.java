/*
 * Recycler adapter for gift entries. createItemHolder inflates the gift item layout into a
 * CellViewHolder, and bindItem loads the gift image through the shared image loader and writes the
 * gift count into the text view.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class GiftRecordDelegate extends BaseRecyclerAdapter {
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Holder and item must be a CellViewHolder and a GiftItem, or the casts throw
        // ClassCastException.
        bindGiftItem((CellViewHolder) holder, (GiftItem) item);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createGiftViewHolder(parent, viewType);
    }

    public void bindGiftItem(CellViewHolder holder, GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null holder throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the holder's views as they were.
        if (item != null) {
            ImageLoaderProxy.getInstance().displayInImageView(item.img, (ImageView) holder.getView(R.id.mihaa_ivGift));
            // The count is formatted with a pattern decoded from a stored string.
            holder.setText(R.id.mihaa_tvGiftNum, UserBadgeUtils.formatSafe(StringDecoder.decode("F1cU="), item.num));
        }
    }

    public CellViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The parent is passed both as the checked argument and as the inflation target for the
        // gift item layout.
        return CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_dynamic_recy_item_gift);
    }
}
