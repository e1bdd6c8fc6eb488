/*
 * Keeps one uj7 instance behind a memoizing Guava supplier, reachable through the static singleton
 * b. get() casts the stored value to tj7, and the static helpers forward to it.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class sj7 implements Supplier {
   public static final sj7 b = new sj7();
   public final Supplier a;

   public sj7() {
      // uj7 is built right here when sj7 is constructed, not on the first get().
      Supplier supplier = Suppliers.ofInstance(new uj7());
      this.a = Suppliers.memoize(supplier);
   }

   /**
    * Always returns true. The value from get().c() is discarded.
    */
   public static boolean b() {
      b.get().c();
      return true;
   }

   public static boolean d() {
      return b.get().d();
   }

   public static boolean e() {
      return b.get().e();
   }

   @Override
   public final tj7 get() {
      return (tj7)this.a.get();
   }
}
