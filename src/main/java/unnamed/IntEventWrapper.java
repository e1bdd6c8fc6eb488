/*
 * Forwards int values to the captured EventSubject, boxing each one as an Integer before passing
 * it to onNext.
 */
package unnamed;

public final class IntEventWrapper extends EventWrapperBase {
    public final EventSubject subject;

    public IntEventWrapper(EventSubject eventSubject) {
        this.subject = eventSubject;
    }

    public final void emitValue(int i) {
        Integer valueOf = Integer.valueOf(i);
        this.subject.onNext(valueOf);
    }
}
