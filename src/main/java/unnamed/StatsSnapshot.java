/*
 * Read-only accessors for one statistics sample: byte and packet counts and a timestamp as longs,
 * plus bitrate, packet loss, frame rate and CPU usage as floats.
 */
package unnamed;

public interface StatsSnapshot {
    public abstract long getRxBytes();

    public abstract long getRxPackets();

    public abstract long getTimestamp();

    public abstract float getBitrate();

    public abstract long getTxBytes();

    public abstract float getPacketLoss();

    public abstract float getFrameRate();

    public abstract float getCpuUsage();



}
