package unnamed;

/**
 * Contract only. Units for value and duration are set by each implementation.
 */
public interface InterpolatorSource {
     float getInterpolation(float value);

     float getDuration();

     boolean isFinished();
}
