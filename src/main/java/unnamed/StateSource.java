/*
 * Reports whether it is ready and supplies a MessageLite snapshot.
 */
package unnamed;

public interface StateSource {
    boolean isReady();

    MessageLite getSnapshot();
}
