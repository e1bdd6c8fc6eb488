/*
 * A NullPointerException subtype that can be thrown with or without a message.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
  public NullValueException() {
  }

  public NullValueException(String s) {
    super(s);
  }
}
