package unnamed;

public final class FocusedPredicateNode extends androidx.compose.ui.d.c implements dd4 {
    /**
     * Both predicates are public and settable; the next D0 or n1 call uses whichever predicate is
     * current.
     */
    public wg1<? super fd4, Boolean> enterPredicate;
    public wg1<? super fd4, Boolean> exitPredicate;

    public FocusedPredicateNode(wg1<? super fd4, Boolean> enterPredicate, wg1<? super fd4, Boolean> exitPredicate) {
        this.enterPredicate = enterPredicate;
        this.exitPredicate = exitPredicate;
    }

    @Override
    public boolean D0(fd4 event) {
        wg1<? super fd4, Boolean> predicate = this.exitPredicate;
        // A null predicate means false, so with no predicates set every event is rejected.
        return predicate != null ? predicate.invoke(event).booleanValue() : false;
    }

    @Override
    public boolean n1(fd4 event) {
        wg1<? super fd4, Boolean> predicate = this.enterPredicate;
        return predicate != null ? predicate.invoke(event).booleanValue() : false;
    }

    public final void setEnterPredicate(wg1<? super fd4, Boolean> predicate) {
        this.enterPredicate = predicate;
    }

    public final void setExitPredicate(wg1<? super fd4, Boolean> predicate) {
        this.exitPredicate = predicate;
    }
}
