/*
 * A Runnable that later applies a stored Boolean to a MessagePresenter by calling updateState with
 * true as the third argument.
 */
package unnamed;

public final class DeferredUpdate implements Runnable {
    public final MessagePresenter owner;
    public final Boolean value;

    public DeferredUpdate(MessagePresenter owner, Boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        Boolean value = this.value;
        MessagePresenter.updateState(owner, value, true);
    }
}
