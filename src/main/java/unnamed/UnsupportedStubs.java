/*
 * Helper whose fail method always throws UnsupportedOperationException and never returns.
 */
package unnamed;

public final class UnsupportedStubs {
    public static final Void fail() {
        throw new UnsupportedOperationException();
    }
}
