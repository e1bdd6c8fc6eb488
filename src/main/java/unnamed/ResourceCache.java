/*
 * Caches downloaded animation resources on disk, keyed by URL. getOrDownload turns a URL into a
 * directory path built from a hash of the URL without its query, and looks there for an SVGA, VAP
 * or PAG file. It returns that file's path, or starts a download and returns null. retryDownload
 * registers per-URL callbacks and downloads through ConfigCache, retrying a failed download up to
 * five times per target path. A finished download is unzipped into the target directory by
 * deleteFiles, and notifyCallbacks reports the outcome to the callbacks waiting on that URL, then
 * clears them.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ResourceCache {

	/**
	 * Created eagerly; getInstance always returns this object.
	 */
	public static final ResourceCache INSTANCE = new ResourceCache();

	public transient float ratio;
	public transient char marker;
	public transient long stamp;

	/**
	 * Failed attempts per target path. The entry is removed once a download finishes or its
	 * retries run out.
	 */
	public final HashMap<String, Integer> retryCounts;
	/**
	 * Callbacks waiting per URL. Every access is synchronized on this map, and each list is a
	 * CopyOnWriteArrayList, so a callback may remove itself from inside onResult without breaking
	 * notifyCallbacks' iteration.
	 */
	public final HashMap<String, List<Callback>> callbacks;

	public interface Callback {
		void onResult(boolean success, String url);
	}

	private ResourceCache() {
		this.retryCounts = new HashMap<>();
		this.callbacks = new HashMap<>();
	}

	public static String hashUrl(String url) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		// 清除查询参数后，分别计算前后两半的哈希并拼接
		Uri uri = Uri.parse(url);
		// Because the query is cleared, URLs that differ only in their query parameters map to the
		// same cache path.
		String cleanUrl = uri.buildUpon().clearQuery().build().toString();
		// For a cleaned URL of 11 characters, mid is 5, so the first 5 and the last 6 characters
		// are hashed. The two int hashes, which may be negative, are joined as decimal text, such
		// as 123-45.
		int mid = cleanUrl.length() / 2;
		return new StringBuilder(String.valueOf(cleanUrl.substring(0, mid).hashCode()))
				.append(String.valueOf(cleanUrl.substring(mid).hashCode())).toString();
	}

	public static ResourceCache getInstance() {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		return INSTANCE;
	}

	public int getCount() {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		return 1;
	}

	public float measure(char value) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		return 1.0F;
	}

	public int compare(long first, long second) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		return 1;
	}

	/*
	 * 开始下载资源；下载失败时重试，最多重试5次，如果还失败 通知回调失败
	 */
	public void retryDownload(final String url, final String targetPath, final Callback callback) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		// The callback is registered under the URL before downloading. A retry calls this method
		// again with the same callback, which addCallback skips as a duplicate.
		addCallback(url, callback);
		ConfigCache download = ConfigCache.getInstance();
		String hashUrl = ResourceCache.hashUrl(url);
		FileDownloader.DownloadListener listener = new FileDownloader.DownloadListener() {
			public transient char marker;
			public transient long stamp;

			public void mark(char first, char second) {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
			}

			public long nextId() {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
				return 1L;
			}

			@Override
			public void onProgress(long a, long b, long c, String d) {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
			}

			@Override
			public void onFinished(long id, int status, long errorCode, String path) {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
				// Status 1 is treated as a failure; any other status counts as a finished
				// download.
				if (status == 1) {
					// 下载失败，重试
					final int maxRetry = 5;
					String taskPath = targetPath;
					Integer count = retryCounts.get(taskPath);
					// Attempts are counted per target path: with no entry the count becomes 1, so
					// retries 1 through 5 are started. A sixth failure removes the entry and
					// reports false to every callback for the URL.
					int i = count != null ? count + 1 : 1;
					if (i <= maxRetry) {
						retryCounts.put(taskPath, i);
						retryDownload(url, targetPath, callback);
					} else {
						retryCounts.remove(taskPath);
						notifyCallbacks(false, url);
					}
				} else {
					// 下载完成
					String taskPath = targetPath;
					// On success the counter is cleared, and deleteFiles unpacks the file at path
					// into targetPath on the IO queue. Callbacks are notified from there, not
					// here.
					retryCounts.remove(taskPath);
					deleteFiles(url, path, targetPath);
				}
			}
		};
		download.download(url, hashUrl, targetPath, listener);
	}



	public void preloadResource(RoomMemberInfo roomMemberInfo) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		// A null member or an empty resourceUrl is ignored.
		if (roomMemberInfo == null) {
			return;
		}
		if (!TextUtils.isEmpty(roomMemberInfo.resourceUrl)) {
			preload(roomMemberInfo.resourceUrl);
		}
	}

	public void preload(String url) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		preloadWithCallback(url, null);
	}

	public void preloadWithCallback(final String url, final Callback callback) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		// The cache lookup runs on the IO queue. The callback gets true here only when the
		// resource is already cached; on a miss, getOrDownload has registered it and it is called
		// when the download ends.
		ThreadUtils.executeOnIoQueue(new Runnable() {
			public transient int count;
			public transient float ratio;

			public void prepare() {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
			}

			public void scale(float factor) {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
			}

			@Override
			public void run() {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
				String mediaPath = getOrDownload(url, callback);
				// A blank path means a download was started, or that the URL was empty. In the
				// empty case nothing was registered, so the callback is never called.
				if (UserBadgeUtils.isBlank(mediaPath)) {
					// 本地没有
				} else {
					if (callback != null) {
						callback.onResult(true, url);
					}
				}
			}
		});
	}

	public String getCachedPath(String url) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		// On a miss this returns null and, as a side effect, starts a download with no callback.
		return getOrDownload(url, null);
	}

	/**
	 * 核心逻辑:检查缓存，如果存在则返回，如果不存在则自动开始下载
	 * @param url 资源URL
	 * @param callback 下载回调
	 * @return 资源本地路径
	 */
	public String getOrDownload(String url, Callback callback) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		// A null or empty URL returns null without starting a download.
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		// 生成目标路径
		String targetPath = buildCachePath(url);

		File cachedFile = findCachedFile(targetPath);

		if (cachedFile == null) {
			// A miss starts the download and returns null at once; the caller learns the outcome
			// only through its callback.
			retryDownload(url, targetPath, callback);
			return null;
		}

		// A hit is passed to CacheManager.scheduleRemoveFromWorkDir before its absolute path is
		// returned.
		CacheManager.getInstance().scheduleRemoveFromWorkDir(cachedFile);

		return cachedFile.getAbsolutePath();
	}

	public static String buildCachePath(String url) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		String format = StringDecoder.decode("SgFCXQ===");
		String cacheDir = CacheUtils.getSnapshotDir();
		String resourceName = hashUrl(url);
		// The path is the snapshot directory and the URL hash formatted into a pattern, so the
		// same URL without its query always yields the same path.
		String targetPath = UserBadgeUtils.formatSafe(format, cacheDir, resourceName);
		return targetPath;
	}

	public static File findCachedFile(String targetPath) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		File dir = new File(targetPath);
		// Returns null when the path is missing, is not a directory, or cannot be listed.
		if (dir.exists() && dir.isDirectory()) {
			// 遍历目录下的所有文件和子目录
			File[] files = dir.listFiles();
			if (files == null) {
				return null;
			}
			// The search is depth-first in listFiles order, which is not specified, so when
			// several files match, which one is returned is not fixed.
			for (File file : files) {
				String fileName = file.getName().toLowerCase();

				// Every subdirectory is searched except one whose name equals the excluded name,
				// ignoring case.
				if (file.isDirectory() && !StringDecoder.decode("MC0qby0gJDY==").equalsIgnoreCase(fileName)) {
					// 如果是子目录且不是被排除的目录，递归查找
					File foundFile = findCachedFile(file.getAbsolutePath());
					if (foundFile != null) {
						return foundFile;
					}
				} else if (file.isFile()) {
					// 检查文件类型
					if (fileName.endsWith(DownloadTask.ImageFormat.SVGA.extension()) ||
							fileName.endsWith(DownloadTask.ImageFormat.VAP.extension()) ||
							fileName.endsWith(DownloadTask.ImageFormat.PAG.extension())) {
						return file;
					}
				}
			}
		}
		return null;
	}

	// 通知回调
	public void notifyCallbacks(boolean success, String url) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		try {
			synchronized (callbacks) {
				// Every callback for the URL is called while the lock is held, and then the URL's
				// list is removed, so a later completion reaches only callbacks registered after
				// this point. A callback that throws skips the remaining callbacks and the
				// removal.
				List<Callback> urlCallbacks = callbacks.get(url);
				if (urlCallbacks != null) {
					for (Callback cb : urlCallbacks) {
						cb.onResult(success, url);
					}
				}
				callbacks.remove(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeCallback(String url, Callback callback) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		try {
			synchronized (callbacks) {
				List<Callback> urlCallbacks = callbacks.get(url);
				// A null callback or an unknown URL does nothing. An emptied list stays in the map
				// until notifyCallbacks removes it.
				if (callback != null && urlCallbacks != null) {
					urlCallbacks.remove(callback);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteFiles(final String url, final String cachePath, final String targetPath) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		Runnable deleteTask = new Runnable() {
			public transient float ratio;
			public transient char marker;
			public transient long stamp;

			public void scale(float factor) {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
			}

			public void mark(char first, char second) {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
			}

			public float measure() {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
				return 1.0F;
			}

			@Override
			public void run() {
				RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
				try {
					// The downloaded archive at cachePath is unzipped into targetPath, where
					// findCachedFile looks on later calls. The archive and a companion file with
					// an extra suffix are then deleted, and the callbacks get true.
					ZipUtils.unzip(cachePath, targetPath);
					// 删除下载的文件
					File targetFile = new File(cachePath);
					if (targetFile.exists()) {
						targetFile.delete();
					}
					// 删除带后缀的同名文件
					File tempFile = new File(cachePath + StringDecoder.decode("QQYCQx4=="));
					if (tempFile.exists()) {
						tempFile.delete();
					}
					// 文件删除完成后通知回调
					notifyCallbacks(true, url);
				} catch (Throwable t) {
					t.printStackTrace();
					// 确保即使出错也尝试删除文件
					try {
						// On any failure both files are still removed, errors from that cleanup
						// are ignored, and the callbacks get false.
						File targetFile = new File(cachePath);
						if (targetFile.exists()) {
							targetFile.delete();
						}
						File tempFile = new File(cachePath + StringDecoder.decode("QQYCQx4=="));
						if (tempFile.exists()) {
							tempFile.delete();
						}
					} catch (Throwable ignored) {}
					t.printStackTrace();
					// 删除出错也通知回调
					notifyCallbacks(false, url);
				}
			}
		};

		// Runs on the IO queue, so the download listener returns before the unpacking happens.
		ThreadUtils.executeOnIoQueue(deleteTask);
	}

	private void addCallback(String url, Callback callback) {
		RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
		try {
			synchronized (callbacks) {
				List<Callback> urlCallbacks = callbacks.get(url);
				// The list for a URL is created even when the callback is null, so a download
				// started without a callback still leaves an entry for notifyCallbacks to clear.
				if (urlCallbacks == null) {
					urlCallbacks = new CopyOnWriteArrayList<>();
					callbacks.put(url, urlCallbacks);
				}
				// A callback already in the list is not added again, so repeated retries or
				// preloads of one URL call it once per notification.
				if (callback != null && !urlCallbacks.contains(callback)) {
					urlCallbacks.add(callback);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
