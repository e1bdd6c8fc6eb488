package unnamed;

import java.io.File;

/**
 * The app's one FileDownloader for cached resources (ResourceCache, BubbleImages): download(url,
 * name, dir, listener) fetches url into dir/name on the IO pool; a file already there is reported
 * finished at once.
 */
public final class ConfigCache extends FileDownloader {
    private static final ConfigCache INSTANCE = new ConfigCache();

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public void download(String url, String name, String dir, FileDownloader.DownloadListener listener) {
        download(url, 0L, new File(dir, name), listener, false, false, null, false, true);
    }
}
