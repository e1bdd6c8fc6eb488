/*
 * Converter that ignores the CompositionLocalMap it is given and returns the value fixed at
 * construction. equals, hashCode and toString are based on that value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocalMap;

public final class StaticValueHolder<T extends Object> implements Converter<T> {

   public final T value;


   public StaticValueHolder(T value) {
      super();
      this.value = value;
   }

   @Override
   public T convert(CompositionLocalMap map) {
      // map is never read, so the result does not depend on the composition's locals.
      return value;
   }

   public final T getValue() {
      return value;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StaticValueHolder)) {
         return false;
      } else {
         StaticValueHolder holder = (StaticValueHolder)other;
         // The type argument is not compared, so two holders with equal values are equal whatever
         // T is.
         return Intrinsics.areEqual(this.value, holder.value);
      }
   }

   @Override
   public int hashCode() {
      Object value = this.value;
      int hash;
      if(value == null) {
         // A null value hashes to 0, which agrees with areEqual treating two nulls as equal.
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("StaticValueHolder(value=");
      sb.append(this.value);
      sb.append(")");
      return sb.toString();
   }
}
