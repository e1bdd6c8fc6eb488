/*
 * Holds one Compose composition local of Color. It is created once when the class loads and uses
 * structural equality, so providing an equal Color again does not count as a change. Reads with no
 * provider above them get the value built by TimeSourceFactory.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;

public final class ConfigHolder {
   public static final ProvidableCompositionLocal<Color> configState;

   static {
      // TimeSourceFactory.INSTANCE is the function handed to compositionLocalOf() for this local.
      configState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), TimeSourceFactory.INSTANCE);
   }

   public static final ProvidableCompositionLocal<Color> getConfigState() {
      return configState;
   }
}
