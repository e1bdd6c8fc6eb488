/*
 * RecyclerView adapter for pack products. onCreateItemHolder inflates the item layout and wires
 * two click handlers. onBindItem casts each data item to ProductPage.Product and passes it to
 * bindProduct, which fills the image, the remaining-time label and the buy button's visibility,
 * color, background and text. Both handlers report to the same optional OnItemClickListener with
 * an offset-adjusted position.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds each ProductPage.Product to a product image, a remaining-time label and a buy button.
 * Both click listeners are attached once, when the holder is created.
 */
public final class PackProductAdapter extends BaseRecyclerAdapter {
    /**
     * Static bridge called from the preview lambda in createProductHolder; forwards to the preview
     * handler.
     */
    public static void handlePreviewClick(PackProductAdapter this$0, CellViewHolder holder, View view) {
        onPreviewClicked$lambda$0(this$0, holder, view);
    }

    /**
     * Static bridge called from the buy lambda in createProductHolder; forwards to the buy
     * handler.
     */
    public static void handleBuyClick(PackProductAdapter this$0, CellViewHolder holder, View view) {
        onBuyClicked$lambda$1(this$0, holder, view);
    }

    /**
     * Reports holder.getAdapterPosition() less getOffset(), read at click time. For example, a position of 5 with an
     * offset of 2 reports 3. The clicked view is passed along, so the listener can tell the buy
     * button from the preview.
     */
    private static final void onBuyClicked$lambda$1(PackProductAdapter this$0, CellViewHolder holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each check throws with the parameter's name if a null gets through.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The listener is fetched when the click happens, so one set after the holder exists still
        // receives it; a null listener makes the click do nothing.
        BaseRecyclerAdapter.OnItemClickListener onItemClickListener = this$0.getOnItemClickListener();
        if (onItemClickListener != null) {
            // If the holder has no position, getAdapterPosition returns -1. The reported value is
            // then -1 minus the offset, for example -3 with an offset of 2.
            onItemClickListener.onItemClick(this$0, view, holder.getAdapterPosition() - this$0.getOffset());
        }
    }

    /**
     * Same position rule as the buy handler: holder.getAdapterPosition() less getOffset(), read when the click
     * happens.
     */
    private static final void onPreviewClicked$lambda$0(PackProductAdapter this$0, CellViewHolder holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        BaseRecyclerAdapter.OnItemClickListener onItemClickListener = this$0.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this$0, view, holder.getAdapterPosition() - this$0.getOffset());
        }
    }

    /**
     * A null product leaves every view as it was last bound.
     */
    public void bindProduct(CellViewHolder holder, ProductPage.Product productInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (productInfo != null) {
            ImageLoaderProxy.getInstance().displayInImageView(productInfo.imageUrl, (ImageView) holder.findView(R.id.mihaa_iv_commodity));
            TextView buyView = (TextView) holder.findView(R.id.mihaa_tv_buy);
            // Enabled on every bind, whichever branch runs below.
            buyView.setEnabled(true);
            TextView storeTimeView = (TextView) holder.findView(R.id.mihaa_tv_store_time);
            long expireTime = productInfo.expireTime;
            // Expired only when expireTime is positive and both days and leftTime are zero. For
            // example, expireTime 1000, days 0 and leftTime 0 shows the expired label and hides
            // the button. A negative expireTime never counts as expired.
            if (expireTime > 0 && productInfo.days == 0 && productInfo.leftTime == 0) {
                storeTimeView.setText(ResourceStrings.getString(R.string.mihaa_is_expired));
                storeTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                // INVISIBLE hides the button but keeps its space in the layout.
                buyView.setVisibility(View.INVISIBLE);
            } else {
                // Precedence: expireTime 0 shows the forever label even when days is positive, and
                // days > 0 wins over leftTime. For example, expireTime 500, days 0 and leftTime 3
                // shows the left-time label with 3; expireTime -1 with both counts zero shows it
                // with 0.
                if (expireTime == 0) {
                    storeTimeView.setText(ResourceStrings.getString(R.string.mihaa_forever));
                } else if (productInfo.days > 0) {
                    // formatSafe fills the day count into the localized format string.
                    storeTimeView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_number_of_days), Integer.valueOf(productInfo.days)));
                } else {
                    storeTimeView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_number_of_leftime), Integer.valueOf(productInfo.leftTime)));
                }
                buyView.setVisibility(View.VISIBLE);
                // Status 1 picks one text color, no background and the in-use label; any other
                // status picks the other color, the store buy shape and the use label.
                // Color.parseColor throws IllegalArgumentException if a decoded string is not a
                // recognized color.
                buyView.setTextColor(Color.parseColor(productInfo.status == 1 ? StringDecoder.decode("TDQhHC1dNV0Y=") : StringDecoder.decode("TDQhaCgpMSho=")));
                buyView.setBackgroundResource(productInfo.status == 1 ? 0 : R.drawable.mihaa_shape_bg_store_buy);
                buyView.setText(ResourceStrings.getString(productInfo.status == 1 ? R.string.mihaa_useing : R.string.mihaa_use));
            }
        }
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // data must be a ProductPage.Product or null, otherwise the cast throws
        // ClassCastException.
        bindProduct((CellViewHolder) holder, (ProductPage.Product) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createProductHolder(parent, viewType);
    }

    public CellViewHolder createProductHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflates the pack product item layout into a CellViewHolder.
        CellViewHolder holder = HolderInflater.inflate(parent, "parent", parent, R.layout.mihaa_item_pack_product);
        // Each lambda captures the holder itself rather than a position, so the position is read
        // fresh at click time even after items move.
        holder.setClickListener(R.id.mihaa_iv_product_preview, v -> handlePreviewClick(this, holder, v));
        holder.setClickListener(R.id.mihaa_tv_buy, v -> handleBuyClick(this, holder, v));
        return holder;
    }
}
