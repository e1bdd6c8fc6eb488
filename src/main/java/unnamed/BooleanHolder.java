/*
 * ValueProvider that returns the boolean given at construction, boxed, on every get.
 */
package unnamed;

public final class BooleanHolder implements ValueProvider<Boolean> {
   public final boolean value;

   public BooleanHolder(boolean value) {
      super();
      this.value = value;
   }

   @Override
   public Boolean get() {
      return this.value;
   }
}
