/*
 * Displays a bitmap for cropping, placed and moved only through imageMatrix, under a tinted
 * overlay with a centered frame cut out, as wide as the screen and scale times as tall, drawn with
 * a white border and thirds grid. setBitmap downsizes big images, resets touch state and posts
 * centerImage; until then imageMatrix is null and touches go to the base class. onTouchEvent pans
 * with one finger and zooms with two, refusing steps that would uncover the frame. updateLayout
 * recomputes the frame geometry on construction, on layout and on scale changes, and captureBitmap
 * copies the frame with the overlay suppressed.
 */
package subarea.filepath.axis.hodor.dataline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.StringDecoder;

public class LiveVideoServiceProtocolView extends AppCompatImageView {
    /**
     * Null until the first setBitmap, and onTouchEvent hands events to the base class while it is
     * null.
     */
    public Matrix imageMatrix;
    /**
     * Size of the bitmap after downscale; together with the matrix scale it gives the image's
     * on-screen edges.
     */
    public int imageHeight;
    public int imageWidth;
    public PointF midPoint;
    public PointF lastTouch;
    public Rect clipRect;
    public RectF layerRect;
    /**
     * Holds one of the four TOUCH_ constants below, which decides how ACTION_MOVE is handled.
     */
    public int touchMode = 0;
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_ZOOM = 2;
    /**
     * Set after one of two fingers lifts; the next move only resets lastTouch, so the remaining
     * finger starts dragging without a jump.
     */
    private static final int TOUCH_UP = 3;
    /**
     * Finger distance at the last accepted zoom step, so each step's ratio is relative to the step
     * before.
     */
    public float initialSpacing;
    public final Paint paint = new Paint();
    /**
     * Frame size: the width is the screen width and the height is that width times scale.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * DST_OUT removes overlay pixels wherever the frame rect is drawn, leaving the image visible
     * there.
     */
    public PorterDuffXfermode clearMode;

    /**
     * Top-left corner of the frame in view coordinates; the pan and zoom limits compare the image
     * edges against these.
     */
    public float minX;
    public float minY;
    /**
     * Center of the view, which the frame is centered on.
     */
    public float centerX;
    public float centerY;
    public Matrix tempMatrix;
    /**
     * True while captureBitmap reads the drawing cache, so onDraw leaves the overlay out.
     */
    public boolean capturing;

    public float scale = 1.0f;//剪切尺寸缩放比例

    public transient char lastChar;
    public transient long lastTimestamp;
    /**
     * getWidth is still 0 here, so the center values stay 0 until onLayout runs updateLayout
     * again.
     */
    public LiveVideoServiceProtocolView(Context paramContext) {
        super(paramContext);
        updateLayout();
    }

    /**
     * Doubles the divisor until the w*h*4 estimate divided by it fits in 100 MiB, then scales both
     * sides by one over the divisor. Example: 8000x5000 gives 160,000,000, which is over
     * 104,857,600, so the divisor becomes 2 and the result is 4000x2500. On any exception the
     * input bitmap is returned as it was.
     */
    private Bitmap downscale(Bitmap bm) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {

            int rr = 1;
            final int w = bm.getWidth();
            final int h = bm.getHeight();
            while (w * h * 4 / rr > 1024 * 1024 * 100) {
                rr *= 2;
            }

            if (rr > 1) {
                Matrix matrix = new Matrix();
                float scale = 1.0f / rr;
                matrix.setScale(scale, scale);
                bm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, false);
            }
        } catch (Exception ex) {
        }

        return bm;
    }

    /**
     * Takes the larger of the width and height ratios so the image covers the frame both ways,
     * then centers it in the view. Example: a 1080x1080 frame in a 1080x1920 view with a 2000x1000
     * image gives ratios 0.54 and 1.08, scale 1.08, a 2160x1080 image, and shifts of -540 and
     * +420.
     */
    public void centerImage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        float r = (float) viewWidth / imageWidth;
        float r1 = (float) viewHeight / imageHeight;

        float scale = Math.max(r, r1);
        float translationX = -(imageWidth * scale - getWidth()) / 2;
        float translationY = -(imageHeight * scale - getHeight()) / 2;


        // The post calls add to the current matrix, which initState has just made a fresh
        // identity.
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(translationX, translationY);
        this.setImageMatrix(imageMatrix);
    }

    /**
     * Midpoint of pointers 0 and 1, so the event must hold at least two pointers.
     */
    private void computeMidPoint(PointF point, MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * With capturing true the drawing cache holds only the image, which is drawn centered into a
     * frame-sized bitmap at its own width and the view's height, so rows outside the frame fall
     * off. Example: a 1080x1920 view with a 1080x1080 frame maps to top -420 and bottom 1500.
     * Returns null when the cache is missing or recycled, or when an exception occurs.
     */
    public Bitmap captureBitmap() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bitmap result = null;
        try {
            capturing = true;
            Paint paint = new Paint();
            this.setDrawingCacheEnabled(true);
            Bitmap bitmap = this.getDrawingCache();
            if (bitmap == null || bitmap.isRecycled()) {
                capturing = false;
                return null;
            }
            result = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            int left = viewWidth / 2 - bitmap.getWidth() / 2;
            int top = viewHeight / 2 - getHeight() / 2;
            int right = viewWidth / 2 + bitmap.getWidth() / 2;
            int bottom = viewHeight / 2 + getHeight() / 2;
            canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), paint);

            this.setDrawingCacheEnabled(false);
            // The cache bitmap is recycled once its pixels are copied.
            bitmap.recycle();
            this.destroyDrawingCache();
            capturing = false;
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Null is ignored; otherwise the image is downscaled, its size stored, and pan and zoom state
     * reset before centering.
     */
    public void setBitmap(Bitmap bitmap) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (bitmap == null) {
            return;
        }
        bitmap = downscale(bitmap);
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();
        setImageBitmap(bitmap);
        initState();
    }

    /**
     * Only a changed value recomputes the frame and redraws; for example 0.75 on a 1080-pixel
     * screen gives a 1080x810 frame.
     */
    public void setScale(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.scale != scale) {
            this.scale = scale;
            updateLayout();
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            super.onDraw(canvas);
            //避免获取DrawingCache的时候重新绘制
            if (capturing) {
                return;
            }
            int count;
            // The layer rect is built once from the view size and reused on later draws.
            if (layerRect == null || layerRect.isEmpty()) {
                clipRect = new Rect(0, 0, getWidth(), getHeight());
                layerRect = new RectF(clipRect);
            }
            // The offscreen layer lets DST_OUT erase only overlay pixels and not the image drawn
            // below; restoreToCount blends the layer back.
            count = canvas.saveLayer(layerRect, null, Canvas.ALL_SAVE_FLAG);

            // Fills the whole layer with the overlay color before the frame is cut out.
            canvas.drawRect(clipRect, paint);
            /*-------------xfermode-----------*/
            paint.setXfermode(clearMode);
            // Frame rect, centered on the view center with the frame's width and height.
            float left = centerX - viewWidth / 2;
            float top = centerY - viewHeight / 2;
            float right = centerX + viewWidth / 2;
            float bottom = centerY + viewHeight / 2;
            canvas.drawRect(left, top, right, bottom, paint);
            //绘制取景框边框框
            int viewPixels = 3;
            Paint paint2 = new Paint();
            paint2.setColor(Color.WHITE);
            paint2.setAntiAlias(true);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(viewPixels);
            canvas.drawRect(left + viewPixels, top, right - viewPixels, bottom, paint2);

            // The frame is split into thirds for two horizontal and two vertical grid lines.
            float dw = (right - left) / 3;
            float dh = (bottom - top) / 3;

            Paint paint3 = new Paint();
            paint3.setColor(Color.WHITE);
            paint3.setAntiAlias(true);
            // viewPixels / 3 is integer division and gives 1, so the two ends of each line sit 2
            // pixels apart across it.
            canvas.drawLine(left, top + dh - viewPixels / 3, right, top + dh + viewPixels / 3, paint3);
            canvas.drawLine(left, top + dh * 2 - viewPixels / 3, right, top + dh * 2 + viewPixels / 3, paint3);
            canvas.drawLine(left + dw - viewPixels / 3, top, left + dw + viewPixels / 3, bottom, paint3);
            canvas.drawLine(left + dw * 2 - viewPixels / 3, top, left + dw * 2 + viewPixels / 3, bottom, paint3);
            canvas.restoreToCount(count);
            // Cleared so the next overlay fill draws normally.
            paint.setXfermode(null);
        } catch (Exception ex) {
            // A failed draw asks for another one.
            invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes the frame geometry now that getWidth and getHeight hold real values.
        updateLayout();
    }

    /**
     * Example: screen width 1080, scale 1 and a 1080x1920 view give a 1080x1080 frame, center
     * (540, 960) and frame origin (0, 420).
     */
    private void updateLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        viewWidth = getScreenWidth(getContext());
        viewHeight = (int) (viewWidth * scale);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        minX = centerX - viewWidth / 2;
        minY = centerY - viewHeight / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (imageMatrix == null) {
            return super.onTouchEvent(event);
        }
        // Matrix entries 2 and 5 are the translation and entries 0 and 4 the scale, giving the
        // image's edges before this event is applied.
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float left = values[2];
        float top = values[5];
// 图片编辑区
        float right = left + values[0] * imageWidth;
        float bottom = top + values[4] * imageHeight;

        // ACTION_MASK strips the pointer index so pointer down and up events match their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = TOUCH_DRAG;
                lastTouch.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only when the two fingers are more than 10 pixels apart, which keeps
                // the first ratio's divisor away from zero.
                if (spacing(event) > 10f) {
                    touchMode = TOUCH_ZOOM;
                    computeMidPoint(midPoint, event);
                    initialSpacing = spacing(event);

                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_UP || touchMode == TOUCH_DRAG) {
                    if (touchMode == TOUCH_DRAG) {
                        float dx = event.getX() - lastTouch.x; // 获取在当前图片matrix上的GapX
                        float dy = event.getY() - lastTouch.y; // 获取在当前图片matrix上的GapY

                        // Each axis is cancelled if the move would pull an image edge inside the
                        // frame. Example: left 0, minX 0 and dx 5 give 5 > 0, so dx becomes 0.
                        if (left + dx > minX)
                            dx = 0;
                        if (right + dx < minX + viewWidth)
                            dx = 0;
                        if (top + dy > minY)
                            dy = 0;
                        if (bottom + dy < minY + viewHeight)
                            dy = 0;

                        // move
                        imageMatrix.postTranslate(dx, dy);
                        lastTouch.set(event.getX(), event.getY());
                    } else {
                        touchMode = TOUCH_DRAG;
                        lastTouch.set(event.getX(), event.getY());
                    }
                } else {
                    // Zoom path; finger distances of 10 pixels or less are ignored.
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // The ratio is taken against the last accepted distance, e.g. 200 to 220
                        // gives 1.1. The checks below then replace the pinch midpoint with an
                        // image edge value (x with 0 or right, y with top or bottom) when that
                        // edge reaches the frame.
                        float scale = newDist / initialSpacing;

                        // 防止缩放不靠中心
                        if (left >= minX)
                            midPoint.x = 0;
                        if (right <= minX + viewWidth)
                            midPoint.x = right;
                        if (top >= minY)
                            midPoint.y = top;
                        if (bottom <= minY + viewHeight)
                            midPoint.y = bottom;
                        // 可以放，不可以缩。

                        tempMatrix.set(imageMatrix);
                        // The step is tried on tempMatrix first; if it would expose any frame edge
                        // the event ends without scaling and initialSpacing keeps its old value.
                        // Example: an image exactly as wide as the frame pinched by 0.9 leaves
                        // right2 short of the frame, so the step is refused.
                        tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        // 为了测试缩放后是否小于屏幕宽度值
                        float[] valuesTemp = new float[9];
                        tempMatrix.getValues(valuesTemp);
                        float left2 = valuesTemp[2];
                        float top2 = valuesTemp[5];

                        float right2 = left2 + valuesTemp[0] * imageWidth;
                        float bottom2 = top2 + valuesTemp[4] * imageHeight;
                        if (left2 > minX || right2 < minX + viewWidth) {
                            return true;
                        }
                        if (top2 > minY || bottom2 < minY + viewHeight) {
                            return true;
                        }
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        // 当前两指距离设置为initialSpacing，供下一次比较
                        initialSpacing = spacing(event);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                touchMode = TOUCH_NONE;
                break;

            // One finger remains, and the next move treats it as described at TOUCH_UP.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = TOUCH_UP;
                break;
        }
        // The matrix is reapplied on every handled event, including down and up.
        this.setImageMatrix(imageMatrix);

        return true;
    }

    /**
     * Euclidean distance between pointers 0 and 1; for example (0,0) and (30,40) give 50.
     */
    private float spacing(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void initState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // New matrices and points are made on each setBitmap, so the previous image's pan and zoom
        // are dropped.
        lastTouch = new PointF();
        midPoint = new PointF();
        imageMatrix = new Matrix();
        tempMatrix = new Matrix();
        int color = Color.parseColor(StringDecoder.decode("TBMEHl5fR14e="));
        paint.setColor(color);
        paint.setAntiAlias(true);
        //使用PorterDuffXfermode正负形
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        // The MATRIX scale type lets setImageMatrix alone decide where the image sits.
        this.setScaleType(ImageView.ScaleType.MATRIX);

        // centerImage is queued on the UI thread rather than run inside setBitmap.
        post(new Runnable() {
            public transient long timestamp;
            public transient int count;
            public transient float ratio;

            public long elapsed(long paramLong) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void report(int paramInt1, int paramInt2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long current() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                centerImage();
            }
        });
    }

    /**
     * Falls back to 720 when the display reports a width of 0.
     */
    public static int getScreenWidth(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int screenWidth = width != 0 ? width : 720;
        return screenWidth;
    }


    /**
     * Constructor used for XML inflation; like the other one, it sets the frame geometry before
     * the first layout.
     */
    public LiveVideoServiceProtocolView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        updateLayout();
    }

    /**
     * Returns 1.0f for any arguments, and neither argument is read.
     */
    public float getRatio(char paramChar1, char paramChar2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    /**
     * Returns 1L on every call.
     */
    public long getTimestamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
