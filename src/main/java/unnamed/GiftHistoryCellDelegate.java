/*
 * Recycler adapter for gift history rows. onCreateViewHolder builds a CellViewHolder on the gift
 * reward row layout and makes its count text visible. onBindViewHolder loads the item's
 * description into the gift icon through the image loader. It then writes the item's priority as
 * the count, using a format string held by the adapter.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftHistoryCellDelegate extends BaseRecyclerAdapter {

    public transient float mihaaBoo3;
    public transient char mihaaBoo2;
    public transient long mihaaBoo;

    /**
     * Resolved when the adapter is constructed, so the string resource must be readable at that
     * point. bindGiftItem fills this format with one integer.
     */
    public final String mihaa_strGiftNumFormat = ResourceStrings.getString(R.string.mihaa_x_num);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindGiftItem((CellViewHolder) holder, (HistoryRecord4.HistoryItem) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createGiftItemHolder(parent, i);
    }

    public void prepare() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Ignores c and returns 1 for every input.
     */
    public long charValue(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long combineValues(long l, long l2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void bindGiftItem(CellViewHolder holder, HistoryRecord4.HistoryItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int priority = item.getPriority();
        // The description string is what the image loader receives as the source for the gift
        // icon.
        ImageLoaderProxy.getInstance().displayInImageView(item.getDescription(), (ImageView) holder.getView(R.id.mihaa_ivSignGift));
        Object[] objArr = new Object[1];
        // A zero priority is shown as 1: priority 0 formats as count 1, while 3 stays 3. Negative
        // values pass through unchanged.
        if (priority == 0) {
            priority = 1;
        }
        objArr[0] = Integer.valueOf(priority);
        holder.setText(R.id.mihaa_tvGiftNum, UserBadgeUtils.formatSafe(this.mihaa_strGiftNumFormat, objArr));
    }

    public CellViewHolder createGiftItemHolder(ViewGroup parent, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CellViewHolder holder = new CellViewHolder(parent, R.layout.mihaa_get_gift_box_reward_recy_item);
        // Visibility is set once here because every bind writes this view's text.
        holder.setVisible(R.id.mihaa_tvGiftNum, true);
        return holder;
    }
}
