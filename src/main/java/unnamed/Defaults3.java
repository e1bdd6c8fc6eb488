/*
 * Holds one int constant, DEFAULT, set to zero during class initialization.
 */
package unnamed;

public final class Defaults3 {
    public final static int DEFAULT;

    static {
        DEFAULT = 0;
        new Defaults3();
    }

    private Defaults3() {
    }
}
