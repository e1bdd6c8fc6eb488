/*
 * Recycler adapter that shows ActionPayload banners, each with an image and a circle-cropped
 * avatar loaded through ImageLoaderProxy. createItemHolder returns a CellViewHolder for the banner
 * item layout. bindItem casts the holder and item and hands them to bindBannerItem, which loads
 * both images and attaches a click listener. A click opens the payload's target through
 * ActivityRouter and then builds and sends an Analytics event whose last value is the item's
 * 1-based position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class BannerAdapter extends BaseRecyclerAdapter {
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * One drawable serves as placeholder, error and fallback, so an empty or failing URL still
     * shows it. The banner is center-cropped with the Dimens2.bannerRadius corner radius.
     */
    public final DisplayOptions bannerOptions = new DisplayOptions.Builder().scaleType(ImageView.ScaleType.CENTER_CROP).placeholder(R.drawable.mihaa_banner_default).error(R.drawable.mihaa_banner_default).fallback(R.drawable.mihaa_banner_default).cornerRadius(Dimens2.bannerRadius).build();
    /**
     * The avatar is cropped to a circle and has its own default drawable for the placeholder,
     * error and fallback cases.
     */
    public final DisplayOptions logoOptions = new DisplayOptions.Builder().placeholder(R.drawable.mihaa_default_diagram_logo).error(R.drawable.mihaa_default_diagram_logo).fallback(R.drawable.mihaa_default_diagram_logo).circleCrop().build();

    /**
     * Static accessor through which the anonymous click listener reaches the adapter's context
     * field.
     */
    public static Context contextOf(BannerAdapter adapter) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return adapter.context;
    }

    public Object getItemAt(int position) {
        return getDataItem(position);
    }

    public void setBanners(List banners) {
        setNewData(banners);
    }

    public float getItemScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createBannerHolder(viewGroup, viewType);

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each cast throws ClassCastException if the holder is not a CellViewHolder or the item is
        // not an ActionPayload.
        bindBannerItem((CellViewHolder) viewHolder, (ActionPayload) item);
    }

    public long getItemId(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getSpanSize(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public int getItemCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An empty items list reports zero rows without consulting the base count.
        if (items.isEmpty()) {
            return 0;
        }
        return super.getItemCount();
    }

    public void bindBannerItem(CellViewHolder holder, ActionPayload actionPayload) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageLoaderProxy.getInstance().displayWithTransform(actionPayload.imageUrl, (ImageView) holder.getView(R.id.mihaa_image), this.bannerOptions);
        ImageLoaderProxy.getInstance().displayWithTransform(actionPayload.avatarUrl, (ImageView) holder.getView(R.id.mihaa_riv_avatar), this.logoOptions);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public transient int spareInt;
            public transient float spareFloat;

            public long unitId(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long unitValue(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                BannerAdapter adapter = BannerAdapter.this;
                Context context = BannerAdapter.contextOf(adapter);
                // The position is looked up in getItems() at click time, so it follows later list
                // changes. indexOf gives -1 for a payload no longer in the list, and that is sent
                // as 0.
                ActivityRouter.openActionTarget(context, actionPayload);
                (new Analytics.Builder(StringDecoder.decode("DgIXcQwOGQBLETYGChgMGQ==="))).put(StringDecoder.decode("DRMJQAsdKB5BEAARDx4B="), StringDecoder.decode("icbZy8HWkdqVhuPNgsnCl9it=")).put(StringDecoder.decode("DRMJQAsdKAFcBwwX="), "" + (adapter.getItems().indexOf(actionPayload) + 1)).build().send();
            }
        };
        holder.itemView.setOnClickListener(onClickListener);
    }

    public CellViewHolder createBannerHolder(ViewGroup viewGroup, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // bindBannerItem later finds the two ImageViews by id inside this holder's view.
        return new CellViewHolder(viewGroup, R.layout.mihaa_recy_item_activity_banner);
    }
}
