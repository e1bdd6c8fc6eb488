/*
 * Estimates 2D velocity with one AxisVelocityTracker per axis, using the Impulse or Lsq2 strategy
 * as VelocityStrategies.useImpulse() decides. addMovement unpacks each sample's x and y floats
 * from a single long and feeds them to both trackers. calculateVelocity unpacks per-axis maxima
 * and packs the two resulting velocities into a long. resetTracker clears both trackers and zeroes
 * the timestamp.
 */
package unnamed;

public final class VelocityTracker2
{
    public final AxisVelocityTracker xTracker;
    public final AxisVelocityTracker yTracker;
    public long timestamp;
    public final void resetTracker() { this.xTracker.clear(); this.yTracker.clear(); this.timestamp = 0L; }
    public final long getTimestamp() { return this.timestamp; }
    public final void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public VelocityTracker2() { super(); AxisVelocityTracker.Mode strategy = VelocityStrategies.useImpulse() ? AxisVelocityTracker.Mode.Impulse : AxisVelocityTracker.Mode.Lsq2; this.xTracker = new AxisVelocityTracker(false, strategy, 1, null); this.yTracker = new AxisVelocityTracker(false, strategy, 1, null); Vector2Type.Companion.zero(); }
    
    public final void addMovement(long timestamp, long offset)
    {
        AxisVelocityTracker xTracker = this.xTracker;
        // The high 32 bits hold x's float bits and the low 32 bits hold y's. For example, 1.0f for
        // x sits as 0x3F800000 in the upper half.
        float x = Float.intBitsToFloat((int)(offset >> 32));
        xTracker.addSample(timestamp, x);
        AxisVelocityTracker yTracker = this.yTracker;
        float y = Float.intBitsToFloat((int)(offset & 0xffffffffL));
        yTracker.addSample(timestamp, y);
    }

    public final long calculateVelocity(long packed)
    {
        // Both maxima must be strictly positive. Otherwise the problem is reported through
        // ThrowHelpers.throwIllegalState, and if that call returns, the same computation runs
        // anyway.
        if ((PackedVelocity.getX(packed) > 0.0f) && ((PackedVelocity.getY(packed) > 0.0f))) {
            return FloatPacker2.packFloats(this.xTracker.computeVelocity(PackedVelocity.getX(packed)), this.yTracker.computeVelocity(PackedVelocity.getY(packed)));
        } else {
            ThrowHelpers.throwIllegalState("maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(packed));
            return FloatPacker2.packFloats(this.xTracker.computeVelocity(PackedVelocity.getX(packed)), this.yTracker.computeVelocity(PackedVelocity.getY(packed)));
        }
    }
}
