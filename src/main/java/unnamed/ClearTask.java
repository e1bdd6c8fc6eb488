/*
 * Runnable that deletes the database entries older than its timestamp through the owner's cache,
 * then sets the owner's state to null.
 */
package unnamed;

public final class ClearTask implements Runnable {
    public final TaskOwner owner;
    public final long timestamp;

    public ClearTask(final TaskOwner owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TaskOwner owner = this.owner;
        owner.cache.getDatabase().deleteBefore(timestamp);
        owner.state = null;
    }
}
