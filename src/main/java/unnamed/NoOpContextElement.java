package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Element with no state of its own; fold, minusKey, plus and get all go to the shared defaults.
 */
public final class NoOpContextElement implements CoroutineContext2.ScopeBase {

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext2.ScopeBase, ? extends R> operation) {
      return CoroutineContext2.ScopeBase.Defaults.fold(this, initial, operation);
   }

   @Override
   public CoroutineContext2 minusKey(CoroutineContext2.KeyFactory<?> key) {
      return CoroutineContext2.ScopeBase.Defaults.minusKey(this, key);
   }

   @Override
   public CoroutineContext2 plus(CoroutineContext2 context) {
      return CoroutineContext2.ScopeBase.Defaults.plus(this, context);
   }

   @Override
   public <E extends CoroutineContext2.ScopeBase> E get(CoroutineContext2.KeyFactory<E> key) {
      return CoroutineContext2.ScopeBase.Defaults.get(this, key);
   }

   /**
    * The marker constructor only forwards to the private one; KEY is the instance made in the
    * static block.
    */
   public static final class Key2 implements CoroutineContext2.KeyFactory<NoOpContextElement> {

      private Key2() {}

      public Key2(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Every instance reports the same KEY object.
    */
   @Override
   public CoroutineContext2.KeyFactory<?> getKey() {
      return KEY;
   }
   public static final NoOpContextElement.Key2 KEY;


   static {
      NoOpContextElement.Key2 key = new NoOpContextElement.Key2(null);
      KEY = key;
   }
}
