/*
 * Singleton zero-argument Kotlin function that always yields null; StateHolderCache passes it as
 * the factory for its shared key.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateFactory extends Lambda<StateHolder> implements Function0<StateHolder> {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      super(0);
   }

   @Override
   public final StateHolder invoke() {
      return null;
   }
}
