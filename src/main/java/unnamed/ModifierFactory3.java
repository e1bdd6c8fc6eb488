package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Builds modifiers on top of a given modifier.
 */
public interface ModifierFactory3 {
    /**
     * Returns a modifier built on the given `modifier`.
     */
    Modifier wrapModifier(Modifier modifier);

    /**
     * Returns a modifier built on the given `modifier` and `alignment`.
     */
    Modifier applyModifier(Modifier modifier, Alignment alignment);
}
