/*
 * Scales image sizes by a factor that grows with the base-10 logarithm of the shorter side. The
 * line it uses is fixed once, when the class loads, from two dp sizes converted to pixels.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.Pair;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ThumbnailScaler {

	public static final ThumbnailScaler INSTANCE = new ThumbnailScaler();
	public static final double slope;
	public static final double intercept;

	static {
        float baseDp = DensityUtils.dpToPx(16);
        double log10Point42 = Math.log10(DensityUtils.dpToPx(80));
        double logBase = Math.log10(baseDp);
        // Line through (log10 of 16dp in px, 0.45) and (log10 of 80dp in px, 0.6), evaluated on
        // the log10 of a side length.
        slope = (0.6 - 0.45) / (log10Point42 - logBase);
        intercept = 0.45 - logBase * slope;
    }

	private ThumbnailScaler() {
	}

	public final int computeSide(int maxSide) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Asks for a square and returns the first of the two equal sides.
		return computeScaledSize(maxSide, maxSide).getFirst();
	}

	public final Pair<Integer, Integer> computeScaledSize(int width, int height) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Any non-positive side gives (0, 0).
		if (width <= 0 || height <= 0) {
			return new Pair<>(0, 0);
		}
		double log10 = Math.log10(Math.min(width, height));
		double scale = slope;
		// The line value is clamped to 0.25..0.9 before the square root, so the factor stays
		// between 0.5 and about 0.949. A value of 0.6 gives about 0.775, which turns width 300
		// into 232.
		double factor = Math.sqrt(RangesKt.coerceIn(log10 * scale + intercept, 0.25, 0.9));
		// A one-pixel side truncates to 0, so the floor of 1 keeps both results positive.
		int scaledWidth = Math.max(1, (int) (width * factor));
		int scaledHeight = Math.max(1, (int) (height * factor));
		return new Pair<>(scaledWidth, scaledHeight);
	}
}
