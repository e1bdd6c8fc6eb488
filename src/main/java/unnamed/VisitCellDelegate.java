/*
 * Recycler adapter for room visit rows: each row shows a portrait, an online count and a private
 * marker, and the whole row is hidden when the room's path code is 0. The portrait display options
 * are created once per adapter by a Lazy and reused for every bind. Clicks go through the adapter
 * itself: binding stores the item's list index as the row's tag, and onClick passes that index to
 * the registered OnItemClickListener.
 */
package unnamed;

import kotlin.Pair;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VisitCellDelegate extends BaseRecyclerAdapter implements View.OnClickListener {

    /**
     * Computed on the first getImageOptions call and shared by every later bind.
     */
    public final Lazy imageOptions = LazyKt.lazy(new ThunkDispatcher(6));

    public VisitCellDelegate.OnItemClickListener clickListener;

    public VisitCellDelegate() {
    }

    /**
     * Static bridge to the private builder.
     */
    public static DisplayOptions accessBuildDefaultImageOptions() {
        return buildDefaultImageOptions();
    }

    private static DisplayOptions buildDefaultImageOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A 77 dp square is converted to pixels and passed to ThumbnailScaler, whose result sets
        // the load size; the placeholder, error and fallback images all use the same drawable.
        Integer integer = 77;
        Pair<Integer, Integer> pair = ThumbnailScaler.INSTANCE.computeScaledSize(DensityUtils.toPixels(integer), DensityUtils.toPixels(integer));

        int width = pair.getFirst();
        int height = pair.getSecond();

        return new DisplayOptions.Builder()
                .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                .setSize(width, height)
                .setErrorImage(R.drawable.mihaa_default_diagram_logo)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setTransform(new ViewportState(Dimens2.dpToPixels(6.67F)))
                .setFallback(R.drawable.mihaa_default_diagram_logo)
                .build();
    }

    private final DisplayOptions getImageOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DisplayOptions displayOptions = (DisplayOptions) this.imageOptions.getValue();
        // Throws if the Lazy yielded null.
        Intrinsics.checkNotNullExpressionValue(displayOptions, "getValue(...)");
        return displayOptions;
    }

    public CellViewHolder createVisitHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_item_kroom_visit_home);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindVisitItem((CellViewHolder) viewHolder, (RoomInfo2) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createVisitHolder(parent, viewType);
    }

    public void bindVisitItem(CellViewHolder holder, RoomInfo2 item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the row as an earlier bind left it.
        if (item != null) {
            ImageView imageView;
            View onlineView = holder.findViewById(R.id.mihaa_ll_online);
            Intrinsics.checkNotNullExpressionValue(onlineView, "getView(...)");
            // The online badge gets its stroke again on each bind.
            GradientBuilder.builder.forView(onlineView)
                    .setStroke(Color.parseColor(StringDecoder.decode("TERRHl5fR14e=")), Dimens2.strokeWidth);
            int i = item.getPathCode();
            View itemView = holder.itemView;
            // Any nonzero path code shows the row; the explicit show is needed because an earlier
            // bind with code 0 may have hidden this recycled row.
            if (i != 0) {
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ViewVisibility.show(itemView);
                imageView = (ImageView) holder.findViewById(R.id.mihaa_item_kroom_visit_portrait);
                if (imageView != null) {
                    ViewVisibility.show(imageView);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The 8.67 dp end margin is set only when the portrait has RelativeLayout
                    // params; portraits with other params keep their margin.
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.setMarginEnd(Dimens2.dpToPixels(8.67F));
                    }
                    // The loader receives the item's getEmail value as the image source.
                    ImageLoaderProxy.getInstance().displayWithTransform(item.getEmail(), imageView, getImageOptions());
                }

                holder.setText(R.id.mihaa_item_kroom_ol_num, StringDecoder.decodeWithArg("AhsPTw8wVF8IUg===", item.getAmount()));
                View privateView = holder.findViewById(R.id.mihaa_ivPrivate);
                if (privateView != null) {
                    CharSequence charSequence = item.getMeta();
                    // The private marker is shown only when meta is non-empty; null or empty meta
                    // hides it.
                    if (charSequence == null || charSequence.length() == 0) {
                        ViewVisibility.hide(privateView);
                    } else {
                        ViewVisibility.show(privateView);
                    }
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ViewVisibility.gone(itemView);
            }
            // With no listener, the tag and click handler are not set on this bind. indexOf
            // returns the first equal element's index, so duplicate items share a position, and an
            // item missing from the data gives -1.
            if (this.clickListener != null) {
                itemView.setTag(Integer.valueOf(getData().indexOf(item)));
                itemView.setOnClickListener(this);
            }
        }
    }

    /**
     * Receives the list index stored in the clicked row's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final void setClickListener(OnItemClickListener onItemClickListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.clickListener = onItemClickListener;
    }

    /**
     * Clicks on views whose tag is not an Integer are ignored, as are clicks after the listener
     * has been cleared to null.
     */
    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "v");
        Object tag = view.getTag();
        Integer tagInteger = tag instanceof Integer ? (Integer) tag : null;
        if (tagInteger != null) {
            int intValue = tagInteger.intValue();
            OnItemClickListener listener = this.clickListener;
            if (listener != null) {
                listener.onItemClick(intValue);
            }
        }
    }
}
