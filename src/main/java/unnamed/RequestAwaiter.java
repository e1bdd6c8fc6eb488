/*
 * Wraps a callback-style request in a Play services Task. A fresh completion object goes to the
 * request's callback together with the mapper and the shared scheduler, and that object's task is
 * returned.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class RequestAwaiter {
    public static final NoOpMarker defaultScheduler = new NoOpMarker();

    public static <R extends Message, T> Task<T> requestAsync(Request<R> request, Mapper<R, T> mapper) {
        TaskCompletion condition = new TaskCompletion<>();
        request.execute(new RequestCallback(request, condition, mapper, defaultScheduler));
        return condition.getTask();
    }

    /**
     * A VoidMapper supplies the mapping, giving a Task<Void>.
     */
    public static <R extends Message> Task<Void> requestVoid(Request<R> request) {
        return RequestAwaiter.requestAsync(request, new VoidMapper());
    }

    public interface Mapper<R extends Message, T> {
        T map(R requestResult);
    }
}
