package unnamed;

public final class SwitchSupplier implements ValueProvider {
    public final int index;
    public final SharedState state;

    public SwitchSupplier(SharedState state, int index) {
        this.index = index;
        this.state = state;
    }

    // the index selects which of the shared supplier bodies runs
    @Override
    public final Object invoke() {
        // Any index other than 0, 1 or 2, including a negative one, falls through to resolve.
        switch (index) {
            case 0:
                return StateProviders.create(state);
            case 1:
                return StateProviders.read(state);
            case 2:
                return StateProviders.compute(state);
            default:
                return StateProviders.resolve(state);
        }
    }
}
