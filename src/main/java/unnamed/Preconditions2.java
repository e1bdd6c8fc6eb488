package unnamed;

/**
 * Every call to fail throws, so callers can treat it as never returning.
 */
public final class Preconditions2 {

  /**
   * Throws an {@link IllegalArgumentException} with the given message.
   */
  public static final void fail(String message) {
    throw new IllegalArgumentException(message);
  }

}
