/*
 * Declares a coroutine context element that exposes a float ratio and is stored in a
 * CoroutineContext under the single key Key2.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface FloatElement extends CoroutineContext.Element {
    public static final Key2 key = Key2.INSTANCE;

    /**
     * Static bridges that let Java implementers get the standard fold, get, minusKey and plus
     * behaviour by delegating to CoroutineContext.Element.DefaultImpls.
     */
    public static final class DefaultImpls {
        public static <R> R fold(FloatElement floatElement, R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
            return CoroutineContext.Element.DefaultImpls.fold(floatElement, r, function2);
        }

        public static <E extends CoroutineContext.Element> E get(FloatElement floatElement, CoroutineContext.Key<E> keyFactory) {
            return CoroutineContext.Element.DefaultImpls.get(floatElement, keyFactory);
        }

        public static CoroutineContext minusKey(FloatElement floatElement, CoroutineContext.Key<?> keyFactory) {
            return CoroutineContext.Element.DefaultImpls.minusKey(floatElement, keyFactory);
        }

        public static CoroutineContext plus(FloatElement floatElement, CoroutineContext coroutineContext2) {
            return CoroutineContext.Element.DefaultImpls.plus(floatElement, coroutineContext2);
        }
    }

    public static final class Key2 implements CoroutineContext.Key<FloatElement> {
        public static final Key2 INSTANCE = new Key2();

        /**
         * The private constructor keeps INSTANCE the only Key2 object, so every element of this
         * type is stored and found under that same key.
         */
        private Key2() {
        }
    }

    float getRatio();
}
