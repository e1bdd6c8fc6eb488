/*
 * Declares two functions that each take a Compose Modifier and more parameters, and return a
 * Modifier.
 */
package unnamed;

public interface ModifierFactory {
    androidx.compose.ui.Modifier applyFraction(androidx.compose.ui.Modifier target, float fraction, boolean enabled);

    androidx.compose.ui.Modifier applyOffset(androidx.compose.ui.Modifier target, androidx.compose.ui.Alignment.Horizontal position);
}
