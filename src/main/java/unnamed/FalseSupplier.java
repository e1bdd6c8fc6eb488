package unnamed;

/**
 * Shared no-arg function that always returns false, used as a lookup default.
 */
public final class FalseSupplier extends LambdaBase<Boolean> implements NoArgFunction<Boolean> {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return false;
    }
}
