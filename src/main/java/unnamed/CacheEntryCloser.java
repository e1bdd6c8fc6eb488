/*
 * Runnable that logs one cache entry and, when that entry has no stored value, opens and aborts an
 * editor for it in one named cache of the shared CacheManager map, then flushes that cache. A
 * trailing suffix is stripped from the entry path first, so keys with and without it map to the
 * same entry. Errors are logged and swallowed.
 */
package unnamed;

import com.bumptech.glide.disklrucache.DiskLruCache;

public final class CacheEntryCloser implements Runnable {
    public final String path;
    public final CacheManager owner;
    public final String key;

    public float getRetryCount(float f) {
        return 1.0f;
    }

    public static String buildEntryMessage(String key, String path) {
        return formatEntryMessage(key, path);
    }

    private static String formatEntryMessage(String key, String path) {
        return StringDecoder.decode("DhYDbQ8MHwtoCgUARgUWAgIT=") + key + StringDecoder.decode("Q1IMSxdS=") + path;
    }

    /**
     * Path comes before key here; CacheManager.scheduleEntryClose passes them in that order.
     */
    public CacheEntryCloser(CacheManager cacheManager, String path, String key) {
        this.owner = cacheManager;
        this.path = path;
        this.key = key;
    }

    @Override
    public final void run() {
        // Works on a local copy so the final path field keeps the unstripped value.
        String path = this.path;
        try {
            if (path.endsWith(StringDecoder.decode("QQYCQx4=="))) {
                // Cuts at the last occurrence of the suffix, which is the trailing one checked by
                // endsWith.
                path = path.substring(0, path.lastIndexOf(StringDecoder.decode("QQYCQx4==")));
            }
            AppConfig2.post(CacheManager.logTag, new CacheEvent(key, path, 2));
            // A key that is absent, or whose cache was closed by CacheCloseAllTask, makes the task
            // do nothing after logging.
            DiskLruCache diskCache = this.owner.entries.get(key);
            if (diskCache != null && !diskCache.isClosed()) {
                // With no stored value, an editor is opened and aborted; a null editor is skipped.
                DiskLruCache.Value snapshot = diskCache.get(path);
                if (snapshot == null) {
                    DiskLruCache.Editor editor = diskCache.edit(path);
                    if (editor != null) {
                        editor.abort();
                    }
                }
                // Runs whether or not a value was found, so the journal is written after an editor
                // abort.
                diskCache.flush();
            }
            return;
        }
        catch (Exception exception) {
            // Covers I/O failures and a null path alike; the task returns without retrying.
            AppConfig2.error(CacheManager.logTag, exception);
            return;
        }
    }

    public float getWeight() {
        return 1.0f;
    }
}
