package unnamed;

import kotlin.jvm.functions.Function0;

/** The lazy value of DialogQueueManager's queue: a new, empty queue. */
public final class LazyInitializer implements Function0 {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return DialogQueueManager.newQueue();
    }
}
