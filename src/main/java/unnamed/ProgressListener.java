package unnamed;

/** Told how far a download has come (DownloadProgressManager keeps one per address). */
public interface ProgressListener {
    void onProgress(long bytesRead, long totalBytes);
}
