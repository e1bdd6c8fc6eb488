package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ConfigHolder {
   public static final ProvidableCompositionLocal<ColorValue> configState;

   static {
      // TimeSourceFactory.INSTANCE is the function handed to create() for this local.
      configState = CompositionLocalFactory.create(null, TimeSourceFactory.INSTANCE, 1, null);
   }

   public static final ProvidableCompositionLocal<ColorValue> getConfigState() {
      return configState;
   }
}
