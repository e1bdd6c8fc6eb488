/*
 * Shows a RecyclerView list of SongItem rows, each with a check view, and keeps two lists beside
 * the adapter's items: the checked songs in selected and the songs removed by setExcludedItems in
 * excluded. createItemHolder builds each row and attaches a click listener that toggles the row's
 * song in selected. bindItem then draws the title, the check state and the formatted duration.
 * getSelectedItems and removeExcluded both filter against excluded, so songs excluded once stay
 * out of later data and results. Membership checks use ArrayList contains and remove, so they
 * depend on how SongItem defines equals.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CheckableItemAdapter extends BaseRecyclerAdapter {
    public transient int lastPosition;
    public transient float scrollOffset;
    /**
     * Songs given to setExcludedItems; kept so that later collections and selection results can be
     * filtered against them.
     */
    public final ArrayList excluded = new ArrayList();
    /**
     * Checked songs in the order they were checked; bindItem reads this list on every bind, so it
     * alone decides what a row shows.
     */
    public final ArrayList selected = new ArrayList();

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindItem((CellViewHolder) holder, (SongItem) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createItemHolder(parent, viewType);
    }

    @Override
    public void removeExcluded(Collection collection) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Mutates the caller's collection in place before it reaches the superclass.
        collection.removeAll(excluded);
        // Checks from the previous data are dropped whenever a new collection arrives.
        selected.clear();
        super.removeExcluded(collection);
    }

    public long getStableId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int getSpanSize(float screenWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void selectAll(boolean checked) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (checked) {
            // Takes a copy of items. Items already selected are removed first so that none is
            // added twice.
            ArrayList all = new ArrayList(items);
            selected.removeAll(all);
            selected.addAll(all);
        } else {
            selected.clear();
        }
        // Rebinds every row so bindItem redraws each check state from selected.
        notifyDataSetChanged();
    }

    public List<SongItem> getSelectedItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns a new list, so callers can change it without touching the selection. For
        // example, selected [A, B] and excluded [B] give [A].
        ArrayList result = new ArrayList(selected);
        result.removeAll(excluded);
        return result;
    }

    public void bindItem(CellViewHolder holder, SongItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        holder.setText(R.id.mihaa_checkView, item.title);
        // Read from selected on each bind so a recycled holder never keeps the check of the song
        // it showed before.
        holder.setChecked(R.id.mihaa_checkView, selected.contains(item));
        holder.setText(R.id.mihaa_tvTime, TimeFormatter.formatElapsedTime(item.duration));
    }

    public CellViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final CellViewHolder holder = new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_bgm_add);
        TextView checkView = (TextView) holder.getView(R.id.mihaa_checkView);
        // Puts the check selector drawable at the start side of the text.
        checkView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_kroom_selecotr_bgm_check, 0, 0, 0);
        holder.setOnClickListener(R.id.mihaa_checkView, new View.OnClickListener() {
            public transient float scaleRatio;
            public transient char separator;
            public transient long timestamp;

            public long getTimestamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float getSeparatorScale(char separator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public long updateTiming(long timestamp, long scaleMillis) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int rawPosition = holder.getAdapterPosition();
                // adapter position without the header rows
                int itemPosition = rawPosition - getHeaderCount();
                // With one header row, adapter position 3 becomes item index 2.
                SongItem item = (SongItem) getItem(itemPosition);
                if (selected.contains(item)) {
                    selected.remove(item);
                } else {
                    selected.add(item);
                }
                // Only this holder is updated, not the whole adapter.
                holder.setChecked(R.id.mihaa_checkView, selected.contains(item));
                // The listener receives the item index without headers, not the raw adapter
                // position.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(CheckableItemAdapter.this, v, itemPosition);
                }
            }
        });
        return holder;
    }

    public void setExcludedItems(List<SongItem> songs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Replaces any earlier exclusion list rather than adding to it.
        excluded.clear();
        excluded.addAll(songs);
        // Excluded songs leave the shown items; selected is not cleared here, but getSelectedItems
        // filters them out.
        items.removeAll(songs);
        notifyDataSetChanged();
    }
}
