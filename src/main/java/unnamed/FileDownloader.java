/*
 * Downloads a URL into a file on AsyncTask worker threads, keeping one task per URL in a static
 * map that is shared by every instance and by the tasks themselves. download() either reuses the
 * task already mapped to the URL or builds, registers and executes a new DownloadTask. fetch
 * writes the bytes into a side file and sends its current length as the starting offset, reports
 * progress back through the task that the map holds, and renames the side file onto the target
 * once the body ends. When an attempt ends in an exception and retries are left, onPostExecute
 * registers a copy of the task and sends it to the main-thread handler as a delayed message, and
 * handleMessage starts that copy. cancel and cancelAll remove tasks from the map and cancel them.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class FileDownloader implements Handler.Callback {

    /**
     * Maps a request URL to its current task. fetch looks up the entry to route progress, and
     * onPostExecute reports to the listener only if the entry still points at itself.
     */
    public static ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * This handler runs on the main looper with this object as its callback, so delayed retry
     * messages reach handleMessage on the UI thread and their AsyncTask is started from there.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Delay before the next try, indexed by the failed task's retryAttempt. fetch asks for a retry
     * only while retryAttempt is below 3, so the index stays within 0..2.
     */
    public static final int[] RETRY_DELAYS_MS = {15000, 30000, 60000};
    /**
     * Tag carried by every event that this class posts through AppConfig2.
     */
    public static final String EVENT_TAG = StringDecoder.decode("IhsPTw8rGBlADwYEAjQXFwRbGgAF=");
    public transient long timestamp;
    public transient int attempts;
    public transient float progress;

    /**
     * Public form of putTask. onPostExecute uses it to put a retry copy under the same URL,
     * replacing the task that failed.
     */
    public static void register(String key, DownloadTask downloadTask) {
        putTask(key, downloadTask);
    }

    /**
     * Takes the task out of the map before cancelling it. A cancelled AsyncTask gets onCancelled,
     * which does nothing here, instead of onPostExecute, so the listener hears nothing more. An
     * unknown key does nothing, and any exception is swallowed.
     */
    public static void cancel(String key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            ConcurrentHashMap<String, DownloadTask> concurrentHashMap = tasks;
            if (concurrentHashMap != null) {
                DownloadTask remove = concurrentHashMap.remove(key);
                if (remove != null) {
                    // cancel(true) interrupts the worker thread. fetch also checks isCancelled
                    // between its steps and then returns status 1.
                    remove.cancel(true);
                    // The hook is present only if fetch stored one, which it does only when
                    // keepPartial is set.
                    if (remove.keepPartial) {
                        CancelHook cancelHook = remove.cancelHook;
                        if (cancelHook != null) {
                            remove.cancelHook.run();
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Cancels every mapped task and then empties the map. Removing callbacks with a null token
     * drops all pending retry messages on this handler, so no queued copy restarts afterwards.
     */
    public void cancelAll() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ConcurrentHashMap<String, DownloadTask> concurrentHashMap = tasks;
        if (concurrentHashMap != null) {
            Iterator<DownloadTask> it = concurrentHashMap.values().iterator();
            while (it.hasNext()) {
                it.next().cancel(true);
            }
            tasks.clear();
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    public int getRetryDelay(long j) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * One download attempt for one URL. The execute arguments are ignored and all input comes from
     * fields set before execution. Progress values are published as pairs of bytes written so far
     * and the expected total.
     */
    public static final class DownloadTask extends AsyncTask<Object, Long, DownloadTask.DownloadResult> {

        public transient char flag;
        public transient long lastTick;
        /**
         * The request URL, which is also this task's key in the map.
         */
        public String key;
        /**
         * Size supplied by the caller. It is only handed back to the listener and to state events;
         * the progress total comes from the response.
         */
        public long totalSize;
        /**
         * The final file. Data is written first into a side file in the same directory.
         */
        public File target;
        public DownloadListener listener;
        public boolean keepPartial;
        /**
         * A weak reference, so a task does not keep the downloader's handler alive. If the
         * reference is cleared, no retry is scheduled and no storage notice is posted.
         */
        public WeakReference<Handler> handlerRef = null;
        /**
         * Number of retries made before this attempt. It is 0 for a new task, and copyForRetry
         * sets it one higher.
         */
        public int retryAttempt;
        public boolean resume;
        /**
         * When true, fetch discards the side file and starts again from byte 0. download sets it
         * from its overwrite flag, and retry copies set it to false so they continue from the
         * bytes already written.
         */
        public boolean autoStart = true;
        /**
         * Set when doInBackground begins. download() uses it to tell a task that is already
         * working from one that is only registered, such as a retry copy waiting for its message.
         */
        public final AtomicBoolean started = new AtomicBoolean(false);
        public CancelHook cancelHook;

        public DownloadTask(Handler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public DownloadResult doInBackground(Object... objArr) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.started.set(true);
            // handlerRef.get() may return null here. fetch then skips posting the storage notice.
            return fetch(key, totalSize, target, autoStart, resume, handlerRef.get(), keepPartial);
        }

        // Downloads into a side file next to the target, resuming from its length unless z is set,
        // and moves it onto the target once complete.
        public DownloadResult fetch(String str, long j, File file, boolean z, boolean z2, Handler handler, boolean z3) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            DownloadResult downloadResult = new DownloadResult();
            downloadResult.startedAt = System.currentTimeMillis();
            Response execute = null;
            InputStream inputStream = null;
            RandomAccessFile randomAccessFile2 = null;
            try {
                // The side file keeps the target's name plus a suffix and sits in the same
                // directory, so the final rename stays within that directory.
                File file2 = new File(file.getParent(), file.getName() + StringDecoder.decode("QQYCQx4=="));
                // File.length() returns 0 for a missing file, so a new download starts at offset
                // 0. If 3000 bytes remain from an earlier attempt, the offset is 3000.
                long j3 = file2.length();
                if (z) {
                    j3 = 0;
                }
                // The file is opened before the request, so a file that cannot be opened fails
                // into the catch block before any network work is done.
                randomAccessFile2 = new RandomAccessFile(file2, StringDecoder.decode("HQU=="));
                if (z) {
                    // Truncating to zero keeps bytes from an old partial file from surviving past
                    // the new data.
                    randomAccessFile2.setLength(0);
                }
                // The write position matches the offset sent in the request header, so the
                // received bytes line up with those already on disk.
                randomAccessFile2.seek(j3);
                if (isCancelled()) {
                    AppConfig2.post(EVENT_TAG, new DownloadStateEvent(j, 0));
                    downloadResult.status = 1;
                    return downloadResult;
                }
                AppConfig2.post(EVENT_TAG, new DownloadStartEvent(str, j3, 0));
                // The second header carries the offset j3 between two fixed strings.
                Request build = new Request.Builder().header(StringDecoder.decode("GgECXEMOEAtAFw==="), UserAgentProvider.getUserAgent()).header(StringDecoder.decode("PRMJSQs=="), StringDecoder.decode("DQsTSx1S=") + j3 + StringDecoder.decode("Qg===")).url(str).build();
                // The call uses a client derived from the shared one, with a 10 s connect timeout
                // and a 40 s read timeout. It runs synchronously on this worker thread.
                execute = FirebasePerfOkHttpClient.execute(ApiClientHolder.getClient().newBuilder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(40L, TimeUnit.SECONDS).build().newCall(build));
                if (isCancelled()) {
                    AppConfig2.post(EVENT_TAG, new DownloadStateEvent(j, 2));
                    downloadResult.status = 1;
                    return downloadResult;
                }
                downloadResult.httpCode = execute.code();
                downloadResult.key = this.key;
                ResponseBody body = execute.body();
                // A missing body or a non-2xx code posts a failure event and closes the response.
                if (body == null || !execute.isSuccessful()) {
                    AppConfig2.post(EVENT_TAG, new DownloadResultEvent(downloadResult, 2));
                    execute.close();
                    // 416: the requested range no longer fits, start again from the beginning
                    if (!z && downloadResult.httpCode == 416) {
                        // The guard on z allows only one restart: the recursive call passes true,
                        // so it truncates to 0 and cannot recurse again.
                        return fetch(str, j, file, true, z2, handler, z3);
                    }
                    downloadResult.status = 1;
                    return downloadResult;
                }
                // Expected total is the remaining length plus the offset, for example 7000 + 3000
                // = 10000. contentLength() is -1 when the length is unknown, which makes the total
                // the offset minus 1.
                long j2 = body.contentLength() + j3;
                AppConfig2.post(EVENT_TAG, new DownloadStartEvent(str, j2, 1));
                inputStream = body.byteStream();
                byte[] bArr = new byte[4096];
                int read = inputStream.read(bArr);
                CancelHook cancelHook = new CancelHook();
                System.currentTimeMillis();
                if (z3) {
                    this.cancelHook = cancelHook;
                }
                while (read != -1) {
                    // This check runs once per chunk. An unmounted external storage or no free
                    // space ends the download with status 1 and posts StartupTask(15) when a
                    // handler exists.
                    if (shouldAbort()) {
                        AppConfig2.post(EVENT_TAG, new DownloadStateEvent(j, 3));
                        downloadResult.status = 1;
                        if (handler != null) {
                            handler.post(new StartupTask(15));
                        }
                        return downloadResult;
                    }
                    if (isCancelled()) {
                        AppConfig2.post(EVENT_TAG, new DownloadStateEvent(j, 4));
                        downloadResult.status = 1;
                        return downloadResult;
                    }
                    // The count is advanced before the write so the progress pair includes this
                    // chunk.
                    j3 += (long) read;
                    randomAccessFile2.write(bArr, 0, read);
                    ConcurrentHashMap<String, DownloadTask> concurrentHashMap = tasks;
                    if (concurrentHashMap != null) {
                        // Progress goes through whichever task is mapped to the URL at this
                        // moment. If the task was cancelled and removed, no progress is shown.
                        DownloadTask downloadTask = concurrentHashMap.get(str);
                        if (downloadTask != null) {
                            downloadTask.reportProgress(new Long[]{Long.valueOf(j3), Long.valueOf(j2)});
                        }
                    }
                    read = inputStream.read(bArr);
                }
                // The response is closed before the rename, while the side file is still open; the
                // finally block closes both streams.
                execute.close();
                if (z3) {
                    cancelHook = this.cancelHook;
                    if (cancelHook != null) {
                        this.cancelHook.run();
                    }
                }
                // A cancellation that arrives after the whole body was read still leaves the side
                // file in place and not renamed.
                if (isCancelled()) {
                    AppConfig2.post(EVENT_TAG, new DownloadStateEvent(j, 5));
                    downloadResult.status = 1;
                    return downloadResult;
                }
                CacheUtils.renameFile(file2.getPath(), file.getPath());
                // Status 0 means the target now holds the downloaded data.
                downloadResult.status = 0;
                return downloadResult;
            } catch (Exception e) {
                AppConfig2.postError(EVENT_TAG, new ErrorEvent(e, 1));
                e.getMessage();
                if (isCancelled()) {
                    AppConfig2.post(EVENT_TAG, new DownloadStateEvent(j, 1));
                    downloadResult.status = 1;
                } else if (this.retryAttempt < 3) {
                    downloadResult.status = 2;
                } else {
                    downloadResult.status = 1;
                }
                return downloadResult;
            } finally {
                // The finally block also runs on every early return, so the response, the stream
                // and the side file are closed on each path.
                if (execute != null) {
                    execute.close();
                }
                CacheUtils.closeQuietly(inputStream, randomAccessFile2);
            }
        }


        private boolean shouldAbort() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns true when the external storage state is not "mounted" or when CacheUtils
            // reports that no space is free.
            return !isExternalStorageMounted() || !CacheUtils.hasFreeSpace();
        }

        private boolean isExternalStorageMounted() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return Environment.getExternalStorageState().equals("mounted");
        }

        /** The storage-full notice that a download stopped for lack of space posts (StartupTask 15). */
        public static void notifyStorageFull() {
            showStorageFullError();
        }

        private static void showStorageFullError() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_sdcard_is_full));
        }

        /**
         * Copies the download settings and raises retryAttempt by one. cancelHook and started are
         * not copied, so the copy starts unstarted, and it takes the handler currently held by
         * this task's weak reference.
         */
        private DownloadTask copyForRetry(DownloadTask downloadTask) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            DownloadTask downloadTask2 = new DownloadTask(this.handlerRef.get());
            downloadTask2.key = downloadTask.key;
            downloadTask2.totalSize = downloadTask.totalSize;
            downloadTask2.target = downloadTask.target;
            downloadTask2.listener = downloadTask.listener;
            downloadTask2.autoStart = downloadTask.autoStart;
            downloadTask2.resume = downloadTask.resume;
            downloadTask2.retryAttempt = downloadTask.retryAttempt + 1;
            downloadTask2.keepPartial = downloadTask.keepPartial;
            return downloadTask2;
        }

        @Override
        public void onProgressUpdate(Long... lArr) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            super.onProgressUpdate(lArr);
            if (this.listener != null) {
                this.listener.onProgress(this.totalSize, lArr[0], lArr[1], this.target.getPath());
            }
            String str = EVENT_TAG;
        }

        /**
         * Gives outside callers access to the protected publishProgress, so fetch can report
         * through the task that the map currently holds.
         */
        public void reportProgress(Long... lArr) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            publishProgress(lArr);
        }

        @Override
        public void onPostExecute(DownloadResult downloadResult) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            super.onPostExecute(downloadResult);
            try {
                Handler handler = this.handlerRef.get();
                // Status 2 is set only by fetch's catch block when retries remain.
                if (downloadResult.status == 2) {
                    // Schedule a fresh copy of this task after the next retry delay
                    if (handler != null) {
                        DownloadTask copyForRetry = copyForRetry(this);
                        // The copy continues from the existing side file instead of truncating it.
                        copyForRetry.autoStart = false;
                        register(this.key, copyForRetry);
                        Message obtain = Message.obtain();
                        obtain.obj = copyForRetry;
                        // The copy is built before this task's counter is read. For a first
                        // failure, the copy gets retryAttempt 1 and waits RETRY_DELAYS_MS[0] =
                        // 15000 ms; later failures wait 30000 and then 60000 ms.
                        handler.sendMessageDelayed(obtain, (long) RETRY_DELAYS_MS[this.retryAttempt++]);
                    }
                    AppConfig2.post(EVENT_TAG, new DispatchingFunction(this, 28));
                    return;
                }
                // Stores the milliseconds since fetch began.
                downloadResult.bytesRead = System.currentTimeMillis() - downloadResult.startedAt;
                AppConfig2.postResult(EVENT_TAG, new DownloadResultEvent(downloadResult, 0));
                if (tasks != null) {
                    // If a newer task has replaced this one under the same URL, this result is
                    // dropped without telling the listener. Otherwise the entry is removed here.
                    if (tasks.remove(this.key) != this) {
                        return;
                    }
                }
                if (this.listener != null) {
                    // The listener receives the status (0 done, 1 failed or stopped) and the
                    // target's current length, which is 0 if the file does not exist.
                    this.listener.onFinished(this.totalSize, downloadResult.status, this.target.length(), this.target.getPath());
                }
            } catch (Exception unused) {
                // An exception thrown while reporting the result is turned into a failure event.
                AppConfig2.post(EVENT_TAG, new DownloadResultEvent(downloadResult, 1));
            }
        }

        @Override
        public void onCancelled(DownloadResult downloadResult) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        private static String describeChunkSize(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("OxMURU4GBE5NAgcGAx0DFwMOQ0JaTloCGg4PFU8==") + j;
        }

        private static String describeProgress(DownloadResult downloadResult) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("iOnJyM7omNK0FhsJXFE=="));
            ImageOptions.append(sb, downloadResult.key, "T5rnuYj4wYGS+Q===");
            sb.append(downloadResult.bytesRead / 1000);
            sb.append(StringDecoder.decode("HFJbA0MBEhk=="));
            return sb.toString();
        }

        private static String describeCompletion(DownloadResult downloadResult) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("CgoESx4bHgFAQ47+yJfP9YiS9BoFAhRD="));
            ImageOptions.append(sb, downloadResult.key, "T5rnuYj4wYGS+Q===");
            sb.append(downloadResult.bytesRead / 1000);
            sb.append(StringDecoder.decode("HA==="));
            return sb.toString();
        }

        private static String describeFailure(DownloadResult downloadResult) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("CgoCTRsbEk5KDB4LCh4OFkdcCxwHAUAQDEUFHgsXXQ4==") + downloadResult.httpCode;
        }

        private static String describeError(Exception exception) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("CgoCTRsbEk5KDB4LCh4OFkdLHB0YHA4==") + exception;
        }

        public void prepare() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void tick(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        /**
         * Outcome that fetch fills in: status 0 means done, 1 means failed or stopped, and 2 means
         * a retry is wanted. httpCode and key stay at their defaults when no response arrived.
         */
        public static final class DownloadResult {

            public String key;
            public long bytesRead;
            public transient int attempts;
            public transient float ratio;
            public long startedAt;
            public int status;
            public int httpCode;

            public DownloadResult() {
            }

            public long getSpeed(float f) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long getDuration() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        }

        /** The task's status line (DispatchingFunction case 28, the log lines AppConfig2.post writes). */
        public static String describeState(DownloadTask task) {
            return task.describeStatus();
        }

        private String describeStatus() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("PTczfDdP=") + this.retryAttempt;
        }

        private static String describeStart(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("OxMURU4GBE5NAgcGAx0DFwMOQ0JaTloCGg4PFU8==") + j;
        }

        private static String describeEnd(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("OxMURU4GBE5NAgcGAx0DFwMOQ0JaTloCGg4PFU8==") + j;
        }

        private static String describeLimit(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("OxMURU4GBE5NAgcGAx0DFwMOQ0JaTloCGg4PFU8==") + j;
        }

        private static String describePosition(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("OxMURU4GBE5NAgcGAx0DFwMOQ0JaTloCGg4PFU8==") + j;
        }

        private static String describeOffset(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("HBYkTxwLVyddQy8QCh1PX0oDThsWHUUKDUU==") + j;
        }

        private static String describeTransfer(String str, long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("CgoCTRsbEk5KDB4LCh4OFkkOGx0bVA4==") + str + StringDecoder.decode("T14URQcfVw===") + j;
        }

        private static String describeFile(String str, long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("GgALFE4==") + str + StringDecoder.decode("QxEIQBoKGRpiBgcCEhlVUg===") + j;
        }
    }

    /**
     * An empty URL, or a true SnsCapaAlbumExport.isEnabled(), reports status 1 with length 0 and
     * downloads nothing. z sets autoStart, z2 sets resume, z3 sets keepPartial, and z4 chooses the
     * IO pool over the AsyncTask pool.
     */
    public void download(String str, long j, File file, DownloadListener downloadListener, boolean z, boolean z2, String str2, boolean z3, boolean z4) {
        ConcurrentHashMap<String, DownloadTask> concurrentHashMap;
        DownloadTask downloadTask;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(str) && !SnsCapaAlbumExport.isEnabled()) {
            // The map is recreated here if it is null, because putTask and the other helpers skip
            // a null map.
            if (tasks == null) {
                tasks = new ConcurrentHashMap<>();
            }
            if ((downloadTask = tasks.get(str)) != null && str.equals(downloadTask.key)) {
                downloadTask.listener = downloadListener;
                // A repeat request takes over the existing task with its own listener and a fresh
                // retry count.
                downloadTask.retryAttempt = 0;
                Handler handler = downloadTask.handlerRef.get();
                if (handler != null) {
                    // Messages whose obj is this task are removed, so a queued retry copy does not
                    // start by itself; the code below then either runs it or replaces it.
                    handler.removeCallbacksAndMessages(downloadTask);
                }
                synchronized (downloadTask) {
                    try {
                        // A started task that is still working is left running. A finished one is
                        // removed, and this call then starts nothing.
                        if (downloadTask.started.get()) {
                            if (downloadTask.getStatus() == AsyncTask.Status.PENDING) {
                                if (z4) {
                                    ThreadUtils.executeOnIoPool(downloadTask);
                                } else {
                                    ThreadUtils.executeOnAsyncTaskPool(downloadTask);
                                }
                            } else if (downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
                                tasks.remove(str);
                            }
                            return;
                        }
                        // Not started yet: drop it and start a new task below
                        cancel(downloadTask.key);
                    } catch (Exception unused) {
                    }
                }
            } else if (file.exists() && !z) {
                if (downloadListener != null) {
                    downloadListener.onFinished(j, 0, file.length(), file.getPath());
                }
                return;
            }
            DownloadTask downloadTask2 = new DownloadTask(handler);
            downloadTask2.key = str;
            downloadTask2.totalSize = j;
            downloadTask2.target = file;
            downloadTask2.listener = downloadListener;
            downloadTask2.autoStart = z;
            downloadTask2.resume = z2;
            System.currentTimeMillis();
            downloadTask2.keepPartial = z3;
            // The task is registered before it executes, so fetch's progress lookups find it.
            putTask(str, downloadTask2);
            synchronized (downloadTask2) {
                try {
                    if (downloadTask2.getStatus() == AsyncTask.Status.PENDING) {
                        if (z4) {
                            ThreadUtils.executeOnIoPool(downloadTask2);
                        } else {
                            ThreadUtils.executeOnAsyncTaskPool(downloadTask2);
                        }
                    } else if (downloadTask2.getStatus() == AsyncTask.Status.FINISHED) {
                        concurrentHashMap = tasks;
                        concurrentHashMap.remove(str);
                    }
                } catch (Exception unused3) {
                }
            }
            return;
        }
        if (downloadListener != null) {
            downloadListener.onFinished(j, 1, 0, file.getPath());
        }
    }

    public interface DownloadListener {
        void onProgress(long j, long j2, long j3, String str);

        void onFinished(long j, int i, long j2, String str);
    }

    /**
     * A null map means the task is not registered, so progress and the onPostExecute identity
     * check will not find it.
     */
    private static void putTask(String key, DownloadTask downloadTask) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ConcurrentHashMap<String, DownloadTask> concurrentHashMap = tasks;
        if (concurrentHashMap != null) {
            concurrentHashMap.put(key, downloadTask);
        }
    }

    public int getConcurrency(int i, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getTimeout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public boolean handleMessage(Message message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DownloadTask downloadTask = (DownloadTask) message.obj;
        if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
            ThreadUtils.executeOnAsyncTaskPool(downloadTask);
        }
        return true;
    }
}
