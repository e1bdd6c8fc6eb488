package unnamed;

import java.io.File;

/**
 * Fetches one resource into the resource cache's folder (NoticeAttentionMessageCellTask's video):
 * the file lands at the cache's path for the url, and the listener hears the download's progress
 * and end (at once when the file is already there).
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static void load(ResourceCache cache, String url, FileDownloader.DownloadListener listener) {
        File target = new File(ResourceCache.buildCachePath(url));
        ConfigCache.getInstance().download(url, target.getName(), target.getParent(), listener);
    }
}
