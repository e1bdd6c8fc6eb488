/*
 * Unchecked exception that carries only a message, passed on to RuntimeException.
 */
package unnamed;

public final class InvalidStateException extends RuntimeException {

    public InvalidStateException(String message) {
        super(message);
    }
}
