package unnamed;

import java.util.List;

public final class DefaultValueProvider5 implements ValueSupplier {
   public static final DefaultValueProvider5 INSTANCE = new DefaultValueProvider5();

   private DefaultValueProvider5() {
   }

   /**
    * Stateless singleton. Every call returns FeatureDefaults.defaultValue().
    */
   @Override
   public final Object provideValue() {
      List keys = ConfigKeys.allKeys;
      return FeatureDefaults.defaultValue();
   }
}
