/*
 * Closes every cache held in the shared CacheManager map, reports the outcome as one dispatched
 * event, and then asks the manager to reopen its caches. Each open cache is flushed and closed;
 * two keys may instead be closed without a flush. A failure on one cache is logged and marks the
 * event as failed, but the loop goes on to the remaining caches. The map is cleared only after the
 * loop, and the event is dispatched before reopening starts.
 */
package unnamed;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.util.Map;

public final class CacheCloseAllTask implements Runnable {
    public final CacheManager owner;

    public static String describeFailure(Exception exception) {
        return describeError(exception);
    }

    private static String describeError(Exception exception) {
        return StringDecoder.decode("DB4CTxwsFg1GBklIRg===") + exception;
    }

    public static String getTaskName() {
        return CacheCloseAllTask.getTaskTag();
    }

    public int getSteps(long l, long l2) {
        return 1;
    }

    private static String getTaskTag() {
        return StringDecoder.decode("KxsURU4MFg1GBkkGChQOAAJK=");
    }

    public long getTimeout(float f) {
        return 1;
    }

    public CacheCloseAllTask(CacheManager cacheManager) {
        this.owner = cacheManager;
    }

    public void onStart() {
    }

    @Override
    public void run() {
        TaskDispatcher.Event event = new TaskDispatcher.Event(208);
        // Starts as success and turns false on the first cache that throws; later caches cannot
        // set it back.
        event.success = true;
        for (Map.Entry entry : this.owner.entries.entrySet()) {
            DiskLruCache diskCache = (DiskLruCache)entry.getValue();
            // Null or already closed entries are skipped, so running this task twice only closes
            // what is still open.
            if (diskCache == null || diskCache.isClosed()) continue;
            try {
                // The secondary cache is closed without a flush only while the mic controller
                // reports mode 3; in any other mode it falls through to the flush-and-close path
                // below.
                if (CacheManager.secondaryCacheKey.equals(entry.getKey()) && RoomController.getInstance().getMicController().getMode() == 3) {
                    diskCache.close();
                    continue;
                }
                // The quaternary cache is always closed without a flush.
                if (CacheManager.quaternaryCacheKey.equals(entry.getKey())) {
                    diskCache.close();
                    continue;
                }
                // Flushing before closing writes pending journal entries to disk; the key is
                // logged only after both calls succeed.
                diskCache.flush();
                diskCache.close();
                AppConfig2.post(CacheManager.logTag, () -> entry.getKey());
                continue;
            }
            catch (Exception exception) {
                // An exception from flush or close only reaches this handler, so the entry stays
                // in the map until the clear below.
                event.success = false;
                AppConfig2.postError(CacheManager.logTag, new ErrorEvent(exception, 2));
            }
        }
        // Synced caches are also closed and dropped here, so openCaches creates new instances
        // for them. If openCaches is disabled, the map stays empty.
        this.owner.entries.clear();
        // Listeners get the event before openCaches schedules the new caches, so they may run
        // while the map is still empty.
        TaskDispatcher.getInstance().dispatch(event);
        this.owner.openCaches();
    }
}
