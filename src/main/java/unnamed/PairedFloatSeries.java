package unnamed;

public final class PairedFloatSeries {
    public final FloatSeries xValues = new FloatSeries(true);
    public final FloatSeries yValues = new FloatSeries(true);

    public final long getCombined() {
        return FloatPacker2.packFloats(this.xValues.valueAt(Float.MAX_VALUE), this.yValues.valueAt(Float.MAX_VALUE));
    }

    public final void addSample(long timeUs, long packed) {
        // x comes from the high 32 bits of packed and y from the low 32, each read as float bits.
        this.xValues.add(timeUs, Float.intBitsToFloat((int) (packed >> 32)));
        this.yValues.add(timeUs, Float.intBitsToFloat((int) (packed & 4294967295L)));
    }
}
