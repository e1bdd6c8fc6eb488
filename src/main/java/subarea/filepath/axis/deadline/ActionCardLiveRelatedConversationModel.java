/*
 * Draws the image drawable clipped to a circle or to a rounded rectangle, with an optional border
 * in rounded mode. onMeasure fixes the circle radius, onSizeChanged builds the image and border
 * rects for rounded mode, and onDraw composites the bitmap onto the shape with SRC_IN on a saved
 * layer. The bitmap is cached per drawable instance. Only shapeType and cornerRadius go through
 * the saved-state Bundle; border settings and forceSquare keep their constructor or setter values.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ErrorEvent;
import unnamed.AppConfig2;
import unnamed.StringDecoder;
import org.nown.ciefq.R;
import unnamed.ValueSupplierSwitch;

/**
 * 支持圆形、圆角矩形、正方形的圆角ImageView
 */
public class ActionCardLiveRelatedConversationModel extends AppCompatImageView {
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState, so both sides must use
     * the same constants.
     */
    public static final String KEY_PARENT_STATE = StringDecoder.decode("HAYGWgswHgBdFwgLBRQ==");
    public static final String KEY_SHAPE_TYPE = StringDecoder.decode("HAYGWgswAxdeBg===");
    public static final String KEY_CORNER_RADIUS = StringDecoder.decode("HAYGWgswFQFcBwwXOQMOFg5bHQ===");

    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;

    /**
     * Drawing treats every value other than 1 as the circle branch, but radius is only computed in
     * onMeasure when the value is 0.
     */
    public int shapeType; // 0: 圆形, 1: 圆角矩形
    public float cornerRadius;
    public boolean forceSquare;
    /**
     * Half the square side chosen in onMeasure: a 300x200 measure gives diameter 200 and radius
     * 100.
     */
    public int radius;

    public Paint mPaint;
    /**
     * Stays null until onSizeChanged runs in rounded mode; while null, the rounded branch draws no
     * mask.
     */
    public RectF mRect;

    public final boolean cacheEnabled = true;
    public Drawable cachedDrawable;
    public Bitmap cachedBitmap;
    /**
     * Identity hash of cachedDrawable, checked together with reference equality before the cached
     * bitmap is reused.
     */
    public int drawableHash = 0;

    public ActionCardLiveRelatedConversationModel(Context context) {
        super(context);
        initPaints();
    }

    public ActionCardLiveRelatedConversationModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

        // Indices 0, 1 and 2 are positions in R.styleable.RoundImageView. The default corner radius
        // is 10dp in pixels, so 30px at density 3.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        cornerRadius = ta.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        shapeType = ta.getInt(2, 0);
        forceSquare = ta.getBoolean(1, false);
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        // 只在圆角矩形模式下绘制边框
        if (shapeType == 1) {
            // 圆角矩形模式下的处理
            if (borderWidth > 0) {
                // strokePaint keeps Paint's default FILL style, so this paints the whole view rect
                // in borderColor. The bitmap drawn next covers mRect, which leaves a visible ring
                // as wide as borderWidth plus padding, for example 3px around a 200x100 view.
                drawBorder(canvas);
            }
            drawMaskedBitmap(canvas);
        } else {
            // 圆形模式下只需要裁剪位图，不需要额外处理边框
            drawMaskedBitmap(canvas);
        }
    }

    private void drawMaskedBitmap(Canvas canvas) {
        try {
            Drawable d = getDrawable();
            if (d == null)
                return;

            // cacheEnabled is a final true, so toBitmap is reached only through getCachedBitmap
            // here.
            Bitmap bitmap = cacheEnabled ? getCachedBitmap(d) : toBitmap(d);
            if (bitmap == null)
                return;

            RectF drawRect = new RectF();
            if (shapeType == 1) { // 圆角矩形
                if (mRect != null) {
                    drawRect.set(mRect);
                    // The offscreen layer holds only the shape, so the SRC_IN draw below combines
                    // with that shape and not with whatever is already on the canvas.
                    canvas.saveLayer(mRect, null, Canvas.ALL_SAVE_FLAG);
                    canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, mPaint);
                }
            } else { // 圆形
                // Integer halving in onMeasure can drop a pixel: a 201px side gives radius 100 and
                // a 200px circle.
                int d2 = radius + radius;
                drawRect.set(0, 0, d2, d2);
                canvas.saveLayer(drawRect, null, Canvas.ALL_SAVE_FLAG);
                canvas.drawCircle(radius, radius, radius, mPaint);
            }

            // SRC_IN keeps bitmap pixels only where the shape drawn on the layer has alpha, which
            // clips the image to the circle or rounded rect.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The whole source bitmap is stretched into drawRect, so its aspect ratio is not
            // preserved.
            canvas.drawBitmap(bitmap, null, drawRect, mPaint);
            // The xfermode is cleared so the next draw of the plain shape uses normal compositing.
            mPaint.setXfermode(null);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses a BitmapDrawable's own bitmap when it is present and not recycled. Otherwise it
     * renders the drawable into a new ARGB_8888 bitmap at intrinsic size, or at measured size when
     * the drawable is a NinePatch or has no intrinsic size. Returns null when neither size is
     * positive or bitmap creation fails.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        if (width <= 0 || height <= 0 || (drawable instanceof NinePatchDrawable)) {
            // 如果是NinePatchDrawable，使用视图的尺寸
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }

        if (width > 0 && height > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // setBounds changes the bounds of the drawable the view holds, not of a copy.
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
                return bitmap;
            } catch (Exception e) {
                // The failure is passed to AppConfig2.postError with an ErrorEvent, and the method
                // falls through to return null.
                AppConfig2.postError(StringDecoder.decode("PR0SQAomGg9JBj8MAwZe="), new ErrorEvent(e, 0));
            }
        }
        return null;
    }

    private void drawBorder(Canvas canvas) {
        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setColor(borderColor);
        strokePaint.setStrokeWidth(borderWidth);

        // viewRect is null until a rounded-mode size change, so no border is drawn before the
        // first layout.
        if (viewRect != null && strokePaint != null) {
            canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, strokePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only rounded mode builds rects; circle mode relies on radius from onMeasure instead.
        if (shapeType == 1) { // 圆角矩形模式
            // The rect is inset by padding plus borderWidth on every side. A 200x100 view with no
            // padding and a border of 3 gives (3,3,197,97). setBorder recomputes it after layout.
            mRect = new RectF(
                    getPaddingStart() + borderWidth,
                    getPaddingTop() + borderWidth,
                    getWidth() - borderWidth - getPaddingEnd(),
                    getHeight() - borderWidth - getPaddingBottom()
            );
            viewRect = new RectF(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (shapeType == 0) { // 圆形模式
            // Circle mode shrinks to the smaller side: 300x200 becomes 200x200.
            int diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            radius = diameter / 2;
            setMeasuredDimension(diameter, diameter);
        }

        // forceSquare为true时强制正方形
        if (forceSquare) {
            // This runs after the circle step and keeps the width. A 300x200 measure becomes
            // 300x300 even when the parent limited the height.
            int size = getMeasuredWidth();
            setMeasuredDimension(size, size);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PARENT_STATE, super.onSaveInstanceState());
        bundle.putInt(KEY_SHAPE_TYPE, shapeType);
        bundle.putFloat(KEY_CORNER_RADIUS, cornerRadius);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The parent state is nested under its own key, so the base view restores exactly what
            // it saved.
            super.onRestoreInstanceState(bundle.getParcelable(KEY_PARENT_STATE));
            shapeType = bundle.getInt(KEY_SHAPE_TYPE);
            cornerRadius = bundle.getFloat(KEY_CORNER_RADIUS);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @SuppressWarnings("unused")
    public void onPlayProgress(long currentTime, long total) {
    }

    /**
     * Called by both constructors before any attribute is read, so mPaint and strokePaint exist
     * before the first draw.
     */
    private void initPaints() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // 初始化描边画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
    }

    private Bitmap getCachedBitmap(Drawable drawable) {
        int newHash = System.identityHashCode(drawable);
        // The reference and identity-hash checks mean a new Drawable instance forces a re-render,
        // even when it shows the same image.
        if (cachedBitmap != null && cachedDrawable == drawable && drawableHash == newHash && !cachedBitmap.isRecycled()) {
            AppConfig2.debug(StringDecoder.decode("PR0SQAomGg9JBj8MAwZe="), new ValueSupplierSwitch(13));
            return cachedBitmap;
        }

        AppConfig2.debug(StringDecoder.decode("PR0SQAomGg9JBj8MAwZe="), new ValueSupplierSwitch(14));
        cachedDrawable = drawable;
        drawableHash = newHash;
        // toBitmap may return null; then cachedBitmap stays null and the next draw tries again.
        cachedBitmap = toBitmap(drawable);
        return cachedBitmap;
    }

    // region 边框相关
    public int borderWidth;
    public int borderColor;
    public RectF viewRect;
    public Paint strokePaint;

    private static String buildErrorMessage(Exception e) {
        return StringDecoder.decode("ivr8y9XVNQdaDggVg9XemtOLVE8==") + e.getMessage();
    }

    private static String getErrorTag() {
        return StringDecoder.decode("LRsTQw8fkNK9hsT9g+DSlt+D=");
    }

    @SuppressWarnings("unused")
    public void onScale(float scale) {
    }

    private static String getLogTag() {
        return StringDecoder.decode("LRsTQw8fkNK9hsT9gO3Fl/aTitfagZLvjO39lNTIgbjeLR4aQwIZ=");
    }

    public void onReset() {
    }

    public void setBorder(float c, int color) {
        // A zero width returns before any field changes, so the current border stays as it is.
        if (c == 0) {
            return;
        }
        // Converts dp to px with rounding: 1.5dp at density 3 gives (int)(4.5 + 0.5) = 5px.
        int borderWidth = (int) (c * getContext().getResources().getDisplayMetrics().density + 0.5f);
        this.borderWidth = borderWidth;
        borderColor = color;
        // mRect is null before the first rounded-mode size change; onSizeChanged then applies the
        // new borderWidth itself.
        if (mRect != null) {
            mRect.set(
                    getPaddingStart() + borderWidth,
                    getPaddingTop() + borderWidth,
                    getWidth() - borderWidth - getPaddingEnd(),
                    getHeight() - borderWidth - getPaddingBottom()
            );
        }
        invalidate();
    }

    public static String describeError(Exception e) {
        return buildErrorMessage(e);
    }

    public static String logTag() {
        return getLogTag();
    }

    public static String getLogPrefix() {
        return getErrorTag();
    }
}
