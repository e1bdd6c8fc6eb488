/*
 * A one-argument function that forwards a list, together with a stored listener, index and trace
 * value, to one of two ImMessageListener dispatch methods chosen by kind.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedListFunction implements Function1 {
    public final int kind;
    public final ImMessageListener listener;
    public final int index;
    public final long trace;

    public IndexedListFunction(ImMessageListener listener, int index, long trace, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.index = index;
        this.trace = trace;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ImMessageListener.dispatchMicUpdate(this.listener, this.index, this.trace, (List) obj);
            // Any kind other than 0 goes to dispatchMicRemove. The argument is cast to List, so
            // any other type throws ClassCastException.
            default:
                return ImMessageListener.dispatchMicRemove(this.listener, this.index, this.trace, (List) obj);
        }
    }
}
