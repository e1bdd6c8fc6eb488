/*
 * Reports whether the source is enabled and asks it for a stream of RangeResult values between
 * start and end.
 */
package unnamed;

public interface ChannelSource {
    boolean isEnabled();

    ValueStream<RangeResult> requestRange(long start, long end);
}
