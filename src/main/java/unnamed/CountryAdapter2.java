/*
 * Binds RoomCellData items to rows of the country selection list and forwards row taps.
 * onCreateViewHolder inflates a row into a CountryViewHolder. onBindViewHolder fills the row's
 * name, flag image and key label from the cell, then attaches a click listener to the row
 * container. A tap goes through dispatchItemClick to onItemClick, which reports the item's
 * position to the adapter's item click listener if one is set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Adapter for the country selection list.
 */

public final class CountryAdapter2 extends BaseRecyclerAdapter {

    /**
     * Holds the four row views, looked up once per inflated row, so binding does not search the
     * layout again.
     */
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        public final ImageView flagImage;
        public final TextView nameText;
        public final TextView keyText;
        public final LinearLayout container;

        public CountryViewHolder(View itemView) {
            super(itemView);

            flagImage = itemView.findViewById(R.id.mihaa_iv_country);
            nameText = itemView.findViewById(R.id.mihaa_tv_country);
            keyText = itemView.findViewById(R.id.mihaa_tvKey);
            container = itemView.findViewById(R.id.mihaa_ll_country);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(R.layout.mihaa_item_select_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomCellData cell = (RoomCellData) item;

        CountryViewHolder currentHolder = (CountryViewHolder) holder;
        // When the nickname and avatar text match, the name is shown once. Otherwise both are
        // joined, with the decoded strings placed around the nickname.
        if (cell.getNickname().equals(cell.getAvatar())) {
            currentHolder.nameText.setText(cell.getAvatar());
        } else {
            currentHolder.nameText.setText(
                    cell.getAvatar() + StringDecoder.decode("Rw===") + cell.getNickname() + StringDecoder.decode("Rg==="));
        }

        // Without a user id, the flag is made INVISIBLE rather than GONE, so it still takes up its
        // space in the row.
        if (!TextUtils.isEmpty(cell.getUserId())) {
            currentHolder.flagImage.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance()
                    .displayWithTransform(cell.getUserId(), currentHolder.flagImage, DisplayOptions.ICON);
        } else {
            currentHolder.flagImage.setVisibility(View.INVISIBLE);
        }

        // For unflagged cells the key label is removed from layout with GONE; flagged cells show
        // their label text.
        if (cell.flagged) {
            currentHolder.keyText.setVisibility(View.VISIBLE);
            String count = cell.label;
            currentHolder.keyText.setText(count);
        } else {
            currentHolder.keyText.setVisibility(View.GONE);
        }
        currentHolder.container.setOnClickListener(view -> dispatchItemClick(this, item, view));
    }

    // Entry point used by the click listener to forward item clicks.
    public static void dispatchItemClick(CountryAdapter2 adapter, Object item, View view) {
        adapter.onItemClick(item, view);
    }

    private void onItemClick(Object item, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (getOnItemClickListener() != null) {
            // The position is looked up with indexOf on getData() at tap time rather than captured
            // at bind time, so it reflects the data as it is when the row is tapped.
            getOnItemClickListener().onItemClick(this, view, getData().indexOf(item));
        }
    }

}
