/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

public final class UtilityHolder {
    public static final UtilityHolder INSTANCE = new UtilityHolder();

    private UtilityHolder() {}
}
