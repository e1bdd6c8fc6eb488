/*
 * A bitmap transformation that uses Glide's BitmapPool. It draws the input bitmap into a padded
 * rectangle of a pooled output bitmap, over a background image loaded synchronously from model
 * when model is set. equals, hashCode and updateDiskCacheKey all depend on model and padding, so
 * instances with equal values compare and key the same. The horizontal padding is mirrored in
 * right-to-left layouts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;
import java.util.Objects;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class PaddedBitmapTransformation extends BaseBitmapTransformation {
    public static final String ID = (StringDecoder.decode("") + "");
    public transient char reservedChar;
    public transient long reservedLong;
    /**
     * Source of the background image; when null, only the input bitmap is drawn.
     */
    public final Object model;
    /**
     * Insets from each output edge in output pixels; when null, the input fills the whole output.
     */
    public final RectF padding;

    public PaddedBitmapTransformation(Object model, RectF padding) {
        this.model = model;
        this.padding = padding;
    }

    public int reservedCharCompare(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int reservedCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (obj instanceof PaddedBitmapTransformation) {
            PaddedBitmapTransformation other = (PaddedBitmapTransformation) obj;
            // Objects.equals makes the comparison null-safe for both fields, so two instances with
            // null model and null padding are equal.
            if (Objects.equals(other.model, this.model) && Objects.equals(other.padding, this.padding)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Adds the ID hash to the null-safe hashes of the same two fields that equals compares, so
        // equal instances hash alike.
        return ((ID.hashCode() + Objects.hashCode(this.model)) + Objects.hashCode(this.padding));
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(String.valueOf(this.model));
        sb.append(StringDecoder.decode(""));
        RectF rectF = this.padding;
        sb.append(rectF == null ? null : rectF.toString());
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        StringBuilder sb = new StringBuilder();
        // The cache key is ID, then the model's string, then padding.toShortString(), encoded with
        // Key.CHARSET; a null padding adds nothing.
        sb.append(ID);
        sb.append(String.valueOf(this.model));
        RectF rectF = this.padding;
        sb.append(rectF == null ? "" : rectF.toShortString());
        messageDigest.update(sb.toString().getBytes(Key.CHARSET));
    }

    @Override
    public void copyDensity(Bitmap sourceBitmap, Bitmap destBitmap) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        destBitmap.setDensity(sourceBitmap.getDensity());
    }

    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The output always has the requested size and ARGB_8888, whatever the input's config.
        Bitmap output = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        copyDensity(toTransform, output);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        Object obj = this.model;
        if (obj != null) {
            // The background is loaded synchronously at the output size and drawn at the origin
            // before the input, so the input appears on top of it.
            canvas.drawBitmap(ImageLoaderProxy.getInstance().loadBitmapSync(obj, buildRequestOptions(outWidth, outHeight)), 0.0f, 0.0f, paint);
        }
        RectF src = new RectF(0.0f, 0.0f, (float) outWidth, (float) outHeight);
        RectF rectF = this.padding;
        // Example: with outWidth 200, left padding 10 and right padding 30, the target is 10..170
        // in left-to-right layouts and 30..190 in right-to-left ones. Top and bottom are never
        // mirrored.
        if (rectF != null) {
            src.left = UserBadgeUtils.isRtlLayout() ? rectF.right : rectF.left;
            src.right = ((float) outWidth) - (UserBadgeUtils.isRtlLayout() ? this.padding.left : this.padding.right);
            src.top = this.padding.top;
            src.bottom = ((float) outHeight) - this.padding.bottom;
        }
        // A null source rectangle scales the whole input into the target; FILTER_BITMAP_FLAG
        // smooths that scaling.
        canvas.drawBitmap(toTransform, null, src, paint);
        return output;
    }

    /**
     * Every branch applies the same size. Only models that are neither animated nor http links get
     * skipDiskCache(true).
     */
    public DisplayOptions buildRequestOptions(int width, int height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object obj = this.model;
        DisplayOptions.Builder builder;
        if (DisplayOptions.isAnimated(obj)) {
            builder = new DisplayOptions.Builder();
        } else if (UserBadgeUtils.isHttpLink(obj)) {
            return new DisplayOptions.Builder().setSize(width, height).build();
        } else {
            builder = new DisplayOptions.Builder().skipDiskCache(true);
        }
        return builder.setSize(width, height).build();
    }
}
