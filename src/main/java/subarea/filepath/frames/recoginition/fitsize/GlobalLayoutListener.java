/*
 * Waits for the cover layout's first global layout when setText ran before a width was known. It
 * then detaches itself, stores the owner's measured width and lays out the text through
 * applyWidthTo.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.view.ViewTreeObserver;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.StringDecoder;
import unnamed.AppConfig2;
import unnamed.DispatchingFunction;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public transient char lastChar;
    public transient long timestamp;
    public final FullScreenInterstitialCoverViewLayout owner;

    public GlobalLayoutListener(FullScreenInterstitialCoverViewLayout owner) {
        this.owner = owner;
    }

    /**
     * Builds a log message from a decoded prefix and the stored width.
     */
    private String describeWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("ABwgQgENFgJiAhAKEwVDlOmJitTBi4DejN/AUVJS=") + owner.measuredWidth;
    }

    public static String describeListener(GlobalLayoutListener listener) {
        return listener.describeWidth();
    }

    /**
     * Returns 1.0 for any input, as does weightOf.
     */
    public float ratioBetween(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Removes itself before anything else so that later layout passes do not repeat the work; the
     * width read here overwrites whatever onMeasure stored.
     */
    @Override
    public void onGlobalLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        FullScreenInterstitialCoverViewLayout v = owner;
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        v.measuredWidth = v.getMeasuredWidth();
        AppConfig2.log(FullScreenInterstitialCoverViewLayout.TAG, new DispatchingFunction(this, 15));
        FullScreenInterstitialCoverViewLayout.applyWidthTo(v, v.measuredWidth);
    }

    public float weightOf(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
