/*
 * Boxes a float through Dimens.box and casts the result to Dp. Any other result type throws
 * ClassCastException.
 */
package unnamed;

public final class ValueFactory {
    public static final androidx.compose.ui.unit.Dp fromFloat(float f) {
        return (androidx.compose.ui.unit.Dp) Dimens.box(f);
    }
}
