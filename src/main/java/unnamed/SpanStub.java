package unnamed;

import android.widget.TextView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Each numeric method ignores its arguments and returns a constant.
 */
public final class SpanStub {
    public transient float scaleX;
    public transient long timeScale;
    public transient char scaleY;

    /**
     * Applies the text to the TextView.
     *
     * @param view The TextView to which the text is to be applied.
     * @param text The text that will be applied to the TextView.
     */
    public static void applyText(TextView view, CharSequence text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        view.setText(text);
    }

    /**
     * Always returns 1, whatever the range.
     */
    public int computeSpan(float start, float end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Always returns 1.0.
     */
    public float getDensity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        float f = 1.0f;
        return f;
    }

    /**
     * Always returns 1.0, whatever the argument.
     */
    public float getRatioFor(long y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
}
