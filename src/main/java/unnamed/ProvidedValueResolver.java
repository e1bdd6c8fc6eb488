/*
 * Reads a key from a LocalValueScope, passing NullSupplier as the fallback function, and casts the
 * result to T.
 */
package unnamed;

public final class ProvidedValueResolver {
   public static final <T> T resolve(LocalValueScope scope, LocalValueKey<T> key) {
      return (T) scope.getOrElse(key, NullSupplier.INSTANCE);
   }
}
