package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a bitmap by radius; a corner whose flag is set (left top, right top, left
 * bottom, right bottom) stays square, e.g. the bottom corners of a picture with a caption below.
 */
public final class MarginTransformation extends BaseBitmapTransformation {
    public final int radius;
    public final boolean circle;
    public boolean squareLeftTop;
    public boolean squareRightTop;
    public boolean squareLeftBottom;
    public boolean squareRightBottom;

    public MarginTransformation(int radius, boolean circle) {
        this.radius = radius;
        this.circle = circle;
    }

    public void setFlags(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        squareLeftTop = leftTop;
        squareRightTop = rightTop;
        squareLeftBottom = leftBottom;
        squareRightBottom = rightBottom;
    }

    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        copyDensity(toTransform, result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (squareLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (squareRightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (squareLeftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (squareRightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(24).putInt(radius).putInt(circle ? 1 : 0).putInt(squareLeftTop ? 1 : 0)
                .putInt(squareRightTop ? 1 : 0).putInt(squareLeftBottom ? 1 : 0).putInt(squareRightBottom ? 1 : 0).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MarginTransformation)) return false;
        MarginTransformation other = (MarginTransformation) o;
        return radius == other.radius && circle == other.circle && squareLeftTop == other.squareLeftTop && squareRightTop == other.squareRightTop
                && squareLeftBottom == other.squareLeftBottom && squareRightBottom == other.squareRightBottom;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(radius, circle, squareLeftTop, squareRightTop, squareLeftBottom, squareRightBottom);
    }
}
