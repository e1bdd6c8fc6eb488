package unnamed;

/**
 * No defaults are declared, so implementers must supply all five members.
 */
public interface sj4 {
   boolean a();

   boolean b();

   Object c(w53 mode, kh1<? super mj4, ? super dh0<? super el5>, ? extends Object> block, dh0<? super el5> continuation);

   boolean d();

   float e(float delta);
}
