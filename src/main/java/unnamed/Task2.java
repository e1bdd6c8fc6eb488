/*
 * Base for a named unit of work that can belong to at most one OkHttp TaskQueue. setQueue binds it
 * once, executeAt holds its scheduled time, and subclasses supply execute, which returns a long.
 * toString returns the name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task2 {
    /**
     * Starts at -1 and changes only through setExecuteAt.
     */
    public long executeAt;
    public TaskQueue queue;
    public final boolean cancellable;
    public final String name;

    public final boolean isCancellable() {
        return this.cancellable;
    }

    public final String getName() {
        return this.name;
    }

    public final long getExecuteAt() {
        return this.executeAt;
    }

    public final void setExecuteAt(long executeAt) {
        this.executeAt = executeAt;
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }

    /**
     * Binding the same queue again does nothing; binding a second, different queue throws
     * IllegalStateException, so a task can never move between queues.
     */
    public final void setQueue(TaskQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        if (this.queue != queue) {
            if (this.queue == null) {
                this.queue = queue;
            } else {
                throw new IllegalStateException("task is in multiple queues");
            }
        }
    }

    public abstract long execute();

    @Override
    public String toString() {
        return this.name;
    }

    public Task2(String name, boolean cancellable) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.cancellable = cancellable;
        this.executeAt = -1L;
    }

    /// Uses true for cancellable when bit 2 of the mask is set.
    public Task2(String name, boolean cancellable, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 with cancellable false gives true because 3 & 2 is 2; mask 1 passes
        // false through.
        this(name, (mask & 2) != 0 ? true : cancellable);
    }
}
