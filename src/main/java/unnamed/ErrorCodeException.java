/*
 * Checked exception built from an int code; the code is not kept.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public ErrorCodeException(int i) {}
}
