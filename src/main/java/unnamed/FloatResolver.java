/*
 * Turns a long value into a float, with the given Compose Density as context.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface FloatResolver {
    float resolveFloat(long value, Density density);
}
