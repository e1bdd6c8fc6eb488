package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Puts a line of text on a copy of a picture, at its bottom right corner. */
public final class ImageWatermark {
    private ImageWatermark() {
    }

    /** textSize and the offsets from the right and bottom edges are in pixels. */
    public static Bitmap addTextWatermark(Context context, Bitmap source, String text, int textSize, int color, int offsetX, int offsetY) {
        Bitmap result = source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, result.getWidth() - offsetX, result.getHeight() - offsetY, paint);
        return result;
    }
}
