/*
 * Holds one int constant, DEFAULT_VALUE, set to zero during class initialization.
 */
package unnamed;

public final class Constants {
    private Constants() {}

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Constants();
    }
}
