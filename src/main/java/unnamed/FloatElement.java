package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * This is a context element carrying one float ratio. Every instance shares the single key object
 * below, so lookups by that key find any FloatElement.
 */
public interface FloatElement extends CoroutineContext2.ScopeBase {
    public static final Key2 key = Key2.INSTANCE;

    /**
     * These forward each context operation to the ScopeBase defaults unchanged and add no
     * behaviour of their own.
     */
    public static final class DefaultImpls {
        public static <R> R fold(FloatElement floatElement, R r, Function2<? super R, ? super CoroutineContext2.ScopeBase, ? extends R> function2) {
            return CoroutineContext2.ScopeBase.DefaultImpls.fold(floatElement, r, function2);
        }

        public static <E extends CoroutineContext2.ScopeBase> E get(FloatElement floatElement, CoroutineContext2.KeyFactory<E> keyFactory) {
            return CoroutineContext2.ScopeBase.DefaultImpls.get(floatElement, keyFactory);
        }

        public static CoroutineContext2 minusKey(FloatElement floatElement, CoroutineContext2.KeyFactory<?> keyFactory) {
            return CoroutineContext2.ScopeBase.DefaultImpls.minusKey(floatElement, keyFactory);
        }

        public static CoroutineContext2 plus(FloatElement floatElement, CoroutineContext2 coroutineContext2) {
            return CoroutineContext2.ScopeBase.DefaultImpls.plus(floatElement, coroutineContext2);
        }
    }

    public static final class Key2 implements CoroutineContext2.KeyFactory<FloatElement> {
        public static final Key2 INSTANCE = new Key2();

        /**
         * The private constructor keeps INSTANCE the only key object.
         */
        private Key2() {
        }
    }

    float getRatio();
}
