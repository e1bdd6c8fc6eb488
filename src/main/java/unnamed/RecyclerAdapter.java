package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of untyped items: subclasses create the holders and bind the item at a position (bindItem);
 * this class keeps the items and counts them, and the context of the list it is attached to.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> items = new ArrayList<>();
    /** The context of the RecyclerView this adapter is attached to (null before). */
    public Context context;
    private LoadMoreListener visibilityListener;
    /** Whether binding the last item asks the listener for the next page. */
    private boolean loading;
    /** The pages loaded since the last setItems: the next page to ask for. */
    private int currentPage;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    /** Replaces the items and redraws the list. */
    public void setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        currentPage = 1;
        notifyDataSetChanged();
    }

    /** Adds a further page of items at the end. */
    public void appendItems(List<?> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        currentPage++;
        notifyDataSetChanged();
    }

    /** True while more pages may come: binding the last item then asks the listener for the next one. */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The listener told when the last item is bound while more pages may come. */
    public void setVisibilityListener(LoadMoreListener listener) {
        this.visibilityListener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The item at position, or null outside the list. */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
        if (position == items.size() - 1 && loading && visibilityListener != null) {
            loading = false;
            final LoadMoreListener listener = visibilityListener;
            holder.itemView.post(listener::onLoadMore);
        }
    }

    /** Fills holder with the item at position. */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);
}
