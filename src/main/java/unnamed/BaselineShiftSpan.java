/*
 * Shifts spanned text vertically by a fraction of the font's ascent, and applies the same shift
 * when measuring and when drawing so that layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {

    public final float scale;

    @Override
    public void updateDrawState(TextPaint tp) {
        // ascent() is negative, so a positive scale raises the text; for example, ascent -20 with
        // scale 0.5 gives ceil(-10) = -10.
        tp.baselineShift += (int)(float)Math.ceil(tp.ascent() * this.scale);

    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int)(float)Math.ceil(tp.ascent() * this.scale);
    }

    public BaselineShiftSpan(float scale) {
        this.scale = scale;
    }
}
