package unnamed;

/**
 * The room roulette's last reported state, shown by the room view.
 */
public final class RouletteInfo {
    public int state;
    public String text = "";
    public float scale;
    public int count;
    public int total;

    /** The roulette's state under the name the room overlay reads (1: running). */
    public int getStatus() {
        return state;
    }
}
