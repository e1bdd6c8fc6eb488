/*
 * Stateless one-argument lambda, shared as INSTANCE, that resets a LayoutNode2's flags to the
 * value they hold as saved.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RestoreFlag extends Lambda implements Function1 {
    public static final RestoreFlag INSTANCE = new RestoreFlag();

    public RestoreFlag() {
        super(1);
    }

    public final void invoke(LayoutNode2 layoutNode2) {
        layoutNode2.getFlags().restoreFlag(layoutNode2.getFlags().getSavedFlag());
    }

    @Override
    public Object invoke(Object o) {
        // It casts the argument, so anything other than a LayoutNode2 throws ClassCastException,
        // and it returns Unit.
        invoke((LayoutNode2) o);
        return Unit.INSTANCE;
    }
}
