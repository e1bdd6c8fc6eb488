/*
 * Renders entries as list cells, each showing an image, a name and a price. onCreateViewHolder
 * inflates one cell layout and wraps it in PartyDressHolder, which looks up the three views once.
 * onBindViewHolder then casts the bound item to EntryCollection.Entry. It passes the item's
 * subtitle to ImageLoaderProxy for the image, shows the title as the name and shows the timestamp
 * as the price text. The getRatio, getFactor and getRate methods return constants.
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

public final class PartyDressAdapter extends BaseRecyclerAdapter {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int getFactor(char ch) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float getRate(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Lets the children of the list draw outside their own bounds instead of being clipped.
        // Repeating this on every create has no further effect.
        parent.setClipChildren(false);
        // attachToRoot is false because RecyclerView attaches item views itself, while parent
        // still supplies the layout parameters for the item's root.
        View v = LayoutInflater.from(this.context)
                .inflate(R.layout.mihaa_item_party_dress, parent, false);
        return new PartyDressHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both casts require the holder to come from onCreateViewHolder and the item to be an
        // EntryCollection.Entry. Any other type throws ClassCastException.
        PartyDressHolder h = (PartyDressHolder) holder;
        EntryCollection.Entry item = (EntryCollection.Entry) o;
        ImageLoaderProxy.getInstance().displayInImageView(item.getSubtitle(), h.dressImage);
        String name = item.getTitle();
        h.nameText.setText(name);
        // Concatenating with an empty string turns the timestamp into its string form, so a value
        // of 1500 is shown as 1500.
        String price = "" + item.getTimestamp();
        h.priceText.setText(price);
    }

    public static final class PartyDressHolder extends RecyclerView.ViewHolder {
        public transient float floatValue;
        public transient char charValue;
        public transient long longValue;
        public final ImageView dressImage;
        public final TextView priceText;
        public final TextView nameText;

        /**
         * The three views are found once per holder, so binding does not search the view tree
         * again.
         */
        public PartyDressHolder(View itemView) {
            super(itemView);
            dressImage = itemView.findViewById(R.id.mihaa_iv_party_dress);
            priceText = itemView.findViewById(R.id.mihaa_tv_party_dress_price);
            nameText = itemView.findViewById(R.id.mihaa_tv_party_dress_name);
        }

        public int getRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int getFactor(char ch) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float getRate(long start, long end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }
}
