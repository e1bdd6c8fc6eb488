/*
 * Kotlin two-argument function that forwards a coroutine scope and continuation to one of two
 * FlushTask static methods, chosen by lambdaIndex.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PairInvoker implements Function2 {
    public final int lambdaIndex;
    public final FlushTask owner;

    public PairInvoker(FlushTask owner, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 runs runRefresh; any other value, not only 1, runs runResetNotice.
        switch (this.lambdaIndex) {
            case 0:
                return FlushTask.runRefresh(this.owner, (CoroutineScope) obj, (Continuation) obj2);
            default:
                return FlushTask.runResetNotice(this.owner, (CoroutineScope) obj, (Continuation) obj2);
        }
    }
}
