package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Downloads animation and image files (PNG, SVGA, VAP, PAG) into the app's cache, one file per
 * address. Callbacks registered for an address hear once, on the main thread, whether its file
 * is there; the callback's path is the address, and getCacheFile gives the file.
 */
public final class DownloadTask {
    private static final DownloadTask INSTANCE = new DownloadTask();

    private final Map<String, List<DownloadCallback>> callbacks = new HashMap<>();

    public interface DownloadCallback {
        void onResult(boolean success, String path);
    }

    public enum ImageFormat {
        PNG(".png"), SVGA(".svga"), VAP(".mp4"), PAG(".pag");

        private final String extension;

        ImageFormat(String extension) {
            this.extension = extension;
        }

        public String extension() {
            return extension;
        }
    }

    /**
     * Turns the format number carried by an address into its ImageFormat; an unknown number is
     * PNG.
     */
    public static final class Format {
        private Format() {
        }

        public static ImageFormat of(int code) {
            ImageFormat[] formats = ImageFormat.values();
            return code >= 0 && code < formats.length ? formats[code] : ImageFormat.PNG;
        }
    }

    public static DownloadTask getInstance() {
        return INSTANCE;
    }

    public static DownloadTask instance() {
        return INSTANCE;
    }

    /**
     * Registers the callback for the address and starts its download.
     */
    public void addCallback(String key, DownloadCallback callback) {
        if (TextUtils.isEmpty(key) || callback == null) {
            return;
        }
        synchronized (callbacks) {
            List<DownloadCallback> list = callbacks.get(key);
            if (list == null) {
                list = new ArrayList<>();
                callbacks.put(key, list);
            }
            list.add(callback);
        }
        download(key, null);
    }

    public void removeCallback(String key, DownloadCallback callback) {
        synchronized (callbacks) {
            List<DownloadCallback> list = callbacks.get(key);
            if (list != null) {
                list.remove(callback);
                if (list.isEmpty()) {
                    callbacks.remove(key);
                }
            }
        }
    }

    /**
     * Fetches the address unless its file is already cached, then tells the callback and every
     * callback registered for the address.
     */
    public void download(String key, DownloadCallback callback) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ThreadUtils.executeOnIoQueue(new DownloadStarter(this, key, callback));
    }

    /**
     * Calls, once, every callback registered for the address.
     */
    public void notifyResult(boolean success, String key) {
        List<DownloadCallback> list;
        synchronized (callbacks) {
            list = callbacks.remove(key);
        }
        if (list != null) {
            for (DownloadCallback callback : list) {
                callback.onResult(success, key);
            }
        }
    }

    /**
     * Downloads the address into its cache file if it is not there yet. Returns the file, or null
     * after posting the failure to the callback and the registered callbacks.
     */
    public static File prepare(DownloadTask task, String key, DownloadCallback callback) {
        File file = getCacheFile(key);
        if (file.exists() || fetch(key, file)) {
            return file;
        }
        MainThreadPoster.post(() -> {
            if (callback != null) {
                callback.onResult(false, key);
            }
            task.notifyResult(false, key);
        });
        return null;
    }

    public static File getCacheFile(String url) {
        File dir = new File(SnsCapaAlbumExport.requireInstance().getCacheDir(), "download");
        return new File(dir, hash(url));
    }

    /**
     * The cached file with its format, or null when nothing is cached under that file.
     */
    public static Pair<File, ImageFormat> findCached(File file, ImageFormat format) {
        return file != null && file.exists() ? Pair.create(file, format) : null;
    }

    private static boolean fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (Exception e) {
            Log.e("DownloadTask", url, e);
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String hash(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(url.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
