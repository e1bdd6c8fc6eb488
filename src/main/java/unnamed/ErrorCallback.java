/*
 * Receives the exception from a failed operation through its single onError method.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exc);
}
