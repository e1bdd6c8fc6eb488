/*
 * Draws the drawable as a circle-cropped bitmap with a stroked circular border. Each onDraw
 * converts the drawable to a bitmap, center-crops it to a square and scales it to the content
 * width. It then masks that square with a circle through SRC_IN into a new bitmap, draws it at the
 * padding offset, and strokes an oval over it. Nothing is cached, so new bitmaps are created on
 * every draw. The setters change border width or color and post an invalidate.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.Dimens2;

/**
 * 圆形ImageView
 */
public class AssetReverseProtocolView extends ImageView {
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;

    public AssetReverseProtocolView(Context context) {
        this(context, null);
    }

    public AssetReverseProtocolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetReverseProtocolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }

        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // The size comes only from the horizontal content width: a width of 120 with padding 10
        // per side gives radius 50 and a 100x100 circle. Height is not considered.
        float radius = (getWidth() - getPaddingStart() - getPaddingEnd()) / 2F;
        if (radius <= 0) {
            return;
        }

        Bitmap circleBitmap = makeCircleBitmap(bitmap, radius);
        canvas.drawBitmap(circleBitmap, getPaddingStart(), getPaddingTop(), null);

        if (borderEnabled) {
            borderPaint.setStrokeWidth(borderWidth);

            Rect bounds = canvas.getClipBounds();
            // Each edge is inset by its padding plus half the stroke, so the stroke, which is
            // centered on the oval's edge, stays inside the clip. Integer halving makes a 3px
            // border inset by 1.
            bounds.bottom = bounds.bottom - (getPaddingBottom() + borderWidth / 2);
            bounds.top = bounds.top + (getPaddingTop() + borderWidth / 2);
            bounds.left = bounds.left + (getPaddingStart() + borderWidth / 2);
            bounds.right = bounds.right - (getPaddingEnd() + borderWidth / 2);
            RectF borderRect = new RectF(bounds);
            canvas.drawOval(borderRect, borderPaint);
        }
    }

    public final Paint circlePaint = new Paint();
    public final Rect srcRect = new Rect();

    /**
     * A BitmapDrawable's bitmap is returned without a null or recycled check. When createBitmap
     * throws, the local stays null and null is returned.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0 || drawable instanceof NinePatchDrawable) {
                // 如果是NinePatchDrawable，使用视图的尺寸
                width = getMeasuredWidth();
                height = getMeasuredHeight();
            }

            if (width > 0 && height > 0) {
                Bitmap bitmap = null;
                try {
                    bitmap = Bitmap.createBitmap(
                            width,
                            height,
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
            return null;
        }
    }

    private void initPaints(Context context) {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAntiAlias(true);

        circlePaint.setAntiAlias(true);
        circlePaint.setFilterBitmap(true);
        circlePaint.setDither(true);
    }

    public Bitmap makeCircleBitmap(Bitmap currBitmap, float floatRadius) {
        // Holds the diameter, not the radius: a radius of 50.0 gives 100.
        int radius = (int) (floatRadius * 2);

        int tempWidth = currBitmap.getWidth();
        int tempHeight = currBitmap.getHeight();
        // Center-crops to a square on the shorter side: 100x160 is cut from y=30 as 100x100.
        if (tempHeight > tempWidth) {
            currBitmap = Bitmap.createBitmap(currBitmap, 0, (tempHeight - tempWidth) / 2, tempWidth, tempWidth);
        } else if (tempHeight < tempWidth) {
            currBitmap = Bitmap.createBitmap(currBitmap, (tempWidth - tempHeight) / 2, 0, tempHeight, tempHeight);
        }
        if (currBitmap.getWidth() != radius || currBitmap.getHeight() != radius) {
            // Scaled with filtering so the square matches the diameter computed above.
            currBitmap = Bitmap.createScaledBitmap(currBitmap, radius, radius, true);
        }

        Bitmap output = Bitmap.createBitmap(
                currBitmap.getWidth(),
                currBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int currWidth = currBitmap.getWidth();
        int currHeight = currBitmap.getHeight();
        srcRect.set(0, 0, currWidth, currHeight);
        circlePaint.setXfermode(null);
        // Clears the output to transparent, so pixels outside the circle keep zero alpha.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(
                currBitmap.getWidth() / 2,
                currBitmap.getHeight() / 2,
                currBitmap.getWidth() / 2,
                circlePaint);
        // SRC_IN keeps bitmap pixels only inside the circle just drawn on the output.
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(currBitmap, srcRect, srcRect, circlePaint);
        return output;
    }

    public void onPositionChanged(float tx, float ty) {
    }

    public long getRevision() {
        return 1;
    }

    // region 边框相关
    public final boolean borderEnabled = true;
    /**
     * Default of 1dp, converted to pixels by Dimens2.dpToPx.
     */
    public int borderWidth = Dimens2.dpToPx(1.0F);
    public Paint borderPaint;

    /**
     * The value is used as pixels without conversion. postInvalidate allows this to be called off
     * the UI thread.
     */
    public void setBorderWidth(int ratio) {
        borderWidth = ratio;
        postInvalidate();
    }

    public void onBorderAnimate(int startWidth) {
    }

    public void setBorderColor(int val) {
        borderPaint.setColor(val);
        postInvalidate();
    }
}
