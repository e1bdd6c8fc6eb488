/*
 * Adapts recharge gift items to a recycler list. onCreateItemHolder inflates the recharge item
 * layout into a RechargeGiftViewHolder. onBindItem casts the item to a Gift, sets the holder's
 * label to its name and loads its icon URL into the holder's image. The span, row count and weight
 * methods each return 1 whatever their arguments. The bound item must be a Gift and the holder one
 * created here, or the casts throw ClassCastException.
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

public final class RechargeGiftDelegate extends BaseRecyclerAdapter {
    public transient long seed;
    public transient int counter;
    public transient float factor;

    @Override
    public void onBindItem(final RecyclerView.ViewHolder holder, final Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.bindItem(holder, (RechargeItem.Gift)o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(final ViewGroup viewGroup, final int n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With attachToRoot false the RecyclerView attaches the view itself, and viewGroup only
        // supplies layout parameters. The context comes from the base adapter.
        return new RechargeGiftViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_recharge, viewGroup, false));
    }

    public int getColumnSpan(final long n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getRowCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float getWeight(final int n, final int n2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void bindItem(final RecyclerView.ViewHolder holder, final RechargeItem.Gift gift) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A new options object is built on every bind. Unlike ImageOptionsHolder, it sets only the
        // error and placeholder images, with no size, scale type or loading image.
        final DisplayOptions options = new DisplayOptions.Builder().errorImage(R.drawable.mihaa_default_diagram_logo).placeholderImage(R.drawable.mihaa_default_diagram_logo).build();
        final RechargeGiftViewHolder rechargeGiftViewHolder = (RechargeGiftViewHolder)holder;
        rechargeGiftViewHolder.giftLabel.setText(gift.getName());
        // The icon URL goes to the shared ImageLoaderProxy instance, which displays it in the
        // holder's image view with the options above and a transform applied.
        ImageLoaderProxy.getInstance().displayWithTransform(gift.getIconUrl(), rechargeGiftViewHolder.giftImage, options);
    }

    /**
     * Looks up the gift image and label views once, when the holder is created, so later binds
     * reuse them without another findViewById.
     */
    public static final class RechargeGiftViewHolder extends RecyclerView.ViewHolder {
        public transient char marker;
        public transient long spanSeed;
        public final ImageView giftImage;
        public final TextView giftLabel;

        public RechargeGiftViewHolder(final View view) {
            super(view);
            this.giftImage = (ImageView)view.findViewById(R.id.mihaa_iv_recharge_gift);
            final ImageView imageView = (ImageView)view.findViewById(R.id.mihaa_iv_recharge_gift_count);
            this.giftLabel = (TextView)view.findViewById(R.id.mihaa_tv_recharge_gift);
        }

        /**
         * Returns 1 for any pair of arguments.
         */
        public int computeSpan(final long n, final long n2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void setMarker(final char c) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }
}
