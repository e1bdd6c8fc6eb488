/*
 * Turns a float into a Dp by delegating to SizeTokens.dp.
 */
package unnamed;

public class FloatConverters {

  public static final androidx.compose.ui.unit.Dp fromFloat(float f) {
    return SizeTokens.dp(f);
  }

}
