package unnamed;

/**
 * The draw call receives the scope it must draw into.
 */
public interface DrawModifier extends androidx.compose.ui.d.b {
    void draw(ContentDrawContext scope);
}
