package unnamed;

/** The room a quick-match link leads to: its code (0 when there is none). */
public class WarpZoneNode {
    private int code;

    public int getCode() {
        return code;
    }
}
