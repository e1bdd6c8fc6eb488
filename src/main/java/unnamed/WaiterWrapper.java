package unnamed;

public final class WaiterWrapper {
    public final Waiter waiter;

    public WaiterWrapper(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        // Prints as WaiterEB(...) in logs and debug output.
        return "WaiterEB(" + this.waiter + ')';
    }
}
