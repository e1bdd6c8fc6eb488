/*
 * Estimates how long a damped spring takes to settle within a rest threshold, in milliseconds.
 * settleTime turns stiffness and damping ratio into the roots of the characteristic equation.
 * settleTimeMillis then mirrors the start so the displacement is positive and picks the
 * overdamped, underdamped or critically damped solver by the damping ratio, and the solvers return
 * seconds. The overdamped and critically damped solvers refine an estimate with Newton's method,
 * capped at 100 steps.
 */
package unnamed;

public final class SettleTimeKt {
    public static final long settleTime(double stiffness, double dampingRatio, double velocity, double position, double rest) {
        double sqrtStiffness = Math.sqrt(stiffness);
        double dampingCoeff = 2.0 * dampingRatio * sqrtStiffness;
        // Roots are (-c ± sqrt(c² - 4k)) / 2 with c = 2ζ√k. Example: k 100 and ζ 0.5 give c 10 and
        // disc -300, so r1 -5 and i1 about 8.66; ζ 1 gives disc 0 and a double root -10.
        double disc = dampingCoeff * dampingCoeff - 4.0 * stiffness;
        double realPart = disc < 0.0 ? 0.0 : Math.sqrt(disc);
        double imagPart = disc < 0.0 ? Math.sqrt(Math.abs(disc)) : 0.0;
        double r1 = (-dampingCoeff + realPart) * 0.5;
        double i1 = imagPart * 0.5;
        double r2 = (-dampingCoeff - realPart) * 0.5;
        return settleTimeMillis(r1, i1, r2, dampingRatio, velocity, position, rest);
    }

    public static final long settleTimeGuarded(float stiffness, float dampingRatio, float velocity, float position, float rest) {
        // Zero damping skips the solvers and returns a fixed constant.
        return dampingRatio == 0.0f
                ? 9223372036854L
                : settleTime(stiffness, dampingRatio, velocity, position, rest);
    }

    private static final long settleTimeMillis(double r1, double i1, double r2, double zeta, double velocity, double position, double rest) {
        if (velocity == 0.0 && position == 0.0) {
            return 0L;
        }

        // Mirroring a negative start flips velocity with it, so the solvers work on |position|.
        if (position < 0.0) {
            velocity = -velocity;
        }

        double valueAtZero = Math.abs(position);
        double seconds;
        if (zeta > 1.0) {
            seconds = solveOverdamped(r1, r2, valueAtZero, velocity, rest);
        } else if (zeta < 1.0) {
            seconds = solveUnderdamped(r1, i1, valueAtZero, velocity, rest);
        } else {
            seconds = solveCriticallyDamped(r1, valueAtZero, velocity, rest);
        }

        // Seconds become milliseconds by truncation: 0.9498 s gives 949.
        return (long) (1000.0 * seconds);
    }

    /**
     * Solves x(t) = k1·e^(r2·t) + k2·e^(r1·t) for the time it reaches the threshold. Each term
     * alone gives a rough time ln|rest/k|/r; the bit tests keep only finite estimates, and the
     * larger finite one is the start.
     */
    private static final double solveOverdamped(double r1, double r2, double valueAtZero, double velocity, double rest) {
        double range = r1 - r2;
        double k1 = (r1 * valueAtZero - velocity) / range;
        double k2 = valueAtZero - k1;
        double roughUpper = Math.log(Math.abs(rest / k2)) / r1;
        double roughLower = Math.log(Math.abs(rest / k1)) / r2;
        double t = ((Double.doubleToRawLongBits(roughUpper) & 0x7fffffffffffffffL) < 0x7ff0000000000000L)
                ? ((Double.doubleToRawLongBits(roughLower) & 0x7fffffffffffffffL) >= 0x7ff0000000000000L ? roughUpper : Math.max(roughUpper, roughLower))
                : roughLower;

        double denominatorA = r1 * k2;
        double denominatorB = r2 * k1;
        // Time where the derivative r1·k2·e^(r1·t) + r2·k1·e^(r2·t) is zero; a positive one means
        // the motion reverses.
        double extremumTime = Math.log(denominatorA / (-denominatorB)) / (r2 - r1);
        if (Double.isNaN(extremumTime) || extremumTime <= 0.0) {
            rest = -rest;
        } else if (extremumTime > 0.0) {
            double term1 = k2 * Math.exp(r1 * extremumTime);
            double term2 = k1 * Math.exp(r2 * extremumTime);
            // If the overshoot stays within rest, the solver targets +rest; otherwise it targets
            // -rest and starts Newton's method at the inflection point, where the second
            // derivative is zero.
            if (-(term1 + term2) < rest) {
                t = (k1 > 0.0 && k2 < 0.0) ? 0.0 : t;
                rest = -rest;
            } else {
                t = Math.log(-(k1 * r2 * r2) / (denominatorA * r1)) / range;
            }
        }

        double epsilon = 0.0001;
        // Already at a flat point: Newton's method cannot proceed from here.
        if (Math.abs(denominatorB * Math.exp(r2 * t) + denominatorA * Math.exp(r1 * t)) < epsilon) {
            return t;
        }

        double lastDiff = Double.MAX_VALUE;
        double currentTime = t;
        int i = 0;
        // Newton steps on x(t) + rest using the derivative; they stop once a step is under 0.001 s
        // or after 100 steps.
        while (lastDiff > 0.001 && i < 100) {
            i++;
            double c1 = k2 * Math.exp(r1 * currentTime) + (k1 * Math.exp(r2 * currentTime));
            double c2 = rest + c1;
            double c3 = k2 * r1 * Math.exp(r1 * currentTime) + (k1 * r2 * Math.exp(r2 * currentTime));
            double newTime = currentTime - c2 / c3;
            lastDiff = Math.abs(currentTime - newTime);
            currentTime = newTime;
        }

        return currentTime;
    }

    /**
     * Uses the decaying envelope amplitude·e^(r1·t) and solves it equal to rest. Example: position
     * 1, velocity 0, rest 0.01, r1 -5 and i1 8.66 give coeff 0.577, amplitude 1.155 and
     * ln(0.00866)/-5 ≈ 0.95 s.
     */
    private static final double solveUnderdamped(double r1, double i1, double valueAtZero, double velocity, double rest) {
        double coeff = (velocity - r1 * valueAtZero) / i1;
        double amplitude = Math.sqrt(valueAtZero * valueAtZero + coeff * coeff);
        return Math.log(rest / amplitude) / r1;
    }

    /**
     * Solves x(t) = (x0 + k2·t)·e^(r·t). The six fixed-point passes refine an estimate for the
     * t·e^(r·t) term, and the larger finite of the two rough times is kept.
     */
    private static final double solveCriticallyDamped(double r, double valueAtZero, double velocity, double rest) {
        double k2 = velocity - (r * valueAtZero);
        double upper = Math.log(Math.abs(rest / valueAtZero)) / r;
        double lower = Math.log(Math.abs(rest / k2));
        double t = lower;

        for (int i = 0; i < 6; i++) {
            t = lower - Math.log(Math.abs(t / r));
        }

        double roughLower = t / r;
        if ((Double.doubleToRawLongBits(upper) & 0x7fffffffffffffffL) >= 0x7ff0000000000000L) {
            upper = roughLower;
        } else if ((Double.doubleToRawLongBits(roughLower) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
            upper = Math.max(upper, roughLower);
        }

        double term = -(r * valueAtZero + k2);
        double denom = r * k2;
        // Time where the derivative e^(r·t)·(k2 + r·(x0 + k2·t)) is zero; if the overshoot stays
        // beyond rest, Newton starts at the inflection point -2/r - x0/k2.
        double extremumTime = term / denom;

        if (!Double.isNaN(extremumTime) && extremumTime <= 0.0) {
            rest = -rest;
        } else if (extremumTime > 0.0) {
            double valueAtExtremum = Math.exp(r * extremumTime) * (k2 * extremumTime) + Math.exp(r * extremumTime) * valueAtZero;
            if (-valueAtExtremum < rest) {
                upper = (k2 < 0.0 && valueAtZero > 0.0) ? 0.0 : upper;
                rest = -rest;
            } else {
                upper = -(2.0 / r) - valueAtZero / k2;
            }
        } else {
            rest = -rest;
        }

        double epsilon = 0.001;
        double lastDiff = Double.MAX_VALUE;
        double next = upper;
        int i = 0;
        while (lastDiff > epsilon && i < 100) {
            i++;
            double exponent = r * next;
            double numerator = Math.exp(exponent) * (k2 * next + valueAtZero) + rest;
            double denominator = Math.exp(exponent) * ((1 + exponent) * k2 + r * valueAtZero);
            double updatedNext = next - numerator / denominator;
            lastDiff = Math.abs(next - updatedNext);
            next = updatedNext;
        }

        return next;
    }

}
