/*
 * Fills in defaulted arguments before delegating to linkTo: mask bit 2 resets horizontalBias and
 * bit 4 resets verticalBias to Dimens.dp(0), so mask 6 resets both.
 */
package unnamed;

public final class LinkDefaults {
    public static void linkTo$default(Linker $this, AnchorScope.Anchor alignment, float horizontalBias, float verticalBias, int mask, Object o) {
        // A non-null trailing argument is rejected before any defaulting happens.
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
        }
        if ((mask & 2) != 0) {
            horizontalBias = Dimens.dp(0);
        }
        if ((mask & 4) != 0) {
            verticalBias = Dimens.dp(0);
        }
        $this.linkTo(alignment, horizontalBias, verticalBias);
    }
}
