package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over its own copy of the items; a tap on a row goes to the click listener with the row's position. */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnItemClick {
        void onItemClick(ItemListAdapter adapter, View itemView, int position);
    }

    public final List<T> items = new ArrayList<>();
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick listener) {
        onItemClick = listener;
    }

    public void replaceData(List<T> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, items.get(position));
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && onItemClick != null) onItemClick.onItemClick(this, v, at);
        });
    }

    public abstract void bindItem(BaseViewHolder holder, T item);
}
