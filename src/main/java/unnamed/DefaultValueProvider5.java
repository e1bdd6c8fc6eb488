/*
 * Singleton ValueProvider whose get returns FeatureDefaults.defaultValue() on each call.
 */
package unnamed;

import java.util.List;

public final class DefaultValueProvider5 implements ValueProvider {
   public static final DefaultValueProvider5 INSTANCE = new DefaultValueProvider5();

   private DefaultValueProvider5() {
   }

   @Override
   public final Object get() {
      List keys = ConfigKeys.KEYS;
      return FeatureDefaults.defaultValue();
   }
}
