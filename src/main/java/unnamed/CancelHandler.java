/*
 * Wraps a Kotlin function as a cancellation handler: onCancelled passes the throwable straight to
 * it, and isHandlerOnce always returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelHandler extends CancelHandlerBase {
    public final Function1<Throwable, Unit> onCancel;

    public CancelHandler(Function1<? super Throwable, Unit> function1) {
        this.onCancel = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public boolean isHandlerOnce() {
        return false;
    }

    @Override
    public void onCancelled(Throwable th) {
        this.onCancel.invoke(th);
    }
}
