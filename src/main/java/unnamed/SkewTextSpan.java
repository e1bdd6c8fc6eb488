/*
 * Text span that adds a fixed horizontal skew to whatever skew the paint already has, both when
 * drawing and when measuring, so nested spans add together. For example, 0.0 plus -0.25 gives
 * -0.25.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SkewTextSpan extends MetricAffectingSpan {

    public final float skew;

    public SkewTextSpan(float skew) {
        this.skew = skew;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skew);
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skew);
    }
}
