/*
 * Singleton IntChecker that accepts a number only when ModeCodes.fromNumber maps it to something
 * other than 0.
 */
package unnamed;

public final class FlagValidator implements IntChecker {
    @Override
    public final boolean isValid(int number) {
        return ModeCodes.fromNumber(number) != 0;
    }

    private FlagValidator() {
    }

    static {
        FlagValidator flagValidator = new FlagValidator();
        INSTANCE = flagValidator;
    }

    public static final FlagValidator INSTANCE;
}
