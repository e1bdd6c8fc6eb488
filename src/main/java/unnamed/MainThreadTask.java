package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body that ThreadUtils.launchMain runs on the main thread. The one kind posted, 21
 * (AlertSoundPlayer), builds the alert player ahead of its first use.
 */
public final class MainThreadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return AlertSoundPlayer.invokePlayOnce(scope, continuation);
    }
}
