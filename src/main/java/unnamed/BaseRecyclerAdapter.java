package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Base list adapter: keeps the items, an optional header, an empty view shown while the list is empty, and a
 * load-more callback when the last item is bound. Subclasses create their holders and bind an item through
 * whichever of the hooks below they override.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0x10000111;
    public static final int TYPE_EMPTY = 0x10000555;

    public Context context;
    public List<T> items = new ArrayList<>();
    /** The same list as items. */
    public List<T> data = items;
    private RecyclerView recyclerView;
    private final List<View> headerViews = new ArrayList<>();
    private int fixedItemCount = -1;
    private View emptyView;
    private boolean useEmpty;
    private T selectedItem;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private ItemSelectListener itemSelectListener;
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private boolean loading;
    private Filter filter;
    private List<T> unfiltered;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(List<T> items) {
        if (items != null) data.addAll(items);
    }

    /** Listener of a click on a whole item. */
    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /** Listener of a long click on a whole item. */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /** Listener of a click on a view inside an item. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /** Listener of a change of the selected item. */
    public interface ItemSelectListener {
        boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    // ---- holder creation hooks: a subclass overrides one of them ----

    public VH onCreateItemHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    public VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public VH createItemHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public VH createItemView(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VH createHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no holder for view type " + viewType);
    }

    // ---- item binding hooks: a subclass overrides one of them ----

    public void onBindViewHolder(VH holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(VH holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(VH holder, T item) {
        convert(holder, item);
    }

    public void convert(VH holder, T item) {
        convertItem(holder, item);
    }

    public void convertItem(VH holder, T item) {
        bindItemView(holder, item);
    }

    public void bindItemView(VH holder, T item) {
        bindHolder(holder, item);
    }

    public void bindHolder(VH holder, T item) {
        bindContent(holder, item);
    }

    public void bindContent(VH holder, T item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(VH holder, T item) {
    }

    /** The view type of a data item; 0 unless a subclass says otherwise. */
    public int getItemTypeAt(int position) {
        return getDefItemViewType(position);
    }

    public int getDefItemViewType(int position) {
        return getViewType();
    }

    public int getViewType() {
        return getAdapterViewType();
    }

    public int getAdapterViewType() {
        return 0;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new SpecialHolder(wrap(parent, headerViews.get(viewType - TYPE_HEADER)));
        }
        if (viewType == TYPE_EMPTY) return new SpecialHolder(wrap(parent, emptyView));
        final RecyclerView.ViewHolder holder = onCreateItemHolder(parent, viewType);
        wireItemClick(holder);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderCount();
                if (position < 0 || position >= data.size()) return false;
                if (onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(BaseRecyclerAdapter.this, v, position)) {
                    return true;
                }
                return itemSelectListener != null && itemSelectListener.onItemLongClick(BaseRecyclerAdapter.this, v, position);
            }
        });
        return holder;
    }

    /** Passes an item click on to the item click listener. */
    public void onItemClick(View view, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, view, position);
    }

    /** A tap on the row hands its data position to onItemClick; header and footer rows are ignored. */
    private void wireItemClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderCount();
                if (position < 0 || position >= data.size()) return;
                BaseRecyclerAdapter.this.onItemClick(v, position);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpecialHolder) return;
        // A subclass that creates its own holders skips onCreateViewHolder's click wiring.
        if (!holder.itemView.hasOnClickListeners()) wireItemClick(holder);
        int index = position - getHeaderCount();
        onBindViewHolder((VH) holder, index < data.size() ? data.get(index) : null);
        if (index == data.size() - 1 && loadMoreListener != null && loadMoreEnabled && !loadingMore
                && loadMoreListener.isLoadingEnabled()) {
            loadingMore = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) loadMoreListener.onLoadMore();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (fixedItemCount >= 0) return getHeaderCount() + fixedItemCount;
        if (isShowingEmpty()) return getHeaderCount() + 1;
        return getHeaderCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) return TYPE_HEADER + position;
        if (isShowingEmpty()) return TYPE_EMPTY;
        return getItemTypeAt(position - getHeaderCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private boolean isShowingEmpty() {
        return data.isEmpty() && emptyView != null && useEmpty;
    }

    private static View wrap(ViewGroup parent, View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(view);
        return frame;
    }

    private static final class SpecialHolder extends RecyclerView.ViewHolder {
        SpecialHolder(View itemView) {
            super(itemView);
        }
    }

    // ---- data ----

    public List<T> getData() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public int getDataCount() {
        return data.size();
    }

    public int getDataSize() {
        return data.size();
    }

    public T getDataItem(int position) {
        return getItem(position);
    }

    public T getItemOrNull(int position) {
        return getItem(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Redraws the item at a data position. */
    public void notifyItemChangedAt(int position) {
        notifyItemChanged(position + getHeaderCount());
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public synchronized void setItems(List<T> items) {
        unfiltered = null;
        data.clear();
        if (items != null) data.addAll(items);
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> items) {
        setItems(items);
    }

    public void setList(List<T> items) {
        setItems(items);
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    /** Shows the caller's list itself, so that what the caller adds to it later shows after a notify. */
    public synchronized void replaceAllItems(List<T> items) {
        unfiltered = null;
        this.items = data = items == null ? new ArrayList<>() : items;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void replaceItems(Collection<? extends T> items) {
        removeExcluded(items);
    }

    /** Shows the given items in place of the current ones. */
    public synchronized void removeExcluded(Collection<? extends T> items) {
        unfiltered = null;
        data.clear();
        if (items != null) data.addAll(items);
        loadingMore = false;
        notifyDataSetChanged();
    }

    public synchronized void addAll(Collection<? extends T> items) {
        if (items != null) data.addAll(items);
        if (items != null && unfiltered != null) unfiltered.addAll(items);
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addAllItems(Collection<? extends T> items) {
        addAll(items);
    }

    public void appendAllItems(Collection<? extends T> items) {
        addAll(items);
    }

    public void addData(Collection<? extends T> items) {
        addAll(items);
    }

    public synchronized void addItem(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /** Redraws the item at a data position (its fields were changed in place). */
    public void removeItem(int position) {
        if (position < 0 || position >= data.size()) return;
        notifyItemChangedAt(position);
    }

    public synchronized void remove(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        removeData(item);
    }

    /** Removes the given item (the first equal one), if the list holds it. */
    public void removeData(T item) {
        remove(data.indexOf(item));
    }

    public synchronized void clearAllItems() {
        unfiltered = null;
        data.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearAllItems();
    }

    public void clearItems() {
        clearAllItems();
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(T item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    // ---- filtering ----

    /** Filters the items by text: the items whose text contains it, case aside, stay. An empty text shows all again. */
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> source;
                    synchronized (BaseRecyclerAdapter.this) {
                        if (unfiltered == null) unfiltered = new ArrayList<>(items);
                        source = new ArrayList<>(unfiltered);
                    }
                    List<T> kept = new ArrayList<>();
                    String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                    for (T item : source) {
                        if (query.isEmpty() || matchesFilter(item, query)) kept.add(item);
                    }
                    FilterResults results = new FilterResults();
                    results.values = kept;
                    results.count = kept.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    synchronized (BaseRecyclerAdapter.this) {
                        items.clear();
                        items.addAll((List<T>) results.values);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    /** Whether an item matches a lower-case filter text. */
    public boolean matchesFilter(T item, String query) {
        return String.valueOf(item).toLowerCase(Locale.ROOT).contains(query);
    }

    // ---- header and empty view ----

    public void setHeaderView(View view) {
        headerViews.clear();
        if (view != null) headerViews.add(view);
        notifyDataSetChanged();
    }

    /** Sets the header with the layout params it is shown with. */
    public void addHeaderView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        setHeaderView(view);
    }

    public View getHeaderView() {
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    /** Adds a header below the ones already added. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        headerViews.clear();
        notifyDataSetChanged();
    }

    /** This adapter shows no footer, so there is none to remove. */
    public void removeAllFooterView() {
    }

    /** Drops the listeners, which hold on to the page that set them. */
    public void release() {
        onItemClickListener = null;
        onItemLongClickListener = null;
        onItemChildClickListener = null;
        itemSelectListener = null;
        loadMoreListener = null;
    }

    /** Shows this many items whatever the data holds; items past the data are bound with null. */
    public void setFixedItemCount(int count) {
        fixedItemCount = count;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getHeaderLayoutCount() {
        return getHeaderCount();
    }

    /** The adapter position of the first data item. */
    public int getOffset() {
        return getHeaderCount();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        useEmpty = true;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
        notifyDataSetChanged();
    }

    // ---- listeners ----

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        loadingMore = false;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        setOnLoadMoreListener(listener);
    }

    /** A list page pages itself: its next page (PageLifecycle.reloadCurrent) is asked for when the last row shows. */
    public void setVisibilityListener(PageLifecycle page) {
        setOnLoadMoreListener(page::reloadCurrent);
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** The page asked for has arrived; the next bind of the last item asks for another. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** The page asked for failed; the next bind of the last item asks for it again. */
    public void loadMoreFail() {
        loadingMore = false;
    }

    /** Whether more pages may come: the next bind of the last item asks for one, or never again. */
    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            loadMoreComplete();
        } else {
            loadMoreEnd();
        }
    }

    /** There is nothing more to load. */
    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnabled = false;
    }

    public void finishLoadMore() {
        loadMoreComplete();
    }

    public void stopLoadMore() {
        loadMoreComplete();
    }

    public void completeLoadMore() {
        loadMoreComplete();
    }

    public void endLoadMore() {
        loadMoreEnd();
    }

    /** The screen that loads the next page (startLoading) when the last item shows. */
    public void setCallback(LoadableView view) {
        setOnLoadMoreListener(view::startLoading);
    }

    /** Shows that the list has no more pages. */
    public void showNoMore() {
        loadMoreEnd();
    }

    /** More pages may follow (BaseSelectableAdapter.setLoading(true): the page came back with rows). */
    public void startLoading() {
        loading = true;
        loadingMore = false;
        loadMoreEnabled = true;
    }

    /** No more pages (setLoading(false): the page came back empty); the last item asks for none. */
    public void stopLoading() {
        loading = false;
        loadMoreEnd();
    }

    public void hideLoading() {
        loading = false;
        loadingMore = false;
    }

    public boolean isLoading() {
        return loading || loadingMore;
    }
}
