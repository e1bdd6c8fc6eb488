package unnamed;

/**
 * The warning is suppressed because no serialVersionUID is declared. This exception is unchecked,
 * so callers need not declare it.
 */
@SuppressWarnings("serial")
public final class ConfigException extends RuntimeException {

  /**
   * Constructs an exception with the given message.
   *
   * @param message description of the problem
   */
  public ConfigException(final String message) {
    super(message);
  }

  /**
   * Constructs an exception with the given message and cause.
   *
   * @param message description of the problem
   * @param cause underlying cause of the exception, if any
   */
  public ConfigException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
