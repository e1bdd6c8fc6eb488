/*
 * Shared zero-argument Kotlin function whose invoke always returns null; ProvidedValueResolver
 * passes it to getOrElse as the fallback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
   public static final NullSupplier INSTANCE = new NullSupplier();

   public NullSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return null;
   }
}
