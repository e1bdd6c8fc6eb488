/*
 * Declares three boolean status queries that implementers must answer.
 */
package unnamed;

public interface StatusChecker {
  boolean isEnabled();
  boolean isConnected();
  boolean isActive();
}
