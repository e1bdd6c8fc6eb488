package unnamed;

public final class DefaultFlags {
    /**
     * Created once at class load from FalseSupplier.INSTANCE, which always supplies false.
     */
    public static final ez3<Boolean> falseFlag = ub0.f(FalseSupplier.INSTANCE);

    public static final ez3<Boolean> getFalseFlag() {
        return falseFlag;
    }
}
