/*
 * Returns a new mutable interaction source on each call; no instance is shared or cached.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;

public final class FactoryKt {

    public static final InteractionSource create() {
        return InteractionSourceKt.MutableInteractionSource();
    }
}
