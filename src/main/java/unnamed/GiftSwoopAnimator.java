/*
 * Shows gift images that pop up in the middle of a frame layout and then fly toward a given square
 * while shrinking. Callers enqueue a config with an origin and size. enqueue collects these in
 * pending and posts a single drain task to the container; the scheduled flag makes several
 * enqueues before the next frame share one post. The drain places one pooled ImageView per item at
 * the center, loads its image and starts a 900 ms keyframe animation. SwoopAnimatorListener then
 * posts the view to recycleView, which detaches it and returns it to the pool that obtainView
 * reads.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftSwoopAnimator {
    /**
     * Side length in pixels of every swoop view, converted from 90 dp once when the class loads.
     */
    public static final int itemSize = Dimens2.dpToPx(90.0f);
    public transient long lastUpdateTime;
    public transient int updateCount;
    public transient float scaleFactor;
    public final FrameLayout container;
    /**
     * Holds detached ImageViews ready for reuse. obtainView takes them from the front while
     * holding a lock on this list.
     */
    public final ArrayList pool;
    /**
     * Items collected since the last drain. enqueue fills it and the drain task empties it.
     */
    public final ArrayList<SwoopItem> pending;
    /**
     * True from the moment a drain is posted until it finishes, so at most one drain waits in the
     * queue at a time.
     */
    public final AtomicBoolean scheduled;
    public final Runnable drainTask;

    public GiftSwoopAnimator(FrameLayout container) {
        int resId = R.id.mihaa_vsGiftSwoopLayout;
        FrameLayout layout = (FrameLayout) container.findViewById(resId);
        // Uses the dedicated child layout if the container has one, and otherwise draws into the
        // container itself.
        this.container = layout != null ? layout : container;
        this.pool = new ArrayList<ImageView>();
        this.pending = new ArrayList<SwoopItem>();
        this.scheduled = new AtomicBoolean(false);
        this.drainTask = new Runnable() {
            public transient int runCount;
            public transient float progress;

            public long getDelay(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float getScale(float from, float to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run() {
                GiftSwoopAnimator owner = GiftSwoopAnimator.this;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                try {
                    // Takes a copy and then clears the list, so the loop works on a fixed batch
                    // and any later enqueue starts a fresh one.
                    ArrayList<SwoopItem> items = new ArrayList<SwoopItem>(owner.pending);
                    owner.pending.clear();
                    int screenWidth = owner.container.getWidth();
                    int itemSizeVal = GiftSwoopAnimator.itemSize;
                    // Top-left offset that centers an itemSize square. A 1080x1920 container with
                    // itemSize 270 gives centerX 405 and centerY 825.
                    int centerX = (screenWidth - itemSizeVal) / 2;
                    int screenHeight = owner.container.getHeight();
                    int centerY = (screenHeight - itemSizeVal) / 2;
                    // If the container is not laid out yet, or is smaller than one item, the
                    // offsets are not positive. The batch is then dropped rather than retried,
                    // because pending is already empty.
                    if (centerX > 0 && centerY > 0) {
                        for (SwoopItem item : items) {
                            ShowConfig showCfg = item.config;
                            // Uses the config's code as the image source when imageUrl is blank.
                            String url = UserBadgeUtils.isBlank(showCfg.imageUrl) ? showCfg.getCode() : showCfg.imageUrl;
                            ImageView view = owner.obtainView();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemSizeVal, itemSizeVal);
                            params.gravity = Gravity.CENTER;
                            owner.container.addView(view, params);
                            ImageLoaderProxy.getInstance().displayInImageView(url, view);
                            // End offset that moves the view's center onto the center of the
                            // origin square. With originX 100, size 130, centerX 405 and itemSize
                            // 270: (100-405)+(130-270)/2 = -305-70 = -375, taking the view center
                            // from 540 to 165.
                            int animX = (item.originX - centerX) + (item.size - itemSizeVal) / 2;
                            int animY = (item.originY - centerY) + (item.size - itemSizeVal) / 2;
                            GiftSwoopAnimator.startSwoop(owner, view, animX, animY);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
                // Reset even after an exception so later enqueues can post a new drain. An
                // exception inside the batch skips the rest of that batch.
                owner.scheduled.set(false);
            }
        };
    }

    /**
     * Static entry the drain task uses to reach the private animateSwoop.
     */
    public static void startSwoop(GiftSwoopAnimator owner, ImageView view, int x, int y) {
        owner.animateSwoop(view, x, y);
    }

    private void animateSwoop(ImageView view, int x, int y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both axes share this scale curve. It grows from 0 to 1.3 by 18% of the run (162 of 900
        // ms), settles at 1.0 until 35%, eases to 0.8 by 70%, holds until 76% and reaches 0 at the
        // end.
        Keyframe kf0 = Keyframe.ofFloat(0.0f, 0.0f);
        Keyframe kf1 = Keyframe.ofFloat(0.18f, 1.3f);
        Keyframe kf2 = Keyframe.ofFloat(0.3f, 1.0f);
        Keyframe kf3 = Keyframe.ofFloat(0.35f, 1.0f);
        Keyframe kf4 = Keyframe.ofFloat(0.7f, 0.8f);
        Keyframe kf5 = Keyframe.ofFloat(0.76f, 0.8f);
        Keyframe kf6 = Keyframe.ofFloat(1.0f, 0.0f);

        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kf0, kf1, kf2, kf3, kf4, kf5, kf6);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.18f, 1.3f),
                Keyframe.ofFloat(0.3f, 1.0f),
                Keyframe.ofFloat(0.35f, 1.0f),
                Keyframe.ofFloat(0.7f, 0.8f),
                Keyframe.ofFloat(0.76f, 0.8f),
                Keyframe.ofFloat(1.0f, 0.0f));

        // The view stays centered for the first 20% (180 ms). It then moves linearly and reaches
        // the target offset just as its scale reaches 0.
        PropertyValuesHolder transX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.2f, 0.0f),
                Keyframe.ofFloat(1.0f, (float) x));

        PropertyValuesHolder transY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.2f, 0.0f),
                Keyframe.ofFloat(1.0f, (float) y));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, transX, transY);
        animator.setDuration(900L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new SwoopAnimatorListener(this, view));
        animator.start();
    }

    public long getDelay(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float getScale(float from, float to) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * A reused view keeps whatever state its previous animation left, so translation, scale, image
     * alpha and the interaction flags are reset here. When the pool is empty, a new view is built
     * from the context that SnsCapaAlbumExport.requireInstance() returns.
     */
    public ImageView obtainView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageView view = null;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                view = (ImageView) pool.remove(0);
            }
        }
        if (view == null) {
            Context context = SnsCapaAlbumExport.requireInstance();
            view = new ImageView(context);
        }
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setImageAlpha(255);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        // Disabled and not clickable, so the overlay does not handle clicks meant for the views
        // beneath it.
        view.setEnabled(false);
        view.setClickable(false);
        return view;
    }

    /**
     * Removes the view from its parent before pooling it. The drain's addView throws if a child
     * still has a parent.
     */
    public void recycleView(ImageView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        pool.add(view);
    }

    public long getDuration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Ignores a config that has a non-blank name and a positive weight; every other config is
     * queued with its origin square in pixels. Only the first enqueue since the last drain posts
     * the drain task; later calls only add to pending.
     */
    public void enqueue(ShowConfig config, int originX, int originY, int size) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (config == null) return;
        FrameLayout container = this.container;
        if (container == null) return;

        try {
            if (!UserBadgeUtils.isBlank(config.name) && config.weight > 0.0f) {
                return;
            }
            SwoopItem item = new SwoopItem();
            item.config = config;
            item.size = size;
            item.originX = originX;
            item.originY = originY;
            pending.add(item);
        } catch (Exception e) {
            return;
        }

        AtomicBoolean scheduled = this.scheduled;
        try {
            if (scheduled.get()) return;
            scheduled.set(true);
            container.post(drainTask);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * One queued swoop: the gift config plus the target square, in the same coordinate space as
     * the container's width and height.
     */
    public final class SwoopItem {
        public transient char tag;
        public transient long timestamp;
        public ShowConfig config;
        public int size;
        public int originX;
        public int originY;

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float getProgress(long time) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }
}
