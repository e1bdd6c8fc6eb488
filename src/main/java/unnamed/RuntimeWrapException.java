/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package unnamed;

public final class RuntimeWrapException extends RuntimeException {
    public RuntimeWrapException(String msg) {
        super(msg);
    }

    public RuntimeWrapException(Throwable cause) {
        super(cause);
    }
}
