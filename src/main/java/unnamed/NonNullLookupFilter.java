/*
 * Treats a number as in range exactly when CodedEnum.forNumber returns a constant for it, through
 * one shared stateless instance.
 */
package unnamed;

public final class NonNullLookupFilter implements EnumVerifier {
    public static final NonNullLookupFilter INSTANCE = new NonNullLookupFilter();

    private NonNullLookupFilter() {
    }

    @Override
    public final boolean isInRange(int idx) {
        return CodedEnum.forNumber(idx) != null;
    }
}
