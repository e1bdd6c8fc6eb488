/*
 * Holds a kotlinx.coroutines Waiter; toString shows it as WaiterEB( followed by the waiter's own
 * text and a closing parenthesis.
 */
package unnamed;

public final class WaiterWrapper {
    public final kotlinx.coroutines.Waiter waiter;

    public WaiterWrapper(kotlinx.coroutines.Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
