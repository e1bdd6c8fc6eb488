/*
 * Routes interpolator queries to whichever curve the most recent set method chose. The curve is
 * either a reusable motion-profile curve or a spring curve that is created on first use. Duration,
 * completion and interpolation calls all read the shared currentCurve field, so the set calls
 * decide what every later query returns.
 */
package unnamed;

public final class CurveInterpolator extends PathInterpolatorBase {

    public final MotionProfileInterpolator defaultCurve = new MotionProfileInterpolator();
    public InterpolatorSource currentCurve;
    public SpringInterpolator extendedCurve;

    public CurveInterpolator() {
        // Starts on the default curve so that queries made before any set call still have a
        // target, though that curve has not been started here.
        currentCurve = defaultCurve;
    }

    @Override
    public float getDuration() {
        return currentCurve.getDuration();
    }

    public void setDefaultCurve(float distance, float maxSpeed, float acc, float startSpeed, float
            endSpeed, float speedLimit) {
        currentCurve = defaultCurve;
        defaultCurve.start(distance, maxSpeed, acc, startSpeed, endSpeed, speedLimit);
    }

    public boolean isFinished() {
        return currentCurve.isFinished();
    }

    public void setExtendedCurve(float startOffset, float targetOffset, float velocity, float friction, float tension, float velocityX, float velocityY, int springType) {
        // The spring object is built only once and then reused, and each later call resets it with
        // the new parameters instead of allocating.
        if (extendedCurve == null) {
            extendedCurve = new SpringInterpolator();
        }
        // The spring becomes current before it is reset, replacing the default curve even if that
        // curve had not finished.
        currentCurve = extendedCurve;
        extendedCurve.reset(startOffset, targetOffset, velocity, friction, tension, velocityX, velocityY, springType);
    }

    @Override
    public float getInterpolation(float t) {
        return currentCurve.getInterpolation(t);
    }
}
