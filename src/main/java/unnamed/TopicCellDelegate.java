/*
 * Recycler adapter for topic rows that shows each topic's name and a formatted count, and marks
 * the row that matches the selected topic. setSelectedTopic stores the selection and calls
 * notifyDataSetChanged, so every visible row rebinds and updates its tick icon and selected
 * states.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class TopicCellDelegate extends BaseRecyclerAdapter {

    /**
     * Null means nothing is selected; rows match by id, not by object identity.
     */
    public SplashAdItem selectedTopic;

    public TopicCellDelegate() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindTopicItem((CellViewHolder) viewHolder, (SplashAdItem) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createTopicHolder(parent, viewType);
    }

    public void bindTopicItem(CellViewHolder holder, SplashAdItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the holder's views as an earlier bind left them.
        if (item != null) {
            holder.setText(R.id.mihaa_tvTopic, item.name);
            holder.setText(R.id.mihaa_tvTopicDynamic, UserBadgeUtils.formatSafe(
                    ResourceStrings.getString(R.string.mihaa_dynamic_num),
                    item.count
            ));
            TextView textView = (TextView) holder.findViewById(R.id.mihaa_tvTopic);
            SplashAdItem splashAdItem1 = selectedTopic;
            // Shows the tick as the end drawable on a match and passes 0 otherwise, which clears a
            // tick left on a recycled row. With no selection, an item whose id is null also counts
            // as a match, since areEqual(null, null) is true.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    Intrinsics.areEqual(splashAdItem1 != null ? splashAdItem1.id : null, item.id) ? R.drawable.mihaa_selelct_bg_purple_tick_white_50 : 0, 0);
            SplashAdItem splashAdItem2 = selectedTopic;
            // The same id match drives the selected state of both text views.
            holder.setSelected(R.id.mihaa_tvTopic, Intrinsics.areEqual(splashAdItem2 != null ? splashAdItem2.id : null, item.id));
            SplashAdItem splashAdItem3 = selectedTopic;
            holder.setSelected(R.id.mihaa_tvTopicDynamic, Intrinsics.areEqual(splashAdItem3 != null ? splashAdItem3.id : null, item.id));
        }
    }

    public CellViewHolder createTopicHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new CellViewHolder(parent, R.layout.mihaa_dynamic_recy_item_topic);
    }

    public final void setSelectedTopic(SplashAdItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.selectedTopic = item;
        notifyDataSetChanged();
    }
}
