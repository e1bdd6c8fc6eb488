package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a bitmap's corners with one radius, except the corners set square through setCorners
 * (true = square), in the order left-top, right-top, left-bottom, right-bottom. SharePopupWindow
 * squares the inner corners of a row of thumbnails this way.
 */
public final class RoundedCorners extends BitmapTransformation {
    private static final String ID = RoundedCorners.class.getName();

    private final int radius;
    private boolean squareLeftTop;
    private boolean squareRightTop;
    private boolean squareLeftBottom;
    private boolean squareRightBottom;

    public RoundedCorners(int radius) {
        this.radius = radius;
    }

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.squareLeftTop = leftTop;
        this.squareRightTop = rightTop;
        this.squareLeftBottom = leftBottom;
        this.squareRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // A square corner is the corner's radius-sized block drawn over the rounding.
        if (squareLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (squareRightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (squareLeftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (squareRightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        canvas.setBitmap(null);
        return result;
    }

    private int cornerBits() {
        return (squareLeftTop ? 1 : 0) | (squareRightTop ? 2 : 0) | (squareLeftBottom ? 4 : 0) | (squareRightBottom ? 8 : 0);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerBits()).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners && ((RoundedCorners) o).radius == radius
                && ((RoundedCorners) o).cornerBits() == cornerBits();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + cornerBits();
    }
}
