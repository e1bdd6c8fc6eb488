package unnamed;

/**
 * One row of the room's mic invite list (PluginVideoPlayerInfo.list): the id the row acts on and
 * its count.
 */
public final class VideoPlayerEntry {
    public long eventId;
    public int count;
}
