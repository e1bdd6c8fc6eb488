package unnamed;

import java.util.HashMap;

import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;

/**
 * An effect for the room view to play (RoomController's firework, the gift effects that MusicRoomFragment queues on
 * GiftAnimationController): its type and animation url, or a text (content) with the images and texts the
 * animation fills in, and the task to run once it has played.
 */
public final class FireworkInfo {
    public int type;
    public String url;
    public String content;
    public HashMap<String, AnimationPlayer.ImageInfo> dynamics;
    public HashMap<Object, Object> extras;
    public HashMap<String, AnimationPlayer.VideoInfo> detail;
    public Runnable task;
}
