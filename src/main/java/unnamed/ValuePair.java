/*
 * Immutable pair in which Sentinel.INSTANCE marks a missing side. withFirst and withSecond return
 * new pairs, and hasFirst and hasSecond test by identity against the sentinel.
 */
package unnamed;

public final class ValuePair {
   public final Object first, second;
   public final ValuePair withSecond(Object obj) {
      return new ValuePair(this.first, obj);
   }
   public final ValuePair withFirst(Object obj) {
      return new ValuePair(obj, this.second);
   }
   public ValuePair() {
      // Both sides start missing, so hasFirst and hasSecond are both false.
      this(Sentinel.INSTANCE, Sentinel.INSTANCE);
   }
   public ValuePair(Object a, Object b) {
         this.first = a;
         this.second = b;
   }
   /**
    * Only the second side starts missing.
    */
   public ValuePair(Object firstArg) {
      this(firstArg, Sentinel.INSTANCE);
   }
    public final boolean hasFirst() {
      return !(this.first == Sentinel.INSTANCE);
    }
    public final boolean hasSecond() {
      return !(this.second == Sentinel.INSTANCE);
    }
    public final Object getFirst() {
      return this.first;
    }
    public final Object getSecond() {
      return this.second;
    }
}
