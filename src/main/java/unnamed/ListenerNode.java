/*
 * Singly linked list node that pairs a Runnable with the Executor to run it on; EMPTY is one
 * shared node whose task and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public static final ListenerNode EMPTY;

    public final Runnable task;
    public ListenerNode next;
    public final Executor executor;

    static {
        ListenerNode node;
        node = new ListenerNode(null, null);
        EMPTY = node;
    }

    public ListenerNode(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
