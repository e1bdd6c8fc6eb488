package unnamed;

import androidx.compose.ui.unit.Dp;

public final class SizeTokens {
    /**
     * Plain factory: the float goes unchanged to ValueFactory.fromFloat.
     */
    public static final Dp dp(float spacing) {
        return ValueFactory.fromFloat(spacing);
    }
}
