/*
 * Declares the primitive writes a waiting queue needs: setting a wait node's successor and thread,
 * plus three boolean expect-and-update operations on a holder.
 */
package unnamed;

public abstract class QueueCallbacks {
    public QueueCallbacks(HelperMarker marker) {}

    public abstract void setNext(WaitNode node, WaitNode next);
    public abstract void setThread(WaitNode node, Thread thread);
    public abstract boolean casCallbackNodes(StateHolder holder, CallbackNode expect, CallbackNode update);
    public abstract boolean casValue(StateHolder holder, Object expect, Object update);
    public abstract boolean casWaitNodes(StateHolder holder, WaitNode expect, WaitNode update);
}
