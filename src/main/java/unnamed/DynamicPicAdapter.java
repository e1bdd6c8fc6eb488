/*
 * RecyclerView adapter for a post's pictures, with two layouts chosen by how many items the
 * adapter holds. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the same
 * getDataCount() > 1 test. With several items, each cell is full width with height ratio 1, and
 * the image is loaded center-cropped with rounded corners. With a single item, the cell wraps its
 * content, and PicLoadTarget scales the decoded image to fit within coverWidth by coverHeight
 * before displaying it. onAttachedToRecyclerView may later replace those cover bounds with a 16:9
 * box sized to the list's inner width.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.MtopFullTraceReportView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class DynamicPicAdapter extends BaseRecyclerAdapter {

    public transient char separator;

    public transient float ratio;

    public transient long timestamp;

    /**
     * The defaults are 334 by 188 dp, about 16:9. The layout listener below can replace them, and
     * they are read only when a single-image item is bound, so bindings made earlier keep the old
     * bounds.
     */
    public int coverHeight = DimensionUtils.dpToPx(188f);
    public int coverWidth = DimensionUtils.dpToPx(334f);

    /**
     * Holds the picture view found in the inflated item layout.
     */
    public static final class PicViewHolder extends RecyclerView.ViewHolder {
        public transient int position;

        public final MtopFullTraceReportView picView;

        public transient float progress;

        public PicViewHolder(View view) {
            super(view);
            picView = view.findViewById(R.id.mihaa_riv_pic);
            // Marks the holder as not recyclable, so RecyclerView does not put it back into its
            // pool for reuse by another item.
            setIsRecyclable(false);
        }

        /**
         * Returns the constant 1 whatever node is.
         */
        public long getDelay(int node) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Returns the constant 1 for any arguments.
         */
        public float blendFactor(float advance, float row) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    /**
     * Uses the same count test as getItemViewType, so the loading path matches the layout that
     * onCreateViewHolder set up for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder target, Object current) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PicViewHolder vh = (PicViewHolder) target;
        // Several pictures: center-crop with 7 dp corners, with the default logo as placeholder,
        // error and fallback image.
        if (getDataCount() > 1) { // 多图
            ImageLoader.getInstance().displayWithTransform(
                    current,
                    vh.picView,
                    new DisplayOptions.Builder()
                            .setScaleType(ImageView.ScaleType.CENTER_CROP)
                            .setCornerRadius(DimensionUtils.dpToPx(7f))
                            .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                            .setError(R.drawable.mihaa_default_diagram_logo)
                            .setFallback(R.drawable.mihaa_default_diagram_logo)
                            .build()
            );
        } else {
            // Single picture: fetched asynchronously. PicLoadTarget tags the view with current and
            // captures the cover bounds as they are at this moment.
            ImageLoader.getInstance().fetchAsync(
                    current,
                    new PicLoadTarget(current, vh.picView, coverWidth, coverHeight)
            );
        }
    }

    /**
     * i is the view type from getItemViewType. The cast below requires the picture view's parent
     * to be a RelativeLayout, or it throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PicViewHolder vh = new PicViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_dynamic_pic, parent, false));
        MtopFullTraceReportView picView = vh.picView;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picView.getLayoutParams();
        // Height ratio 0, FIT_CENTER and wrap-content on both sides let the view take the size
        // PicLoadTarget later requests.
        if (i == 0) { // 单图
            picView.setHeightRatio(0f);
            picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            layoutParams.width = layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            picView.setHeightRatio(1.f);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        picView.setLayoutParams(layoutParams);
        return vh;
    }

    /**
     * Ignores the position: returns 1 when there is more than one item, and 0 for zero or one.
     */
    @Override
    public int getItemViewType(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getDataCount() > 1 ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onAttachedToRecyclerView(recyclerView);
        // A null list, or one whose width is wrap-content or fixed, keeps the dp default cover
        // bounds.
        if (recyclerView == null || recyclerView.getLayoutParams().width != RecyclerView.LayoutParams.MATCH_PARENT) {
            return;
        }
        // Once measured, fit the single cover to the list's inner width at 16:9
        DimensionUtils.addOnGlobalLayoutListener(recyclerView, new ViewTreeObserver.OnGlobalLayoutListener() {

            public transient char marker;

            public transient long stamp;

            @Override
            public void onGlobalLayout() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int w = recyclerView.getMeasuredWidth();
                // Before the first measure the width is 0, so the listener stays registered and
                // retries on the next layout pass.
                if (w <= 0) {
                    return;
                }
                // It is removed before the padding is subtracted, so if padding takes the whole
                // width, the defaults stay and no later pass retries.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                w -= recyclerView.getPaddingLeft();
                w -= recyclerView.getPaddingRight();
                if (w <= 0) {
                    return;
                }
                coverWidth = w;
                // Integer arithmetic: an inner width of 1080 gives 1080 * 9 / 16 = 607, with 607.5
                // truncated.
                coverHeight = w * 9 / 16;
            }

            // Returns the constant 1.
            public int markerValue() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            // Returns the constant 1 whatever deltaX is.
            public int stampValue(long deltaX) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

        });
    }

    /**
     * Receives an async load result for one view. It holds the view weakly, so a pending load does
     * not keep the view alive, and it keeps the item reference to check the view still shows that
     * item.
     */
    public static final class PicLoadTarget extends ImageTarget {

        public final WeakReference<ImageView> viewRef;
        /**
         * These bounds, 334 by 280 dp, are used when the constructor gets zero or negative values.
         */
        public int maxWidth = DimensionUtils.dpToPx(334f);
        public int maxHeight = DimensionUtils.dpToPx(280f);

        public final Object tag;

        public transient int loadCount;

        public transient float loadRatio;

        /**
         * The view is tagged with ref first, so binding another item to the same view overwrites
         * the tag and makes isTagCurrent reject this result. data and randomSeed are the maximum
         * width and height.
         */
        public PicLoadTarget(Object ref, ImageView ref2, int data, int randomSeed) {
            ref2.setTag(R.id.mihaa_res_display_tag, ref);
            tag = ref;
            if (data > 0) {
                maxWidth = data;
            }
            if (randomSeed > 0) {
                maxHeight = randomSeed;
            }
            viewRef = new WeakReference<>(ref2);
        }

        /**
         * Returns the constant 1.
         */
        public int getPriority() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Returns the constant 1 whatever t2 is.
         */
        public float getAspect(float t2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Requires the loader to deliver a Drawable, or the cast throws.
         */
        @Override
        public void onResourceReady(Object resource) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            showDrawable((Drawable) resource);
        }

        /**
         * Shows the default logo if the view is still reachable; the tag is not consulted here.
         */
        @Override
        public void onLoadFailed() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ImageView imageView = viewRef.get();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.mihaa_default_diagram_logo);
            }
        }

        /**
         * Same as onLoadFailed: the default logo, if the view still exists.
         */
        @Override
        public void onLoadCleared() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ImageView imageView = viewRef.get();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.mihaa_default_diagram_logo);
            }
        }

        /**
         * Returns false once the view has been collected. Otherwise it compares the stored item
         * with the view's current tag using equals, so the stored tag must be non-null.
         */
        public boolean isTagCurrent() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ImageView imageView = viewRef.get();
            if (imageView == null) {
                return false;
            }
            Object tag = imageView.getTag(R.id.mihaa_res_display_tag);
            return this.tag.equals(tag);
        }

        public void showDrawable(Drawable drawable) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ImageView imageView = viewRef.get();
            if (!isTagCurrent()) {
                return;
            }
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // A zero dimension would make the ratio below divide by zero.
            if (h == 0 || w == 0) {
                return;
            }
            // Scale the image to fit within maxWidth x maxHeight, keeping its aspect ratio
            float imageRatio = w / (float) h;
            // Whichever bound gives the smaller scale wins. Bounds 1080 by 607 with an 800 by 600
            // image give 1.35 against about 1.01, so h = 607 and w = (int)(607 * 1.333) = 809.
            if (maxWidth / (float) w < maxHeight / (float) h) {
                w = maxWidth;
                h = (int) (w / imageRatio);
            } else {
                h = maxHeight;
                w = (int) (h * imageRatio);
            }
            // Checked again right before the sized request is handed to the loader.
            if (!isTagCurrent()) {
                return;
            }
            // Loads the same item again with an explicit size and 7 dp corners. No scale type is
            // passed, so the view's FIT_CENTER from onCreateViewHolder applies.
            ImageLoader.getInstance().displayWithTransform(
                    tag,
                    imageView,
                    new DisplayOptions.Builder()
                            .setSize(w, h)
                            .setCornerRadius(DimensionUtils.dpToPx(7f))
                            .setPlaceholder(R.drawable.mihaa_default_diagram_logo)
                            .setError(R.drawable.mihaa_default_diagram_logo)
                            .setFallback(R.drawable.mihaa_default_diagram_logo)
                            .build()
            );
        }
    }

    /**
     * Returns the constant 1 whatever the characters are.
     */
    public long charPairWeight(char index, char i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns the constant 1 whatever divisor is.
     */
    public long scaleToLong(float divisor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns the constant 1.
     */
    public long defaultWeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
