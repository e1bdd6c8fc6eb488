package unnamed;

import kotlin.coroutines.CoroutineContext;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity;
import subarea.filepath.frames.launguage.bach.current.ComposeContentHolder;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

// Routes a three-argument call to one of several static handlers, picked by selector.
public final class DelegatingFunction3 implements Function3 {
    /**
     * Fixed when the instance is built; it decides which handler and which argument casts invoke
     * applies.
     */
    public final int selector;
    public final Object receiver;

    public DelegatingFunction3(final Object receiver, final int selector) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Selector 3 picks its handler and any other value falls to default. The receiver and
        // arguments must match the types the chosen handler casts to, or invoke throws
        // ClassCastException.
        switch (this.selector) {
            default: {
                // Reached for every selector but 3, including negative values.
                return ComposeContentHolder.kickOutFriend((UMComCountEventActivity)this.receiver, (Integer)o, (String)o2, (Integer)o3);
            }
            case 3: {
                return TimonDelegateActivity.handleResult((TimonDelegateActivity)this.receiver, (Integer)o, (String)o2, (String)o3);
            }
        }
    }
}
