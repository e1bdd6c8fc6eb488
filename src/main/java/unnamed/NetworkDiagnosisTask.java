/*
 * Runs a network diagnosis for each host in a list and uploads the text log. startDiagnosis hands
 * a DiagnosisRunner to ThreadUtils' callback pool. The runner walks the hosts in order, skipping
 * blank ones: it writes a header, posts the diagnosis service to the main thread, and waits until
 * the service's listener signals completion while progress lines go into the shared log. After
 * each host it appends a footer and passes the whole log to the callback, which sends it with uid
 * through HttpClient.request.
 */
package unnamed;

import com.netease.LDNetDiagnoService.LDNetDiagnoListener;

import java.util.HashMap;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class NetworkDiagnosisTask {
    public transient float weight;
    public transient char marker;
    /**
     * Sent with every uploaded log.
     */
    public final int uid;
    /**
     * Targets handed to the runner; blank entries are skipped.
     */
    public final List<String> hosts;
    public transient long stamp;


    /**
     * Handles one host at a time. The diagnosis runs on the main thread while this worker blocks
     * on lock until OnNetDiagnoFinished calls notifyAll.
     */
    public static final class DiagnosisRunner implements Runnable {
        public transient long delay;
        public transient char tagChar;
        /**
         * Accumulates across all hosts and is never cleared, so with hosts A and B the second
         * submitted text still contains A's output. It is a StringBuffer because listener
         * callbacks append to it as well as the worker.
         */
        public final StringBuffer log;
        /**
         * Monitor shared by the wait in run and the notifyAll in OnNetDiagnoFinished.
         */
        public final Object lock;
        public final List<String> targets;
        public final Callback callback;
        /**
         * Completion flag, read and written only under lock, so a finish signalled before the
         * worker starts waiting is still seen.
         */
        private boolean diagnosisDone;


        public interface Callback {
            void submitResult(String result);
        }

        public float progress() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return 1.0f;
        }

        public float scaleFor(long j) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return 1.0f;
        }

        @Override // java.lang.Runnable
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            for (String str : this.targets) {
                // Blank hosts get no header, no diagnosis and no submission.
                if (UserBadgeUtils.isBlank(str)) {
                    continue;
                }
                StringBuilder header = new StringBuilder().append(StringDecoder.decode("UUxZEE44FgdaFwALAVEJHRUOHgYZCQ4==")).append(str);
                appendLog(header.toString());
                // appendLog adds its own newline, so this writes two and leaves a blank line after
                // the header.
                appendLog("\n");
                diagnose(str);
                appendLog("\n");
                try {
                    // Woken by the diagnosis listener once the host has been checked.
                    synchronized (lock) {
                        // The loop, rather than a single wait, handles spurious wakeups. It also
                        // handles a finish that set the flag before this point, in which case no
                        // wait happens at all.
                        while (!diagnosisDone) {
                            lock.wait();
                        }
                        // Reset so that the next host waits for its own finish signal.
                        diagnosisDone = false;
                    }
                } catch (Exception e) {
                    // An interrupted wait is logged with the host and the message. The loop then
                    // carries on to the footer and the submission rather than stopping.
                    e.printStackTrace();
                    String prefix = StringDecoder.decode("GwAGTQsdGBtaBkk==");
                    appendLog(new StringBuilder().append(prefix).append(str).append(StringDecoder.decode("TxcVXAEdTQ===")).append(e.getMessage()).toString());
                }
                String footer = StringDecoder.decode("MC04cTEwKDFxPDY6OS4wLThxMTAoMXE8Njo5LjAtOA===");
                appendLog(footer);
                // Runs once per non-blank host, each time with the full log so far.
                this.callback.submitResult(this.log.toString());
            }
        }

        /**
         * Returns at once. The service is built and started on the main thread through
         * MainThreadPoster, and its listener is what later releases the wait in run.
         */
        private void diagnose(String host) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            MainThreadPoster.post(new Runnable() {
                public transient long elapsed;
                public transient int attempt;
                public transient float scale;

                public int computeWindow(long j, long j2) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                    return 1;
                }

                public void reset() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                }

                public float scaleValue(float f) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                    return 1.0f;
                }

                @Override // java.lang.Runnable
                public void run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                    Object shared = com.netease.LDNetDiagnoService.LDNetDiagnoService.j;
                    SnsCapaAlbumExport albumExport = SnsCapaAlbumExport.requireInstance();
                    LDNetDiagnoListener listener = new LDNetDiagnoListener() {
                        public transient int code;
                        public transient float scale;

                        public long elapsedFor(int i, int i2) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                            return 1L;
                        }

                        public int retryCount() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                            return 1;
                        }

                        @Override
                        public void OnNetDiagnoFinished(String line) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                            // Sets the flag and notifies under the same lock the worker waits on,
                            // so the signal cannot fall between the worker's check and its wait.
                            synchronized (DiagnosisRunner.this.lock) {
                                DiagnosisRunner.this.diagnosisDone = true;
                                DiagnosisRunner.this.lock.notifyAll();
                            }
                        }

                        @Override
                        public void OnNetDiagnoUpdated(String line) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                            // Each progress line from the service lands in the log with a trailing
                            // newline.
                            DiagnosisRunner.appendLine(DiagnosisRunner.this, line);
                        }
                    };
                    // Built from the instance returned by SnsCapaAlbumExport.requireInstance, the
                    // host and the listener above, and started with an empty argument array.
                    new com.netease.LDNetDiagnoService.LDNetDiagnoService(albumExport, host, listener).execute(new String[0]);
                }
            });
        }

        /**
         * Every entry is followed by its own newline.
         */
        private void appendLog(String str) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            this.log.append(str).append("\n");
        }

        /**
         * Static bridge that lets the anonymous listener reach the private appendLog.
         */
        public static void appendLine(DiagnosisRunner diagnosisRunner, String str) {
            diagnosisRunner.appendLog(str);
        }

        /**
         * Each runner gets its own lock and log, so separate runners share no state.
         */
        public DiagnosisRunner(List<String> list, Callback callback) {
            this.lock = new Object();

            this.targets = list;
            this.callback = callback;
            this.log = new StringBuffer();
        }

    }

    public int priority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1;
    }

    /**
     * Returns immediately. A single runner covers every host on one pooled thread, so hosts are
     * diagnosed one after another, not in parallel.
     */
    public void startDiagnosis() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        ThreadUtils.executeOnCallbackPool(new DiagnosisRunner(hosts, new DiagnosisRunner.Callback() {
            public transient char tag;
            public transient long delay;

            public void onStart() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            }

            public int onDelay(long j) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                return 1;
            }

            @Override
            public void submitResult(String str) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                // Each upload builds a fresh parameter map and adds uid and the log under keys
                // returned by StringDecoder.
                HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("DgIXABsfGwFPBzkMCBY=="));
                params.put(StringDecoder.decode("HBw=="), NetworkDiagnosisTask.this.uid);
                params.put(StringDecoder.decode("HxsJSQ==="), str);
                HttpClient.request(params, new RequestCallback() {
                    public transient float ratio;
                    public transient char tag;
                    public transient long stamp;

                    // A failed upload is dropped; nothing is retried or logged.
                    @Override
                    public void onFailure(int i, String message, int i2, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                    }

                    public int computeStep(float f) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                        return 1;
                    }

                    public int compareChars(char c, char c2) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                        return 1;
                    }

                    public void onCancel() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                    }

                    public void handleResponse(int i, ApiResponse2<Object> apiResponse2, int i2, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                        if (i == 200) {
                            apiResponse2.getData();
                        }
                    }

                    // The result is cast to ApiResponse2, so every success result must be one.
                    @Override
                    public void onSuccess(int i, Object result, int i2, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                        handleResponse(i, (ApiResponse2) result, i2, extra);
                    }
                });
            }

        }));
    }

    public float speedFactor(float f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1.0f;
    }

    public float similarity(char c, char c2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1.0f;
    }

    public NetworkDiagnosisTask(int i, List<String> list) {
        this.uid = i;
        this.hosts = list;
    }
}
