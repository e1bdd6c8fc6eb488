/*
 * Simulates a damped spring moving value toward target. reset sets the parameters, and each
 * getInterpolation call advances the spring by the time elapsed since the previous call, then
 * snaps to target once isFinished judges it settled. Times are absolute, so reset comes before
 * each run and progress needs increasing times.
 */
package unnamed;

public final class SpringInterpolator implements InterpolatorSource {

    /**
     * Used directly as the damping coefficient: the force includes -dampingRatio * velocity.
     */
    public double dampingRatio = 0.5;
    public float lastTime;
    public double target;
    public float value;
    public float velocity;
    public double stiffness;
    public float mass;
    public float threshold;
    public int flags = 0;

    // Integrates the spring over the elapsed time in substeps; flag bits 1 and 2 bounce the value at 0 and 1.
    private void step(double v) {
        if (v <= 0.0) {
            return;
        }
        double stiffness = this.stiffness;
        double damping = this.dampingRatio;
        // For example, stiffness 100, mass 1 and v 0.5 give 9 / (10 * 0.5 * 4) + 1 = 1.45,
        // truncated to 1 substep of 0.5.
        int steps = (int) (9.0 / (Math.sqrt(stiffness / this.mass) * v * 4.0) + 1.0);
        double dt = v / steps;
        for (int i = 0; i < steps; i++) {
            float x = this.value;
            double target = this.target;
            float vel = this.velocity;
            float mass = this.mass;
            // Velocity half a substep ahead, from the spring and damping force at the current
            // value.
            double midVelocity = (-stiffness * (x - target) - vel * damping) / mass * dt / 2.0 + vel;
            // Velocity change over the substep, using the force at the midpoint position; the
            // value then advances by the mean of the old and new velocity.
            double deltaVelocity = (-(dt * midVelocity / 2.0 + x - target) * stiffness - midVelocity * damping) / mass * dt;
            float newVelocity = this.velocity = vel + (float) deltaVelocity;
            float newValue = x + (float) ((deltaVelocity / 2.0 + vel) * dt);
            this.value = newValue;
            int flags = this.flags;
            if (flags > 0) {
                if (newValue < 0.0F && (flags & 1) == 1) {
                    this.value = -newValue;
                    this.velocity = -newVelocity;
                }
                float currentValue = this.value;
                if (currentValue > 1.0F && (flags & 2) == 2) {
                    // Mirrors about 1 (for example, 1.2 becomes 0.8) and reverses the velocity.
                    this.value = 2.0F - currentValue;
                    this.velocity = -this.velocity;
                }
            }
        }
    }

    @Override
    public float getInterpolation(float v) {
        // A non-positive difference, such as a repeated or earlier time, leaves the spring
        // unchanged but still updates lastTime.
        step(v - lastTime);
        lastTime = v;
        if (isFinished()) {
            value = (float) target;
        }
        return value;
    }

    @Override
    public float getDuration() {
        return 0.0f;
    }

    // The spring counts as settled once its remaining energy falls below the threshold.
    @Override
    public boolean isFinished() {
        double diff = (double) value - target;
        double stiffness = this.stiffness;
        double vel = (double) velocity;
        // For example, stiffness 100, mass 1, offset 0.1 and velocity 0 give sqrt(1 / 100) = 0.1,
        // which counts as finished once threshold is at least 0.1.
        return Math.sqrt((stiffness * diff * diff + vel * vel * mass) / stiffness) <= (double) threshold;
    }

    public void reset(float start,
                      float target,
                      float initialVelocity,
                      float mass,
                      float stiffness,
                      float damping,
                      float threshold,
                      int flags) {
        this.target = target;
        dampingRatio = damping;
        value = start;
        velocity = initialVelocity;
        this.stiffness = stiffness;
        this.mass = mass;
        this.threshold = threshold;
        this.flags = flags;
        // Restarts the clock at 0, so the next getInterpolation time is measured from this reset.
        lastTime = 0.0f;
    }
}
