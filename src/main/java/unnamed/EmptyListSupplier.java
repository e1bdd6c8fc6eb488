/*
 * Singleton ValueProvider whose get() reads ConfigKeys.KEYS and then returns
 * EmptyListValues.value(). The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier implements ValueProvider {
   public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

   private EmptyListSupplier() {
   }

   @Override
   public final Object get() {
      // reading the field loads SupplierRegistry first
      List entries = ConfigKeys.KEYS;
      return EmptyListValues.value();
   }
}
