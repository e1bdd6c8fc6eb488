package unnamed;

public final class sj7 implements f47 {
   public static final sj7 b = new sj7();
   public final f47 a;

   public sj7() {
      // Both steps run once, when the static instance b is created.
      f47 supplier = u47.b(new uj7());
      this.a = u47.a(supplier);
   }

   /**
    * Always returns true. The value from c().c() is discarded.
    */
   public static boolean b() {
      b.c().c();
      return true;
   }

   public static boolean d() {
      return b.c().d();
   }

   public static boolean e() {
      return b.c().e();
   }

   @Override
   public final tj7 c() {
      // The cast throws ClassCastException if a yields anything other than tj7.
      return (tj7)this.a.c();
   }
}
