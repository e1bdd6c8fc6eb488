/*
 * Two-argument function whose kind, fixed at construction, chooses between two jobs: folding a
 * coroutine context element into an ObjectRef, or finding the next char or string delimiter in a
 * CharSequence from an index. The stored receiver and boolean are passed to whichever helper is
 * chosen.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DualArgFunction implements Function2 {
    public final int kind;
    public final Object receiver;
    public final boolean localBoolean;

    public DualArgFunction(Object receiver, boolean localBoolean, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.localBoolean = localBoolean;
    }

    @Override 
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        if (i == 0) {
            CoroutineContext coroutineContext2 = (CoroutineContext) first;
            CoroutineContext.Element scopeBase = (CoroutineContext.Element) second;
            return ContextFolding.foldElement((ObjectRef) this.receiver, this.localBoolean, coroutineContext2, scopeBase);
        }
        if (i == 1) {
            CharSequence charSequence = (CharSequence) first;
            int intValue = ((Integer) second).intValue();
            return StringPaddingUtils.nextCharDelimiter((char[]) this.receiver, this.localBoolean, charSequence, intValue);
        }
        // Every kind other than 0 and 1 lands here, so receiver must be a List and second a boxed
        // Integer.
        CharSequence charSequence2 = (CharSequence) first;
        int intValue2 = ((Integer) second).intValue();
        return StringPaddingUtils.nextStringDelimiter((List) this.receiver, this.localBoolean, charSequence2, intValue2);
    }
}
