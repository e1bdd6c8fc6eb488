/*
 * Provides a spacing value computed once by Dimens.dp when the class loads. Also provides a helper
 * that adds, after a caller's modifier, a clip of the scrollable container along the given
 * orientation.
 */
package unnamed;

import androidx.compose.foundation.ClipScrollableContainerKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;

public final class SpacingDefaults {
    public static final float defaultSpacing;

    public static final float getDefaultSpacing() {
        return defaultSpacing;
    }

    // Appends the vertical spacing for a vertical orientation, the horizontal spacing otherwise
    public static final Modifier applyOrientationSpacing(Modifier modifier, Orientation orientation) {
        Modifier spacingModifier;
        // Each branch clips along the same orientation it tested for.
        if (orientation == Orientation.Vertical) {
            spacingModifier = ClipScrollableContainerKt.clipScrollableContainer(Modifier.Companion, Orientation.Vertical);
        } else {
            spacingModifier = ClipScrollableContainerKt.clipScrollableContainer(Modifier.Companion, Orientation.Horizontal);
        }
        return modifier.then(spacingModifier);
    }

    static {
        defaultSpacing = Dimens.dp(30);
    }
}
