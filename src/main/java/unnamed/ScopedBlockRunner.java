/*
 * A coroutine-context element type keyed by the single Key2 instance, so it can be fetched from a
 * CoroutineContext; implementations run a suspending block through withContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public interface ScopedBlockRunner extends CoroutineContext.Element {
    ScopedBlockRunner.Key2 key = ScopedBlockRunner.Key2.INSTANCE;

    <R> Object withContext(Function1<? super Continuation<? super R>, ? extends Object> function, Continuation<? super R> continuation);

    final class Key2 implements CoroutineContext.Key<ScopedBlockRunner> {
        public static final ScopedBlockRunner.Key2 INSTANCE = new ScopedBlockRunner.Key2();

        private Key2() {
        }
    }
}
