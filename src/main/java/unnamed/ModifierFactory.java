package unnamed;

/**
 * Each method takes a Compose modifier and returns the resulting modifier.
 */
public interface ModifierFactory {
    androidx.compose.ui.d applyFraction(androidx.compose.ui.d target, float fraction, boolean enabled);

    androidx.compose.ui.d applyOffset(androidx.compose.ui.d target, CircularSpanState.Position position);
}
