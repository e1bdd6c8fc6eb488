/*
 * Single-method callback that receives a TrackedSession, so it can be written as a lambda.
 */
package unnamed;

public interface ResultListener {

    void onResult(TrackedSession session);
}
