/*
 * Recycler adapter that shows GoodNumItem rows with a leveled number label and a duration text,
 * and marks at most one row as selected. onCreateViewHolder sends header-range view types to the
 * base adapter and builds item holders through createHolder. onBindViewHolder casts and calls
 * bind, which compares each item with the shared selected field. setSelectedItem swaps that field
 * and refreshes only the old and new rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends BaseRecyclerAdapter {
    public GoodNumPage.GoodNumItem selected;

    public CellViewHolder createHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(parent, "parent");
        GoodNumItemBinding outBinding = GoodNumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        outBinding.uidView.resetDimens();
        return new CellViewHolder(outBinding);
    }

    public void bind(CellViewHolder holder, GoodNumPage.GoodNumItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        GoodNumItemBinding binding = (GoodNumItemBinding) holder.getBinding();
        // A null binding or item returns early, so the row keeps whatever it showed from its last
        // bind.
        if (binding == null || item == null) { return; }
        int level = UserBadgeUtils.toInt(item.getLevel());
        binding.uidView.setLabel(level, item.getNumber());
        // Compared with equals, so an item equal to the selected one counts as selected even if it
        // is a different instance.
        binding.getRoot().setSelected(Intrinsics.areEqual(item, this.selected));
        String duration;
        // A positive day count is formatted into the day string, for example 30 days formats
        // mihaa_day with 30. Zero or negative days shows the forever string instead.
        if (item.getDays() > 0) {
            duration = UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_day), item.getDays());
        }
        else {
            duration = ResourceStrings.getString(R.string.mihaa_forever);
        }
        binding.storeTime.setText(duration);
    }

    public final void setSelectedItem(GoodNumPage.GoodNumItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        GoodNumPage.GoodNumItem last = this.selected;
        this.selected = item;
        int lastI;
        int newI;
        // Both rows are found with indexOf, which uses equals. A row missing from the list (-1) is
        // not refreshed, and if old and new are equal the same row is refreshed twice.
        if (last != null) {
            lastI = getItems().indexOf(last);
            if (lastI >= 0) { notifyItemChanged(lastI); }
        }
        if (item != null) {
            newI = getItems().indexOf(item);
            if (newI >= 0) { notifyItemChanged(newI); }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // View types at or above TYPE_HEADER belong to the base adapter. Only lower types get an
        // item holder.
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType);
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object newItem) {
        CellViewHolder holder = (CellViewHolder) viewHolder;
        GoodNumPage.GoodNumItem item = (GoodNumPage.GoodNumItem) newItem;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bind(holder, item);
    }
}
