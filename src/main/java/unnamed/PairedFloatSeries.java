/*
 * Estimates a two-dimensional velocity: each packed long sample is split into x and y floats for
 * two one-dimensional trackers, and the two velocities are packed back into one long.
 */
package unnamed;

public final class PairedFloatSeries {
    public final androidx.compose.ui.input.pointer.util.VelocityTracker1D xValues = new androidx.compose.ui.input.pointer.util.VelocityTracker1D(true);
    public final androidx.compose.ui.input.pointer.util.VelocityTracker1D yValues = new androidx.compose.ui.input.pointer.util.VelocityTracker1D(true);

    public final long getCombined() {
        // Float.MAX_VALUE as the maximum velocity leaves the result effectively unclamped.
        return FloatPacker2.packFloats(this.xValues.calculateVelocity(Float.MAX_VALUE), this.yValues.calculateVelocity(Float.MAX_VALUE));
    }

    public final void addSample(long timeUs, long packed) {
        // The high 32 bits carry x and the low 32 bits carry y, each as raw float bits.
        this.xValues.addDataPoint(timeUs, Float.intBitsToFloat((int) (packed >> 32)));
        this.yValues.addDataPoint(timeUs, Float.intBitsToFloat((int) (packed & 4294967295L)));
    }
}
