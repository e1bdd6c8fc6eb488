/*
 * Binds gift items into RecyclerView rows. createHolder inflates the gift atlas item layout
 * through BuilderFinisher.inflateHolder and gives every row the fixed size from DimensionUtils.
 * bindItem casts its arguments, and bindGiftItem loads a level badge and the gift image through
 * ImageLoader, with getGiftLevelDrawable turning the level number into a drawable id.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class UserGiftCellDelegate extends BaseRecyclerAdapter {

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object fm) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both casts throw ClassCastException unless given a BaseViewHolder and a GiftAtlasItem.
        bindGiftItem((BaseViewHolder) holder, (GiftAtlasItem) fm);
    }

    public void bindGiftItem(BaseViewHolder holder, GiftAtlasItem model) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null model leaves both image views untouched, so a recycled row keeps the images from
        // its last bind.
        if (model != null) {
            ImageLoader.getInstance().displayInImageView(getGiftLevelDrawable(model.level), (ImageView) holder.getView(R.id.mihaa_ivGiftLv));
            ImageLoader.getInstance().displayInImageView(model.imageUrl, (ImageView) holder.getView(R.id.mihaa_ivGift));
        }
    }

    public final int getGiftLevelDrawable(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Levels 1 to 3 map to their own badge; any other value, such as 0, -1 or 4, falls to the
        // level 0 badge.
        switch (level) {
            case 1:
                return R.drawable.mihaa_kroom_user_gift_lv1;
            case 2:
                return R.drawable.mihaa_kroom_user_gift_lv2;
            case 3:
                return R.drawable.mihaa_kroom_user_gift_lv3;
            default:
                return R.drawable.mihaa_kroom_user_gift_lv0;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createGiftViewHolder(parent, viewType);
    }

    public BaseViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BaseViewHolder holder = BuilderFinisher.inflateHolder(parent, "parent", parent, R.layout.mihaa_kroom_recy_item_user_gift_atlas);
        // The fixed width and height replace whatever size the inflated layout declared, so every
        // row comes out the same size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DimensionUtils.itemWidth, DimensionUtils.itemHeight);
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }
}
