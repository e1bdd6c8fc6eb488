package unnamed;

/**
 * Frames are keyed by timestamp; the add and remove calls return a boolean to report whether they
 * succeeded.
 */
public interface FrameQueue {
    boolean tryAdd(long timestamp, Frame frame);

    boolean tryRemove(long timestamp, Frame frame);

    boolean isReady(long timestamp);

    void clear();

    boolean contains(long timestamp);
}
