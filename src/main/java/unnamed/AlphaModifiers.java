/*
 * Applies an alpha to a Compose Modifier, returning the same modifier when alpha is exactly 1.0F.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

public final class AlphaModifiers {
    public static final Modifier withAlpha(Modifier modifier, float alpha) {
        // Full opacity needs no graphics layer.
        return alpha == 1.0F ? modifier
                : AlphaKt.alpha(modifier, alpha);
    }
}
