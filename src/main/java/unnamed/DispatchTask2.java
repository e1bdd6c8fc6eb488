/*
 * A Runnable for deferred chat dispatch. When run, it asks the ChatController to prepare the
 * request for the given ChatMessage, then hands that prepared value and the same ChatMessage to
 * the controller's dispatch.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
    public final ChatController target;
    public final ChatRequest request;
    public final ChatMessage listener;

    public DispatchTask2(ChatController target, ChatRequest request, ChatMessage listener) {
        this.target = target;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ChatController target = this.target;
        ChatRequest request = this.request;
        ChatMessage listener = this.listener;
        target.dispatch(target.prepare(request, listener), listener);
    }
}
