/*
 * Chains two Compose modifiers, leaving out the empty one.
 */
package unnamed;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class ModifierChainUtils {
    static {
        Modifier.Companion companion = Modifier.Companion;
    }

    public static Modifier combine(Modifier modifier, Modifier other) {
        // When other is the empty Modifier.Companion, the first modifier comes back unchanged.
        // Otherwise both are wrapped in a CombinedModifier, with modifier first.
        return other != Modifier.Companion ? new CombinedModifier(modifier, other) : modifier;
    }
}
