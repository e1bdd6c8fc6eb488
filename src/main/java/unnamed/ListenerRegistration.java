/*
 * Removes its TaskCompletionSource from the owner's listener collection once the watched task
 * completes; the task argument itself is not read.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRegistration implements OnCompleteListener {
    public final TaskCompletionSource listener;
    public final ListenerHost owner;

    public ListenerRegistration(ListenerHost listenerHost, TaskCompletionSource listenerKey) {
        this.owner = listenerHost;
        this.listener = listenerKey;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task token) {
        ListenerHost.listenersOf(this.owner).remove(this.listener);
    }
}
