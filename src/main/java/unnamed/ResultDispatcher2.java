/*
 * Runnable that captures a controller, a request and a message, and when run clears the state
 * returned by ChatController.getState and then passes the request to one of two handlers on that
 * state.
 */
package unnamed;

// Resets the controller state, then dispatches the request by whether its body is present.
public final class ResultDispatcher2 implements Runnable {
    public final ChatController presenter;
    public final Request request;
    public final ChatMessage listener;

    public ResultDispatcher2(ChatController presenter, Request request, ChatMessage listener) {
        this.presenter = presenter;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ChatController.getState(presenter).reset();
        // Tests the value inside request.body, so a body holder whose value is null takes the
        // empty branch.
        if (request.body.get() == null) {
            ChatController.getState(presenter).handleEmpty(request, listener);
        } else {
            ChatController.getState(presenter).handleResult(request, listener);
        }
    }
}
