/*
 * A Runnable that empties the owning ChatController's store, then puts a single entry mapping
 * block to displayName.
 */
package unnamed;

public final class SyncRunnable implements Runnable {
    public final ChatBlock block;
    public final String displayName;
    public final ChatController owner;

    public SyncRunnable(ChatController controller, ChatBlock block, String name) {
        this.owner = controller;
        this.block = block;
        this.displayName = name;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The store is cleared before put, so any entries from earlier runs are dropped before
        // this pair is added.
        ChatController.getStore(this.owner).clear();
        ChatController.getStore(this.owner).put(this.block, this.displayName);
    }
}
