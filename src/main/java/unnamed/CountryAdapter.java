/*
 * Binds a RecyclerView list of country rows. onCreateViewHolder inflates the row layout and wraps
 * it in a CountryViewHolder, which looks up the selection container, the name text and the flag
 * image once. onBindViewHolder casts each item to HistoryRecordResponse.Prize and fills those
 * views. The description becomes the name, both the container and the text are marked selected
 * when the amount is 1, and the flag is loaded from the title through ImageLoaderProxy. The
 * remaining helper methods return fixed values whatever their arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CountryAdapter extends BaseRecyclerAdapter {
    public transient long lastStamp;
    public transient int lastCount;
    public transient float lastScale;

    /**
     * Keeps the three row views so that binding a recycled row does not repeat findViewById.
     */
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public transient int spanIndex;
        public transient float spanScale;
        public final View selectView;
        public final TextView countryText;
        public final ImageView flagImage;

        public CountryViewHolder(View view) {
            super(view);

            selectView = view.findViewById(R.id.mihaa_rl_country_select);
            countryText = view.findViewById(R.id.mihaa_tv_country);
            flagImage = view.findViewById(R.id.mihaa_iv_country);
        }

        public float ratio(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public float getScale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passing the parent with attachToRoot false applies the row root's layout params without
        // attaching it, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_country_party, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Items must be HistoryRecordResponse.Prize; any other type throws ClassCastException
        // here.
        HistoryRecordResponse.Prize tag = (HistoryRecordResponse.Prize) o;

        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        holder.countryText.setText(tag.getDescription());
        // Amount 1 selects the row, and any other amount, including 0, clears the selection. A
        // recycled row therefore never keeps the selected state of an earlier item.
        holder.selectView.setSelected(tag.getAmount() == 1);
        holder.countryText.setSelected(tag.getAmount() == 1);
        ImageLoaderProxy.getInstance().displayInImageView(tag.getTitle(), holder.flagImage);
    }

    public long blendStamps(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int currentCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long scaleStamp(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
