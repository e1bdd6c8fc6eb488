/*
 * Shows square banner images in a RecyclerView. Each row inflates a banner layout, and binding
 * loads the payload's imageUrl into the row's image view with one shared set of display options.
 * The instance initializer builds those options once per delegate. They use the default banner
 * drawable as the placeholder, fallback and error image, and apply a ViewportState transform built
 * from 10 dp converted by Dimens2.dpToPx.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class BannerCellDelegate extends BaseRecyclerAdapter {

    public void bindItem(CellViewHolder holder, ActionPayload actionPayload) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // actionPayload is read without a null check, so binding a null item throws
        // NullPointerException.
        ImageLoaderProxy
            .getInstance()
            .displayWithTransform(actionPayload.imageUrl, (ImageView)holder.getView(R.id.mihaa_image), this.displayOptions);
    }

    public CellViewHolder createCellHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new CellViewHolder(parent, R.layout.mihaa_recy_item_square_banner);
    }

    /**
     * Every bind on this instance uses the same options; the field is final and is assigned in the
     * instance initializer before any constructor body runs.
     */
    public final DisplayOptions displayOptions;

    public transient char marker;
    public transient long offset;
    public transient float ratio;

    public void adjustScale(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getOpacity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float scaleFor(long t) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }


    {
        displayOptions = (new DisplayOptions.Builder()).placeholderRes(R.drawable.mihaa_banner_default).fallbackRes(R.drawable.mihaa_banner_default).errorRes(R.drawable.mihaa_banner_default).transform(new ViewportState(Dimens2.dpToPx(10.0F))).build();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The casts assume a holder from createCellHolder and an ActionPayload item; any other
        // type throws ClassCastException.
        this.bindItem((CellViewHolder)holder, (ActionPayload)item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.createCellHolder(parent, viewType);
    }
}
