package unnamed;

/**
 * A firework effect for the room view to play: its type and animation url.
 */
public final class FireworkInfo {
    public int type;
    public String url;
}
