/*
 * A checked exception built from a message and an underlying cause.
 */
package unnamed;

public final class SyncException extends Exception {
    public SyncException(int code, String message, Throwable cause) {
        super(message, cause);
    }
}
