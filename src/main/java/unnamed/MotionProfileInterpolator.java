/*
 * Moves a value from one number to another along a velocity profile of up to three segments, each
 * with linearly changing velocity, and serves it as an interpolator. start() works out the
 * distance and direction and passes them to computeProfile(), which fills the segment fields.
 * getInterpolation() then maps an input to a position in that profile and records it in lastInput
 * and lastValue. getDuration() and isFinished() read only those recorded values, so they reflect
 * the latest getInterpolation() call. The profile always runs over a non-negative distance and is
 * mirrored on output when reversed is set.
 */
package unnamed;

public final class MotionProfileInterpolator implements InterpolatorSource
{
    public float targetPosition;
    public float startValue;
    /**
     * Input length of the first segment, over which velocity moves linearly from startVelocity to
     * peakVelocity.
     */
    public float accelDistance;
    public float peakVelocity;
    public float startVelocity;
    public float cruiseVelocity;
    /**
     * Input length of the second segment, from peakVelocity to cruiseVelocity; decelTime is the
     * third segment's length and is read only in phase 3.
     */
    public float accelTime;
    public float decelTime;
    public float startPosition;
    public float cruisePosition;
    /**
     * Number of segments in the profile: 1 slows to a stop, 2 reaches a peak or coasts and then
     * stops, 3 accelerates, cruises at maxSpeed and stops.
     */
    public int phase;

    public float lastInput;
    public float lastValue;

    public boolean reversed = false;

    /**
     * Integrates the piecewise-linear velocity: each segment adds v0*t plus half the velocity
     * change times t. Once a shorter profile's last segment is passed, the phase checks return the
     * end position early.
     */
    private float computePosition(float field)
    {
        float accelDistance = this.accelDistance;
        if (field <= accelDistance)
            return this.startVelocity * field
                    + (this.peakVelocity - this.startVelocity) * field * field / (accelDistance * 2.0f);

        int phase = this.phase;
        if (phase == 1)
            return this.startPosition;

        float afterAccel = field - accelDistance;
        float accelTime = this.accelTime;
        if (afterAccel < accelTime)
            return this.startPosition
                    + this.peakVelocity * afterAccel
                    + (this.cruiseVelocity - this.peakVelocity) * afterAccel * afterAccel / (2.0f * accelTime);

        if (phase == 2)
            return this.cruisePosition;

        float afterCruise = afterAccel - accelTime;
        float decelTime = this.decelTime;
        if (afterCruise <= decelTime)
        {
            float velocity = this.cruiseVelocity * afterCruise;
            return this.cruisePosition + velocity - velocity * afterCruise / (2.0f * decelTime);
        }
        return this.targetPosition;
    }

    /**
     * Chooses the phase and segment lengths so that the area under the velocity curve equals
     * distance and the velocity ends at 0.
     */
    private void computeProfile(float startVelocity, float distance, float acceleration, float maxSpeed, float duration)
    {
        this.targetPosition = distance;
        // A zero start velocity is nudged up because later steps divide by it: the phase 1 length
        // and the coast time.
        if (startVelocity == 0.0f)
            startVelocity = 1.0E-4f;

        // Time and distance required to decelerate from this velocity to 0
        float decelTime = startVelocity / acceleration;
        float decelDistance = decelTime * startVelocity / 2.0f;

        // A negative velocity points away from the target, so the profile first brakes through
        // zero and then speeds up toward the target.
        if (startVelocity < 0.0f)
        {

            float negAccel = -startVelocity / acceleration;
            float requiredToStop = negAccel * startVelocity / 2.0f;

            // Peak speed of an accelerate-then-brake path that also makes up the ground lost while
            // braking; requiredToStop is negative here.
            float peak = (float) Math.sqrt((distance - requiredToStop) * acceleration);
            if (peak < maxSpeed)
            {
                this.phase = 2;
                this.startVelocity = startVelocity;
                this.peakVelocity = peak;
                this.cruiseVelocity = 0.0f;
                this.accelDistance = (peak - startVelocity) / acceleration;
                this.accelTime = peak / acceleration;
                this.startPosition = (startVelocity + peak) * this.accelDistance / 2.0f;
                this.cruisePosition = distance;
                this.targetPosition = distance;
                return;
            }

            this.phase = 3;
            this.startVelocity = startVelocity;
            this.peakVelocity = maxSpeed;
            this.cruiseVelocity = maxSpeed;
            this.accelDistance = (maxSpeed - startVelocity) / acceleration;
            this.decelTime = maxSpeed / acceleration;
            this.accelTime =
                    (distance
                            - (startVelocity + maxSpeed) * this.accelDistance / 2.0f
                            - this.decelTime * maxSpeed / 2.0f)
                            / maxSpeed;
            this.startPosition = (startVelocity + maxSpeed) * this.accelDistance / 2.0f;
            this.cruisePosition = distance - maxSpeed * this.decelTime / 2.0f;
            this.targetPosition = distance;
        }
        else
        {
            // When stopping at the given acceleration would overshoot, velocity instead falls to 0
            // over 2*distance/startVelocity. For example, startVelocity 2 and distance 1 give a
            // length of 1, with position 0.75 at 0.5 and 1 at 1.
            if (decelDistance >= distance)
            {
                this.phase = 1;
                this.startVelocity = startVelocity;
                this.peakVelocity = 0.0f;
                this.startPosition = distance;
                this.accelDistance = 2.0f * distance / startVelocity;
                return;
            }

            float coastDistance = distance - decelDistance;
            float coastTime = coastDistance / startVelocity;

            // If coasting at the start velocity and then braking fits inside duration, the profile
            // coasts. For example, startVelocity 1, acceleration 1 and distance 10 give decelTime
            // 1 and coastTime 9.5, so any duration above 10.5 coasts to 9.5 and brakes to 10.
            if (coastTime + decelTime < duration)
            {
                this.phase = 2;
                this.startVelocity = startVelocity;
                this.peakVelocity = startVelocity;
                this.cruiseVelocity = 0.0f;
                this.startPosition = coastDistance;
                this.cruisePosition = distance;
                this.accelDistance = coastTime;
                this.accelTime = decelTime;
                return;
            }

            // Peak speed of a triangle profile starting from startVelocity; with startVelocity 1,
            // acceleration 1 and distance 10 it is sqrt(10.5), about 3.24.
            float peak = (float) Math.sqrt(startVelocity * startVelocity / 2.0f + acceleration * distance);
            this.accelDistance = (peak - startVelocity) / acceleration;
            this.accelTime = peak / acceleration;

            if (peak < maxSpeed)
            {
                this.phase = 2;
                this.startVelocity = startVelocity;
                this.peakVelocity = peak;
                this.cruiseVelocity = 0.0f;
                this.accelDistance = (peak - startVelocity) / acceleration;
                this.accelTime = peak / acceleration;
                this.startPosition = (startVelocity + peak) * this.accelDistance / 2.0f;
                this.cruisePosition = distance;
            }
            else
            {
                // Capped at maxSpeed. With the numbers above and maxSpeed 2 this gives a first
                // segment of 1, a cruise of 3.25 and a stop of 2, with positions 1.5 and 8 at the
                // joins.
                this.phase = 3;
                this.startVelocity = startVelocity;
                this.peakVelocity = maxSpeed;
                this.cruiseVelocity = maxSpeed;
                this.accelDistance = (maxSpeed - startVelocity) / acceleration;
                this.decelTime = maxSpeed / acceleration;
                this.accelTime =
                        (distance
                                - (startVelocity + maxSpeed) * this.accelDistance / 2.0f
                                - this.decelTime * maxSpeed / 2.0f)
                                / maxSpeed;
                this.startPosition = (startVelocity + maxSpeed) * this.accelDistance / 2.0f;
                this.cruisePosition = distance - maxSpeed * this.decelTime / 2.0f;
                this.targetPosition = distance;
            }
        }
    }

    @Override
    public boolean isFinished()
    {
        // True when getDuration() is below 1e-5 and the last unmirrored position is within 1e-5 of
        // targetPosition.
        return getDuration() < 1.0E-5f && Math.abs(this.targetPosition - this.lastValue) < 1.0E-5f;
    }

    @Override
    public float getDuration()
    {
        // Returns the velocity at lastInput, not a time, negated when reversed so its sign follows
        // the direction of the output value.
        return this.reversed ? -getVelocityAt(this.lastInput) : getVelocityAt(this.lastInput);
    }

    public void start(float from, float to, float startVelocity, float maxTime, float maxAcceleration, float maxSpeed)
    {
        this.startValue = from;
        float distance;
        float velocity;
        // Direction comes from the endpoints. Distance is never negative, and for a reversed move
        // the start velocity is negated so it is measured along the same axis.
        if (from > to)
        {
            this.reversed = true;
            distance = from - to;
        }
        else
        {
            this.reversed = false;
            distance = to - from;
        }
        velocity = startVelocity;
        if (this.reversed)
            velocity = -startVelocity;
        this.computeProfile(velocity, distance, maxAcceleration, maxSpeed, maxTime);
    }

    /**
     * Derivative of computePosition: linear interpolation within the segment that holds value, and
     * 0 after the last segment of the current phase.
     */
    public float getVelocityAt(float value)
    {
        if (value <= this.accelDistance)
            return this.startVelocity
                    + (this.peakVelocity - this.startVelocity) * value / this.accelDistance;
        int phase = this.phase;
        if (phase == 1)
            return 0.0f;
        float field = value - this.accelDistance;
        float accelTime = this.accelTime;
        if (field < accelTime)
            return this.peakVelocity
                    + (this.cruiseVelocity - this.peakVelocity) * field / accelTime;
        if (phase == 2)
            return 0.0f;
        field -= accelTime;
        float decelTime = this.decelTime;
        return field < decelTime
                ? this.cruiseVelocity - (this.cruiseVelocity * field / decelTime)
                : 0.0f;
    }

    @Override
    public float getInterpolation(float value)
    {
        // lastValue keeps the unmirrored profile position, which isFinished compares with
        // targetPosition.
        float ppos = this.computePosition(value);
        this.lastValue = ppos;
        this.lastInput = value;
        // Reversed moves subtract from startValue; for example, a move from 10 to 4 with profile
        // position 2 returns 8.
        return this.reversed
                ? this.startValue - ppos
                : ppos + this.startValue;
    }
}
