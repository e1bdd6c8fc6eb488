/*
 * A callback whose methods all do nothing by default, so implementers override only the events
 * they need.
 */
package unnamed;

public interface ResultCallback4 {
    default void onMessage(String message) {
    }

    default void onStart() {
    }

    default void onPause() {
    }

    default void onCancel() {
    }

    default void onComplete() {
    }

    default void onError() {
    }
}
