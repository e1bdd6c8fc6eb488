/*
 * Compose modifier node that answers rotary scroll events by delegating to two settable
 * predicates. The pre-event pass consults exitPredicate and the main pass consults enterPredicate.
 * Each pass returns its predicate's result, or false when that predicate is null. The setters
 * replace a predicate in place without recreating the node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.rotary.RotaryInputModifierNode;
import androidx.compose.ui.input.rotary.RotaryScrollEvent;

public final class FocusedPredicateNode extends androidx.compose.ui.Modifier.Node implements RotaryInputModifierNode {
    /**
     * Both predicates are public and settable; the next onPreRotaryScrollEvent or onRotaryScrollEvent call uses whichever predicate is
     * current.
     */
    public Function1<? super RotaryScrollEvent, Boolean> enterPredicate;
    public Function1<? super RotaryScrollEvent, Boolean> exitPredicate;

    public FocusedPredicateNode(Function1<? super RotaryScrollEvent, Boolean> enterPredicate, Function1<? super RotaryScrollEvent, Boolean> exitPredicate) {
        this.enterPredicate = enterPredicate;
        this.exitPredicate = exitPredicate;
    }

    @Override
    public boolean onPreRotaryScrollEvent(RotaryScrollEvent event) {
        Function1<? super RotaryScrollEvent, Boolean> predicate = this.exitPredicate;
        // A null predicate yields false, so the event is not consumed and dispatch continues.
        return predicate != null ? predicate.invoke(event).booleanValue() : false;
    }

    @Override
    public boolean onRotaryScrollEvent(RotaryScrollEvent event) {
        Function1<? super RotaryScrollEvent, Boolean> predicate = this.enterPredicate;
        // Same null rule as the pre-event pass, applied to enterPredicate.
        return predicate != null ? predicate.invoke(event).booleanValue() : false;
    }

    public final void setEnterPredicate(Function1<? super RotaryScrollEvent, Boolean> predicate) {
        this.enterPredicate = predicate;
    }

    public final void setExitPredicate(Function1<? super RotaryScrollEvent, Boolean> predicate) {
        this.exitPredicate = predicate;
    }
}
