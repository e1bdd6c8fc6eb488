/*
 * Abstract span that sizes an EmojiMetadata glyph to the line height of the paint that draws it.
 * getSize stores the scale factor and the scaled width in fields, so scale and getWidth show only
 * the most recent getSize call. Before the first call, width is -1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import androidx.emoji2.text.EmojiMetadata;
import androidx.core.util.Preconditions;

public abstract class GlyphReplacementSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final EmojiMetadata rasterizer;
    public float scale = 1.0f;
    public short width = -1;

    public GlyphReplacementSpan(EmojiMetadata rasterizer) {
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    public final EmojiMetadata getRasterizer() {
        return this.rasterizer;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int getSize(Paint p, @SuppressLint({"UnknownNullness"}) CharSequence cs, int start, int end, Paint.FontMetricsInt lfm) {
        // The shared fontMetrics object is refilled on each call instead of being allocated again.
        Paint.FontMetricsInt paintLfm = this.fontMetrics;
        p.getFontMetricsInt(paintLfm);
        // Using the absolute difference of descent and ascent makes the height positive even
        // though ascent is negative.
        float scaleX = 1.0f * Math.abs(paintLfm.descent - paintLfm.ascent);
        this.scale = scaleX / this.rasterizer.getHeight();
        this.rasterizer.getHeight();
        // Example: ascent -40 and descent 10 give height 50. At glyph height 1000, scale is 0.05,
        // so glyph width 600 gives width 30. The result is truncated and wraps past 32767.
        short width = (short) (this.scale * ((float) this.rasterizer.getWidth()));
        this.width = width;
        // The caller may pass null for lfm when it needs only the width; otherwise the paint's
        // line bounds are copied into it.
        if (lfm != null) {
            lfm.ascent = paintLfm.ascent;
            lfm.descent = paintLfm.descent;
            lfm.top = paintLfm.top;
            lfm.bottom = paintLfm.bottom;
        }
        return width;
    }
}
