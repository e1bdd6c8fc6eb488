/*
 * Coroutine context element that carries no data of its own. Every context operation goes through
 * the standard default implementations, and its identity within a context is the single static
 * KEY. Because all instances share that key, adding a second instance to a context replaces the
 * first.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoOpContextElement implements CoroutineContext.Element {

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   public static final class Key2 implements CoroutineContext.Key<NoOpContextElement> {

      private Key2() {}

      public Key2(DefaultConstructorMarker marker) {
         this();
      }
   }

   @Override
   public CoroutineContext.Key<?> getKey() {
      // Every instance returns the same key, so get(KEY) on a context finds whichever instance was
      // added.
      return KEY;
   }
   /**
    * Declared after getKey but assigned in the static block, which runs before any instance
    * exists.
    */
   public static final NoOpContextElement.Key2 KEY;


   static {
      NoOpContextElement.Key2 key = new NoOpContextElement.Key2(null);
      KEY = key;
   }
}
