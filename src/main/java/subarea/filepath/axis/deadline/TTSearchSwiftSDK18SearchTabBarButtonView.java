/*
 * Animates an image as two copies that spread outward from a centred square and fade, like a
 * ripple. onDraw computes the starting geometry on its first call after setIconSize, loads the
 * bitmap synchronously for the current imageKey, and draws each copy into its rectangle with its
 * own alpha. A worker thread started by start2 runs the loop in run, which every 40 ms grows both
 * rectangles, lowers their alphas and posts a redraw, resetting a copy once it touches the view
 * edge. The UI thread and the worker share rects, alphas and the geometry fields. stop ends the
 * loop, which then lays both copies back out at their starting positions.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;
import unnamed.DisplayOptions;
import unnamed.ImageLoaderProxy;

/**
 * 图片扩散动效view
 *
 */

public class TTSearchSwiftSDK18SearchTabBarButtonView extends View implements Runnable{
    public transient long timestamp;
    public transient int counter;
    public transient float ratio;
    public int size;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public Bitmap bitmap;
    /**
     * True while no loop should run. start2 clears it, stop sets it, and run checks it before each
     * tick.
     */
    public boolean stopped = true;
    public Thread worker;

    public int imageKey;
    public int reqWidth;
    public int reqHeight;
    public int targetSize;
    public int inset;
    public float step;
    public float fade;
    /**
     * Key of the bitmap last loaded; a differing imageKey forces onDraw to load again.
     */
    public int lastImageKey = 0;

    public final Paint paint;
    public final RectF[] rects;
    public final int[] alphas;
    public TTSearchSwiftSDK18SearchTabBarButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        rects = new RectF[2];
        alphas = new int[2];
    }

    private void layoutTracks() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Restores the layout that onDraw first computed and is called when the loop stops. The
        // rects entries are null until that first onDraw, so the null check skips them then.
        for (int i = 0; i < 2; i++) {
            RectF clip = rects[i];
            if (clip != null) {
                clip.set(
                        left + i * inset,
                        top + i * inset,
                        right - i * inset,
                        bottom - i * inset
                );
            }
            int alpha;
            alpha = 255 + i * 127;

            alphas[i] = alpha;
        }
    }

    /**
     * Stores the request size passed to the loader and the image to show. A key of 0 or less makes
     * onDraw draw nothing.
     */
    public void setSizes(int imageKey, int width, int height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        reqWidth = width;
        reqHeight = height;
        this.imageKey = imageKey;
    }

    public void setIconSize(float size) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The same pixel size is used for the width and height of the starting square. Clearing
        // viewWidth makes the next onDraw recompute the geometry.
        this.targetSize = this.size = Dimens2.dpToPx(size);
        viewWidth = 0;
    }

    public long getDelay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float measureRatio(int w, int h) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1F;
    }

    public void onElapsed(long elapsedTime) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void start2() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Does nothing if already running. A new thread is created only when none exists or the
        // previous one has finished, so a stop followed quickly by start2 lets the still-alive
        // worker carry on.
        if (stopped) {
            stopped = false;
            if (worker == null || !worker.isAlive()) {
                worker = new Thread(this);
                worker.start();
            }
        }
    }

    public void stop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        stopped = true;
        // Interrupting wakes the worker from its 40 ms sleep so it sees stopped sooner.
        if (worker != null) {
            worker.interrupt();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (imageKey <= 0) {
            return;
        }

        // The geometry is built once per size setting. The view is treated as a square of its
        // measured width, so the height is set equal to the width.
        if (viewWidth == 0 || viewHeight == 0) {
            int width = getMeasuredWidth();

            // Example: for width 200 and size 80 this gives left 60, right 140, top 60, bottom 140
            // and inset 30. The step is 60 / 40 = 1.5 px per tick, so copy 0 reaches the left edge
            // after 40 ticks, about 1.6 s.
            step = ((width - size) / 2F) / 40;
            float alphaStep = 255 / 40F;
            fade = alphaStep;

            left = (width - size) / 2F;
            right = left + size;
            top = (width - targetSize) / 2F;
            bottom = top + targetSize;
            inset = (int) left / 2;

            for (int i = 0; i < 2; i++) {
                rects[i] = new RectF(
                        left + i * inset,
                        top + i * inset,
                        right - i * inset,
                        bottom - i * inset
                );
                alphas[i] = 255 + i * 127;
            }

            viewWidth = width;
            viewHeight = width;
        }

        Bitmap source = bitmap;
        // Loads again when there is no bitmap, when it was recycled or when the key changed. The
        // load runs synchronously inside onDraw.
        if (source == null || source.isRecycled() || imageKey != lastImageKey) {
            DisplayOptions options = new DisplayOptions.Builder()
                    .size(reqWidth, reqHeight)
                    .scaleToFit(true)
                    .build();
            source = ImageLoaderProxy.getInstance().loadBitmapSync(imageKey, options);
            bitmap = source;
            lastImageKey = imageKey;
            // A failed load skips drawing for this frame. lastImageKey is already updated, so the
            // next frame retries only because bitmap is still null.
            if (source == null || source.isRecycled()) {
                return;
            }
        }

        for (int i = 0; i < 2; i++) {
            // Negative alphas left by the fade loop are drawn as 0.
            paint.setAlpha(alphas[i] > 0 ? alphas[i] : 0);
            canvas.drawBitmap(source, null, rects[i], paint);
        }
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        while (!stopped) {
            // Idles until onDraw has built the geometry, since rects are null before then.
            if (viewWidth != 0 && viewHeight != 0) {
                for (int i = 0; i < 2; i++) {
                    RectF clip = rects[i];
                    float leftEdge = clip.left - step;
                    clip.left = leftEdge;
                    float topEdge = clip.top - step;
                    clip.top = topEdge;
                    float rightEdge = clip.right + step;
                    clip.right = rightEdge;
                    float bottomEdge = clip.bottom + step;
                    clip.bottom = bottomEdge;

                    // The compound assignment truncates the float result. With fade = 255 / 40 =
                    // 6.375, an alpha of 255 becomes 248 and then drops by 7 each tick, going
                    // negative after 37 ticks.
                    alphas[i] -= fade;

                    // When any edge crosses the view bounds, the copy snaps back to the base
                    // square at full alpha and its ripple restarts.
                    if (leftEdge <= 0 || topEdge <= 0 || rightEdge >= viewWidth || bottomEdge >= viewHeight) {
                        clip.set(left, top, right, bottom);
                        alphas[i] = 255;
                    }
                }
                postInvalidate();
            }

            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // After stopping, both copies return to their initial nested positions and are redrawn.
        layoutTracks();
        postInvalidate();
    }
}
