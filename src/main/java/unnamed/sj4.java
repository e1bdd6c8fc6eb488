package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * No defaults are declared, so implementers must supply all five members.
 */
public interface sj4 {
   boolean a();

   boolean b();

   Object c(w53 mode, Function2<? super mj4, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation);

   boolean d();

   float e(float delta);
}
