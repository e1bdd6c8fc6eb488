package unnamed;

import androidx.compose.ui.Modifier;

public final class AlphaModifiers {
    /**
     * Only exactly 1.0 returns the same modifier; any other alpha adds a graphics layer.
     */
    public static final Modifier withAlpha(Modifier modifier, float alpha) {
        // Full opacity needs no graphics layer.
        return alpha == 1.0F ? modifier
                : androidx.compose.ui.graphics.b.c(modifier, 0.0F, 0.0F, alpha, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null,
                true, null, 0L, 0L, 0, 126971, null);
    }
}
