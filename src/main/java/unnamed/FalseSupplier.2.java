package unnamed;

/**
 * Stateless, so one shared INSTANCE serves every caller. invoke always returns Boolean.FALSE.
 */
public final class FalseSupplier extends y62<Boolean> implements ug1<Boolean> {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
