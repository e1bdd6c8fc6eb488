/*
 * getDefault has no provider to give and returns null on every call.
 */
package unnamed;

public final class EmptyProvider6 {
    public static final LocalProvider getDefault() {
        return null;
    }
}
