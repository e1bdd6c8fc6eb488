package unnamed;

import kotlin.jvm.functions.Function1;

public final class FocusedPredicateNode extends androidx.compose.ui.Modifier.Node implements dd4 {
    /**
     * Both predicates are public and settable; the next D0 or n1 call uses whichever predicate is
     * current.
     */
    public Function1<? super fd4, Boolean> enterPredicate;
    public Function1<? super fd4, Boolean> exitPredicate;

    public FocusedPredicateNode(Function1<? super fd4, Boolean> enterPredicate, Function1<? super fd4, Boolean> exitPredicate) {
        this.enterPredicate = enterPredicate;
        this.exitPredicate = exitPredicate;
    }

    @Override
    public boolean D0(fd4 event) {
        Function1<? super fd4, Boolean> predicate = this.exitPredicate;
        // A null predicate means false, so with no predicates set every event is rejected.
        return predicate != null ? predicate.invoke(event).booleanValue() : false;
    }

    @Override
    public boolean n1(fd4 event) {
        Function1<? super fd4, Boolean> predicate = this.enterPredicate;
        return predicate != null ? predicate.invoke(event).booleanValue() : false;
    }

    public final void setEnterPredicate(Function1<? super fd4, Boolean> predicate) {
        this.enterPredicate = predicate;
    }

    public final void setExitPredicate(Function1<? super fd4, Boolean> predicate) {
        this.exitPredicate = predicate;
    }
}
