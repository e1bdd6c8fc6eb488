/*
 * RecyclerView cell delegate that inflates a ring item layout and loads each record's image URL
 * into the item's image view. bindHolder and createHolder cast the generic holder and item and
 * forward them to the typed bindItem and createItemHolder.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CaveRingDelegate extends BaseRecyclerAdapter {
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindItem((CellViewHolder) holder, (RecordParcel) item);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createItemHolder(parent, viewType);
    }

    public void bindItem(CellViewHolder holder, RecordParcel item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the image view untouched, so a recycled view keeps whatever image it
        // already showed.
        if (item != null) {
            ImageLoaderProxy.getInstance().displayInImageView(item.imageUrl, (ImageView) holder.getView(R.id.mihaa_ivImage));
        }
    }

    public CellViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflates the ring item layout under the given parent.
        return HolderInflater.inflate(parent, "parent", parent, R.layout.mihaa_cp_recy_item_cave_ring);
    }
}
