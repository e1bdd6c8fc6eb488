/*
 * Glide bitmap transformation that can round a bitmap's corners and stroke a colored border along
 * its edge. transform builds the result, and updateDiskCacheKey, equals and hashCode all derive
 * from ID plus radius, border width and color. Two instances with the same three values therefore
 * share cached results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoundedBorderTransformation extends BitmapTransformation
{
    /**
     * Its bytes open every disk cache key and its hash seeds hashCode, so a different ID gives
     * cached results a different identity.
     */
    public static final String ID = StringDecoder.decode("DB0KAAwaGh5aBgoNSBYDGwNLQAMYD0pNGwAVHhoABEtADR4aQwIZSysYBxMGfAEaGQpLBz4MEhktHRVKCx00AVwNDBcV=");
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public transient long lastTime;
    public transient int level;
    public transient float scale;

    public final int radius;
    public final int borderWidth;
    public final int color;

    /**
     * With radius, border width and color all zero, transform returns the input bitmap unchanged.
     */
    public RoundedBorderTransformation() {
        radius = 0;
        borderWidth = 0;
        color = 0;
    }

    /**
     * Arguments arrive as radius, color, borderWidth, while the cache key and hash take radius,
     * borderWidth, color, so swapped arguments at a call site change the border without any error.
     */
    public RoundedBorderTransformation(int radius, int color, int borderWidth) {
        this.radius = radius;
        this.color = color;
        this.borderWidth = borderWidth;
    }

    /**
     * Neither transform nor the cache key calls getScale, getRatio or getVersion; each returns a
     * fixed value.
     */
    public float getScale(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float getRatio(int width, int height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int getVersion() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform,
                            int outWidth, int outHeight) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bitmap result = toTransform;
        // With radius 0 and a border, the input is first copied into a pooled bitmap, so the
        // border is never drawn onto the input bitmap itself.
        if (radius > 0) {
            // Glide's roundedCorners returns a new bitmap with corners rounded to radius, and any
            // border below is drawn onto that bitmap.
            result = TransformationUtils.roundedCorners(pool, toTransform, radius);
        } else if (borderWidth > 0) {
            // When the input has a null config, the copy falls back to ARGB_8888.
            result = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                    toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(toTransform, 0, 0, null);
        }
        if (borderWidth > 0) {
            // The input's density is copied onto the result only when a border is drawn.
            copyDensity(toTransform, result);
            Paint stroke = new Paint();
            stroke.setAntiAlias(true);
            stroke.setStrokeWidth(borderWidth);
            stroke.setColor(color);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeJoin(Paint.Join.ROUND);
            stroke.setStrokeCap(Paint.Cap.ROUND);
            Canvas canvas = new Canvas(result);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG,
                    Paint.FILTER_BITMAP_FLAG));
            // This is half the stroke width. The path is inset by it and the stroke is centered on
            // the path, so with borderWidth 8 the path sits 4 px in and the stroke covers pixels 0
            // to 8 from each edge, staying inside the bitmap.
            float doubledBorder = ((float) borderWidth) / 2;

            // The corner radius matches the rounding above, so the stroke follows the rounded
            // edge; with radius 0 it is a plain rectangle.
            canvas.drawRoundRect(new RectF(doubledBorder,
                            doubledBorder,
                            result.getWidth() - doubledBorder,
                            result.getHeight() - doubledBorder),
                    radius, radius, stroke);
            // Detaches the result bitmap from the canvas once drawing is done.
            canvas.setBitmap(null);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        messageDigest.update(ID_BYTES);

        // Three 4-byte ints fill the 12-byte buffer, written in ByteBuffer's default big-endian
        // order.
        byte[] radiusData = ByteBuffer.allocate(12)
                .putInt(radius)
                .putInt(borderWidth)
                .putInt(color)
                .array();
        messageDigest.update(radiusData);
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only the three values are compared; the transient fields play no part.
        if (o instanceof RoundedBorderTransformation) {
            RoundedBorderTransformation other = (RoundedBorderTransformation) o;
            return radius == other.radius &&
                    borderWidth == other.borderWidth &&
                    color == other.color;
        }
        return false;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Adds Glide's per-int hashes to ID's hash. Equal field values always give equal sums,
        // which keeps hashCode consistent with equals and with the disk key.
        int result = ID.hashCode();
        result = result + Util.hashCode(radius);
        result = result + Util.hashCode(borderWidth);
        result = result + Util.hashCode(color);
        return result;
    }

    public void copyDensity(Bitmap from, Bitmap to) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        to.setDensity(from.getDensity());
    }
}
