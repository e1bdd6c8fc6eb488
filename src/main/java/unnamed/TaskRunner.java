/*
 * Runnable that hands one chat message to a controller's delegate: run fetches the delegate and
 * calls prepare, then fetches it again and passes the message to handle.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final ChatController controller;
    public final ChatMessage data;

    public TaskRunner(ChatController controller, ChatMessage data) {
        this.controller = controller;
        this.data = data;
    }

    @Override
    public final void run() {
        ChatController controller = this.controller;
        ChatController.getDelegate(controller).prepare();
        ChatController.getDelegate(controller).handle(this.data);
    }
}
