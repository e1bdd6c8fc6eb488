/*
 * Lazily created singleton that owns a map of up to five named DiskLruCache instances, each stored
 * under its own directory with a size limit. openCaches fills missing or closed slots on a
 * background runner, CacheCloseAllTask closes and clears all of them before calling openCaches
 * again, and the per-file methods turn a file into a cache key and hand it to CacheEntryCloser.
 * The map is read and changed from the runner threads these tasks run on. Creating the instance
 * also starts a one-time free-space check that may show a toast.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import androidx.collection.ArrayMap;

import com.bumptech.glide.disklrucache.DiskLruCache;

public final class CacheManager {
    public static final String quinaryCacheKey = StringDecoder.decode("DBMERgswFAZPFzYLDx8KUg===");
    public static final String quaternaryCacheKey = StringDecoder.decode("DBMERgswEAdIFw===");
    public static final String tertiaryCacheKey = StringDecoder.decode("DBMERgswBBhJAg===");
    public static final String secondaryCacheKey = StringDecoder.decode("DBMERgswHBpYPBoKCBY==");
    public static final String primaryCacheKey = StringDecoder.decode("DBMERgswBAFbDQ0==");
    public static final String logTag = StringDecoder.decode("OB0VRR0sFg1GBg===");
    /**
     * Shared by openCaches, CacheCloseAllTask and CacheEntryCloser; ArrayMap is not synchronized,
     * so its safety depends on how TaskRunner2 schedules these tasks.
     */
    public final ArrayMap<String, DiskLruCache> entries = new ArrayMap<>();
    /**
     * Volatile so the double-checked read in getInstance sees a fully built object.
     */
    public static volatile CacheManager instance;

    public static long usableSpaceOf(File file) {
        return queryUsableSpace(file);
    }

    public void scheduleCloseAll() {
        TaskRunner2.execute(new CacheCloseAllTask(this));
    }

    public void openCaches() {
        // When this returns early, no cache is opened and the map stays as it is.
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        TaskRunner2.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, DiskLruCache> caches = entries;
                // (Re)open every cache that is missing or already closed: app version 2, one value per entry.
                DiskLruCache primary = caches.get(primaryCacheKey);
                if (primary == null || primary.isClosed()) {
                    try {
                        // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB limit; an IOException
                        // leaves the slot missing or closed so the next call tries again.
                        caches.put(primaryCacheKey, DiskLruCache.open(new File(CacheUtils.getPrimaryCacheDir()), 2, 1, 104857600L));
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
                DiskLruCache secondary = caches.get(secondaryCacheKey);
                if (secondary == null || secondary.isClosed()) {
                    try {
                        // 314572800 bytes is 300 MiB, the largest limit of the five.
                        caches.put(secondaryCacheKey, DiskLruCache.open(new File(CacheUtils.getSecondaryCacheDir()), 2, 1, 314572800L));
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
                DiskLruCache tertiary = caches.get(tertiaryCacheKey);
                if (tertiary == null || tertiary.isClosed()) {
                    try {
                        // 209715200 bytes is 200 MiB; the quaternary cache below uses the same
                        // limit.
                        caches.put(tertiaryCacheKey, DiskLruCache.open(new File(CacheUtils.getDataDir()), 2, 1, 209715200L));
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
                DiskLruCache quaternary = caches.get(quaternaryCacheKey);
                if (quaternary == null || quaternary.isClosed()) {
                    try {
                        caches.put(quaternaryCacheKey, DiskLruCache.open(new File(CacheUtils.getSnapshotDir()), 2, 1, 209715200L));
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
                DiskLruCache quinary = caches.get(quinaryCacheKey);
                if (quinary == null || quinary.isClosed()) {
                    try {
                        // Crash directory with a 100 MiB limit, the same as the primary cache.
                        caches.put(quinaryCacheKey, DiskLruCache.open(new File(CacheUtils.getCrashDir()), 2, 1, 104857600L));
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    public void scheduleRemoveByName(File file) {
        try {
            // The primary cache is keyed by the bare file name, so files with equal names in
            // different folders share one key.
            this.scheduleEntryClose(CacheManager.primaryCacheKey, file.getName());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void scheduleRemoveFromCache(File file) {
        try {
            // Removes every occurrence of a string formatted from the data directory's absolute
            // path and File.separator, making the key relative to that directory; if the string is
            // not found, the absolute path is used unchanged.
            this.scheduleEntryClose(CacheManager.tertiaryCacheKey, file.getAbsolutePath().replace(UserBadgeUtils.formatSafe(StringDecoder.decode("SgFCXQ==="), new File(CacheUtils.getDataDir()).getAbsolutePath(), File.separator), ""));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void scheduleRemoveFromDataDir(File file) {
        try {
            // Same key scheme, but against the crash directory and the quinary cache.
            this.scheduleEntryClose(CacheManager.quinaryCacheKey, file.getAbsolutePath().replace(UserBadgeUtils.formatSafe(StringDecoder.decode("SgFCXQ==="), new File(CacheUtils.getCrashDir()).getAbsolutePath(), File.separator), ""));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void scheduleRemoveFromWorkDir(File file) {
        try {
            // Same key scheme against the snapshot directory and the quaternary cache.
            this.scheduleEntryClose(CacheManager.quaternaryCacheKey, file.getAbsolutePath().replace(UserBadgeUtils.formatSafe(StringDecoder.decode("SgFCXQ==="), new File(CacheUtils.getSnapshotDir()).getAbsolutePath(), File.separator), ""));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void scheduleEntryClose(String cacheKey, String entryPath) {
        // Arguments are swapped to match the CacheEntryCloser constructor order of path, then key.
        TaskRunner2.execute(new CacheEntryCloser(this, entryPath, cacheKey));
    }

    private CacheManager() {
        // Runs once per process, from the getInstance call that creates the singleton, off the
        // caller's thread.
        TaskRunner2.execute(new Runnable() {
            public final void run() {
                try {
                    // Warn the user when less than 100 MB of storage is available.
                    if (!CacheUtils.hasFreeSpaceAtLeast(104857600L) || CacheManager.usableSpaceOf(SnsCapaAlbumExport.requireInstance().getFilesDir().getParentFile()) < 104857600L) {
                        // The toast is posted to the main thread because this check runs on a
                        // background runner.
                        MainThreadPoster.post(new Runnable() {
                            public final void run() {
                                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_sdcard_is_full));
                            }
                        });
                    }
                    return;
                }
                catch (Exception exception) {
                    // Any failure, such as a missing app instance or files directory, skips the
                    // warning quietly.
                    return;
                }
            }
        });
    }

    public int getValueCount() {
        return 1;
    }

    private static long queryUsableSpace(File file) {
        return file.getUsableSpace();
    }

    public long getCacheSize(float f) {
        return 1;
    }

    public static CacheManager getInstance() {
        // The lock is taken only while the instance is still null; the second null check stops two
        // racing threads from each building one.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public long getTrimTarget(long l, long l2) {
        return 1;
    }
}
