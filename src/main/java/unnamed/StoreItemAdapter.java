/*
 * RecyclerView adapter over BaseSelectableAdapter that turns HistoryCell items into store rows.
 * onCreateViewHolder inflates a row for ordinary view types. The inner StoreItemViewHolder then
 * looks up its views and styles them once from ringStyle. bindItem fills each row with selection
 * state, an image, a name, a flash badge and one of three price displays. Taps on the select area
 * and on the preview image reach itemClickListener as primary and secondary clicks. Because
 * ringStyle is read only when a holder is built, setRingStyle affects only holders created
 * afterwards. The listener is read at tap time and can be set at any point.
 */
package unnamed;

import android.view.Gravity;
import android.graphics.Paint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class StoreItemAdapter extends BaseSelectableAdapter {
   public transient long stamp;
   public transient int count;
   public transient float scale;
   public final Context context;
   /**
    * The same ring drawable serves the loading, empty and error states; the options are built once
    * and reused for every row.
    */
   public final DisplayOptions imageOptions;
   /**
    * Read on each tap; while it is null, taps are ignored.
    */
   public ItemClickListener itemClickListener;
   /**
    * Read only in the StoreItemViewHolder constructor, so a change reaches new holders only.
    */
   public boolean ringStyle;

   /**
    * This context is used only to inflate rows; colours are resolved against the context from
    * SnsCapaAlbumExport.requireInstance instead.
    */
   public StoreItemAdapter(Context context) {
      this.imageOptions = (new DisplayOptions.Builder()).loadingImage(R.drawable.mihaa_default_ring).emptyImage(R.drawable.mihaa_default_ring).errorImage(R.drawable.mihaa_default_ring).build();
      this.context = context;
   }

   public float unitScale(long first, long second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }

   public long unitStamp() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   public long stampFor(float value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   @Override
   public void bindItem(RecyclerView.ViewHolder holder, final int position) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      StoreItemAdapter.StoreItemViewHolder viewHolder = (StoreItemAdapter.StoreItemViewHolder)holder;
      // getItem must return a HistoryCell; any other type throws ClassCastException.
      HistoryRecord2.HistoryCell item = (HistoryRecord2.HistoryCell)this.getItem(position);
      viewHolder.selectView.setSelected(item.isSelected());
      // Both listeners capture position, so a callback reports the index as of this bind; a row
      // moved without being rebound passes its old index.
      View.OnClickListener listener = new View.OnClickListener() {
         public transient char marker;
         public transient long stamp;

         public void touch() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public float scaleFor(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
         }

         @Override
         public void onClick(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (StoreItemAdapter.this.itemClickListener != null) {
               StoreItemAdapter.this.itemClickListener.onPrimaryClick(position);
            }

         }
      };
      // Each bind replaces the listeners left on this recycled row by its previous bind.
      viewHolder.selectView.setOnClickListener(listener);
      listener = new View.OnClickListener() {
         public transient float scale;
         public transient char marker;
         public transient long stamp;

         public int countFor(float first, float second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         public void touch() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public long stampFor(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
         }

         @Override
         public void onClick(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (StoreItemAdapter.this.itemClickListener != null) {
               StoreItemAdapter.this.itemClickListener.onSecondaryClick(position);
            }

         }
      };
      viewHolder.productPreview.setOnClickListener(listener);
      // The image is loaded from item.getCaption() through the shared loader, with the ring
      // placeholders.
      ImageLoaderProxy.getInstance().displayWithTransform(item.getCaption(), viewHolder.commodityImage, this.imageOptions);
      // The name view shows the timestamp converted to text.
      viewHolder.name.setText(item.getTimestamp() + "");
      byte visibility;
      // Status 1 shows the flash image; any other status hides it.
      if (item.getStatus() == 1) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      viewHolder.flashImage.setVisibility(visibility);
      // Both price views are hidden first so a recycled row never keeps the display of its
      // previous item. Each branch below then shows exactly one of them again.
      viewHolder.discountContainer.setVisibility(View.GONE);
      viewHolder.commodityPriceText.setVisibility(View.GONE);
      // getPosition() == 1 shows the unlock text with no icon. Otherwise, a non-empty name whose
      // toIntSafe value is not 0 shows the discount pair, and anything else shows getExtra() with
      // the gold icon. An empty name always falls to the gold-icon case, because TextUtils.isEmpty
      // short-circuits before toIntSafe runs.
      if (item.getPosition() == 1) {
         viewHolder.commodityPriceText.setVisibility(View.VISIBLE);
         viewHolder.commodityPriceText.setText(ResourceStrings.getString(R.string.mihaa_activity_unlock));
         // Clears any gold icon left by an earlier bind of this row.
         viewHolder.commodityPriceText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
      } else if (!TextUtils.isEmpty(item.getName()) && UserBadgeUtils.toIntSafe(item.getName()) != 0) {
         viewHolder.discountContainer.setVisibility(View.VISIBLE);
         // The name doubles as the discounted price, and getExtra() fills the original, struck-out
         // price.
         String text = item.getName();
         viewHolder.discountPriceText.setText(text);
         text = item.getExtra();
         viewHolder.originalPriceText.setText(text);
      } else {
         viewHolder.commodityPriceText.setVisibility(View.VISIBLE);
         viewHolder.commodityPriceText.setText(item.getExtra());
         viewHolder.commodityPriceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_gold, 0, 0, 0);
         viewHolder.commodityPriceText.setGravity(Gravity.CENTER_VERTICAL);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Headers and any other view types at or above TYPE_HEADER are built by the base adapter.
      if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType);
      // Inflated without attaching, since the RecyclerView adds the row itself.
      View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_ring_store, parent, false);
      return new StoreItemAdapter.StoreItemViewHolder(view);
   }

   public void setItemClickListener(ItemClickListener listener) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.itemClickListener = listener;
   }

   public void setRingStyle(boolean ringStyle) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.ringStyle = ringStyle;
   }

   /**
    * An inner class, not static, so it reads the adapter's ringStyle while it is built. ringStyle
    * picks the ring variants of the preview image and the selection background, and black price
    * text instead of white.
    */
   public final class StoreItemViewHolder extends RecyclerView.ViewHolder {
      public transient int count;
      public transient float scale;
      public final ImageView commodityImage;
      public final TextView commodityPriceText;
      public final LinearLayout discountContainer;
      public final TextView discountPriceText;
      public final VSVoiceBusinessUIDataSourceView flashImage;
      public final TextView name;
      public final TextView originalPriceText;
      public final ImageView productPreview;
      public final LinearLayout selectView;

      public StoreItemViewHolder(View itemView) {
         super(itemView);
         TextView textView = (TextView)itemView.findViewById(R.id.mihaa_tv_cp_intimacy);
         this.name = textView;
         ImageView preview = (ImageView)itemView.findViewById(R.id.mihaa_iv_product_preview);
         this.productPreview = preview;
         int resId;
         if (StoreItemAdapter.this.ringStyle) {
            resId = R.drawable.mihaa_ring_product_preview;
         } else {
            resId = R.drawable.mihaa_product_preview;
         }

         preview.setImageResource(resId);
         LinearLayout select = (LinearLayout)itemView.findViewById(R.id.mihaa_ll_select);
         this.selectView = select;
         if (StoreItemAdapter.this.ringStyle) {
            resId = R.drawable.mihaa_selected_bg_store_ring_item;
         } else {
            resId = R.drawable.mihaa_selected_bg_store_item;
         }

         select.setBackgroundResource(resId);
         this.discountContainer = (LinearLayout)itemView.findViewById(R.id.mihaa_ll_discount_price);
         textView = (TextView)itemView.findViewById(R.id.mihaa_tv_commodity_discount_price);
         this.discountPriceText = textView;
         // Text colours are resolved against SnsCapaAlbumExport.requireInstance() rather than the
         // adapter's context.
         Context appContext = SnsCapaAlbumExport.requireInstance();
         if (StoreItemAdapter.this.ringStyle) {
            resId = R.color.mihaa_black;
         } else {
            resId = R.color.mihaa_white;
         }

         textView.setTextColor(ResourceStrings.getColor(appContext, resId));
         textView = (TextView)itemView.findViewById(R.id.mihaa_tv_commodity_price2);
         this.originalPriceText = textView;
         // Paint.STRIKE_THRU_TEXT_FLAG, so the original price is drawn crossed out.
         // setFlags replaces any flags already set.
         textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
         textView = this.originalPriceText;
         Context colorContext = SnsCapaAlbumExport.requireInstance();
         if (StoreItemAdapter.this.ringStyle) {
            resId = R.color.mihaa_black;
         } else {
            resId = R.color.mihaa_white;
         }

         textView.setTextColor(ResourceStrings.getColor(colorContext, resId));
         this.commodityImage = (ImageView)itemView.findViewById(R.id.mihaa_iv_commodity);
         this.flashImage = (VSVoiceBusinessUIDataSourceView)itemView.findViewById(R.id.mihaa_iv_commodity_flash);
         this.commodityPriceText = (TextView)itemView.findViewById(R.id.mihaa_tv_commodity_price);
      }

      public int unitCount() {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return 1;
      }

      public long stampFor(float value) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return 1L;
      }
   }

   /**
    * Receives the adapter position captured in bindItem: onPrimaryClick comes from the select
    * area, and onSecondaryClick from the preview image.
    */
   public interface ItemClickListener {
      void onPrimaryClick(int position);

      void onSecondaryClick(int position);
   }
}
