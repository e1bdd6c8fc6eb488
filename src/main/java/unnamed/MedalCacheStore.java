/*
 * Keeps one UTF-8 text file of newline-separated records in a subfolder of the app cache
 * directory, with an export folder in the same subfolder. appendContent adds a record. When the
 * file grows past the caller's byte limit, it calls trimToSize, which copies every line after the
 * oldest ones into a temporary file and then copies that file back over the record file.
 * exportRecord copies the record file into the export folder, and resetExportDir empties that
 * folder. Every path is rebuilt from the context on each call. The appending, trimming, clearing
 * and exporting methods catch their exceptions, log them only when a feature flag allows, and
 * report failure through return values or not at all.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

public final class MedalCacheStore {
    /**
     * Name of the subfolder of the app cache directory that holds both the record file and the
     * export folder.
     */
    public static final String CACHE_DIR;
    /**
     * Name of the record file inside that subfolder; trimToSize also builds its temporary file
     * name from it.
     */
    public static final String CACHE_FILE;
    /**
     * Used for every read, write and byte count of the record file, so the byte counts in
     * trimToSize match the bytes on disk.
     */
    public static final Charset CHARSET;
    /**
     * Name of the export folder, a sibling of the record file rather than a subfolder of the app
     * cache directory itself.
     */
    public static final String EXPORT_DIR;
    /**
     * Tag passed with every log message this class sends to the shared store.
     */
    public static final String LOG_TAG;

    /**
     * Only its cache directory is read. Paths are derived from it on each call, so nothing about
     * the files is held between calls.
     */
    @NotNull
    public final Context context;

    static {
        new Defaults(null);
        // Decoded once at class load, so every instance of the store shares the same folder, file
        // and tag names.
        LOG_TAG = StringDecoder.decode("NyACXgEdAwtcTS8MChQ8BghcDwgS=");
        CACHE_DIR = StringDecoder.decode("FwACXgEdAwtc=");
        CACHE_FILE = StringDecoder.decode("FwACXgEdAwtcTQUKAQ===");
        EXPORT_DIR = StringDecoder.decode("DBMERgs==");
        CHARSET = Charsets.UTF_8;
    }

    /**
     * A null context fails here at once, instead of at the first file access.
     */
    public MedalCacheStore(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns the path only; the folder is created by ensureCacheDir, which appendContent calls
     * before writing.
     */
    private final File getCacheDir() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new File(this.context.getCacheDir(), CACHE_DIR);
    }

    /**
     * Path of the record file, which may not exist yet; callers check exists() before reading it.
     */
    private final File getCacheFile() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new File(getCacheDir(), CACHE_FILE);
    }

    /**
     * The result of mkdirs is not checked. If the folder cannot be made, the write that follows in
     * appendContent throws, and that method catches it.
     */
    private final void ensureCacheDir() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        File dir = getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Drops whole lines from the start of the cache file until at least {@code bytesToDrop} bytes
     * are skipped and returns the number of bytes dropped.
     */
    private final long trimToSize(long bytesToDrop) {
        Charset charset = CHARSET;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With no file there is nothing to drop, so the result is 0 and no temporary file is
        // created.
        if (!getCacheFile().exists()) {
            return 0L;
        }
        long skipped = 0L;
        // The temporary file sits in the same folder as the record file; kept lines go there
        // first, so the record file is not read and written at once.
        File tempFile = new File(getCacheDir(), StringDecoder.decodeWithArgs("AhsPTw8wVF8IUkcRCwE==", CACHE_FILE));
        try {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(getCacheFile()), charset));
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile), charset))) {
                String line = reader.readLine();
                // Lines are dropped whole, so the total can pass bytesToDrop by up to one line.
                // Example: with 9-byte lines and bytesToDrop 25, three lines are dropped (10 + 10
                // + 10 = 30) and 30 is returned.
                while (line != null && skipped < bytesToDrop) {
                    byte[] bytes = line.getBytes(charset);
                    // The added 1 counts the newline that readLine strips from each line.
                    skipped += (long) (bytes.length + 1);
                    line = reader.readLine();
                }
                // The loop has already read the first kept line, so it is written before the rest.
                // newLine goes only between lines, so the file gets no trailing separator;
                // appendContent then adds one before the next record. If every line was dropped,
                // the temporary file stays empty and the record file becomes empty.
                if (line != null) {
                    writer.append(line);
                    for (String next = reader.readLine(); next != null; next = reader.readLine()) {
                        writer.newLine();
                        writer.append(next);
                    }
                }
            }
            // Runs after try-with-resources has closed both streams, so the temporary file is
            // fully flushed before it overwrites the record file.
            FilesKt.copyTo(tempFile, getCacheFile(), true, 8192);
        } catch (Exception e) {
            // Logging needs both the flag to be on and a non-null store; otherwise the failure
            // passes silently.
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                SettingsStore sharedLogger = FeatureFlags2.INSTANCE.getStore();
                if (sharedLogger != null) {
                    String loggerMsg = StringDecoder.decodeWithArgs("je/rDoj40ouR9I/tzJf534KK34fDyw4fSYDa84rK3xMDBh8PTzxKVEBAVVIKRwYOFjENUU9X=",
                            e.getClass().getSimpleName(), e.getMessage());
                    sharedLogger.error(LOG_TAG, loggerMsg, e);
                }
            }
        } finally {
            // Runs on success and on failure, so no temporary file is left in the folder after a
            // trim.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        // The number of bytes counted as dropped, including one per newline, not the change in
        // file size.
        return skipped;
    }

    /**
     * Writes content as one new record and trims the oldest records when sizeLimitBytes is
     * positive and the file exceeds it. Returns false only when an exception reaches this method's
     * catch. Trim failures are caught inside trimToSize and do not turn the result to false.
     */
    public final boolean appendContent(@NotNull String content, long sizeLimitBytes, double trimToRatio) {
        boolean success = true;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            ensureCacheDir();
            // Also creates the export folder, so it exists once any record has been written.
            ensureExportDir();
            // A separator is added only when the file already has bytes, so a first record is
            // written with no leading newline.
            String toAppend = getCacheFile().exists() && getCacheFile().length() > 0 ? "\n" : "";
            File cacheFile = getCacheFile();
            Charset charset = CHARSET;
            FilesKt.appendText(cacheFile, toAppend + content, charset);
            long currentSize = getCacheFile().length();
            // A limit of 0 or less turns trimming off. The check is strict, so a file exactly at
            // the limit is kept whole.
            if (1 <= sizeLimitBytes && sizeLimitBytes < currentSize) {
                // Drops the larger of the ratio share and the overshoot. Example: currentSize
                // 1200, limit 1000, ratio 0.3 gives max(360, 200) = 360 bytes. A ratio of 0 or
                // less falls back to the overshoot, and a ratio of 1 or more drops every line.
                long bytesToDrop = RangesKt.coerceAtLeast(Math.max((long) (currentSize * trimToRatio), currentSize - sizeLimitBytes), 1L);
                // The count returned here is logged together with the sizes before and after, so
                // the log shows how far whole-line trimming went past bytesToDrop.
                long trimToSize = trimToSize(bytesToDrop);
                if (FeatureFlags2.INSTANCE.isEnabled()) {
                    SettingsStore sharedLogger = FeatureFlags2.INSTANCE.getStore();
                    if (sharedLogger != null) {
                        String loggerMsg = StringDecoder.decodeWithArgs("je7lwdbgV4i5xoza8Zfn2IG4w08LTsbc1IDs0Yri6RMDBh8PTzxKVEBALVIbDon02YiO5Iztxpj21oWn5gIeBk8CNkZUV10wR1JOitnwx/rsgO7RhuvDzOfnGgdGAgg6RUJJQSUOEk+e9qaG6dlbHAYaBk8xTENIGiFJGUaX59iBuMOK5+ATDgANBxAwUVIIWy0==",
                                currentSize, bytesToDrop, trimToSize, sizeLimitBytes, getCacheFile().length());
                        sharedLogger.info(LOG_TAG, loggerMsg);
                    }
                }
            }
        } catch (Exception e) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                SettingsStore sharedLogger2 = FeatureFlags2.INSTANCE.getStore();
                if (sharedLogger2 != null) {
                    String loggerMsg2 = StringDecoder.decodeWithArgs("je/rDovp7ourxozo85f59YOV2IrT38bXzEUaUR8TE0ZTAh4GTwI2RldXXlIbDovT9YuW21QIDxkOEzgNXElFVA4OAA0HEDBRVAhd=",
                            getCacheFile().getAbsolutePath(), e.getClass().getSimpleName(), e.getMessage());
                    sharedLogger2.error(LOG_TAG, loggerMsg2, e);
                }
            }
            // Any exception from folder creation, the append itself or the post-trim logging lands
            // here.
            success = false;
        }
        return success;
    }

    /**
     * Empties the file in place rather than deleting it, and does nothing when the file is absent,
     * so getFile keeps pointing at an existing file.
     */
    public final void clear() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            File cacheFile = getCacheFile();
            if (cacheFile.exists()) {
                File cacheFile2 = getCacheFile();
                FilesKt.writeText(cacheFile2, "", CHARSET);
            }
        } catch (Exception e) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                SettingsStore sharedLogger = FeatureFlags2.INSTANCE.getStore();
                if (sharedLogger != null) {
                    String loggerMsg = StringDecoder.decodeWithArgs("je/rDojX8omH2Y/yw5TQ5YKK34fDyw4fSYDa84rK3xMDBh8PTzxKVEBAVVIKRwYOFjENUU9X=",
                            e.getClass().getSimpleName(), e.getMessage());
                    sharedLogger.error(LOG_TAG, loggerMsg, e);
                }
            }
        }
    }

    /**
     * Returns the record file's path even when the file does not exist.
     */
    @NotNull
    public final File getFile() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getCacheFile();
    }

    /**
     * The number of records in the file; an absent file holds none.
     */
    public final int getTotalLines() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reads the whole file into memory to count lines. An empty file gives 0, and a read error
        // propagates to the caller because nothing here catches it.
        return getCacheFile().exists() ? FilesKt.readLines(getCacheFile(), CHARSET).size() : 0;
    }

    /**
     * Size in bytes on disk, including the newlines between records, and 0 when the file is
     * absent.
     */
    public final long getSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getCacheFile().exists() ? getCacheFile().length() : 0L;
    }

    /**
     * Path only, inside the same subfolder as the record file; it is created by ensureExportDir or
     * resetExportDir.
     */
    @NotNull
    public final File getExportDir() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new File(getCacheDir(), EXPORT_DIR);
    }

    /**
     * Called from appendContent and exportRecord, so both can rely on the folder being present.
     */
    private final void ensureExportDir() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        File dir = getExportDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Deletes the export folder with all its contents, then recreates it. Exceptions are logged
     * and not rethrown.
     */
    public final void resetExportDir() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            File exportDir = getExportDir();
            if (exportDir.exists()) {
                FilesKt.deleteRecursively(getExportDir());
            }
            // Runs even when no folder existed before, so the method also serves to create it.
            getExportDir().mkdirs();
        } catch (Exception e) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                SettingsStore sharedLogger = FeatureFlags2.INSTANCE.getStore();
                if (sharedLogger != null) {
                    String loggerMsg = StringDecoder.decodeWithArgs("je/rDojX8om+5Y3d7JXT0oCS/Yra9sn4x4Db5IrW1sbaylcSDobV54PJ108KRwYOFjENUk9UXFECGw9PDzBUXAhR=",
                            e.getClass().getSimpleName(), e.getMessage());
                    sharedLogger.error(LOG_TAG, loggerMsg, e);
                }
            }
        }
    }

    /**
     * Copies the whole record file, not a single record, into the export folder under a name built
     * from uid and timestamp. Returns null when no record file exists or when the copy fails.
     */
    @Nullable
    public final File exportRecord(@NotNull String uid, @NotNull String timestamp) {
        File exportFile = null;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        try {
            File cacheFile = getCacheFile();
            if (!cacheFile.exists()) {
                return null;
            }
            ensureExportDir();
            // The same uid and timestamp give the same name, and the copy below overwrites an
            // earlier export with that name.
            exportFile = new File(getExportDir(), StringDecoder.decodeWithArgs("AhsPTw8wVF8IUjYIDxkOEzgNXElFQEIMDg===", uid, timestamp));
            File file = exportFile;
            FilesKt.copyTo(getCacheFile(), file, true, 8192);
        } catch (Exception e) {
            // Resets the result, so a caller never receives a file whose copy threw.
            exportFile = null;
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                SettingsStore sharedLogger = FeatureFlags2.INSTANCE.getStore();
                if (sharedLogger != null) {
                    String loggerMsg = StringDecoder.decodeWithArgs("je/rDovL+oum1Y/yw5TQ5YKm3ojL/cvO8YDCwIfGwg4ST5LSrIbR3VscBhoGTzFMRkgfWUkIDxkOEzgNXElF=",
                            e.getClass().getSimpleName(), e.getMessage());
                    sharedLogger.error(LOG_TAG, loggerMsg, e);
                }
            }
        }
        return exportFile;
    }

    /**
     * Holds no state; the constructor that takes the marker only delegates to the private one.
     */
    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }
}
