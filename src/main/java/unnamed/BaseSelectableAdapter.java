/*
 * Provides a RecyclerView adapter base with index-based binding, list operations and one
 * click-listener slot on top of BaseRecyclerAdapter. The constructor installs an item-click
 * listener that reads clickListener at click time, so a listener set after construction still
 * receives clicks. Binding ignores the item the base class supplies and hands subclasses a
 * header-adjusted index through bindItem. The list methods each delegate one-to-one to a
 * base-class method. setLoading chooses between startLoading and stopLoading.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class BaseSelectableAdapter<T> extends BaseRecyclerAdapter<T, RecyclerView.ViewHolder> {
    /**
     * Stays null until setClickListener is called; clicks that arrive while it is null are
     * dropped.
     */
    public RankPageListener clickListener;

    /**
     * position is already reduced by the header count, so it indexes the data list, not the
     * adapter rows.
     */
    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, int position);

    public BaseSelectableAdapter() {
        BaseRecyclerAdapter.OnItemClickListener listener = new BaseRecyclerAdapter.OnItemClickListener() {
            public transient long timestamp;
            public transient int count;
            public transient float factor;

            public long getItemId(int versionCode, int billLevel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void onElapsed(long timeDiff) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onReset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onItemClick(BaseRecyclerAdapter btnName, View billTypeName, int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Forwards the clicked view's id and the position, not the item itself; the null
                // check covers clicks that come before any listener is set.
                if (BaseSelectableAdapter.this.getClickListener() != null) {
                    BaseSelectableAdapter.this.getClickListener().onItemClick(billTypeName.getId(), position);
                }
            }
        };
        // Must run in the constructor so clicks are routed even if a subclass never touches the
        // listener.
        setOnItemClickListener(listener);
    }

    @Override // unnamed.BaseRecyclerAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The index passed to bindItem is the adapter position minus getHeaderCount(). For example, 3 with
        // one header binds index 2. The item argument is not passed on.
        bindItem(holder, holder.getAdapterPosition() - getHeaderCount());
    }

    /**
     * addItems and appendItems differ only in the base method they reach, addAllItems versus
     * appendAllItems.
     */
    public void addItems(Collection<T> items) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        addAllItems(items);
    }

    /**
     * Hands the whole list to replaceAllItems instead of clearing and adding, so one call swaps
     * the contents.
     */
    public void replaceItems(List<T> items) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        replaceAllItems(items);
    }

    public void appendItems(Collection<T> items) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        appendAllItems(items);
    }

    public void removeItemAt(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        removeItem(index);
    }

    public void clearAll() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        clearAllItems();
    }

    public List<T> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns whatever getDataList gives, with no copy made here.
        return getDataList();
    }

    public void setClickListener(RankPageListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.clickListener = listener;
    }

    public RankPageListener getClickListener() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.clickListener;
    }

    public void setLoading(boolean loading) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // true calls startLoading and false calls stopLoading; the same value twice repeats the
        // same call.
        if (loading) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * Empty hook for subclasses to override when the data set turns out empty.
     */
    public void onDataEmpty() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
