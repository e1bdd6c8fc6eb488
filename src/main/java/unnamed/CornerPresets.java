/*
 * Provides one shared instance and two fixed BiasAnchor values, (-1, -1) from getBottomLeft and
 * (1, -1) from getBottomRight. The static block builds six further anchors whose values are
 * discarded.
 */
package unnamed;

/**
 * Preset bias positions.
 */
public final class CornerPresets {
    public static final CornerPresets instance = new CornerPresets();

    public static final BiasAnchor bottomLeft = new BiasAnchor(-1.0f, -1.0f);
    public static final BiasAnchor bottomRight = new BiasAnchor(1.0f, -1.0f);

    static {
        // Created but not kept.
        new BiasAnchor(-1.0f, 0.0f);
        new BiasAnchor(1.0f, 0.0f);
        new BiasAnchor(-1.0f, 1.0f);
        new BiasAnchor(1.0f, 1.0f);
        new BiasAnchor.Horizontal(-1.0f);
        new BiasAnchor.Horizontal(1.0f);
    }

    /**
     * The private constructor makes instance the only object of this class.
     */
    private CornerPresets() {}

    public final Anchor getBottomLeft() {
        return bottomLeft;
    }

    public final Anchor getBottomRight() {
        return bottomRight;
    }
}
