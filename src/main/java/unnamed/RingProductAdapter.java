/*
 * Recycler adapter that shows store products, each row with a preview image, a stored-time label,
 * a count badge, a product image and a choose button. onCreateViewHolder inflates the item layout,
 * and the ViewHolder constructor styles the row once according to ringMode. bindItem then fills in
 * each product's data and attaches two click listeners that pass the product to the shared
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RingProductAdapter extends RecyclerAdapter {

    /**
     * Used here only to get the LayoutInflater for item views.
     */
    public final Context context;

    public interface OnProductActionListener {
        void onItemClick(RingStoreData.Product profile);

        void onBuyClick(RingStoreData.Product profile);
    }

    /**
     * Must be set before any row is clicked, because both click handlers call it without a null
     * check.
     */
    public OnProductActionListener listener;
    public boolean ringMode;
    public transient long stamp;
    public transient int counter;
    public transient float scale;

    public RingProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflates with attachToRoot false because RecyclerView attaches item views itself;
        // passing parent still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.mihaa_item_ring_product, parent, false);
        return new ViewHolder(view);
    }

    public long getItemId(long seed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void onItemsMoved(int start, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onDataChanged() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ViewHolder holder = (ViewHolder) viewHolder;
        // The item is cast to RingStoreData.Product, so every entry in the adapter's data must be
        // one.
        RingStoreData.Product item = (RingStoreData.Product) getItem(position);
        // The stored time is shown as its plain decimal string, with no formatting.
        holder.timeText.setText(String.valueOf(item.getStoreTime()));
        // The badge is hidden with GONE, taking no space, when the count is zero or negative, but
        // its text is still set below.
        holder.countText.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
        holder.countText.setText(UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_x_num), item.getCount()));

        ImageLoader.getInstance().load(item.getImageUrl(), holder.commodityImage);

        // New listeners are created on each bind and capture this row's item, so a recycled holder
        // reports the product it currently shows.
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            public long getTagId(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public transient int clickCount;
            public transient float clickScale;

            public void applyScale(float start, float count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // listener is read at click time, so a listener set later also applies to rows
                // that are already bound.
                listener.onItemClick(item);
            }
        });

        holder.previewImage.setOnClickListener(new View.OnClickListener() {

            public int getSlot(long seed) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long measureRatio(float start, float count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public transient long stamp;
            public transient float ratio;
            public transient char marker;

            public int getPriority() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                listener.onBuyClick(item);
            }
        });
    }

    public void setListener(OnProductActionListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;
    }

    /**
     * ringMode is read only in the ViewHolder constructor, so a change restyles only holders
     * created afterwards; existing rows keep their old look.
     */
    public void setRingMode(boolean ringMode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.ringMode = ringMode;
    }

    /**
     * Inner, not static, so the constructor can read the adapter's ringMode; the views are looked
     * up and styled once per holder, not on each bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public transient char marker;
        public transient long stamp;
        public final ImageView previewImage;
        public final TextView timeText;
        public final ImageView commodityImage;
        public final TextView buyButton;
        public final TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.mihaa_iv_product_preview);
            // Each ringMode test picks the ring or the normal variant, for the preview image, row
            // background, time color, button background and button text color alike.
            previewImage.setImageResource(ringMode ? R.drawable.mihaa_product_preview_ring : R.drawable.mihaa_product_preview);
            ((ImageView)itemView.findViewById(R.id.mihaa_iv_bg)).setBackgroundResource(ringMode ? R.drawable.mihaa_selected_bg_store_ring_item : R.drawable.mihaa_selected_bg_store_item);
            timeText = itemView.findViewById(R.id.mihaa_tv_store_time);
            // Text colors are resolved through SnsCapaAlbumExport.requireInstance() rather than
            // itemView's context, unlike the badge color below.
            timeText.setTextColor(ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), ringMode ? R.color.mihaa_black : R.color.mihaa_white));
            commodityImage = itemView.findViewById(R.id.mihaa_iv_commodity);
            buyButton = itemView.findViewById(R.id.mihaa_tv_buy);
            buyButton.setBackgroundResource(ringMode ? R.drawable.mihaa_shape_bg_store_buy_ring : R.drawable.mihaa_shape_bg_store_buy_new);
            buyButton.setTextColor(ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), ringMode ? R.color.mihaa_pure_white : R.color.mihaa_color_692000));
            countText = itemView.findViewById(R.id.mihaa_tv_ring_count);
            buyButton.setText(ResourceUtils.getString(R.string.mihaa_choose_this_pair));
            int one = ResourceUtils.getColor(itemView.getContext(), R.color.mihaa_color_ffe63e);
            // The badge gets a solid background with one rounded corner, placed at the first
            // corner argument when UserBadgeUtils.isRtl() is true and at the second otherwise; the
            // last two corners stay square.
            countText.setBackground(GradientFactory.withCorners(GradientFactory.createSolid(one, 0.0F), UserBadgeUtils.isRtl() ? DimensionUtils.cornerRadius : 0.0F, UserBadgeUtils.isRtl() ? 0.0F : DimensionUtils.cornerRadius, 0.0F, 0.0F));
        }

        public int getSpanCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int getItemSpan(long seed) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }
}
