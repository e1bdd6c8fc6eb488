/*
 * Stateless one-argument lambda, shared as INSTANCE, that clears the second flag on a
 * LayoutNode2's flags object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DisableSecondFlag extends Lambda implements Function1 {
    public static final DisableSecondFlag INSTANCE = new DisableSecondFlag();

    public DisableSecondFlag() {
        super(1);
    }

    public final void invoke(LayoutNode2 layoutNode2) {
        layoutNode2.getFlags().setSecondFlag(false);
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point: it casts the argument, so anything other than a LayoutNode2 throws
        // ClassCastException, and it returns Unit.
        invoke((LayoutNode2) o);
        return Unit.INSTANCE;
    }
}
