/*
 * Describes a source with a suspending fetchData plus settings: a Duration scope, and an enabled
 * flag and rate that are boxed and so may be null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface SuspendableSource {

    public static final class DefaultImpls {
        /**
         * Returns Unit at once, without suspending or touching the source.
         */
        public static Object fetchDataDefault(SuspendableSource suspendableSource, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }

    Object fetchData(Continuation<? super Unit> continuation);

    Boolean getEnabled();

    Duration getScope();

    Double getRate();
}
