package unnamed;

/**
 * Shared no-arg function that always returns false, used as a lookup default.
 */
public final class FalseSupplierB extends LambdaBase<Boolean> implements NoArgFunction<Boolean> {
    public static final FalseSupplierB INSTANCE = new FalseSupplierB();

    public FalseSupplierB() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return false;
    }
}
