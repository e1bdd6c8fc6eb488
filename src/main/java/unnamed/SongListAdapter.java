package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The selected background music list: every track, or the tracks matching the search, with the
 * playing track marked. In edit mode a tap checks or unchecks a track for deletion.
 */
public final class SongListAdapter extends RecyclerView.Adapter<CellViewHolder> implements Filterable {
    private final List<SongItem> dataList = new ArrayList<>();
    private final List<SongItem> selected = new ArrayList<>();
    /** The tracks matching the current search; null while nothing is searched. */
    private List<SongItem> filteredItems;
    private SongItem current;
    private boolean editMode;
    private BaseRecyclerAdapter.OnItemClickListener listener;

    /** Marks the playing track (null: none). */
    public void setItems(SongItem current) {
        this.current = current;
        notifyDataSetChanged();
    }

    public void updateItems(List<SongItem> songs) {
        dataList.clear();
        if (songs != null) {
            dataList.addAll(songs);
        }
        selected.retainAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public SongItem getItem(int position) {
        List<SongItem> shown = shown();
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    public List<SongItem> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    public List<SongItem> getCheckedItems() {
        return getSelectedItems();
    }

    public List<SongItem> getFilteredItems() {
        return filteredItems;
    }

    public List<SongItem> getDataList() {
        return dataList;
    }

    public void notifyDataChanged() {
        selected.retainAll(dataList);
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean all) {
        selected.clear();
        if (all) {
            selected.addAll(shown());
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    private List<SongItem> shown() {
        return filteredItems != null ? filteredItems : dataList;
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_bgm_selected);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position) {
        SongItem item = shown().get(position);
        holder.setText(R.id.mihaa_checkView, item.title);
        holder.setText(R.id.mihaa_tvTime, TimeFormatter.formatElapsedTime(item.duration));
        holder.setChecked(R.id.mihaa_checkView, editMode && selected.contains(item));
        holder.itemView.setActivated(item == current);
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(CellViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        SongItem item = getItem(position);
        if (item == null) {
            return;
        }
        if (editMode) {
            if (!selected.remove(item)) {
                selected.add(item);
            }
            notifyItemChanged(position);
        }
        if (listener != null) {
            listener.onItemClick(null, view, position);
        }
    }

    /** Matches tracks whose title contains the query, ignoring case; an empty query shows every track. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults results = new FilterResults();
                if (query == null || query.toString().trim().isEmpty()) {
                    results.values = null;
                    results.count = dataList.size();
                    return results;
                }
                String needle = query.toString().trim().toLowerCase(Locale.ROOT);
                List<SongItem> matches = new ArrayList<>();
                for (SongItem song : new ArrayList<>(dataList)) {
                    if (song.title != null && song.title.toLowerCase(Locale.ROOT).contains(needle)) {
                        matches.add(song);
                    }
                }
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                filteredItems = (List<SongItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
