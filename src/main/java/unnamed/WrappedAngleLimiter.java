/*
 * Wraps another OffsetCalculator and adjusts its result against the controller's offset and step.
 * At the edge with a nonzero source offset, that offset is snapped to a step grid; otherwise the
 * controller's own offset is mapped back and clamped, or zero is returned.
 */
package unnamed;

public final class WrappedAngleLimiter implements OffsetCalculator {

    public final OffsetController controller;

    public final OffsetCalculator source;

    public WrappedAngleLimiter(OffsetController controller, OffsetCalculator source) {
        this.controller = controller;
        this.source = source;
    }

    /**
     * Walks from -offset in whole steps until it passes value: with offset 10, step 30 and value
     * 45 it goes -10, 20, 50 and returns 50. A zero value returns -offset, and a non-positive step
     * would never end the loops.
     */
    private final float wrapToPeriod(float value) {
        boolean end = value > 0;
        float start = (float) controller.getOffset() * -1;

        while (end ? start < value : false) {
            start += controller.getStep();
        }

        end = value < 0;

        while (end ? start > value : false) {
            start -= controller.getStep();
        }

        return start;
    }

    @Override
    public float clampOffset(float distance, float remainingVertical, float remainingHorizontal) {
        float offset = source.clampOffset(distance, remainingVertical, remainingHorizontal);
        final boolean areaLimitReached;
        final boolean hasDeltaValue;
        final boolean full;

        final float result;

        // A positive distance hits the edge when distance plus remainingVertical exceeds
        // remainingHorizontal; otherwise the sum must fall to zero or below.
        if (distance > 0.0f) {
            full = distance + remainingVertical > remainingHorizontal;
        } else {
            full = distance + remainingVertical <= 0.0f;
        }

        areaLimitReached = full;

        hasDeltaValue = Math.abs(offset) == 0f;

        if (!hasDeltaValue && areaLimitReached) {
            result = wrapToPeriod(offset);
        } else if (!(Math.abs(controller.getOffset()) < 1e-06)) {
            float fixed = RangeMath.clamp(
                    (float) (controller.isAdvancing() ? (float) controller.getOffset() * -1 + controller.getStep()
                            : (float) controller.getOffset() * -1),
                    -remainingHorizontal,
                    remainingHorizontal
            );
            result = fixed;

        } else {
            result = 0.0f;
        }

        return result;
    }
}
